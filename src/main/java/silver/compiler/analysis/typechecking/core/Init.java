package silver.compiler.analysis.typechecking.core;

import silver.compiler.definition.core.NExpr;

/** The attributes of silver:compiler:analysis:typechecking:core: their indices on the nonterminals they occur on. */
public final class Init {
	private Init() {
	}

	public static int silver_compiler_analysis_typechecking_core_finalType__ON__silver_compiler_definition_core_Expr;

	/** Gives each attribute of this package its index; runs before any nonterminal class is loaded. */
	public static void setup() {
		silver_compiler_analysis_typechecking_core_finalType__ON__silver_compiler_definition_core_Expr = silver.compiler.definition.core.Init.count_syn__ON__silver_compiler_definition_core_Expr++;
	}

	/** Names the attributes. */
	public static void init() {
		NExpr.occurs_syn[silver_compiler_analysis_typechecking_core_finalType__ON__silver_compiler_definition_core_Expr] = "silver:compiler:analysis:typechecking:core:finalType";
	}
}
