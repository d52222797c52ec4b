/*
 * Token type for '&&', holding the matched lexeme and its location, both passed straight to
 * `Terminal`.
 */
package silver.compiler.definition.core;

import common.StringCatter;
import common.Terminal;

import silver.core.NLocation;

/** silver:compiler:definition:core:And_t, the token '&&'. */
public final class TAnd_t extends Terminal {
	public TAnd_t(final StringCatter lexeme, final NLocation location) {
		super(lexeme, location);
	}
}
