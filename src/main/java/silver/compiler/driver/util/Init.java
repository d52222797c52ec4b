package silver.compiler.driver.util;

/** The attributes of silver:compiler:driver:util: the count on RootSpec (a compiled grammar) and the indices of the attributes read on it. */
public final class Init {
	private Init() {
	}

	// Attributes on each nonterminal, over every package
	public static int count_inh__ON__silver_compiler_driver_util_RootSpec;

	// Attribute and local indices
	public static int silver_compiler_definition_env_grammarFlowTypes__ON__silver_compiler_driver_util_RootSpec;
	public static int silver_compiler_definition_env_productionFlowGraphs__ON__silver_compiler_driver_util_RootSpec;

	/** Gives each attribute of this package its index; runs before any nonterminal class is loaded. */
	public static void setup() {
		silver_compiler_definition_env_grammarFlowTypes__ON__silver_compiler_driver_util_RootSpec = count_inh__ON__silver_compiler_driver_util_RootSpec++;
		silver_compiler_definition_env_productionFlowGraphs__ON__silver_compiler_driver_util_RootSpec = count_inh__ON__silver_compiler_driver_util_RootSpec++;
	}
}
