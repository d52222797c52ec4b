package silver.compiler.definition.core;

import common.Node;

/** silver:compiler:definition:core:BlockContext, what a block of equations stands in: a production, a function, or nothing (bogus). */
public abstract class NBlockContext extends Node {
	public static final int num_inh_attrs = Init.count_inh__ON__silver_compiler_definition_core_BlockContext;
	public static final int num_syn_attrs = Init.count_syn__ON__silver_compiler_definition_core_BlockContext;

	protected NBlockContext(final boolean isUnique) {
		super(isUnique);
	}
}
