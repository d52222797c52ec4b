package silver.core;

import common.Node;

/** silver:core:Location: a span of source text. */
public abstract class NLocation extends Node {
	protected NLocation(final boolean isUnique) {
		super(isUnique);
	}
}
