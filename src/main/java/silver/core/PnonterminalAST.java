/*
 * Describes a production application as an AST: the production's full name, a list of child ASTs
 * and a list of annotation ASTs. Each child is stored as given, then demanded on first read,
 * written back and cast.
 */
package silver.core;

import common.ConsCell;
import common.StringCatter;
import common.Util;

/** silver:core:nonterminalAST: a production by its full name, its children's ASTs and its named annotation ASTs. */
public final class PnonterminalAST extends NAST {
	private Object child_prodName;
	private Object child_children;
	private Object child_annotations;

	public PnonterminalAST(final boolean isUniqueInvocation, final Object c_prodName, final Object c_children, final Object c_annotations) {
		super(isUniqueInvocation);
		child_prodName = c_prodName;
		child_children = c_children;
		child_annotations = c_annotations;
	}

	public StringCatter getChild_prodName() {
		child_prodName = Util.demand(child_prodName);
		return (StringCatter) child_prodName;
	}

	public ConsCell getChild_children() {
		// Only the ConsCell itself is cast; its elements are not checked in this class.
		child_children = Util.demand(child_children);
		return (ConsCell) child_children;
	}

	public ConsCell getChild_annotations() {
		child_annotations = Util.demand(child_annotations);
		return (ConsCell) child_annotations;
	}

	@Override
	public String getName() {
		return "silver:core:nonterminalAST";
	}
}
