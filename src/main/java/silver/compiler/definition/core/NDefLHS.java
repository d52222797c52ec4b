/*
 * Abstract base for the left side of an equation, carrying only the counts of inherited and
 * synthesized attributes and passing origin information up to Node.
 */
package silver.compiler.definition.core;

import common.Node;

import silver.core.NOriginInfo;

/** silver:compiler:definition:core:DefLHS, the tree whose attribute an equation defines. */
public abstract class NDefLHS extends Node {
	public static final int num_inh_attrs = Init.count_inh__ON__silver_compiler_definition_core_DefLHS;
	public static final int num_syn_attrs = Init.count_syn__ON__silver_compiler_definition_core_DefLHS;

	protected NDefLHS(final NOriginInfo origin, final boolean isUnique) {
		super(origin, isUnique);
	}
}
