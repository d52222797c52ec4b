package silver.compiler.definition.type;

import common.Node;

/** silver:compiler:definition:type:Context, a type-class constraint. No declaration here carries one. */
public abstract class NContext extends Node {
	protected NContext(final boolean isUnique) {
		super(isUnique);
	}
}
