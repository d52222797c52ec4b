package silver.compiler.translation.java.type;

/** The attributes of silver:compiler:translation:java:type: their indices on the nonterminals they occur on. */
public final class Init {
	private Init() {
	}

	// Attribute and local indices
	public static int silver_compiler_translation_java_type_transType__ON__silver_compiler_definition_type_Type;

	/** Gives each attribute of this package its index; runs before any nonterminal class is loaded. */
	public static void setup() {
		silver_compiler_translation_java_type_transType__ON__silver_compiler_definition_type_Type = silver.compiler.definition.type.Init.count_syn__ON__silver_compiler_definition_type_Type++;
	}
}
