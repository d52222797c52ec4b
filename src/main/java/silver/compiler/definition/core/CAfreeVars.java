package silver.compiler.definition.core;

import common.CollectionAttribute;

/** silver:compiler:definition:core:freeVars, the names an expression uses that it does not bind. */
public final class CAfreeVars extends CollectionAttribute {
	public CAfreeVars(final int index) {
		super(index);
	}
}
