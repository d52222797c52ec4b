package common;

/** The decorated form of a nonterminal type. */
public final class DecoratedTypeRep extends TypeRep {
	private final TypeRep type;

	public DecoratedTypeRep(final TypeRep type) {
		this.type = type;
	}

	@Override
	public String toString() {
		return "Decorated " + type;
	}
}
