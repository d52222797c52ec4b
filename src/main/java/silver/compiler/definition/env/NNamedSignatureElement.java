package silver.compiler.definition.env;

import common.Node;

/** silver:compiler:definition:env:NamedSignatureElement, one named element of a signature: its name and type, and whether it is shared. */
public abstract class NNamedSignatureElement extends Node {
	public static final int num_syn_attrs = Init.count_syn__ON__silver_compiler_definition_env_NamedSignatureElement;

	protected NNamedSignatureElement(final boolean isUnique) {
		super(isUnique);
	}
}
