/*
 * Terminal for the let keyword; like In_kwd, it forwards lexeme and location to Terminal and adds
 * nothing.
 */
package silver.compiler.modification.let_fix;

import common.StringCatter;
import common.Terminal;

import silver.core.NLocation;

/** silver:compiler:modification:let_fix:Let_kwd, the keyword 'let'. */
public final class TLet_kwd extends Terminal {
	public TLet_kwd(final StringCatter lexeme, final NLocation location) {
		super(lexeme, location);
	}
}
