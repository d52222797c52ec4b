package silver.compiler.definition.type;

import common.OriginContext;

import silver.core.PgenInt;

/** silver:compiler:definition:type:freshType: a type variable not used before. */
public final class PfreshType {
	public static NType invoke(final OriginContext originCtx) {
		return new PvarType(originCtx.makeNewConstructionOrigin(true), false, PgenInt.invoke(originCtx));
	}
}
