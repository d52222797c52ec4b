/*
 * Node for a binary ++ expression, with two operand expressions and the operator token between
 * them. Only unparse is defined here, joining the two operands' unparse with " ++ " between them.
 */
package silver.compiler.definition.core;

import common.Lazy;
import common.StringCatter;
import common.Util;

import silver.core.NOriginInfo;

/** silver:compiler:definition:core:plusPlus {@code top::Expr ::= e1::Expr '++' e2::Expr}: the concatenation of two strings or lists. */
public final class PplusPlus extends NExpr {
	public static final int i_e1 = 0;
	public static final int i_op = 1;
	public static final int i_e2 = 2;

	private Object child_e1;
	private Object child_op;
	private Object child_e2;

	public PplusPlus(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_e1, final Object c_op, final Object c_e2) {
		super(origin, isUniqueInvocation);
		child_e1 = c_e1;
		child_op = c_op;
		child_e2 = c_e2;
	}

	public final NExpr getChild_e1() {
		final NExpr result = (NExpr) Util.demand(child_e1);
		child_e1 = result;
		return result;
	}

	public final TPlusPlus_t getChild_op() {
		// Forces the operator token once and keeps it in the field.
		final TPlusPlus_t result = (TPlusPlus_t) Util.demand(child_op);
		child_op = result;
		return result;
	}

	public final NExpr getChild_e2() {
		final NExpr result = (NExpr) Util.demand(child_e2);
		child_e2 = result;
		return result;
	}

	@Override
	public boolean isChildDecorable(final int index) {
		// The operator token at index 1 is not decorated; only the two operands are.
		return index == i_e1 || index == i_e2;
	}

	@Override
	public Object getChild(final int index) {
		// Indices other than 0 to 2 return null.
		switch (index) {
		case i_e1:
			return getChild_e1();
		case i_op:
			return getChild_op();
		case i_e2:
			return getChild_e2();
		default:
			return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
		case i_e1:
			return child_e1;
		case i_op:
			return child_op;
		case i_e2:
			return child_e2;
		default:
			return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		// Counts the operator token as a child, even though it is not decorable.
		return 3;
	}

	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];

	@Override
	public Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}

	/**
	 * Three slots to match the child indices; i_op gets no array, so
	 * getChildInheritedAttributes(i_op) returns null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[3][];

	static {
		childInheritedAttributes[i_e1] = new Lazy[NExpr.num_inh_attrs];
		childInheritedAttributes[i_e2] = new Lazy[NExpr.num_inh_attrs];
	}

	@Override
	public Lazy[] getChildInheritedAttributes(final int index) {
		return childInheritedAttributes[index];
	}

	@Override
	public String getName() {
		return "silver:compiler:definition:core:plusPlus";
	}

	/**
	 * Example: operands that unparse to a and b give "a ++ b".
	 */
	static void initProductionAttributeDefinitions() {
		// top.unparse = e1.unparse ++ " ++ " ++ e2.unparse;
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr] = context -> StringCatter.concat(context.childDecorated(i_e1).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr), " ++ ", context.childDecorated(i_e2).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr));
	}
}
