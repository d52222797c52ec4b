package silver.compiler.definition.env;

import common.Node;

/** silver:compiler:definition:env:Env, what names stand for, scope by scope. */
public abstract class NEnv extends Node {
	public static final int num_syn_attrs = Init.count_syn__ON__silver_compiler_definition_env_Env;

	protected NEnv(final boolean isUnique) {
		super(isUnique);
	}
}
