package silver.compiler.modification.primitivepattern;

import common.OriginContext;

import silver.compiler.definition.type.NSubstitution;
import silver.compiler.definition.type.PemptySubst;
import silver.compiler.definition.type.Punify;

/**
 * silver:compiler:modification:primitivepattern:produceRefinement: what matching a scrutinee of
 * the given type against a production of the expected type teaches inside the branch, the
 * unifier of the two types, which may bind skolem constants (the scrutinee of type
 * {@code Val<s>} built by a production of {@code Val<Integer>} tells that {@code s} is Integer),
 * or nothing when they do not unify: that failure is the branch's check of the same types to report.
 */
public final class PproduceRefinement {
	public static NSubstitution invoke(final OriginContext originCtx, final Object c_scrutineeType, final Object c_expected) {
		final NSubstitution unifier = Punify.refine(originCtx, c_scrutineeType, c_expected);
		return (Boolean) unifier.synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_failure__ON__silver_compiler_definition_type_Substitution) ? PemptySubst.invoke(originCtx) : unifier;
	}
}
