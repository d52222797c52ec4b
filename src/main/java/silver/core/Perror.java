package silver.core;

import common.OriginContext;
import common.Util;
import common.exceptions.SilverError;

/** silver:core:error: stops evaluation with the given message. */
public final class Perror {
	public static Object invoke(final OriginContext originCtx, final Object message) {
		throw new SilverError(Util.demand(message).toString());
	}
}
