package silver.compiler.extension.implicit_monads;

import common.OriginContext;

import silver.core.NMaybe;
import silver.core.Pjust;

/** silver:compiler:extension:implicit_monads:isMonadPlus: whether the type is one of the library's monads that has plus (mzero and mplus), applied to a type. */
public final class PisMonadPlus {
	public static Boolean invoke(final OriginContext originCtx, final Object c_ty, final Object c_env) {
		final NMaybe monad = PlibraryMonad.invoke(originCtx, c_ty);
		return monad instanceof Pjust && (Boolean) ((Pjust) monad).getChild_value();
	}
}
