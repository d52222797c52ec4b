/*
 * Represents the 'of' keyword as a terminal that keeps its lexeme and source location.
 */
package silver.compiler.extension.patternmatching;

import common.StringCatter;
import common.Terminal;

import silver.core.NLocation;

/** silver:compiler:extension:patternmatching:Of_kwd, the token 'of'. */
public final class TOf_kwd extends Terminal {
	public TOf_kwd(final StringCatter lexeme, final NLocation location) {
		super(lexeme, location);
	}
}
