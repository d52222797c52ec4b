package silver.core;

import common.ConsCell;
import common.NodeFactory;
import common.OriginContext;
import common.Util;

/** silver:core:foldl: {@code f(...f(f(z, x1), x2)..., xn)} for the list {@code [x1, ..., xn]}. */
public final class Pfoldl {
	public static Object invoke(final OriginContext originCtx, final Object c_f, final Object c_z, final Object c_xs) {
		final NodeFactory<?> f = (NodeFactory<?>) Util.demand(c_f);
		Object result = c_z;
		for (ConsCell xs = (ConsCell) Util.demand(c_xs); !xs.nil(); xs = xs.tail()) {
			result = f.invoke(originCtx, new Object[] { result, xs.head() }, null);
		}
		return Util.demand(result);
	}
}
