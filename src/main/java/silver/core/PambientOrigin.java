package silver.core;

import common.Node;

/** silver:core:ambientOrigin: a node with no children whose origin is that of the equation building it. */
public final class PambientOrigin extends Node {
	public PambientOrigin(final NOriginInfo origin, final boolean isUniqueInvocation) {
		super(origin, isUniqueInvocation);
	}

	@Override
	public String getName() {
		return "silver:core:ambientOrigin";
	}
}
