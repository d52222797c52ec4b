/*
 * Tree node for a function type: the result type out, plus a ConsCell list of parameter types. The
 * getters force each child on first access and cache it. getChild forces, and getChildLazy returns
 * whatever is stored. Punify requires two function types to have equally long parameter lists, and
 * performSubstitution rebuilds both parts. Attributes come from the static table that
 * initProductionAttributeDefinitions fills.
 */
package silver.compiler.definition.type;

import common.ConsCell;
import common.Lazy;
import common.StringCatter;
import common.Util;

import silver.core.NOriginInfo;

/** silver:compiler:definition:type:functionType {@code top::Type ::= out::Type params::[Type]}: the type of a function from its parameters to its result. */
public final class PfunctionType extends NType {
	/**
	 * Child indices used by getChild, getChildLazy and the attribute lambdas, which read out with
	 * childDecorated and params with childAsIs.
	 */
	public static final int i_out = 0;
	public static final int i_params = 1;

	private Object child_out;
	private Object child_params;

	public PfunctionType(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_out, final Object c_params) {
		super(origin, isUniqueInvocation);
		child_out = c_out;
		child_params = c_params;
	}

	public final NType getChild_out() {
		final NType result = (NType) Util.demand(child_out);
		child_out = result;
		return result;
	}

	/**
	 * The elements are NType values, which performSubstitution and unify cast and recurse on. An
	 * empty list means a function with no parameters.
	 */
	public final ConsCell getChild_params() {
		final ConsCell result = (ConsCell) Util.demand(child_params);
		child_params = result;
		return result;
	}

	/**
	 * Only out is decorable, because params is a list rather than a Type node; transType decorates
	 * out to read its translation.
	 */
	@Override
	public boolean isChildDecorable(final int index) {
		return index == i_out;
	}

	@Override
	public Object getChild(final int index) {
		switch (index) {
		case i_out:
			return getChild_out();
		case i_params:
			return getChild_params();
		default:
			return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
		case i_out:
			return child_out;
		case i_params:
			return child_params;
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
		return "silver:compiler:definition:type:functionType";
	}

	/**
	 * transType wraps the output's translation: a function to Integer gives
	 * common.NodeFactory<Integer>. arity is the parameter count through toList().size(), so (a ::=
	 * a a) gives 2 and an empty list gives 0. inputTypes and outputType hand back the children
	 * undecorated.
	 */
	static void initProductionAttributeDefinitions() {
		// top.isData = true;
		synthesizedAttributes[Init.silver_compiler_definition_type_isData__ON__silver_compiler_definition_type_Type] = context -> true;
		// top.asDecoratedType = top;
		synthesizedAttributes[Init.silver_compiler_definition_type_asDecoratedType__ON__silver_compiler_definition_type_Type] = context -> context.undecorate();
		// top.transType = "common.NodeFactory<" ++ out.transType ++ ">";
		synthesizedAttributes[silver.compiler.translation.java.type.Init.silver_compiler_translation_java_type_transType__ON__silver_compiler_definition_type_Type] = context -> StringCatter.concat("common.NodeFactory<", context.childDecorated(i_out).synthesized(silver.compiler.translation.java.type.Init.silver_compiler_translation_java_type_transType__ON__silver_compiler_definition_type_Type), ">");
		// top.arity = length(params);
		synthesizedAttributes[Init.silver_compiler_definition_type_arity__ON__silver_compiler_definition_type_Type] = context -> ((ConsCell) context.childAsIs(i_params)).toList().size();
		// top.inputTypes = params;
		synthesizedAttributes[Init.silver_compiler_definition_type_inputTypes__ON__silver_compiler_definition_type_Type] = context -> context.childAsIs(i_params);
		// top.outputType = out;
		synthesizedAttributes[Init.silver_compiler_definition_type_outputType__ON__silver_compiler_definition_type_Type] = context -> context.childAsIs(i_out);
	}
}
