package silver.compiler.definition.core;

import common.CollectionAttribute;

/** The collection attribute silver:compiler:definition:core:returnExpr, a list. */
public final class CAreturnExpr extends CollectionAttribute {
	public CAreturnExpr(final int index) {
		super(index);
	}
}
