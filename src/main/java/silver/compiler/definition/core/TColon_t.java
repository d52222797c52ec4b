/*
 * Token type for a single colon, storing the lexeme and location through the `Terminal`
 * constructor.
 */
package silver.compiler.definition.core;

import common.StringCatter;
import common.Terminal;

import silver.core.NLocation;

/** silver:compiler:definition:core:Colon_t, the token ':'. */
public final class TColon_t extends Terminal {
	public TColon_t(final StringCatter lexeme, final NLocation location) {
		super(lexeme, location);
	}
}
