/*
 * Node holding the outcome of looking up a name: the kind of name sought, the declarations found,
 * the name itself and its source location. None of its children are decorated, so every equation
 * reads them as-is. found, dcl, fullName and errors all follow from whether the declaration list
 * is empty, and fullName and errors both branch on found.
 */
package silver.compiler.definition.core;

import common.ConsCell;
import common.Lazy;
import common.StringCatter;
import common.Util;

import silver.compiler.definition.env.NValueDclInfo;
import silver.core.NLocation;
import silver.langutil.Perr;

/** silver:compiler:definition:core:lookupResult {@code top::QNameLookup ::= kind::String dcls::[ValueDclInfo] name::String where::Location}: the declarations found for a name of the given kind. */
public final class PlookupResult extends NQNameLookup {
	public static final int i_kind = 0;
	public static final int i_dcls = 1;
	public static final int i_name = 2;
	public static final int i_where = 3;

	private Object child_kind;
	private Object child_dcls;
	private Object child_name;
	private Object child_where;

	/**
	 * No origin is passed to the superclass here, unlike the constructors that take an
	 * NOriginInfo.
	 */
	public PlookupResult(final boolean isUniqueInvocation, final Object c_kind, final Object c_dcls, final Object c_name, final Object c_where) {
		super(isUniqueInvocation);
		child_kind = c_kind;
		child_dcls = c_dcls;
		child_name = c_name;
		child_where = c_where;
	}

	/**
	 * Each getter forces its child once and stores the result, so the demand and the cast happen
	 * only on first access.
	 */
	public final StringCatter getChild_kind() {
		final StringCatter result = (StringCatter) Util.demand(child_kind);
		child_kind = result;
		return result;
	}

	public final ConsCell getChild_dcls() {
		// The declaration list is a ConsCell, and an empty list is what makes found false.
		final ConsCell result = (ConsCell) Util.demand(child_dcls);
		child_dcls = result;
		return result;
	}

	public final StringCatter getChild_name() {
		final StringCatter result = (StringCatter) Util.demand(child_name);
		child_name = result;
		return result;
	}

	public final NLocation getChild_where() {
		final NLocation result = (NLocation) Util.demand(child_where);
		child_where = result;
		return result;
	}

	@Override
	public boolean isChildDecorable(final int index) {
		// All four children are plain values (string, list, string, location), so none of them is
		// decorated.
		return false;
	}

	@Override
	public Object getChild(final int index) {
		switch (index) {
		case i_kind:
			return getChild_kind();
		case i_dcls:
			return getChild_dcls();
		case i_name:
			return getChild_name();
		case i_where:
			return getChild_where();
		default:
			return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
		case i_kind:
			return child_kind;
		case i_dcls:
			return child_dcls;
		case i_name:
			return child_name;
		case i_where:
			return child_where;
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
		return "silver:compiler:definition:core:lookupResult";
	}

	/**
	 * dcl reads the head of the list directly, while fullName reads dcl only after found is true.
	 * Example: for kind "value" and name "x" with no declarations, fullName becomes
	 * "undeclared:value:x", and errors holds one err at where with the message "Undeclared value
	 * 'x'.". With one or more declarations, errors is empty and fullName is the first
	 * declaration's fullName.
	 */
	static void initProductionAttributeDefinitions() {
		// top.dcls = dcls;
		synthesizedAttributes[Init.silver_compiler_definition_core_dcls__ON__silver_compiler_definition_core_QNameLookup] = context -> context.childAsIs(i_dcls);
		// top.found = !null(dcls);
		synthesizedAttributes[Init.silver_compiler_definition_core_found__ON__silver_compiler_definition_core_QNameLookup] = context -> !((ConsCell) context.childAsIs(i_dcls)).nil();
		// top.dcl = head(dcls);
		synthesizedAttributes[Init.silver_compiler_definition_env_dcl__ON__silver_compiler_definition_core_QNameLookup] = context -> ((ConsCell) context.childAsIs(i_dcls)).head();
		// top.fullName = if top.found then top.dcl.fullName else "undeclared:" ++ kind ++ ":" ++ name;
		synthesizedAttributes[Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_core_QNameLookup] = context -> (Boolean) context.synthesized(Init.silver_compiler_definition_core_found__ON__silver_compiler_definition_core_QNameLookup)
				? ((NValueDclInfo) context.synthesized(Init.silver_compiler_definition_env_dcl__ON__silver_compiler_definition_core_QNameLookup)).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_ValueDclInfo)
				: StringCatter.concat("undeclared:", context.childAsIs(i_kind), ":", context.childAsIs(i_name));
		// top.errors = if top.found then [] else [err(where, "Undeclared " ++ kind ++ " '" ++ name ++ "'.")];
		synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_QNameLookup] = context -> (Boolean) context.synthesized(Init.silver_compiler_definition_core_found__ON__silver_compiler_definition_core_QNameLookup)
				? ConsCell.nil
				: new ConsCell(new Perr(context.childAsIs(i_where), StringCatter.concat("Undeclared ", context.childAsIs(i_kind), " '", context.childAsIs(i_name), "'.")), ConsCell.nil);
	}
}
