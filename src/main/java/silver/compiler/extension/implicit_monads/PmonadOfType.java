package silver.compiler.extension.implicit_monads;

import common.OriginContext;
import common.Util;

import silver.compiler.definition.type.NType;
import silver.compiler.definition.type.PappType;

/** silver:compiler:extension:implicit_monads:monadOfType: the monad of the monad type {@code M<b>} applied to {@code inner}, {@code M<inner>}. */
public final class PmonadOfType {
	public static NType invoke(final OriginContext originCtx, final Object c_monad, final Object c_inner) {
		return new PappType(originCtx.makeNewConstructionOrigin(true), false, ((PappType) Util.demand(c_monad)).getChild_c(), c_inner);
	}
}
