/*
 * Token type for a single equals sign, storing the lexeme and location through `Terminal`
 * unchanged.
 */
package silver.compiler.definition.core;

import common.StringCatter;
import common.Terminal;

import silver.core.NLocation;

/** silver:compiler:definition:core:Equal_t, the token '='. */
public final class TEqual_t extends Terminal {
	public TEqual_t(final StringCatter lexeme, final NLocation location) {
		super(lexeme, location);
	}
}
