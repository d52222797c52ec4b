/*
 * Holds one element of a named signature (its name, type and shared flag) as three children that
 * may arrive unforced. Each getter forces its child with Util.demand and writes the value back, so
 * later calls return it directly. getChild goes through the getters, while getChildLazy hands back
 * whatever the field holds. The three synthesized equations, installed by
 * initProductionAttributeDefinitions, pass the children through as they are.
 */
package silver.compiler.definition.env;

import common.Lazy;
import common.StringCatter;
import common.Util;

import silver.compiler.definition.type.NType;

/** silver:compiler:definition:env:namedSignatureElement {@code top::NamedSignatureElement ::= n::String ty::Type shared::Boolean}: the element named {@code n}, of type {@code ty}; a shared one is decorated once, where the signature stands. */
public final class PnamedSignatureElement extends NNamedSignatureElement {
	/**
	 * Child indices used by getChild, getChildLazy and the equations; they must stay 0 to 2 to
	 * match getNumberOfChildren.
	 */
	public static final int i_n = 0;
	public static final int i_ty = 1;
	public static final int i_shared = 2;

	private Object child_n;
	private Object child_ty;
	private Object child_shared;

	public PnamedSignatureElement(final boolean isUniqueInvocation, final Object c_n, final Object c_ty, final Object c_shared) {
		super(isUniqueInvocation);
		child_n = c_n;
		child_ty = c_ty;
		child_shared = c_shared;
	}

	public final StringCatter getChild_n() {
		// The field may hold an unforced value; storing the forced result back lets later calls
		// skip the forcing work and return the same object.
		final StringCatter result = (StringCatter) Util.demand(child_n);
		child_n = result;
		return result;
	}

	public final NType getChild_ty() {
		final NType result = (NType) Util.demand(child_ty);
		child_ty = result;
		return result;
	}

	public final Boolean getChild_shared() {
		final Boolean result = (Boolean) Util.demand(child_shared);
		child_shared = result;
		return result;
	}

	@Override
	public boolean isChildDecorable(final int index) {
		// No child is decorated, which is why the equations read them with childAsIs.
		return false;
	}

	@Override
	public Object getChild(final int index) {
		switch (index) {
		case i_n:
			return getChild_n();
		case i_ty:
			return getChild_ty();
		case i_shared:
			return getChild_shared();
		default:
			return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
		case i_n:
			return child_n;
		case i_ty:
			return child_ty;
		case i_shared:
			return child_shared;
		default:
			return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 3;
	}

	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];

	@Override
	public Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}

	@Override
	public String getName() {
		return "silver:compiler:definition:env:namedSignatureElement";
	}

	/**
	 * Reads its slot numbers from Init, so it has to run after those indices are set. Slots it
	 * does not fill stay null in the array, and getSynthesized returns null for them.
	 */
	static void initProductionAttributeDefinitions() {
		// top.elementName = n;
		synthesizedAttributes[Init.silver_compiler_definition_env_elementName__ON__silver_compiler_definition_env_NamedSignatureElement] = context -> context.childAsIs(i_n);
		// top.typerep = ty;
		synthesizedAttributes[Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_env_NamedSignatureElement] = context -> context.childAsIs(i_ty);
		// top.elementShared = shared;
		synthesizedAttributes[Init.silver_compiler_definition_env_elementShared__ON__silver_compiler_definition_env_NamedSignatureElement] = context -> context.childAsIs(i_shared);
	}
}
