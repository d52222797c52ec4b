/*
 * Builds the syntax tree for the call fn(a1, ..., an). The arguments fold left into a oneAppExprs
 * node followed by snocAppExprs nodes, and the whole is wrapped in an applicationExpr with
 * parenthesis tokens.
 */
package silver.compiler.extension.implicit_monads;

import common.ConsCell;
import common.OriginContext;
import common.StringCatter;
import common.Util;

import java.util.List;

import silver.compiler.definition.core.NExpr;
import silver.compiler.definition.core.PapplicationExpr;
import silver.compiler.definition.core.PoneAppExprs;
import silver.compiler.definition.core.PpresentAppExpr;
import silver.compiler.definition.core.PsnocAppExprs;
import silver.compiler.definition.core.TComma_t;
import silver.compiler.definition.core.TLParen_t;
import silver.compiler.definition.core.TRParen_t;
import silver.core.NLocation;
import silver.core.PbogusLoc;

/** silver:compiler:extension:implicit_monads:buildApplication: the expression {@code fn} applied to the expressions {@code args} (one or more). */
public final class PbuildApplication {
	public static NExpr invoke(final OriginContext originCtx, final Object c_fn, final Object c_args) {
		// One bogus location is shared by every comma and parenthesis token, because the tree has
		// no source text.
		final NLocation loc = PbogusLoc.invoke(originCtx);
		// The next line reads args.get(0), which throws on an empty list, so the caller must pass
		// at least one argument.
		final List<Object> args = ((ConsCell) Util.demand(c_args)).toList();
		Object appExprs = new PoneAppExprs(originCtx.makeNewConstructionOrigin(true), false, new PpresentAppExpr(originCtx.makeNewConstructionOrigin(true), false, args.get(0)));
		// Each further argument extends the list on the right, which keeps the source order. For
		// [a, b, c] the result is snoc(snoc(one(a), b), c).
		for (final Object arg : args.subList(1, args.size())) {
			appExprs = new PsnocAppExprs(originCtx.makeNewConstructionOrigin(true), false, appExprs, new TComma_t(new StringCatter(","), loc), new PpresentAppExpr(originCtx.makeNewConstructionOrigin(true), false, arg));
		}
		return new PapplicationExpr(originCtx.makeNewConstructionOrigin(true), false, c_fn, new TLParen_t(new StringCatter("("), loc), appExprs, new TRParen_t(new StringCatter(")"), loc));
	}
}
