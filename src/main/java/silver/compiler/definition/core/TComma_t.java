/*
 * Token type for a comma, storing the matched lexeme and its location through `Terminal`
 * unchanged.
 */
package silver.compiler.definition.core;

import common.StringCatter;
import common.Terminal;

import silver.core.NLocation;

/** silver:compiler:definition:core:Comma_t, the token ','. */
public final class TComma_t extends Terminal {
	public TComma_t(final StringCatter lexeme, final NLocation location) {
		super(lexeme, location);
	}
}
