package silver.compiler.definition.type;

import common.OriginContext;

/** silver:compiler:definition:type:freshInhSet: a set of inherited attributes not known yet, a type variable not used before. */
public final class PfreshInhSet {
	public static NType invoke(final OriginContext originCtx) {
		return PfreshType.invoke(originCtx);
	}
}
