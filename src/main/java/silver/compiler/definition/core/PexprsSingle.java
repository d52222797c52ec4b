/*
 * Node for an expression list that holds exactly one expression. Its child is kept lazily and
 * forced on first access. Attribute equations live in a shared static table indexed by attribute
 * number. initProductionAttributeDefinitions fills that table once, and it must run before
 * getSynthesized is used, or lookups return null.
 */
package silver.compiler.definition.core;

import common.ConsCell;
import common.Lazy;
import common.Util;

import silver.core.NOriginInfo;

/** silver:compiler:definition:core:exprsSingle {@code top::Exprs ::= e::Expr}: one expression. */
public final class PexprsSingle extends NExprs {
	public static final int i_e = 0;

	private Object child_e;

	public PexprsSingle(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_e) {
		super(origin, isUniqueInvocation);
		child_e = c_e;
	}

	public final NExpr getChild_e() {
		// Forces the child once and writes the result back into the field, so later calls and
		// getChildLazy get the value instead of the thunk.
		final NExpr result = (NExpr) Util.demand(child_e);
		child_e = result;
		return result;
	}

	@Override
	public boolean isChildDecorable(final int index) {
		return index == i_e;
	}

	@Override
	public Object getChild(final int index) {
		return index == i_e ? getChild_e() : null;
	}

	@Override
	public Object getChildLazy(final int index) {
		return index == i_e ? child_e : null;
	}

	@Override
	public final int getNumberOfChildren() {
		return 1;
	}

	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];

	@Override
	public Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}

	@Override
	public String getName() {
		return "silver:compiler:definition:core:exprsSingle";
	}

	/**
	 * rawExprs wraps the undecorated child through childAsIs, while unparse reads the decorated
	 * one.
	 */
	static void initProductionAttributeDefinitions() {
		// top.unparse = e.unparse;
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Exprs] = context -> context.childDecorated(i_e).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr);
		// top.rawExprs = [e];
		synthesizedAttributes[Init.silver_compiler_definition_core_rawExprs__ON__silver_compiler_definition_core_Exprs] = context -> new ConsCell(context.childAsIs(i_e), ConsCell.nil);
	}
}
