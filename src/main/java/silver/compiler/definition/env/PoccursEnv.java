/*
 * Wraps an environment e together with a list of attribute occurrences ds. The value and attribute
 * trees it gives are e's own, read straight from e's synthesized attributes. Children are kept
 * possibly unforced, and the getters force each one and store the result back. Neither child is
 * decorated, so the equations reach e with childAsIs.
 */
package silver.compiler.definition.env;

import common.ConsCell;
import common.Lazy;
import common.Util;

/** silver:compiler:definition:env:occursEnv {@code top::Env ::= ds::[OccursDclInfo] e::Env}: the environment {@code e} where the attribute occurrences {@code ds} hold too; its values are those of {@code e}. */
public final class PoccursEnv extends NEnv {
	public static final int i_ds = 0;
	public static final int i_e = 1;

	private Object child_ds;
	private Object child_e;

	/**
	 * Stores the children without forcing them; nothing is evaluated until a getter, getChild or
	 * an equation asks for it.
	 */
	public PoccursEnv(final boolean isUniqueInvocation, final Object c_ds, final Object c_e) {
		super(isUniqueInvocation);
		child_ds = c_ds;
		child_e = c_e;
	}

	public final ConsCell getChild_ds() {
		final ConsCell result = (ConsCell) Util.demand(child_ds);
		child_ds = result;
		return result;
	}

	public final NEnv getChild_e() {
		final NEnv result = (NEnv) Util.demand(child_e);
		child_e = result;
		return result;
	}

	@Override
	public boolean isChildDecorable(final int index) {
		return false;
	}

	@Override
	public Object getChild(final int index) {
		switch (index) {
		case i_ds:
			return getChild_ds();
		case i_e:
			return getChild_e();
		default:
			return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
		case i_ds:
			return child_ds;
		case i_e:
			return child_e;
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
		return "silver:compiler:definition:env:occursEnv";
	}

	/**
	 * Both equations forward e's trees unchanged, so a lookup through this node sees exactly the
	 * scopes of e. It must run after the Init indices it uses have been assigned.
	 */
	static void initProductionAttributeDefinitions() {
		// top.valueTree = e.valueTree;
		synthesizedAttributes[Init.silver_compiler_definition_env_valueTree__ON__silver_compiler_definition_env_Env] = context -> ((NEnv) context.childAsIs(i_e)).synthesized(Init.silver_compiler_definition_env_valueTree__ON__silver_compiler_definition_env_Env);
		// top.attrTree = e.attrTree;
		synthesizedAttributes[Init.silver_compiler_definition_env_attrTree__ON__silver_compiler_definition_env_Env] = context -> ((NEnv) context.childAsIs(i_e)).synthesized(Init.silver_compiler_definition_env_attrTree__ON__silver_compiler_definition_env_Env);
	}
}
