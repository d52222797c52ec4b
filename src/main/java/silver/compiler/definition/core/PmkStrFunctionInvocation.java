package silver.compiler.definition.core;

import common.OriginContext;

import silver.compiler.extension.implicit_monads.PbuildApplication;

/** silver:compiler:definition:core:mkStrFunctionInvocation: the function named {@code fn} applied to the expressions {@code args}. */
public final class PmkStrFunctionInvocation {
	public static NExpr invoke(final OriginContext originCtx, final Object c_fn, final Object c_args) {
		return PbuildApplication.invoke(originCtx, new PbaseExpr(originCtx.makeNewConstructionOrigin(true), false, PqName.invoke(originCtx, c_fn)), c_args);
	}
}
