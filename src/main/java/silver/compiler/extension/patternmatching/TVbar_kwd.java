/*
 * Represents the '|' token between match rules as a terminal holding its lexeme and source
 * location.
 */
package silver.compiler.extension.patternmatching;

import common.StringCatter;
import common.Terminal;

import silver.core.NLocation;

/** silver:compiler:extension:patternmatching:Vbar_kwd, the token '|' between rules. */
public final class TVbar_kwd extends Terminal {
	public TVbar_kwd(final StringCatter lexeme, final NLocation location) {
		super(lexeme, location);
	}
}
