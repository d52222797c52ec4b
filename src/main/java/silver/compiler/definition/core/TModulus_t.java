/*
 * Token type for the percent sign, storing the matched lexeme and its location through `Terminal`
 * unchanged.
 */
package silver.compiler.definition.core;

import common.StringCatter;
import common.Terminal;

import silver.core.NLocation;

/** silver:compiler:definition:core:Modulus_t, the token '%'. */
public final class TModulus_t extends Terminal {
	public TModulus_t(final StringCatter lexeme, final NLocation location) {
		super(lexeme, location);
	}
}
