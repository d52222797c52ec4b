package silver.compiler.extension.patternmatching;

import common.StringCatter;
import common.Terminal;

import silver.core.NLocation;

/** silver:compiler:extension:patternmatching:Opt_Vbar_t, the optional token '|' before the first rule. */
public final class TOpt_Vbar_t extends Terminal {
	public TOpt_Vbar_t(final StringCatter lexeme, final NLocation location) {
		super(lexeme, location);
	}
}
