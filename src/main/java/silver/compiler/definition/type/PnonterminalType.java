/*
 * Tree node for a named nonterminal or data type. It has four children: the full name, the kinds
 * of its parameters, and the data and tracked flags. None of them is decorable, and the getters
 * force and cache each one. Punify compares two nonterminal types by name only, and prettyType
 * prints the name. Attributes derive the Java class name, whether the type is data, and its
 * decorated forms.
 */
package silver.compiler.definition.type;

import common.ConsCell;
import common.Lazy;
import common.StringCatter;
import common.Util;

import silver.core.NOriginInfo;

/** silver:compiler:definition:type:nonterminalType {@code top::Type ::= fn::String ks::[Kind] data::Boolean tracked::Boolean}: a nonterminal (or data type) constructor, with the kinds of its parameters. */
public final class PnonterminalType extends NType {
	/**
	 * Child indices in declaration order; childAsIs(i_fn) and childAsIs(i_data) in the attribute
	 * lambdas depend on them.
	 */
	public static final int i_fn = 0;
	public static final int i_ks = 1;
	public static final int i_data = 2;
	public static final int i_tracked = 3;

	private Object child_fn;
	private Object child_ks;
	private Object child_data;
	private Object child_tracked;

	public PnonterminalType(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_fn, final Object c_ks, final Object c_data, final Object c_tracked) {
		super(origin, isUniqueInvocation);
		child_fn = c_fn;
		child_ks = c_ks;
		child_data = c_data;
		child_tracked = c_tracked;
	}

	public final StringCatter getChild_fn() {
		final StringCatter result = (StringCatter) Util.demand(child_fn);
		child_fn = result;
		return result;
	}

	public final ConsCell getChild_ks() {
		final ConsCell result = (ConsCell) Util.demand(child_ks);
		child_ks = result;
		return result;
	}

	/**
	 * data decides asDecoratedType: true keeps the type itself, while false wraps it in a
	 * decoratedType.
	 */
	public final Boolean getChild_data() {
		final Boolean result = (Boolean) Util.demand(child_data);
		child_data = result;
		return result;
	}

	public final Boolean getChild_tracked() {
		final Boolean result = (Boolean) Util.demand(child_tracked);
		child_tracked = result;
		return result;
	}

	/**
	 * None of the children is a Type (they are a string, a list and two booleans), so none is
	 * decorated.
	 */
	@Override
	public boolean isChildDecorable(final int index) {
		return false;
	}

	@Override
	public Object getChild(final int index) {
		switch (index) {
		case i_fn:
			return getChild_fn();
		case i_ks:
			return getChild_ks();
		case i_data:
			return getChild_data();
		case i_tracked:
			return getChild_tracked();
		default:
			return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
		case i_fn:
			return child_fn;
		case i_ks:
			return child_ks;
		case i_data:
			return child_data;
		case i_tracked:
			return child_tracked;
		default:
			return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 4;
	}

	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];

	@Override
	public Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}

	@Override
	public String getName() {
		return "silver:compiler:definition:type:nonterminalType";
	}

	/**
	 * A non-data nonterminal gets a decoratedType with a new type variable standing for its
	 * unknown inherited attributes. decoratedType always wraps, whatever data is, and each
	 * evaluation draws a new variable.
	 */
	static void initProductionAttributeDefinitions() {
		// top.transType = the Java class of the nonterminal: test:Stmt gives test.NStmt;
		synthesizedAttributes[silver.compiler.translation.java.type.Init.silver_compiler_translation_java_type_transType__ON__silver_compiler_definition_type_Type] = context -> {
			final String fn = context.childAsIs(i_fn).toString();
			// The prefix up to and including the last colon has its colons turned into dots, and N
			// goes before the last segment: silver:core:Maybe gives silver.core.NMaybe. A name
			// without a colon has lastIndexOf -1, so the prefix is empty and Foo gives NFoo.
			return new StringCatter(fn.substring(0, fn.lastIndexOf(':') + 1).replace(':', '.') + "N" + fn.substring(fn.lastIndexOf(':') + 1));
		};
		// top.isData = data;
		synthesizedAttributes[Init.silver_compiler_definition_type_isData__ON__silver_compiler_definition_type_Type] = context -> context.childAsIs(i_data);
		// top.asDecoratedType = if data then top else decoratedType(top, freshType());
		synthesizedAttributes[Init.silver_compiler_definition_type_asDecoratedType__ON__silver_compiler_definition_type_Type] = context -> (Boolean) context.childAsIs(i_data) ? context.undecorate()
				: new PdecoratedType(context.originCtx.makeNewConstructionOrigin(true), false, context.undecorate(), PfreshType.invoke(context.originCtx));
		// top.decoratedType = decoratedType(top, freshInhSet());
		synthesizedAttributes[Init.silver_compiler_definition_type_decoratedType__ON__silver_compiler_definition_type_Type] = context -> new PdecoratedType(context.originCtx.makeNewConstructionOrigin(true), false, context.undecorate(), PfreshInhSet.invoke(context.originCtx));
	}
}
