/*
 * Base type for Kind nodes, built with an origin and a uniqueness flag.
 */
package silver.compiler.definition.type;

import common.Node;

import silver.core.NOriginInfo;

/** silver:compiler:definition:type:Kind. */
public abstract class NKind extends Node {
	protected NKind(final NOriginInfo origin, final boolean isUnique) {
		super(origin, isUnique);
	}
}
