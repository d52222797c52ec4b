package silver.compiler.extension.implicit_monads;

import common.OriginContext;
import common.StringCatter;
import common.Util;

import silver.compiler.definition.type.PappType;
import silver.compiler.definition.type.PprettyType;
import silver.core.Pjust;

/** silver:compiler:extension:implicit_monads:monadToString: the monad of a library monad type {@code M<a>}, {@code M}, or any other type, as messages print them. */
public final class PmonadToString {
	public static StringCatter invoke(final OriginContext originCtx, final Object c_ty) {
		final Object ty = Util.demand(c_ty);
		return PprettyType.invoke(originCtx, PlibraryMonad.invoke(originCtx, ty) instanceof Pjust ? ((PappType) ty).getChild_c() : ty);
	}
}
