package common;

/** Helpers the generated code calls. */
public final class Util {
	private Util() {
	}

	/** Forces a lazy value (a {@link Thunk}); any other value is returned as it is. */
	public static Object demand(Object value) {
		while (value instanceof Thunk) {
			value = ((Thunk<?>) value).eval();
		}
		return value;
	}

	/** Forces {@code args[i]} and keeps the forced value in the array. */
	public static Object demandIndex(final Object[] args, final int i) {
		final Object value = demand(args[i]);
		args[i] = value;
		return value;
	}

	@SuppressWarnings("unchecked")
	public static <T> T uncheckedCast(final Object value) {
		return (T) value;
	}

	/** An inherited-attribute array of size {@code n} holding {@code lazies[k]} at {@code indices[k]}. */
	public static Lazy[] populateInh(final int n, final int[] indices, final Lazy[] lazies) {
		final Lazy[] result = new Lazy[n];
		for (int k = 0; k < indices.length; k++) {
			result[indices[k]] = lazies[k];
		}
		return result;
	}

	public static String namesToString(final String[] names, final String none) {
		return names.length == 0 ? none : String.join(", ", names);
	}
}
