/*
 * Describes a token as an AST: its terminal's full name and lexeme as StringCatter, and its place
 * as NLocation. Each child is stored as given, then demanded on first read, written back and cast.
 */
package silver.core;

import common.StringCatter;
import common.Util;

/** silver:core:terminalAST: a token by its terminal's full name, its lexeme and its place. */
public final class PterminalAST extends NAST {
	private Object child_terminalName;
	private Object child_lexeme;
	private Object child_location;

	public PterminalAST(final boolean isUniqueInvocation, final Object c_terminalName, final Object c_lexeme, final Object c_location) {
		super(isUniqueInvocation);
		child_terminalName = c_terminalName;
		child_lexeme = c_lexeme;
		child_location = c_location;
	}

	public StringCatter getChild_terminalName() {
		child_terminalName = Util.demand(child_terminalName);
		return (StringCatter) child_terminalName;
	}

	public StringCatter getChild_lexeme() {
		child_lexeme = Util.demand(child_lexeme);
		return (StringCatter) child_lexeme;
	}

	public NLocation getChild_location() {
		// A Ploc also passes this cast, including the PbogusLoc one with file ?? and -1 positions.
		child_location = Util.demand(child_location);
		return (NLocation) child_location;
	}

	@Override
	public String getName() {
		return "silver:core:terminalAST";
	}
}
