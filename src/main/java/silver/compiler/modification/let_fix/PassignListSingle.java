/*
 * Wraps a single binding as a let's binding list. Its only equation passes the binding's unparse
 * up unchanged, so a binding x::Integer = 1 makes the list unparse to that same text.
 */
package silver.compiler.modification.let_fix;

import common.Lazy;
import common.Util;

import silver.core.NOriginInfo;

/** silver:compiler:modification:let_fix:assignListSingle {@code top::LetAssigns ::= ae::AssignExpr}: one binding. */
public final class PassignListSingle extends NLetAssigns {
	public static final int i_ae = 0;

	private Object child_ae;

	public PassignListSingle(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_ae) {
		super(origin, isUniqueInvocation);
		child_ae = c_ae;
	}

	/**
	 * Caches the demanded binding in the field so later calls skip the demand.
	 */
	public final NAssignExpr getChild_ae() {
		final NAssignExpr result = (NAssignExpr) Util.demand(child_ae);
		child_ae = result;
		return result;
	}

	@Override
	public boolean isChildDecorable(final int index) {
		return index == i_ae;
	}

	@Override
	public Object getChild(final int index) {
		// Index 0 is the only child; every other index gives null.
		return index == i_ae ? getChild_ae() : null;
	}

	@Override
	public Object getChildLazy(final int index) {
		return index == i_ae ? child_ae : null;
	}

	@Override
	public final int getNumberOfChildren() {
		return 1;
	}

	/**
	 * initProductionAttributeDefinitions fills this at the LetAssigns unparse index; until that
	 * runs, getSynthesized returns null there.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];

	@Override
	public Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}

	@Override
	public String getName() {
		return "silver:compiler:modification:let_fix:assignListSingle";
	}

	static void initProductionAttributeDefinitions() {
		// top.unparse = ae.unparse;
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_modification_let_fix_LetAssigns] = context -> context.childDecorated(i_ae).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_modification_let_fix_AssignExpr);
	}
}
