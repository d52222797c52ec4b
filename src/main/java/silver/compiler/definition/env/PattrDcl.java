/*
 * Describes an attribute declaration by two undecorated children: its full name and its type
 * scheme. Each getter forces its child lazily and caches the result. The only two synthesized
 * equations, fullName and typeScheme, return those children as given. They sit in a static table
 * that `initProductionAttributeDefinitions` must fill before any lookup.
 */
package silver.compiler.definition.env;

import common.Lazy;
import common.StringCatter;
import common.Util;

import silver.compiler.definition.type.NPolyType;

/** silver:compiler:definition:env:attrDcl {@code top::AttributeDclInfo ::= fn::String ty::PolyType}: an attribute by its full name, with the type scheme of its values. */
public final class PattrDcl extends NAttributeDclInfo {
	public static final int i_fn = 0;
	public static final int i_ty = 1;

	/**
	 * Each field holds the constructor's argument until its getter forces it and overwrites the
	 * field with the result.
	 */
	private Object child_fn;
	private Object child_ty;

	public PattrDcl(final boolean isUniqueInvocation, final Object c_fn, final Object c_ty) {
		super(isUniqueInvocation);
		child_fn = c_fn;
		child_ty = c_ty;
	}

	public final StringCatter getChild_fn() {
		final StringCatter result = (StringCatter) Util.demand(child_fn);
		child_fn = result;
		return result;
	}

	public final NPolyType getChild_ty() {
		final NPolyType result = (NPolyType) Util.demand(child_ty);
		child_ty = result;
		return result;
	}

	/**
	 * Neither a string nor a type scheme is decorated by this production, so the answer is false
	 * for every index.
	 */
	@Override
	public boolean isChildDecorable(final int index) {
		return false;
	}

	@Override
	public Object getChild(final int index) {
		// An index other than 0 or 1 gives null.
		switch (index) {
		case i_fn:
			return getChild_fn();
		case i_ty:
			return getChild_ty();
		default:
			return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
		case i_fn:
			return child_fn;
		case i_ty:
			return child_ty;
		default:
			return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 2;
	}

	/**
	 * The table is shared by all instances. Only the fullName and typeScheme slots are set, and
	 * every other slot is null.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];

	@Override
	public Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}

	@Override
	public String getName() {
		return "silver:compiler:definition:env:attrDcl";
	}

	/**
	 * `childAsIs` hands back the children undecorated, so callers get the same StringCatter and
	 * PolyType that were passed to the constructor.
	 */
	static void initProductionAttributeDefinitions() {
		// top.fullName = fn;
		synthesizedAttributes[Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_AttributeDclInfo] = context -> context.childAsIs(i_fn);
		// top.typeScheme = ty;
		synthesizedAttributes[Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_AttributeDclInfo] = context -> context.childAsIs(i_ty);
	}
}
