/*
 * Holds one scanned keyword token. The constructor passes its lexeme and source location straight
 * to the Terminal base and adds no behaviour.
 */
package silver.compiler.extension.implicit_monads;

import common.StringCatter;
import common.Terminal;

import silver.core.NLocation;

/** silver:compiler:extension:implicit_monads:MCase_kwd, the token 'case_any'. */
public final class TMCase_kwd extends Terminal {
	public TMCase_kwd(final StringCatter lexeme, final NLocation location) {
		super(lexeme, location);
	}
}
