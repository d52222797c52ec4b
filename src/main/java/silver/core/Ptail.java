package silver.core;

import common.ConsCell;
import common.OriginContext;
import common.Util;

/** silver:core:tail: a list without its first element. */
public final class Ptail {
	public static ConsCell invoke(final OriginContext originCtx, final Object c_list) {
		return ((ConsCell) Util.demand(c_list)).tail();
	}
}
