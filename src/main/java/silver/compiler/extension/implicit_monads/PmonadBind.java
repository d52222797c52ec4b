package silver.compiler.extension.implicit_monads;

import common.OriginContext;
import common.StringCatter;

import silver.compiler.definition.core.NExpr;
import silver.compiler.definition.core.PbaseExpr;
import silver.compiler.definition.core.PqName;

/** silver:compiler:extension:implicit_monads:monadBind: the library's function that passes the value in a monad to a function giving the monad, silver:core:bind. */
public final class PmonadBind {
	public static NExpr invoke(final OriginContext originCtx) {
		return new PbaseExpr(originCtx.makeNewConstructionOrigin(true), false, PqName.invoke(originCtx, new StringCatter("silver:core:bind")));
	}
}
