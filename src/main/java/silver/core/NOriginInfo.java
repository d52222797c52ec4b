package silver.core;

import common.Node;

/** silver:core:OriginInfo: where a tracked node came from. */
public abstract class NOriginInfo extends Node {
	protected NOriginInfo(final boolean isUnique) {
		super(isUnique);
	}

	/** The value this origin points at. */
	public abstract Object getChild_origin();
}
