package silver.compiler.definition.env;

import common.Node;

/** silver:compiler:definition:env:NamedSignature, the signature of a production or function: its name, contexts, and named input and output elements. */
public abstract class NNamedSignature extends Node {
	public static final int num_syn_attrs = Init.count_syn__ON__silver_compiler_definition_env_NamedSignature;

	protected NNamedSignature(final boolean isUnique) {
		super(isUnique);
	}
}
