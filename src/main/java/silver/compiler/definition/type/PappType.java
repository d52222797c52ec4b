/*
 * Represents a type constructor c applied to an argument a. Both children are decorable, so the
 * equations reach them through childDecorated. isData and transType are taken from c, and
 * isDecorated is always false. asDecoratedType reads this node's own isData to choose between
 * returning the undecorated node and wrapping it in a decoratedType with a value from
 * PfreshType.invoke. Getters force each child once and store the value.
 */
package silver.compiler.definition.type;

import common.Lazy;
import common.Util;

import silver.core.NOriginInfo;

/** silver:compiler:definition:type:appType {@code top::Type ::= c::Type a::Type}: a type constructor applied to an argument. */
public final class PappType extends NType {
	public static final int i_c = 0;
	public static final int i_a = 1;

	private Object child_c;
	private Object child_a;

	/**
	 * Unlike the env productions, this one passes an origin to its NType superclass.
	 */
	public PappType(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_c, final Object c_a) {
		super(origin, isUniqueInvocation);
		child_c = c_c;
		child_a = c_a;
	}

	public final NType getChild_c() {
		final NType result = (NType) Util.demand(child_c);
		child_c = result;
		return result;
	}

	public final NType getChild_a() {
		final NType result = (NType) Util.demand(child_a);
		child_a = result;
		return result;
	}

	@Override
	public boolean isChildDecorable(final int index) {
		// Only the two children count as decorable, which is what lets the equations call
		// childDecorated on c.
		return index == i_c || index == i_a;
	}

	@Override
	public Object getChild(final int index) {
		switch (index) {
		case i_c:
			return getChild_c();
		case i_a:
			return getChild_a();
		default:
			return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
		case i_c:
			return child_c;
		case i_a:
			return child_a;
		default:
			return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 2;
	}

	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];

	@Override
	public Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}

	@Override
	public String getName() {
		return "silver:compiler:definition:type:appType";
	}

	/**
	 * Example: if c's isData is false, asDecoratedType yields decoratedType(this type undecorated,
	 * fresh), with an origin from makeNewConstructionOrigin(true). If isData is true, the
	 * undecorated node comes back instead.
	 */
	static void initProductionAttributeDefinitions() {
		// top.isData = c.isData;
		synthesizedAttributes[Init.silver_compiler_definition_type_isData__ON__silver_compiler_definition_type_Type] = context -> context.childDecorated(i_c).synthesized(Init.silver_compiler_definition_type_isData__ON__silver_compiler_definition_type_Type);
		// top.asDecoratedType = if c.isData then top else decoratedType(top, freshType());
		synthesizedAttributes[Init.silver_compiler_definition_type_asDecoratedType__ON__silver_compiler_definition_type_Type] = context -> (Boolean) context.synthesized(Init.silver_compiler_definition_type_isData__ON__silver_compiler_definition_type_Type) ? context.undecorate()
				: new PdecoratedType(context.originCtx.makeNewConstructionOrigin(true), false, context.undecorate(), PfreshType.invoke(context.originCtx));
		// top.transType = c.transType;
		synthesizedAttributes[silver.compiler.translation.java.type.Init.silver_compiler_translation_java_type_transType__ON__silver_compiler_definition_type_Type] = context -> context.childDecorated(i_c).synthesized(silver.compiler.translation.java.type.Init.silver_compiler_translation_java_type_transType__ON__silver_compiler_definition_type_Type);
		// top.isDecorated = false;
		synthesizedAttributes[Init.silver_compiler_definition_type_isDecorated__ON__silver_compiler_definition_type_Type] = context -> false;
	}
}
