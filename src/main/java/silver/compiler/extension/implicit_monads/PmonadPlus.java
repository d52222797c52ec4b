package silver.compiler.extension.implicit_monads;

import common.OriginContext;
import common.StringCatter;

import silver.compiler.definition.core.NExpr;
import silver.compiler.definition.core.PbaseExpr;
import silver.compiler.definition.core.PqName;

/** silver:compiler:extension:implicit_monads:monadPlus: the library's function that joins two values of a monad with plus, silver:core:mplus. */
public final class PmonadPlus {
	public static NExpr invoke(final OriginContext originCtx) {
		return new PbaseExpr(originCtx.makeNewConstructionOrigin(true), false, PqName.invoke(originCtx, new StringCatter("silver:core:mplus")));
	}
}
