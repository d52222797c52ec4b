package silver.compiler.definition.core;

import common.CollectionAttribute;

/** The collection attribute silver:compiler:definition:core:forwardExpr, a list. */
public final class CAforwardExpr extends CollectionAttribute {
	public CAforwardExpr(final int index) {
		super(index);
	}
}
