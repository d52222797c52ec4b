package silver.compiler.definition.type;

import silver.core.NOriginInfo;

/** silver:compiler:definition:type:intType {@code top::Type ::=}: the type Integer. */
public final class PintType extends NType {
	public PintType(final NOriginInfo origin, final boolean isUniqueInvocation) {
		super(origin, isUniqueInvocation);
	}

	@Override
	public String getName() {
		return "silver:compiler:definition:type:intType";
	}
}
