package common;

/** The run-time type of a value, as reflection checks it. */
public abstract class TypeRep {
	/** Whether the two types are the same. */
	public static boolean unify(final TypeRep a, final TypeRep b) {
		return a.equals(b);
	}

	@Override
	public boolean equals(final Object other) {
		return other != null && other.getClass() == getClass() && other.toString().equals(toString());
	}

	@Override
	public int hashCode() {
		return toString().hashCode();
	}
}
