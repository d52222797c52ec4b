package silver.compiler.extension.implicit_monads;

import common.OriginContext;
import common.Util;

import silver.compiler.definition.type.NType;
import silver.compiler.definition.type.PappType;
import silver.compiler.definition.type.PerrorType;
import silver.core.Pjust;

/** silver:compiler:extension:implicit_monads:monadInnerType: the type {@code a} of a monad type {@code M<a>}; the error type for a type that is no monad. */
public final class PmonadInnerType {
	public static NType invoke(final OriginContext originCtx, final Object c_ty) {
		final Object ty = Util.demand(c_ty);
		return PlibraryMonad.invoke(originCtx, ty) instanceof Pjust ? ((PappType) ty).getChild_a() : new PerrorType(originCtx.makeNewConstructionOrigin(true), false);
	}
}
