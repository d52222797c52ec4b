package silver.compiler.analysis.typechecking.core;

import common.Node;

/** silver:compiler:analysis:typechecking:core:TypeCheck, a check that two types are equal under the substitution threaded through it. */
public abstract class NTypeCheck extends Node {
	public static final int num_inh_attrs = Init.count_inh__ON__silver_compiler_analysis_typechecking_core_TypeCheck;
	public static final int num_syn_attrs = Init.count_syn__ON__silver_compiler_analysis_typechecking_core_TypeCheck;

	protected NTypeCheck(final boolean isUnique) {
		super(isUnique);
	}
}
