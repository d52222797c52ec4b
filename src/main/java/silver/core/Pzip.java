package silver.core;

import common.ConsCell;
import common.OriginContext;
import common.Thunk;
import common.Util;

/** silver:core:zip: the pairs of the elements at the same places in two lists, as long as the shorter list. */
public final class Pzip {
	public static ConsCell invoke(final OriginContext originCtx, final Object c_xs, final Object c_ys) {
		final ConsCell xs = (ConsCell) Util.demand(c_xs);
		final ConsCell ys = (ConsCell) Util.demand(c_ys);
		return xs.nil() || ys.nil() ? ConsCell.nil : new ConsCell(new Ppair(false, new Thunk<>(xs::head), new Thunk<>(ys::head)), new Thunk<>(() -> invoke(originCtx, xs.tail(), ys.tail())));
	}
}
