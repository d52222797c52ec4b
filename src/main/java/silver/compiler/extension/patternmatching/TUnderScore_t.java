/*
 * Represents the '_' token as a terminal, kept with its lexeme and location as PwildcardPattern's
 * only child.
 */
package silver.compiler.extension.patternmatching;

import common.StringCatter;
import common.Terminal;

import silver.core.NLocation;

/** silver:compiler:extension:patternmatching:UnderScore_t, the wildcard pattern '_'. */
public final class TUnderScore_t extends Terminal {
	public TUnderScore_t(final StringCatter lexeme, final NLocation location) {
		super(lexeme, location);
	}
}
