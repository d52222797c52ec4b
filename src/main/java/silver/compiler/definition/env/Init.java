package silver.compiler.definition.env;

/** The attributes of silver:compiler:definition:env: counts on its nonterminals, indices, and the setup of its equations. */
public final class Init {
	private Init() {
	}

	// Attributes on each nonterminal, over every package
	public static int count_syn__ON__silver_compiler_definition_env_Env;
	public static int count_syn__ON__silver_compiler_definition_env_Def;
	public static int count_syn__ON__silver_compiler_definition_env_ValueDclInfo;
	public static int count_syn__ON__silver_compiler_definition_env_AttributeDclInfo;

	// Attribute and local indices
	public static int silver_compiler_definition_env_valueTree__ON__silver_compiler_definition_env_Env;
	public static int silver_compiler_definition_env_valueList__ON__silver_compiler_definition_env_Def;
	public static int silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_ValueDclInfo;
	public static int silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_ValueDclInfo;
	public static int silver_compiler_definition_env_attrTree__ON__silver_compiler_definition_env_Env;
	public static int silver_compiler_definition_env_attrList__ON__silver_compiler_definition_env_Def;
	public static int silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_AttributeDclInfo;
	public static int silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_AttributeDclInfo;

	/** Gives each attribute of this package its index; runs before any nonterminal class is loaded. */
	public static void setup() {
		silver_compiler_definition_env_valueTree__ON__silver_compiler_definition_env_Env = count_syn__ON__silver_compiler_definition_env_Env++;
		silver_compiler_definition_env_valueList__ON__silver_compiler_definition_env_Def = count_syn__ON__silver_compiler_definition_env_Def++;
		silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_ValueDclInfo = count_syn__ON__silver_compiler_definition_env_ValueDclInfo++;
		silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_ValueDclInfo = count_syn__ON__silver_compiler_definition_env_ValueDclInfo++;
		silver_compiler_definition_env_attrTree__ON__silver_compiler_definition_env_Env = count_syn__ON__silver_compiler_definition_env_Env++;
		silver_compiler_definition_env_attrList__ON__silver_compiler_definition_env_Def = count_syn__ON__silver_compiler_definition_env_Def++;
		silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_AttributeDclInfo = count_syn__ON__silver_compiler_definition_env_AttributeDclInfo++;
		silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_AttributeDclInfo = count_syn__ON__silver_compiler_definition_env_AttributeDclInfo++;
	}

	/** Names the attributes and installs the equations of this package's productions. */
	public static void init() {
		PemptyEnv.initProductionAttributeDefinitions();
		PnewScopeEnv.initProductionAttributeDefinitions();
		PvalueDef.initProductionAttributeDefinitions();
		PvalueDcl.initProductionAttributeDefinitions();
		PattrDef.initProductionAttributeDefinitions();
		PattrDcl.initProductionAttributeDefinitions();
	}
}
