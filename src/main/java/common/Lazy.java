package common;

import silver.core.NLocation;

/** An equation: a value computed in the context of the decorated node that it belongs to. */
@FunctionalInterface
public interface Lazy {
	Object eval(DecoratedNode context);

	/** Where the equation stands in its grammar; equations that do not say have none. */
	default NLocation getSourceLocation() {
		return null;
	}
}
