package silver.compiler.extension.patternmatching;

import common.Node;

import silver.core.NOriginInfo;

/** silver:compiler:extension:patternmatching:Pattern, a pattern of a match rule. */
public abstract class NPattern extends Node {
	public static final int num_syn_attrs = Init.count_syn__ON__silver_compiler_extension_patternmatching_Pattern;

	protected NPattern(final NOriginInfo origin, final boolean isUnique) {
		super(origin, isUnique);
	}
}
