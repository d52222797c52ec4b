/*
 * Applies a substitution to a type by recursion over its structure, building new nodes for
 * applications, decorated types and function types. A type variable or skolem constant is looked
 * up by number. Leaf types come back unchanged. Punify applies this between unification steps,
 * composeSubst applies it to each binding, and polyType applies it to instantiate.
 */
package silver.compiler.definition.type;

import common.ConsCell;
import common.OriginContext;
import common.Util;

import java.util.ArrayList;
import java.util.List;

/** silver:compiler:definition:type:performSubstitution: the type with each bound variable (or skolem constant, as a pattern's refinement binds them) replaced by what it stands for. */
public final class PperformSubstitution {
	public static NType invoke(final OriginContext originCtx, final Object c_te, final Object c_s) {
		final NType te = (NType) Util.demand(c_te);
		final Psubst s = (Psubst) Util.demand(c_s);
		// tyVar is non-null for both type variables and skolem constants, so a skolem is replaced
		// whenever the substitution binds its number.
		final Integer tv = PskolemType.tyVar(te);
		if (tv != null) {
			final NType bound = s.getChild_bindings().get(tv);
			// The bound type is substituted again, so chains resolve: {1 ↦ var 2, 2 ↦ Integer}
			// turns var 1 into Integer. This requires the bindings to be acyclic, which bind's
			// occurs check keeps.
			return bound == null ? te : invoke(originCtx, bound, s);
		}
		if (te instanceof PappType) {
			final PappType app = (PappType) te;
			return new PappType(originCtx.makeNewConstructionOrigin(true), false, invoke(originCtx, app.getChild_c(), s), invoke(originCtx, app.getChild_a(), s));
		}
		if (te instanceof PdecoratedType) {
			final PdecoratedType decorated = (PdecoratedType) te;
			return new PdecoratedType(originCtx.makeNewConstructionOrigin(true), false, invoke(originCtx, decorated.getChild_te(), s), invoke(originCtx, decorated.getChild_i(), s));
		}
		if (te instanceof PfunctionType) {
			final PfunctionType fn = (PfunctionType) te;
			final List<NType> params = new ArrayList<>();
			// Each parameter is substituted in list order, so the new list keeps the parameter
			// order and the arity.
			for (final Object param : fn.getChild_params().toList()) {
				params.add(invoke(originCtx, param, s));
			}
			return new PfunctionType(originCtx.makeNewConstructionOrigin(true), false, invoke(originCtx, fn.getChild_out(), s), ConsCell.fromList(params));
		}
		// Integer, Float, String, error, nonterminal and any other type that is not handled above
		// are returned as the same object.
		return te;
	}
}
