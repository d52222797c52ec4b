/*
 * Token type for the slash, storing the matched lexeme and its location through `Terminal`
 * unchanged.
 */
package silver.compiler.definition.core;

import common.StringCatter;
import common.Terminal;

import silver.core.NLocation;

/** silver:compiler:definition:core:Divide_t, the token '/'. */
public final class TDivide_t extends Terminal {
	public TDivide_t(final StringCatter lexeme, final NLocation location) {
		super(lexeme, location);
	}
}
