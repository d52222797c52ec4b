package silver.compiler.extension.implicit_monads;

import common.ConsCell;
import common.OriginContext;

import silver.compiler.definition.core.NExpr;
import silver.core.Ppair;

/** silver:compiler:extension:implicit_monads:buildLambda: the function of the one parameter {@code name} of type {@code type} whose value is {@code body}. */
public final class PbuildLambda {
	public static NExpr invoke(final OriginContext originCtx, final Object c_name, final Object c_type, final Object c_body) {
		return PbuildMultiLambda.invoke(originCtx, new ConsCell(new Ppair(false, c_name, c_type), ConsCell.nil), c_body);
	}
}
