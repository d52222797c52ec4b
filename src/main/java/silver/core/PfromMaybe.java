package silver.core;

import common.OriginContext;
import common.Util;

/** silver:core:fromMaybe: the value in a {@code just}, else the fallback. */
public final class PfromMaybe {
	public static Object invoke(final OriginContext originCtx, final Object fallback, final Object maybe) {
		final Object m = Util.demand(maybe);
		return m instanceof Pjust ? ((Pjust) m).getChild_value() : Util.demand(fallback);
	}
}
