package silver.compiler.definition.core;

import common.Node;

/** silver:compiler:definition:core:QNameLookup: what a name was found to stand for. */
public abstract class NQNameLookup extends Node {
	public static final int num_syn_attrs = Init.count_syn__ON__silver_compiler_definition_core_QNameLookup;

	protected NQNameLookup(final boolean isUnique) {
		super(isUnique);
	}
}
