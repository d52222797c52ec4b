package silver.core;

import common.ConsCell;
import common.OriginContext;
import common.Util;

/** silver:core:head: the first element of a list. */
public final class Phead {
	public static Object invoke(final OriginContext originCtx, final Object c_list) {
		return ((ConsCell) Util.demand(c_list)).head();
	}
}
