package silver.compiler.definition.env;

import common.OriginContext;

import silver.compiler.definition.type.PmonoType;

/** silver:compiler:definition:env:lhsDef: the definition of the left-hand side {@code fn} of a production in grammar {@code sg} at {@code sl}: a value of type {@code ty}. */
public final class PlhsDef {
	public static NDef invoke(final OriginContext originCtx, final Object c_sg, final Object c_sl, final Object c_fn, final Object c_ty) {
		return new PvalueDef(false, new PvalueDcl(false, c_fn, new PmonoType(false, c_ty)));
	}
}
