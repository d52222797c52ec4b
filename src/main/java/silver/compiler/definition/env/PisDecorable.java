package silver.compiler.definition.env;

import common.OriginContext;
import common.Util;

import silver.compiler.definition.type.PappType;
import silver.compiler.definition.type.PnonterminalType;

/** silver:compiler:definition:env:isDecorable: whether values of the type are decorated, i.e. it is a nonterminal, applied to types or not, and not a data type. */
public final class PisDecorable {
	public static Boolean invoke(final OriginContext originCtx, final Object c_te, final Object c_env) {
		Object te = Util.demand(c_te);
		while (te instanceof PappType) {
			te = ((PappType) te).getChild_c();
		}
		return te instanceof PnonterminalType && !((PnonterminalType) te).getChild_data();
	}
}
