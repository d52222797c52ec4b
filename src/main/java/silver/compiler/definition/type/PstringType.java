package silver.compiler.definition.type;

import silver.core.NOriginInfo;

/** silver:compiler:definition:type:stringType {@code top::Type ::=}: the type String. */
public final class PstringType extends NType {
	public PstringType(final NOriginInfo origin, final boolean isUniqueInvocation) {
		super(origin, isUniqueInvocation);
	}

	@Override
	public String getName() {
		return "silver:compiler:definition:type:stringType";
	}
}
