package silver.compiler.modification.copper;

/** The attributes of silver:compiler:modification:copper: their indices on the nonterminals they occur on. */
public final class Init {
	private Init() {
	}

	// Attribute and local indices
	public static int silver_compiler_modification_copper_containsPluck__ON__silver_compiler_definition_core_ProductionStmt;

	/** Gives each attribute of this package its index; runs before any nonterminal class is loaded. */
	public static void setup() {
		silver_compiler_modification_copper_containsPluck__ON__silver_compiler_definition_core_ProductionStmt = silver.compiler.definition.core.Init.count_syn__ON__silver_compiler_definition_core_ProductionStmt++;
	}
}
