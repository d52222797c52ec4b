package silver.compiler.extension.implicit_monads;

import common.OriginContext;
import common.Util;

import silver.compiler.definition.type.NType;
import silver.compiler.definition.type.PappType;
import silver.compiler.definition.type.PerrorType;
import silver.core.Pjust;

/** silver:compiler:extension:implicit_monads:monadOfType: the monad of the monad type {@code M<b>} applied to {@code inner}, {@code M<inner>}; the error type for a type that is no monad. */
public final class PmonadOfType {
	public static NType invoke(final OriginContext originCtx, final Object c_monad, final Object c_inner) {
		final Object monad = Util.demand(c_monad);
		return PlibraryMonad.invoke(originCtx, monad) instanceof Pjust ? new PappType(originCtx.makeNewConstructionOrigin(true), false, ((PappType) monad).getChild_c(), c_inner) : new PerrorType(originCtx.makeNewConstructionOrigin(true), false);
	}
}
