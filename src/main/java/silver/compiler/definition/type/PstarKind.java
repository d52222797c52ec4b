package silver.compiler.definition.type;

import silver.core.NOriginInfo;

/** silver:compiler:definition:type:starKind {@code top::Kind ::=}: the kind of types that have values. */
public final class PstarKind extends NKind {
	public PstarKind(final NOriginInfo origin, final boolean isUniqueInvocation) {
		super(origin, isUniqueInvocation);
	}

	@Override
	public String getName() {
		return "silver:compiler:definition:type:starKind";
	}
}
