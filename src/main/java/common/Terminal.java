package common;

import silver.core.NLocation;

/** A token: its lexeme and where it stands. */
public abstract class Terminal {
	public final StringCatter lexeme;
	public final NLocation location;

	protected Terminal(final StringCatter lexeme, final NLocation location) {
		this.lexeme = lexeme;
		this.location = location;
	}

	@Override
	public String toString() {
		return lexeme.toString();
	}
}
