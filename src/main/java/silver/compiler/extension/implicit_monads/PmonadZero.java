/*
 * Builds a fresh expression that names silver:core:mzero, as a plain base expression over the
 * qualified name.
 */
package silver.compiler.extension.implicit_monads;

import common.OriginContext;
import common.StringCatter;

import silver.compiler.definition.core.NExpr;
import silver.compiler.definition.core.PbaseExpr;
import silver.compiler.definition.core.PqName;

/** silver:compiler:extension:implicit_monads:monadZero: the library's empty value of a monad with plus, silver:core:mzero. */
public final class PmonadZero {
	public static NExpr invoke(final OriginContext originCtx) {
		// A new node is made on each call, so every use site gets its own tree and origin.
		return new PbaseExpr(originCtx.makeNewConstructionOrigin(true), false, PqName.invoke(originCtx, new StringCatter("silver:core:mzero")));
	}
}
