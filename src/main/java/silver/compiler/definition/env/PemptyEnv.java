/*
 * The empty environment: a node with no children whose value tree and attribute tree are both
 * empty lists. These are the trees that `PgetValueDcl` and `PgetAttrDcl` pass to
 * `PsearchEnvTree.searchScopes`.
 */
package silver.compiler.definition.env;

import common.ConsCell;
import common.Lazy;

/** silver:compiler:definition:env:emptyEnv {@code top::Env ::=}: the environment with nothing in it. */
public final class PemptyEnv extends NEnv {
	public PemptyEnv(final boolean isUniqueInvocation) {
		super(isUniqueInvocation);
	}

	/**
	 * Only the valueTree and attrTree slots are set here.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];

	@Override
	public Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}

	@Override
	public String getName() {
		return "silver:compiler:definition:env:emptyEnv";
	}

	/**
	 * This must run before the environment is queried, or the two slots stay null.
	 */
	static void initProductionAttributeDefinitions() {
		// top.valueTree = [];
		synthesizedAttributes[Init.silver_compiler_definition_env_valueTree__ON__silver_compiler_definition_env_Env] = context -> ConsCell.nil;
		// top.attrTree = [];
		synthesizedAttributes[Init.silver_compiler_definition_env_attrTree__ON__silver_compiler_definition_env_Env] = context -> ConsCell.nil;
	}
}
