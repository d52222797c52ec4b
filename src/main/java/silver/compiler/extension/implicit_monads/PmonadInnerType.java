package silver.compiler.extension.implicit_monads;

import common.OriginContext;
import common.Util;

import silver.compiler.definition.type.NType;
import silver.compiler.definition.type.PappType;

/** silver:compiler:extension:implicit_monads:monadInnerType: the type {@code a} of a monad type {@code M<a>}. */
public final class PmonadInnerType {
	public static NType invoke(final OriginContext originCtx, final Object c_ty) {
		return ((PappType) Util.demand(c_ty)).getChild_a();
	}
}
