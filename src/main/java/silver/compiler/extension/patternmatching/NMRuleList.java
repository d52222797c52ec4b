package silver.compiler.extension.patternmatching;

import common.Node;

import silver.core.NOriginInfo;

/** silver:compiler:extension:patternmatching:MRuleList, the rules of a match: patterns, each with its expression. */
public abstract class NMRuleList extends Node {
	public static final int num_inh_attrs = Init.count_inh__ON__silver_compiler_extension_patternmatching_MRuleList;
	public static final int num_syn_attrs = Init.count_syn__ON__silver_compiler_extension_patternmatching_MRuleList;

	protected NMRuleList(final NOriginInfo origin, final boolean isUnique) {
		super(origin, isUnique);
	}
}
