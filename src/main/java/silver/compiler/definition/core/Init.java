package silver.compiler.definition.core;

import common.RTTIManager;

/**
 * The attributes of silver:compiler:definition:core: the number of attributes on each nonterminal
 * (other packages add theirs), each attribute's index, and the setup of this package's equations.
 */
public final class Init {
	private Init() {
	}

	// Attributes on each nonterminal, over every package
	public static int count_syn__ON__silver_compiler_definition_core_Expr;
	public static int count_inh__ON__silver_compiler_definition_core_Expr;
	public static int count_syn__ON__silver_compiler_definition_core_QName;
	public static int count_inh__ON__silver_compiler_definition_core_QName;
	public static int count_syn__ON__silver_compiler_definition_core_Name;
	public static int count_inh__ON__silver_compiler_definition_core_Name;
	public static int count_syn__ON__silver_compiler_definition_core_AppExprs;
	public static int count_inh__ON__silver_compiler_definition_core_AppExprs;
	public static int count_syn__ON__silver_compiler_definition_core_AppExpr;
	public static int count_inh__ON__silver_compiler_definition_core_AppExpr;

	// Locals of each production
	public static int count_local__ON__silver_compiler_definition_core_and;
	public static int count_local__ON__silver_compiler_definition_core_plus;
	public static int count_local__ON__silver_compiler_definition_core_minus;
	public static int count_local__ON__silver_compiler_definition_core_divide;
	public static int count_local__ON__silver_compiler_definition_core_gtOp;
	public static int count_local__ON__silver_compiler_definition_core_modulus;

	// Attribute indices
	public static int silver_langutil_unparse__ON__silver_compiler_definition_core_Expr;
	public static int silver_langutil_unparse__ON__silver_compiler_definition_core_QName;
	public static int silver_langutil_unparse__ON__silver_compiler_definition_core_Name;
	public static int silver_langutil_unparse__ON__silver_compiler_definition_core_AppExprs;
	public static int silver_langutil_unparse__ON__silver_compiler_definition_core_AppExpr;
	public static int silver_langutil_errors__ON__silver_compiler_definition_core_Expr;

	/** Gives each attribute of this package its index; runs before any nonterminal class is loaded. */
	public static void setup() {
		silver_langutil_unparse__ON__silver_compiler_definition_core_Expr = count_syn__ON__silver_compiler_definition_core_Expr++;
		silver_langutil_unparse__ON__silver_compiler_definition_core_QName = count_syn__ON__silver_compiler_definition_core_QName++;
		silver_langutil_unparse__ON__silver_compiler_definition_core_Name = count_syn__ON__silver_compiler_definition_core_Name++;
		silver_langutil_unparse__ON__silver_compiler_definition_core_AppExprs = count_syn__ON__silver_compiler_definition_core_AppExprs++;
		silver_langutil_unparse__ON__silver_compiler_definition_core_AppExpr = count_syn__ON__silver_compiler_definition_core_AppExpr++;
		silver_langutil_errors__ON__silver_compiler_definition_core_Expr = count_syn__ON__silver_compiler_definition_core_Expr++;
	}

	/** Names the attributes, installs the equations of this package's productions and registers them for reflection. */
	public static void init() {
		NExpr.occurs_syn[silver_langutil_unparse__ON__silver_compiler_definition_core_Expr] = "silver:langutil:unparse";
		NQName.occurs_syn[silver_langutil_unparse__ON__silver_compiler_definition_core_QName] = "silver:langutil:unparse";
		NName.occurs_syn[silver_langutil_unparse__ON__silver_compiler_definition_core_Name] = "silver:langutil:unparse";
		NAppExprs.occurs_syn[silver_langutil_unparse__ON__silver_compiler_definition_core_AppExprs] = "silver:langutil:unparse";
		NAppExpr.occurs_syn[silver_langutil_unparse__ON__silver_compiler_definition_core_AppExpr] = "silver:langutil:unparse";
		NExpr.occurs_syn[silver_langutil_errors__ON__silver_compiler_definition_core_Expr] = "silver:langutil:errors";

		PbaseExpr.initProductionAttributeDefinitions();
		PqNameCons.initProductionAttributeDefinitions();
		PqNameId.initProductionAttributeDefinitions();
		PnameIdLower.initProductionAttributeDefinitions();
		PapplicationExpr.initProductionAttributeDefinitions();
		PsnocAppExprs.initProductionAttributeDefinitions();
		PoneAppExprs.initProductionAttributeDefinitions();
		PpresentAppExpr.initProductionAttributeDefinitions();
		PstringConst.initProductionAttributeDefinitions();
		Pand.initProductionAttributeDefinitions();
		Pplus.initProductionAttributeDefinitions();
		Pminus.initProductionAttributeDefinitions();
		Pdivide.initProductionAttributeDefinitions();
		PgtOp.initProductionAttributeDefinitions();
		Pmodulus.initProductionAttributeDefinitions();

		RTTIManager.registerProduction(PstringConst.prodleton);
		RTTIManager.registerProduction(Pand.prodleton);
		RTTIManager.registerProduction(Pplus.prodleton);
		RTTIManager.registerProduction(Pminus.prodleton);
		RTTIManager.registerProduction(Pdivide.prodleton);
		RTTIManager.registerProduction(PgtOp.prodleton);
		RTTIManager.registerProduction(Pmodulus.prodleton);
		RTTIManager.registerTerminal("silver:compiler:definition:core:String_t", TString_t::new);
		RTTIManager.registerTerminal("silver:compiler:definition:core:And_t", TAnd_t::new);
		RTTIManager.registerTerminal("silver:compiler:definition:core:Plus_t", TPlus_t::new);
		RTTIManager.registerTerminal("silver:compiler:definition:core:Minus_t", TMinus_t::new);
		RTTIManager.registerTerminal("silver:compiler:definition:core:Divide_t", TDivide_t::new);
		RTTIManager.registerTerminal("silver:compiler:definition:core:GT_t", TGT_t::new);
		RTTIManager.registerTerminal("silver:compiler:definition:core:Modulus_t", TModulus_t::new);
	}
}
