package silver.compiler.definition.core;

import common.StringCatter;
import common.Terminal;

import silver.core.NLocation;

/** silver:compiler:definition:core:IdLower_t, an identifier starting with a lower-case letter. */
public final class TIdLower_t extends Terminal {
	public TIdLower_t(final StringCatter lexeme, final NLocation location) {
		super(lexeme, location);
	}
}
