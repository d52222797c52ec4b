package silver.compiler.definition.type;

import silver.core.NOriginInfo;

/** silver:compiler:definition:type:errorType {@code top::Type ::=}: the type of what is in error. */
public final class PerrorType extends NType {
	public PerrorType(final NOriginInfo origin, final boolean isUniqueInvocation) {
		super(origin, isUniqueInvocation);
	}

	@Override
	public String getName() {
		return "silver:compiler:definition:type:errorType";
	}
}
