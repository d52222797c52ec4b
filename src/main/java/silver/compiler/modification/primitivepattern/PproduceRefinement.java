package silver.compiler.modification.primitivepattern;

import common.OriginContext;

import silver.compiler.definition.type.NSubstitution;
import silver.compiler.definition.type.Punify;

/**
 * silver:compiler:modification:primitivepattern:produceRefinement: what matching a scrutinee of
 * the given type against a production of the expected type teaches inside the branch, the
 * unifier of the two types. A failure is reported by the branch's check of the same types.
 */
public final class PproduceRefinement {
	public static NSubstitution invoke(final OriginContext originCtx, final Object c_scrutineeType, final Object c_expected) {
		return Punify.invoke(originCtx, c_scrutineeType, c_expected);
	}
}
