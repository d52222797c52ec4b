package silver.compiler.definition.type;

import common.Node;

import silver.core.NOriginInfo;

/** silver:compiler:definition:type:Type. */
public abstract class NType extends Node {
	protected NType(final NOriginInfo origin, final boolean isUnique) {
		super(origin, isUnique);
	}
}
