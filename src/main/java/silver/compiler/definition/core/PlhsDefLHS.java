/*
 * Node for a definition's left-hand side written as a qualified name; its unparse attribute is
 * taken straight from the name child.
 */
package silver.compiler.definition.core;

import common.Lazy;
import common.Util;

import silver.core.NOriginInfo;

/** silver:compiler:definition:core:lhsDefLHS {@code top::DefLHS ::= q::QName}: the left-hand side of the production, by its name. */
public final class PlhsDefLHS extends NDefLHS {
	public static final int i_q = 0;

	private Object child_q;

	public PlhsDefLHS(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_q) {
		super(origin, isUniqueInvocation);
		child_q = c_q;
	}

	public final NQName getChild_q() {
		// Forces the name child on first access and stores it in the field in place of the thunk.
		final NQName result = (NQName) Util.demand(child_q);
		child_q = result;
		return result;
	}

	@Override
	public boolean isChildDecorable(final int index) {
		// The name child is decorable, which is how the unparse equation can read it through
		// childDecorated.
		return index == i_q;
	}

	@Override
	public Object getChild(final int index) {
		return index == i_q ? getChild_q() : null;
	}

	@Override
	public Object getChildLazy(final int index) {
		return index == i_q ? child_q : null;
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
		return "silver:compiler:definition:core:lhsDefLHS";
	}

	/**
	 * Fills only the unparse slot; every other synthesized slot in the shared table stays null.
	 */
	static void initProductionAttributeDefinitions() {
		// top.unparse = q.unparse;
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_core_DefLHS] = context -> context.childDecorated(i_q).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QName);
	}
}
