/*
 * Token type for an opening parenthesis, storing the lexeme and location through `Terminal`
 * unchanged.
 */
package silver.compiler.definition.core;

import common.StringCatter;
import common.Terminal;

import silver.core.NLocation;

/** silver:compiler:definition:core:LParen_t, the token '('. */
public final class TLParen_t extends Terminal {
	public TLParen_t(final StringCatter lexeme, final NLocation location) {
		super(lexeme, location);
	}
}
