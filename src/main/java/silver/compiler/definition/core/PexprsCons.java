/*
 * Builds the non-empty case of a comma-separated expression list: one expression, a comma, then
 * the rest. unparse joins the parts with ", ", and rawExprs builds a list of the undecorated
 * expressions, one cell per node.
 */
package silver.compiler.definition.core;

import common.ConsCell;
import common.Lazy;
import common.StringCatter;
import common.Util;

import silver.core.NOriginInfo;

/** silver:compiler:definition:core:exprsCons {@code top::Exprs ::= e1::Expr ',' e2::Exprs}: an expression, then more. */
public final class PexprsCons extends NExprs {
	/**
	 * Child indices in source order. e1 and e2 are decorable; the comma is a terminal.
	 */
	public static final int i_e1 = 0;
	public static final int i_comma = 1;
	public static final int i_e2 = 2;

	private Object child_e1;
	private Object child_comma;
	private Object child_e2;

	public PexprsCons(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_e1, final Object c_comma, final Object c_e2) {
		super(origin, isUniqueInvocation);
		child_e1 = c_e1;
		child_comma = c_comma;
		child_e2 = c_e2;
	}

	public final NExpr getChild_e1() {
		final NExpr result = (NExpr) Util.demand(child_e1);
		child_e1 = result;
		return result;
	}

	public final TComma_t getChild_comma() {
		final TComma_t result = (TComma_t) Util.demand(child_comma);
		child_comma = result;
		return result;
	}

	public final NExprs getChild_e2() {
		final NExprs result = (NExprs) Util.demand(child_e2);
		child_e2 = result;
		return result;
	}

	@Override
	public boolean isChildDecorable(final int index) {
		// The comma terminal is returned as it is and gets no inherited attributes.
		return index == i_e1 || index == i_e2;
	}

	@Override
	public Object getChild(final int index) {
		switch (index) {
		case i_e1:
			return getChild_e1();
		case i_comma:
			return getChild_comma();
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
		case i_comma:
			return child_comma;
		case i_e2:
			return child_e2;
		default:
			return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 3;
	}

	/**
	 * Shared by all instances. Only the unparse and rawExprs slots are filled in by
	 * initProductionAttributeDefinitions.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];

	@Override
	public Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}

	@Override
	public String getName() {
		return "silver:compiler:definition:core:exprsCons";
	}

	/**
	 * Both equations recurse into e2. The rawExprs head is e1 as stored, undecorated, and the tail
	 * is e2's rawExprs, taken through childDecoratedSynthesizedLazy rather than synthesized.
	 */
	static void initProductionAttributeDefinitions() {
		// top.unparse = e1.unparse ++ ", " ++ e2.unparse;
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Exprs] = context -> StringCatter.concat(context.childDecorated(i_e1).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr), ", ", context.childDecorated(i_e2).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Exprs));
		// top.rawExprs = e1 :: e2.rawExprs;
		synthesizedAttributes[Init.silver_compiler_definition_core_rawExprs__ON__silver_compiler_definition_core_Exprs] = context -> new ConsCell(context.childAsIs(i_e1), context.childDecoratedSynthesizedLazy(i_e2, Init.silver_compiler_definition_core_rawExprs__ON__silver_compiler_definition_core_Exprs));
	}
}
