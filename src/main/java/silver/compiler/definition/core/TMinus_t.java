/*
 * Token type for the minus sign, storing the matched lexeme and location through `Terminal`
 * unchanged.
 */
package silver.compiler.definition.core;

import common.StringCatter;
import common.Terminal;

import silver.core.NLocation;

/** silver:compiler:definition:core:Minus_t, the token '-'. */
public final class TMinus_t extends Terminal {
	public TMinus_t(final StringCatter lexeme, final NLocation location) {
		super(lexeme, location);
	}
}
