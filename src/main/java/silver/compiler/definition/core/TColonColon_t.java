/*
 * Token type for the double colon, keeping the lexeme and source location exactly as the scanner
 * supplies them.
 */
package silver.compiler.definition.core;

import common.StringCatter;
import common.Terminal;

import silver.core.NLocation;

/** silver:compiler:definition:core:ColonColon_t, the token '::'. */
public final class TColonColon_t extends Terminal {
	public TColonColon_t(final StringCatter lexeme, final NLocation location) {
		super(lexeme, location);
	}
}
