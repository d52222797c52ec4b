package common;

/** The constructor of function types with this many parameters and these named parameters. */
public final class FunctionTypeRep extends TypeRep {
	private final int arity;
	private final String[] namedParams;

	public FunctionTypeRep(final int arity, final String[] namedParams) {
		this.arity = arity;
		this.namedParams = namedParams;
	}

	@Override
	public String toString() {
		return "Function(" + arity + ";" + String.join(",", namedParams) + ")";
	}
}
