/*
 * Substitution node that holds a failure flag and a map from type variable numbers to types.
 * Unify, composeSubst, emptySubst and polyType build it, and performSubstitution reads its
 * bindings. Both children are forced on first access and cached. A failed substitution may still
 * carry bindings, because composeSubst merges them whatever the flags.
 */
package silver.compiler.definition.type;

import common.Lazy;
import common.Util;

import java.util.Map;

/** silver:compiler:definition:type:subst {@code top::Substitution ::= failure::Boolean bindings::Map<TyVar Type>}: type variables bound to types. */
public final class Psubst extends NSubstitution {
	public static final int i_failure = 0;
	public static final int i_bindings = 1;

	/**
	 * Each field holds a value or a thunk until its getter forces it.
	 */
	private Object child_failure;
	private Object child_bindings;

	public Psubst(final boolean isUniqueInvocation, final Object c_failure, final Object c_bindings) {
		super(isUniqueInvocation);
		child_failure = c_failure;
		child_bindings = c_bindings;
	}

	public final Boolean getChild_failure() {
		final Boolean result = (Boolean) Util.demand(child_failure);
		child_failure = result;
		return result;
	}

	/**
	 * The cast is unchecked, so callers must pass a Map from Integer to NType, as the TreeMaps in
	 * composeSubst, emptySubst, polyType and unify are.
	 */
	@SuppressWarnings("unchecked")
	public final Map<Integer, NType> getChild_bindings() {
		final Map<Integer, NType> result = (Map<Integer, NType>) Util.demand(child_bindings);
		child_bindings = result;
		return result;
	}

	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];

	@Override
	public Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}

	@Override
	public String getName() {
		return "silver:compiler:definition:type:subst";
	}

	/**
	 * failure forces the child through the node's getter. The table defines no other attribute, so
	 * bindings is read with getChild_bindings.
	 */
	static void initProductionAttributeDefinitions() {
		// top.failure = failure;
		synthesizedAttributes[Init.silver_compiler_definition_type_failure__ON__silver_compiler_definition_type_Substitution] = context -> ((Psubst) context.getNode()).getChild_failure();
	}
}
