/*
 * A block context node that carries only a production's signature: the child is stored as given,
 * fetched on demand, and exposed through the signature attribute, whose equation reads the child
 * without decorating it.
 */
package silver.compiler.definition.core;

import common.Lazy;
import common.Util;

import silver.compiler.definition.env.NNamedSignature;

/** silver:compiler:definition:core:productionContext {@code top::BlockContext ::= sig::NamedSignature}: the context of the equations of a production, with its signature. */
public final class PproductionContext extends NBlockContext {
	public static final int i_sig = 0;

	/**
	 * Holds the signature as passed in until getChild_sig resolves it, then holds the resolved
	 * signature.
	 */
	private Object child_sig;

	public PproductionContext(final boolean isUniqueInvocation, final Object c_sig) {
		super(isUniqueInvocation);
		child_sig = c_sig;
	}

	public final NNamedSignature getChild_sig() {
		final NNamedSignature result = (NNamedSignature) Util.demand(child_sig);
		// Writing the result back lets later calls and getChildLazy see the resolved signature
		// instead of the original argument.
		child_sig = result;
		return result;
	}

	@Override
	public boolean isChildDecorable(final int index) {
		// The signature is not decorated by this node, which is why the equation below reads it
		// with childAsIs.
		return false;
	}

	@Override
	public Object getChild(final int index) {
		return index == i_sig ? getChild_sig() : null;
	}

	@Override
	public Object getChildLazy(final int index) {
		return index == i_sig ? child_sig : null;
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
		return "silver:compiler:definition:core:productionContext";
	}

	static void initProductionAttributeDefinitions() {
		// top.signature = sig;
		synthesizedAttributes[Init.silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext] = context -> context.childAsIs(i_sig);
	}
}
