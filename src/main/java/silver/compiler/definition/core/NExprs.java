/*
 * Abstract base for comma-separated expression lists. It only fixes the inherited and synthesized
 * attribute counts and passes origin and uniqueness to Node.
 */
package silver.compiler.definition.core;

import common.Node;

import silver.core.NOriginInfo;

/** silver:compiler:definition:core:Exprs, expressions separated by commas. */
public abstract class NExprs extends Node {
	public static final int num_inh_attrs = Init.count_inh__ON__silver_compiler_definition_core_Exprs;
	public static final int num_syn_attrs = Init.count_syn__ON__silver_compiler_definition_core_Exprs;

	protected NExprs(final NOriginInfo origin, final boolean isUnique) {
		super(origin, isUnique);
	}
}
