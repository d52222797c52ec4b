package silver.core;

import common.Node;

/** silver:core:AST: a value described as a tree, for reflection. */
public abstract class NAST extends Node {
	protected NAST(final boolean isUnique) {
		super(isUnique);
	}
}
