/*
 * Represents the '->' token between a match rule's patterns and its expression, keeping its lexeme
 * and source location.
 */
package silver.compiler.extension.patternmatching;

import common.StringCatter;
import common.Terminal;

import silver.core.NLocation;

/** silver:compiler:extension:patternmatching:Arrow_kwd, the token '->'. */
public final class TArrow_kwd extends Terminal {
	public TArrow_kwd(final StringCatter lexeme, final NLocation location) {
		super(lexeme, location);
	}
}
