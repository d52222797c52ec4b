package silver.compiler.definition.type.syntax;

/** The attributes of silver:compiler:definition:type:syntax: counts on its nonterminals, indices, and the setup of its equations. */
public final class Init {
	private Init() {
	}

	// Attributes on each nonterminal, over every package
	public static int count_syn__ON__silver_compiler_definition_type_syntax_TypeExpr;
	public static int count_inh__ON__silver_compiler_definition_type_syntax_TypeExpr;

	// Attribute and local indices
	public static int silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExpr;
	public static int silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr;
	public static int silver_compiler_definition_type_syntax_errorsKindStar__ON__silver_compiler_definition_type_syntax_TypeExpr;

	/** Gives each attribute of this package its index; runs before any nonterminal class is loaded. */
	public static void setup() {
		silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExpr = count_syn__ON__silver_compiler_definition_type_syntax_TypeExpr++;
		silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr = count_syn__ON__silver_compiler_definition_type_syntax_TypeExpr++;
		silver_compiler_definition_type_syntax_errorsKindStar__ON__silver_compiler_definition_type_syntax_TypeExpr = count_syn__ON__silver_compiler_definition_type_syntax_TypeExpr++;
	}

	/** Names the attributes and installs the equations of this package's productions. */
	public static void init() {
		PtyperepTypeExpr.initProductionAttributeDefinitions();
	}
}
