/*
 * Abstract base for Maybe values, extended by Pjust and Pnothing.
 */
package silver.core;

import common.Node;

/** silver:core:Maybe. */
public abstract class NMaybe extends Node {
	/**
	 * isUnique is passed straight to Node.
	 */
	protected NMaybe(final boolean isUnique) {
		super(isUnique);
	}
}
