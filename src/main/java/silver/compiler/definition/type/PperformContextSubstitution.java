package silver.compiler.definition.type;

import common.OriginContext;
import common.Util;

/** silver:compiler:definition:type:performContextSubstitution: the context with the substitution performed on its types. There is no production of Context here, so no context holds a type to substitute. */
public final class PperformContextSubstitution {
	public static NContext invoke(final OriginContext originCtx, final Object c_context, final Object c_s) {
		return (NContext) Util.demand(c_context);
	}
}
