/*
 * Token type for the greater-than sign, storing the lexeme and location through `Terminal`
 * unchanged.
 */
package silver.compiler.definition.core;

import common.StringCatter;
import common.Terminal;

import silver.core.NLocation;

/** silver:compiler:definition:core:GT_t, the token '>'. */
public final class TGT_t extends Terminal {
	public TGT_t(final StringCatter lexeme, final NLocation location) {
		super(lexeme, location);
	}
}
