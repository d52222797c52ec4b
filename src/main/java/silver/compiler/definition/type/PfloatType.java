package silver.compiler.definition.type;

import silver.core.NOriginInfo;

/** silver:compiler:definition:type:floatType {@code top::Type ::=}: the type Float. */
public final class PfloatType extends NType {
	public PfloatType(final NOriginInfo origin, final boolean isUniqueInvocation) {
		super(origin, isUniqueInvocation);
	}

	@Override
	public String getName() {
		return "silver:compiler:definition:type:floatType";
	}
}
