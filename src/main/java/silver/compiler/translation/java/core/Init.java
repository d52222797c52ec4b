package silver.compiler.translation.java.core;

/** The attributes of silver:compiler:translation:java:core: their indices on the nonterminals they occur on. */
public final class Init {
	private Init() {
	}

	// Attribute and local indices
	public static int silver_compiler_translation_java_core_translation__ON__silver_compiler_definition_core_Expr;

	/** Gives each attribute of this package its index; runs before any nonterminal class is loaded. */
	public static void setup() {
		silver_compiler_translation_java_core_translation__ON__silver_compiler_definition_core_Expr = silver.compiler.definition.core.Init.count_syn__ON__silver_compiler_definition_core_Expr++;
	}

	/** Names the attributes. */
	public static void init() {
		silver.compiler.definition.core.NExpr.occurs_syn[silver_compiler_translation_java_core_translation__ON__silver_compiler_definition_core_Expr] = "silver:compiler:translation:java:core:translation";
	}
}
