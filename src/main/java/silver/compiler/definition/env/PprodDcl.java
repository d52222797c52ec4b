/*
 * Describes a declared production by its named signature ns, an optional signature dispatch and a
 * hasForward flag. Its fullName and typeScheme are taken from ns's synthesized attributes, and its
 * namedSignature is ns itself, so a lookup by name finds the production under the signature's full
 * name. The getters force each child and store the value; getChild uses them and getChildLazy does
 * not.
 */
package silver.compiler.definition.env;

import common.Lazy;
import common.Util;

import silver.core.NMaybe;

/** silver:compiler:definition:env:prodDcl {@code top::ValueDclInfo ::= ns::NamedSignature dispatch::Maybe<NamedSignature> hasForward::Boolean}: a production, by its named signature; {@code dispatch} is the signature it dispatches on, if any. */
public final class PprodDcl extends NValueDclInfo {
	public static final int i_ns = 0;
	public static final int i_dispatch = 1;
	public static final int i_hasForward = 2;

	private Object child_ns;
	private Object child_dispatch;
	private Object child_hasForward;

	/**
	 * Children are stored as passed, possibly unforced; isUniqueInvocation goes to the superclass.
	 */
	public PprodDcl(final boolean isUniqueInvocation, final Object c_ns, final Object c_dispatch, final Object c_hasForward) {
		super(isUniqueInvocation);
		child_ns = c_ns;
		child_dispatch = c_dispatch;
		child_hasForward = c_hasForward;
	}

	public final NNamedSignature getChild_ns() {
		final NNamedSignature result = (NNamedSignature) Util.demand(child_ns);
		child_ns = result;
		return result;
	}

	/**
	 * Forces dispatch and casts it to NMaybe; a value of any other type fails the cast with a
	 * ClassCastException.
	 */
	public final NMaybe getChild_dispatch() {
		final NMaybe result = (NMaybe) Util.demand(child_dispatch);
		child_dispatch = result;
		return result;
	}

	public final Boolean getChild_hasForward() {
		final Boolean result = (Boolean) Util.demand(child_hasForward);
		child_hasForward = result;
		return result;
	}

	@Override
	public boolean isChildDecorable(final int index) {
		return false;
	}

	@Override
	public Object getChild(final int index) {
		switch (index) {
		case i_ns:
			return getChild_ns();
		case i_dispatch:
			return getChild_dispatch();
		case i_hasForward:
			return getChild_hasForward();
		default:
			return null;
		}
	}

	/**
	 * Unlike getChild, this returns the field as it stands, which may still be unforced if no
	 * getter has run yet.
	 */
	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
		case i_ns:
			return child_ns;
		case i_dispatch:
			return child_dispatch;
		case i_hasForward:
			return child_hasForward;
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
		return "silver:compiler:definition:env:prodDcl";
	}

	/**
	 * Installs three equations into this class's array. ns is reached with childAsIs, so the
	 * signature is read undecorated. Slots not set here stay null.
	 */
	static void initProductionAttributeDefinitions() {
		// top.namedSignature = ns;
		synthesizedAttributes[Init.silver_compiler_definition_env_namedSignature__ON__silver_compiler_definition_env_ValueDclInfo] = context -> context.childAsIs(i_ns);
		// top.fullName = ns.fullName;
		synthesizedAttributes[Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_ValueDclInfo] = context -> ((NNamedSignature) context.childAsIs(i_ns)).synthesized(Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_NamedSignature);
		// top.typeScheme = ns.typeScheme;
		synthesizedAttributes[Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_ValueDclInfo] = context -> ((NNamedSignature) context.childAsIs(i_ns)).synthesized(Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_NamedSignature);
	}
}
