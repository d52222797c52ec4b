/*
 * Wraps a Java string. concat forces each part and writes its text in order. Equality and hashing
 * follow the wrapped text, so equal strings match as map keys.
 */
package common;

/** A string value of the object language. */
public final class StringCatter {
	private final String value;

	public StringCatter(final String value) {
		this.value = value;
	}

	public StringCatter(final StringCatter left, final StringCatter right) {
		this(left.value + right.value);
	}

	/** The parts, each demanded, written one after another. */
	public static StringCatter concat(final Object... parts) {
		final StringBuilder result = new StringBuilder();
		for (final Object part : parts) {
			// StringBuilder.append writes String.valueOf of the forced part, so a null part is
			// written as "null".
			result.append(Util.demand(part));
		}
		return new StringCatter(result.toString());
	}

	@Override
	public String toString() {
		return value;
	}

	@Override
	public boolean equals(final Object other) {
		return other instanceof StringCatter && ((StringCatter) other).value.equals(value);
	}

	@Override
	public int hashCode() {
		return value.hashCode();
	}
}
