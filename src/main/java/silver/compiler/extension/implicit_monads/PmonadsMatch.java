package silver.compiler.extension.implicit_monads;

import common.OriginContext;

import silver.compiler.definition.type.NSubstitution;
import silver.compiler.definition.type.NType;
import silver.compiler.definition.type.PappType;
import silver.compiler.definition.type.PcomposeSubst;
import silver.compiler.definition.type.PperformSubstitution;
import silver.compiler.definition.type.Punify;
import silver.core.NPair;
import silver.core.Pjust;
import silver.core.Ppair;

/**
 * silver:compiler:extension:implicit_monads:monadsMatch: whether the two types, under the
 * substitution, are monads whose monads (the types with the inner type taken off) unify, whatever
 * their inner types, and the substitution that makes them so (the given one, if they do not).
 */
public final class PmonadsMatch {
	public static NPair invoke(final OriginContext originCtx, final Object c_ty1, final Object c_ty2, final Object c_subst) {
		final NType ty1 = PperformSubstitution.invoke(originCtx, c_ty1, c_subst);
		final NType ty2 = PperformSubstitution.invoke(originCtx, c_ty2, c_subst);
		if (!(PlibraryMonad.invoke(originCtx, ty1) instanceof Pjust && PlibraryMonad.invoke(originCtx, ty2) instanceof Pjust)) {
			return new Ppair(false, false, c_subst);
		}
		final NSubstitution unifier = Punify.invoke(originCtx, ((PappType) ty1).getChild_c(), ((PappType) ty2).getChild_c());
		final boolean failure = (Boolean) unifier.synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_failure__ON__silver_compiler_definition_type_Substitution);
		return new Ppair(false, !failure, failure ? c_subst : PcomposeSubst.invoke(originCtx, c_subst, unifier));
	}
}
