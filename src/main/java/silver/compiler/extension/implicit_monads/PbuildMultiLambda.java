package silver.compiler.extension.implicit_monads;

import common.OriginContext;

import silver.compiler.definition.core.NExpr;

/** silver:compiler:extension:implicit_monads:buildMultiLambda: the function of the (name, type) parameters {@code params} whose value is {@code body}. */
public final class PbuildMultiLambda {
	public static NExpr invoke(final OriginContext originCtx, final Object c_params, final Object c_body) {
		return new PlambdaExpr(originCtx.makeNewConstructionOrigin(true), false, c_params, c_body);
	}
}
