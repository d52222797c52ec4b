/*
 * Abstract base for nodes of a single match rule. Its two counts, read from Init, size the
 * attribute tables of concrete productions, as PmRuleList_one does for its rule child's inherited
 * row.
 */
package silver.compiler.extension.patternmatching;

import common.Node;

import silver.core.NOriginInfo;

/** silver:compiler:extension:patternmatching:MatchRule, one rule of a match, {@code pattern -> expr}. */
public abstract class NMatchRule extends Node {
	public static final int num_inh_attrs = Init.count_inh__ON__silver_compiler_extension_patternmatching_MatchRule;
	public static final int num_syn_attrs = Init.count_syn__ON__silver_compiler_extension_patternmatching_MatchRule;

	protected NMatchRule(final NOriginInfo origin, final boolean isUnique) {
		super(origin, isUnique);
	}
}
