/*
 * Token type for the double plus, storing the matched lexeme and its location through `Terminal`
 * unchanged.
 */
package silver.compiler.definition.core;

import common.StringCatter;
import common.Terminal;

import silver.core.NLocation;

/** silver:compiler:definition:core:PlusPlus_t, the token '++'. */
public final class TPlusPlus_t extends Terminal {
	public TPlusPlus_t(final StringCatter lexeme, final NLocation location) {
		super(lexeme, location);
	}
}
