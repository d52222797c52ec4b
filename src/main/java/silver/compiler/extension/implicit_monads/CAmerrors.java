package silver.compiler.extension.implicit_monads;

import common.CollectionAttribute;

/** silver:compiler:extension:implicit_monads:merrors, the errors of an expression in an implicit equation, collected with append. */
public final class CAmerrors extends CollectionAttribute {
	public CAmerrors(final int index) {
		super(index);
	}
}
