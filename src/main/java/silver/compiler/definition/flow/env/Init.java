/*
 * Assigns this package's attributes their slot numbers on core's Expr and ProductionStmt, and
 * names the ones on Expr. setup takes each index from core.Init's shared counters by
 * post-increment, so the indices follow on from whatever other packages already took. init then
 * writes the names into NExpr's occurrence tables at those indices. setup must run first, or every
 * index is still 0 and all the names land in slot 0.
 */
package silver.compiler.definition.flow.env;

/** The attributes of silver:compiler:definition:flow:env: their indices on the nonterminals they occur on. */
public final class Init {
	private Init() {
	}

	// Attribute and local indices
	public static int silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_Expr;
	public static int silver_compiler_definition_flow_env_decSiteVertexInfo__ON__silver_compiler_definition_core_Expr;
	public static int silver_compiler_definition_flow_env_alwaysDecorated__ON__silver_compiler_definition_core_Expr;
	public static int silver_compiler_definition_flow_env_appDecSiteVertexInfo__ON__silver_compiler_definition_core_Expr;
	public static int silver_compiler_definition_flow_env_flowDefs__ON__silver_compiler_definition_core_Expr;
	public static int silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_ProductionStmt;

	/** Gives each attribute of this package its index; runs before any nonterminal class is loaded. */
	public static void setup() {
		// Post-increment example: if core's inherited count on Expr is 5, flowEnv gets 5, the next
		// three get 6, 7 and 8, and the count is left at 9.
		silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_Expr = silver.compiler.definition.core.Init.count_inh__ON__silver_compiler_definition_core_Expr++;
		silver_compiler_definition_flow_env_decSiteVertexInfo__ON__silver_compiler_definition_core_Expr = silver.compiler.definition.core.Init.count_inh__ON__silver_compiler_definition_core_Expr++;
		silver_compiler_definition_flow_env_alwaysDecorated__ON__silver_compiler_definition_core_Expr = silver.compiler.definition.core.Init.count_inh__ON__silver_compiler_definition_core_Expr++;
		silver_compiler_definition_flow_env_appDecSiteVertexInfo__ON__silver_compiler_definition_core_Expr = silver.compiler.definition.core.Init.count_inh__ON__silver_compiler_definition_core_Expr++;
		// flowDefs is synthesized, so it draws on the separate synthesized counter and may share a
		// number with an inherited attribute.
		silver_compiler_definition_flow_env_flowDefs__ON__silver_compiler_definition_core_Expr = silver.compiler.definition.core.Init.count_syn__ON__silver_compiler_definition_core_Expr++;
		// ProductionStmt has its own inherited counter, independent of Expr's.
		silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_ProductionStmt = silver.compiler.definition.core.Init.count_inh__ON__silver_compiler_definition_core_ProductionStmt++;
	}

	/** Names the attributes. */
	public static void init() {
		// Inherited and synthesized names go to separate tables, matching the separate counters
		// that setup drew on.
		silver.compiler.definition.core.NExpr.occurs_inh[silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_Expr] = "silver:compiler:definition:flow:env:flowEnv";
		silver.compiler.definition.core.NExpr.occurs_inh[silver_compiler_definition_flow_env_decSiteVertexInfo__ON__silver_compiler_definition_core_Expr] = "silver:compiler:definition:flow:env:decSiteVertexInfo";
		silver.compiler.definition.core.NExpr.occurs_inh[silver_compiler_definition_flow_env_alwaysDecorated__ON__silver_compiler_definition_core_Expr] = "silver:compiler:definition:flow:env:alwaysDecorated";
		silver.compiler.definition.core.NExpr.occurs_inh[silver_compiler_definition_flow_env_appDecSiteVertexInfo__ON__silver_compiler_definition_core_Expr] = "silver:compiler:definition:flow:env:appDecSiteVertexInfo";
		silver.compiler.definition.core.NExpr.occurs_syn[silver_compiler_definition_flow_env_flowDefs__ON__silver_compiler_definition_core_Expr] = "silver:compiler:definition:flow:env:flowDefs";
	}
}
