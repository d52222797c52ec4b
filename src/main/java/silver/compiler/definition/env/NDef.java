package silver.compiler.definition.env;

import common.Node;

/** silver:compiler:definition:env:Def, a definition: what it adds to an environment. */
public abstract class NDef extends Node {
	public static final int num_syn_attrs = Init.count_syn__ON__silver_compiler_definition_env_Def;

	protected NDef(final boolean isUnique) {
		super(isUnique);
	}
}
