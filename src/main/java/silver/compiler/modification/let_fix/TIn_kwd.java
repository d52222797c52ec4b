/*
 * Terminal for the in keyword; it only forwards lexeme and location to Terminal and adds no state
 * of its own.
 */
package silver.compiler.modification.let_fix;

import common.StringCatter;
import common.Terminal;

import silver.core.NLocation;

/** silver:compiler:modification:let_fix:In_kwd, the keyword 'in'. */
public final class TIn_kwd extends Terminal {
	public TIn_kwd(final StringCatter lexeme, final NLocation location) {
		super(lexeme, location);
	}
}
