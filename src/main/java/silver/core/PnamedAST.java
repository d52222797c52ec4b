/*
 * Pairs an annotation's full name with the AST of its value. Both children are stored unevaluated,
 * then on first read they are demanded, written back and cast to StringCatter and NAST.
 */
package silver.core;

import common.Node;
import common.StringCatter;
import common.Util;

/** silver:core:namedAST: an annotation's full name and the AST of its value. */
public final class PnamedAST extends Node {
	private Object child_name;
	private Object child_value;

	public PnamedAST(final boolean isUniqueInvocation, final Object c_name, final Object c_value) {
		super(isUniqueInvocation);
		child_name = c_name;
		child_value = c_value;
	}

	public StringCatter getChild_name() {
		// The value kept is the one that is cast, so a wrong type fails on every read, not just
		// the first.
		child_name = Util.demand(child_name);
		return (StringCatter) child_name;
	}

	public NAST getChild_value() {
		child_value = Util.demand(child_value);
		return (NAST) child_value;
	}

	@Override
	public String getName() {
		return "silver:core:namedAST";
	}
}
