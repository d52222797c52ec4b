package silver.core;

import common.ConsCell;
import common.NodeFactory;
import common.OriginContext;
import common.Thunk;
import common.Util;

/** silver:core:zipWith: {@code f} applied to the elements of the two lists pair by pair, as long as the shorter list; built lazily. */
public final class PzipWith {
	public static ConsCell invoke(final OriginContext originCtx, final Object c_f, final Object c_l1, final Object c_l2) {
		final ConsCell l1 = (ConsCell) Util.demand(c_l1);
		if (l1.nil()) {
			return ConsCell.nil;
		}
		final ConsCell l2 = (ConsCell) Util.demand(c_l2);
		if (l2.nil()) {
			return ConsCell.nil;
		}
		final NodeFactory<?> f = (NodeFactory<?>) Util.demand(c_f);
		return new ConsCell(new Thunk<Object>(() -> f.invoke(originCtx, new Object[] { new Thunk<Object>(l1::head), new Thunk<Object>(l2::head) }, null)),
				new Thunk<ConsCell>(() -> invoke(originCtx, f, l1.tail(), l2.tail())));
	}
}
