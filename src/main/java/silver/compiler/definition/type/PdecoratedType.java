/*
 * Tree node for a decorated type with two Type children: the undecorated type and the set of
 * inherited attributes. Children arrive as values or as lazy thunks, and the getters force them on
 * first access. getChild forces a child, while getChildLazy returns whatever is stored.
 * Synthesized attributes are read by index from a static table, whose entries stay null until
 * initProductionAttributeDefinitions fills them.
 */
package silver.compiler.definition.type;

import common.Lazy;
import common.StringCatter;
import common.Util;

import silver.core.NOriginInfo;

/** silver:compiler:definition:type:decoratedType {@code top::Type ::= te::Type i::Type}: the type of a decorated {@code te}, given the inherited attributes {@code i} (a type variable where they are not known). */
public final class PdecoratedType extends NType {
	public static final int i_te = 0;
	public static final int i_i = 1;

	private Object child_te;
	private Object child_i;

	public PdecoratedType(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_te, final Object c_i) {
		super(origin, isUniqueInvocation);
		child_te = c_te;
		child_i = c_i;
	}

	/**
	 * Storing the forced result back in the field means later calls, and getChildLazy, see the
	 * value instead of the thunk.
	 */
	public final NType getChild_te() {
		final NType result = (NType) Util.demand(child_te);
		child_te = result;
		return result;
	}

	public final NType getChild_i() {
		final NType result = (NType) Util.demand(child_i);
		child_i = result;
		return result;
	}

	/**
	 * Both children are types, so both may be decorated; any other index gives false.
	 */
	@Override
	public boolean isChildDecorable(final int index) {
		return index == i_te || index == i_i;
	}

	@Override
	public Object getChild(final int index) {
		switch (index) {
		case i_te:
			return getChild_te();
		case i_i:
			return getChild_i();
		default:
			return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
		case i_te:
			return child_te;
		case i_i:
			return child_i;
		default:
			return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 2;
	}

	/**
	 * There is one table per production class, indexed by the attribute numbers in Init and sized
	 * by num_syn_attrs from NType.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];

	@Override
	public Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}

	@Override
	public String getName() {
		return "silver:compiler:definition:type:decoratedType";
	}

	/**
	 * A decorated type counts as data and is its own asDecoratedType (context.undecorate() yields
	 * this node). Its Java translation is the runtime class common.DecoratedNode.
	 */
	static void initProductionAttributeDefinitions() {
		// top.isData = true;
		synthesizedAttributes[Init.silver_compiler_definition_type_isData__ON__silver_compiler_definition_type_Type] = context -> true;
		// top.asDecoratedType = top;
		synthesizedAttributes[Init.silver_compiler_definition_type_asDecoratedType__ON__silver_compiler_definition_type_Type] = context -> context.undecorate();
		// top.transType = "common.DecoratedNode";
		synthesizedAttributes[silver.compiler.translation.java.type.Init.silver_compiler_translation_java_type_transType__ON__silver_compiler_definition_type_Type] = context -> new StringCatter("common.DecoratedNode");
	}
}
