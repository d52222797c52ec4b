/*
 * Token type for a single plus, storing the matched lexeme and location through `Terminal`
 * unchanged.
 */
package silver.compiler.definition.core;

import common.StringCatter;
import common.Terminal;

import silver.core.NLocation;

/** silver:compiler:definition:core:Plus_t, the token '+'. */
public final class TPlus_t extends Terminal {
	public TPlus_t(final StringCatter lexeme, final NLocation location) {
		super(lexeme, location);
	}
}
