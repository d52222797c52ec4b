/*
 * Abstract base for the attribute named in an equation. It records how many inherited and
 * synthesized attributes occur on it and forwards origin and uniqueness to Node.
 */
package silver.compiler.definition.core;

import common.Node;

import silver.core.NOriginInfo;

/** silver:compiler:definition:core:QNameAttrOccur, the attribute an equation defines, by name. */
public abstract class NQNameAttrOccur extends Node {
	public static final int num_inh_attrs = Init.count_inh__ON__silver_compiler_definition_core_QNameAttrOccur;
	public static final int num_syn_attrs = Init.count_syn__ON__silver_compiler_definition_core_QNameAttrOccur;

	protected NQNameAttrOccur(final NOriginInfo origin, final boolean isUnique) {
		super(origin, isUnique);
	}
}
