/*
 * Builds an expression that carries a list of messages, which become its errors attribute
 * unchanged. Its one child is never decorated, and no other attribute is set here.
 */
package silver.compiler.definition.core;

import common.ConsCell;
import common.Lazy;
import common.Util;

import silver.core.NOriginInfo;

/** silver:compiler:definition:core:errorExpr {@code top::Expr ::= msg::[Message]}: an expression that stands for the errors it holds. */
public final class PerrorExpr extends NExpr {
	/**
	 * The only child index; the child is the message list.
	 */
	public static final int i_msg = 0;

	private Object child_msg;

	public PerrorExpr(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_msg) {
		super(origin, isUniqueInvocation);
		child_msg = c_msg;
	}

	public final ConsCell getChild_msg() {
		final ConsCell result = (ConsCell) Util.demand(child_msg);
		child_msg = result;
		return result;
	}

	@Override
	public boolean isChildDecorable(final int index) {
		// msg is a list, not a nonterminal, so nothing is decorated.
		return false;
	}

	@Override
	public Object getChild(final int index) {
		return index == i_msg ? getChild_msg() : null;
	}

	@Override
	public Object getChildLazy(final int index) {
		return index == i_msg ? child_msg : null;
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
		return "silver:compiler:definition:core:errorExpr";
	}

	/**
	 * errors is the only equation. It returns msg as stored, so an empty list produces no errors.
	 */
	static void initProductionAttributeDefinitions() {
		// top.errors = msg;
		synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr] = context -> context.childAsIs(i_msg);
	}
}
