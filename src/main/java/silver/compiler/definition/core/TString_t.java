/*
 * Token type for string literals, keeping the lexeme exactly as matched, together with its source
 * location, through `Terminal`.
 */
package silver.compiler.definition.core;

import common.StringCatter;
import common.Terminal;

import silver.core.NLocation;

/** silver:compiler:definition:core:String_t, a string literal. */
public final class TString_t extends Terminal {
	public TString_t(final StringCatter lexeme, final NLocation location) {
		super(lexeme, location);
	}
}
