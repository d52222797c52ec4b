/*
 * Keeps the attribute counts for this package's nonterminals, hands out indices for its own
 * attributes, and installs every production's equations. setup claims indices by post-incrementing
 * the counts, which other packages' setup also bumps. The nonterminal classes copy the counts into
 * num_syn_attrs when they load and size their equation arrays from them. So every setup must
 * finish before those classes load and before init runs.
 */
package silver.compiler.definition.type;

/** The attributes of silver:compiler:definition:type: counts on its nonterminals, indices, and the setup of its equations. */
public final class Init {
	private Init() {
	}

	// Attributes on each nonterminal, over every package
	public static int count_syn__ON__silver_compiler_definition_type_Type;
	/**
	 * No setup shown here bumps this count, so it holds only what other packages add to it.
	 */
	public static int count_inh__ON__silver_compiler_definition_type_Type;
	public static int count_syn__ON__silver_compiler_definition_type_PolyType;
	public static int count_syn__ON__silver_compiler_definition_type_Substitution;
	public static int count_syn__ON__silver_compiler_definition_type_Context;

	// Attribute and local indices
	public static int silver_compiler_definition_type_failure__ON__silver_compiler_definition_type_Substitution;
	public static int silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_PolyType;
	public static int silver_compiler_definition_type_arity__ON__silver_compiler_definition_type_Type;
	public static int silver_compiler_definition_type_inputTypes__ON__silver_compiler_definition_type_Type;
	public static int silver_compiler_definition_type_outputType__ON__silver_compiler_definition_type_Type;
	public static int silver_compiler_definition_type_decoratedType__ON__silver_compiler_definition_type_Type;
	public static int silver_compiler_definition_type_isData__ON__silver_compiler_definition_type_Type;
	public static int silver_compiler_definition_type_asDecoratedType__ON__silver_compiler_definition_type_Type;
	public static int silver_compiler_definition_type_isDecorated__ON__silver_compiler_definition_type_Type;

	/** Gives each attribute of this package its index; runs before any nonterminal class is loaded. */
	public static void setup() {
		// Each nonterminal has its own counter, so Substitution and PolyType get their slots
		// independently of Type's.
		silver_compiler_definition_type_failure__ON__silver_compiler_definition_type_Substitution = count_syn__ON__silver_compiler_definition_type_Substitution++;
		silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_PolyType = count_syn__ON__silver_compiler_definition_type_PolyType++;
		// If Type's synthesized count is 0 here, arity through isDecorated get 0 to 6 and the
		// count ends at 7; later packages keep adding to it.
		silver_compiler_definition_type_arity__ON__silver_compiler_definition_type_Type = count_syn__ON__silver_compiler_definition_type_Type++;
		silver_compiler_definition_type_inputTypes__ON__silver_compiler_definition_type_Type = count_syn__ON__silver_compiler_definition_type_Type++;
		silver_compiler_definition_type_outputType__ON__silver_compiler_definition_type_Type = count_syn__ON__silver_compiler_definition_type_Type++;
		silver_compiler_definition_type_decoratedType__ON__silver_compiler_definition_type_Type = count_syn__ON__silver_compiler_definition_type_Type++;
		silver_compiler_definition_type_isData__ON__silver_compiler_definition_type_Type = count_syn__ON__silver_compiler_definition_type_Type++;
		silver_compiler_definition_type_asDecoratedType__ON__silver_compiler_definition_type_Type = count_syn__ON__silver_compiler_definition_type_Type++;
		silver_compiler_definition_type_isDecorated__ON__silver_compiler_definition_type_Type = count_syn__ON__silver_compiler_definition_type_Type++;
	}

	/** Names the attributes and installs the equations of this package's productions. */
	public static void init() {
		// Each call fills one production's own static array, using indices from this package and
		// from others, such as the translation transType index that PappType reads.
		Psubst.initProductionAttributeDefinitions();
		PmonoType.initProductionAttributeDefinitions();
		PpolyType.initProductionAttributeDefinitions();
		PfunctionType.initProductionAttributeDefinitions();
		PintType.initProductionAttributeDefinitions();
		PerrorType.initProductionAttributeDefinitions();
		PnonterminalType.initProductionAttributeDefinitions();
		PappType.initProductionAttributeDefinitions();
		PfloatType.initProductionAttributeDefinitions();
		PstringType.initProductionAttributeDefinitions();
		PvarType.initProductionAttributeDefinitions();
		PskolemType.initProductionAttributeDefinitions();
		PdecoratedType.initProductionAttributeDefinitions();
	}
}
