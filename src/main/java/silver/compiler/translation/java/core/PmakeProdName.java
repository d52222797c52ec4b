package silver.compiler.translation.java.core;

import common.OriginContext;
import common.StringCatter;
import common.Util;

/** silver:compiler:translation:java:core:makeProdName: the Java class of a production, by its full name: {@code test:foo} gives {@code test.Pfoo}. */
public final class PmakeProdName {
	public static StringCatter invoke(final OriginContext originCtx, final Object c_fullName) {
		final String fullName = Util.demand(c_fullName).toString();
		final int last = fullName.lastIndexOf(':');
		return new StringCatter(fullName.substring(0, last + 1).replace(':', '.') + "P" + fullName.substring(last + 1));
	}
}
