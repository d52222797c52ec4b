/*
 * Wraps one value declaration as a definition: its valueList is a one-element list holding dcl,
 * and its attrList is empty. PnewScopeEnv.tree reads these lists, so the declaration enters a
 * scope's value tree and never its attribute tree.
 */
package silver.compiler.definition.env;

import common.ConsCell;
import common.Lazy;
import common.Util;

/** silver:compiler:definition:env:valueDef {@code top::Def ::= dcl::ValueDclInfo}: the definition of a value. */
public final class PvalueDef extends NDef {
	public static final int i_dcl = 0;

	private Object child_dcl;

	public PvalueDef(final boolean isUniqueInvocation, final Object c_dcl) {
		super(isUniqueInvocation);
		child_dcl = c_dcl;
	}

	public final NValueDclInfo getChild_dcl() {
		final NValueDclInfo result = (NValueDclInfo) Util.demand(child_dcl);
		child_dcl = result;
		return result;
	}

	@Override
	public boolean isChildDecorable(final int index) {
		return false;
	}

	@Override
	public Object getChild(final int index) {
		// Index 0 is the only child; any other index gives null.
		return index == i_dcl ? getChild_dcl() : null;
	}

	@Override
	public Object getChildLazy(final int index) {
		return index == i_dcl ? child_dcl : null;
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
		return "silver:compiler:definition:env:valueDef";
	}

	/**
	 * Example: a dcl whose full name is a:b:f yields valueList [dcl], which a new scope files
	 * under both a:b:f and f.
	 */
	static void initProductionAttributeDefinitions() {
		// top.valueList = [dcl];
		synthesizedAttributes[Init.silver_compiler_definition_env_valueList__ON__silver_compiler_definition_env_Def] = context -> new ConsCell(context.childAsIs(i_dcl), ConsCell.nil);
		// top.attrList = [];
		synthesizedAttributes[Init.silver_compiler_definition_env_attrList__ON__silver_compiler_definition_env_Def] = context -> ConsCell.nil;
	}
}
