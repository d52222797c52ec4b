package silver.compiler.extension.implicit_monads;

import common.OriginContext;

import silver.core.Pjust;

/** silver:compiler:extension:implicit_monads:isMonad: whether the type is one of the library's monads applied to a type. */
public final class PisMonad {
	public static Boolean invoke(final OriginContext originCtx, final Object c_ty, final Object c_env) {
		return PlibraryMonad.invoke(originCtx, c_ty) instanceof Pjust;
	}
}
