package silver.compiler.extension.patternmatching;

import common.Node;

/** silver:compiler:extension:patternmatching:AbstractMatchRule, a match rule as a case expression takes it: its patterns and its expression. */
public abstract class NAbstractMatchRule extends Node {
	public static final int num_syn_attrs = Init.count_syn__ON__silver_compiler_extension_patternmatching_AbstractMatchRule;

	protected NAbstractMatchRule(final boolean isUnique) {
		super(isUnique);
	}
}
