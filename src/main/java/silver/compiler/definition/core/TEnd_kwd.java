/*
 * Keyword token for 'end', storing the matched lexeme and source location through `Terminal` with
 * no checks.
 */
package silver.compiler.definition.core;

import common.StringCatter;
import common.Terminal;

import silver.core.NLocation;

/** silver:compiler:definition:core:End_kwd, the keyword 'end'. */
public final class TEnd_kwd extends Terminal {
	public TEnd_kwd(final StringCatter lexeme, final NLocation location) {
		super(lexeme, location);
	}
}
