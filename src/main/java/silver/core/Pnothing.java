/*
 * The empty case of Maybe, with no children; PgetParsedOriginLocation returns it when no parsed
 * token is found.
 */
package silver.core;

/** silver:core:nothing. */
public final class Pnothing extends NMaybe {
	public Pnothing(final boolean isUniqueInvocation) {
		super(isUniqueInvocation);
	}

	@Override
	public String getName() {
		return "silver:core:nothing";
	}
}
