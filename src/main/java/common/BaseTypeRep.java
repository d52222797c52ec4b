package common;

/** A named type: a nonterminal, a terminal or a primitive. */
public final class BaseTypeRep extends TypeRep {
	private final String name;

	public BaseTypeRep(final String name) {
		this.name = name;
	}

	@Override
	public String toString() {
		return name;
	}
}
