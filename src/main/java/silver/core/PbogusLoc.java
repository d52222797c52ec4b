package silver.core;

import common.OriginContext;
import common.StringCatter;

/** silver:core:bogusLoc: the place of what has no place in the source. */
public final class PbogusLoc {
	public static NLocation invoke(final OriginContext originCtx) {
		return new Ploc(new StringCatter("??"), -1, -1, -1, -1, -1, -1);
	}
}
