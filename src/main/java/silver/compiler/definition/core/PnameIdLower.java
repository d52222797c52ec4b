package silver.compiler.definition.core;

import common.Lazy;
import common.Util;

import silver.core.NOriginInfo;

/** silver:compiler:definition:core:nameIdLower {@code top::Name ::= id::IdLower_t}: an identifier. */
public final class PnameIdLower extends NName {
	public static final int i_id = 0;

	private Object child_id;

	public PnameIdLower(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_id) {
		super(origin, isUniqueInvocation);
		child_id = c_id;
	}

	public final TIdLower_t getChild_id() {
		final TIdLower_t result = (TIdLower_t) Util.demand(child_id);
		child_id = result;
		return result;
	}

	@Override
	public boolean isChildDecorable(final int index) {
		return false;
	}

	@Override
	public Object getChild(final int index) {
		return index == i_id ? getChild_id() : null;
	}

	@Override
	public Object getChildLazy(final int index) {
		return index == i_id ? child_id : null;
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
		return "silver:compiler:definition:core:nameIdLower";
	}

	static void initProductionAttributeDefinitions() {
		// top.unparse = id.lexeme;
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Name] = context -> ((TIdLower_t) context.childAsIs(i_id)).lexeme;
		// top.name = id.lexeme;
		synthesizedAttributes[Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name] = context -> ((TIdLower_t) context.childAsIs(i_id)).lexeme;
		// top.nameLoc = id.location;
		synthesizedAttributes[Init.silver_compiler_definition_core_nameLoc__ON__silver_compiler_definition_core_Name] = context -> ((TIdLower_t) context.childAsIs(i_id)).location;
	}
}
