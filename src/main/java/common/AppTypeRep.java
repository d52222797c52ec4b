/*
 * Represents one type applied to another; its text, for example "(Maybe Integer)", is what TypeRep
 * equality and hashing compare.
 */
package common;

/** A type constructor applied to an argument. */
public final class AppTypeRep extends TypeRep {
	private final TypeRep constructor;
	private final TypeRep argument;

	public AppTypeRep(final TypeRep constructor, final TypeRep argument) {
		this.constructor = constructor;
		this.argument = argument;
	}

	@Override
	public String toString() {
		return "(" + constructor + " " + argument + ")";
	}
}
