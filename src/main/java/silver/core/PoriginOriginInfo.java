package silver.core;

import common.ConsCell;
import common.Util;

/** silver:core:originOriginInfo: made from {@code origin} (a node or an AST), with notes, of a kind of origin. */
public final class PoriginOriginInfo extends NOriginInfo {
	private final Object child_origin;
	private final Object child_newlyConstructed;
	private final Object child_notes;
	private final Object child_type;

	public PoriginOriginInfo(final Object c_origin, final Object c_newlyConstructed, final ConsCell c_notes, final Object c_type) {
		super(false);
		child_origin = c_origin;
		child_newlyConstructed = c_newlyConstructed;
		child_notes = c_notes;
		child_type = c_type;
	}

	@Override
	public Object getChild_origin() {
		return Util.demand(child_origin);
	}

	@Override
	public String getName() {
		return "silver:core:originOriginInfo";
	}
}
