/*
 * Represents applying an expression to an empty argument list, keeping the function expression and
 * the two parenthesis tokens as children. Only the function child is decorated and given inherited
 * attributes. Its unparse text, with the parentheses appended, becomes this node's unparse.
 * Attribute equations sit in static tables shared by all instances and are filled by
 * initProductionAttributeDefinitions.
 */
package silver.compiler.definition.core;

import common.Lazy;
import common.StringCatter;
import common.Util;

import silver.core.NOriginInfo;

/** silver:compiler:definition:core:applicationEmpty {@code top::Expr ::= e::Expr '(' ')'}: a function applied to no arguments. */
public final class PapplicationEmpty extends NExpr {
	/**
	 * Children are ordered function, left parenthesis, right parenthesis, and these indices key
	 * getChild, getChildLazy and the inherited-attribute table.
	 */
	public static final int i_e = 0;
	public static final int i_lparen = 1;
	public static final int i_rparen = 2;

	private Object child_e;
	private Object child_lparen;
	private Object child_rparen;

	public PapplicationEmpty(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_e, final Object c_lparen, final Object c_rparen) {
		super(origin, isUniqueInvocation);
		child_e = c_e;
		child_lparen = c_lparen;
		child_rparen = c_rparen;
	}

	public final NExpr getChild_e() {
		final NExpr result = (NExpr) Util.demand(child_e);
		child_e = result;
		return result;
	}

	public final TLParen_t getChild_lparen() {
		final TLParen_t result = (TLParen_t) Util.demand(child_lparen);
		child_lparen = result;
		return result;
	}

	public final TRParen_t getChild_rparen() {
		final TRParen_t result = (TRParen_t) Util.demand(child_rparen);
		child_rparen = result;
		return result;
	}

	@Override
	public boolean isChildDecorable(final int index) {
		return index == i_e;
	}

	@Override
	public Object getChild(final int index) {
		switch (index) {
		case i_e:
			return getChild_e();
		case i_lparen:
			return getChild_lparen();
		case i_rparen:
			return getChild_rparen();
		default:
			return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
		case i_e:
			return child_e;
		case i_lparen:
			return child_lparen;
		case i_rparen:
			return child_rparen;
		default:
			return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 3;
	}

	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];

	@Override
	public Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}

	/**
	 * There are three slots indexed by child, but only the function child gets an array. Asking
	 * for the inherited attributes of either parenthesis child therefore returns null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[3][];

	static {
		childInheritedAttributes[i_e] = new Lazy[NExpr.num_inh_attrs];
	}

	@Override
	public Lazy[] getChildInheritedAttributes(final int index) {
		return childInheritedAttributes[index];
	}

	@Override
	public String getName() {
		return "silver:compiler:definition:core:applicationEmpty";
	}

	/**
	 * For example, if e unparses as "f", the result is "f()"; the parentheses are written
	 * literally, not taken from the token children.
	 */
	static void initProductionAttributeDefinitions() {
		// top.unparse = e.unparse ++ "()";
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr] = context -> StringCatter.concat(context.childDecorated(i_e).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr), "()");
	}
}
