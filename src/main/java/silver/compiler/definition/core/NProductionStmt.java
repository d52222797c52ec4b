/*
 * Abstract base for production-body statements. It provides attribute counts, a table of inherited
 * attribute names, a shared nonterminal object and a fixed runtime type name.
 */
package silver.compiler.definition.core;

import common.BaseTypeRep;
import common.Node;
import common.RTTIManager;
import common.TypeRep;

import silver.core.NOriginInfo;

/** silver:compiler:definition:core:ProductionStmt, a statement in the body of a production. */
public abstract class NProductionStmt extends Node {
	public static final int num_inh_attrs = Init.count_inh__ON__silver_compiler_definition_core_ProductionStmt;
	public static final int num_syn_attrs = Init.count_syn__ON__silver_compiler_definition_core_ProductionStmt;
	/**
	 * Only an inherited-name table is kept here; the synthesized count has no matching name array
	 * in this class.
	 */
	public static final String[] occurs_inh = new String[num_inh_attrs];
	public static final RTTIManager.Nonterminalton<NProductionStmt> nonterminalton = new RTTIManager.Nonterminalton<NProductionStmt>() {
	};

	protected NProductionStmt(final NOriginInfo origin, final boolean isUnique) {
		super(origin, isUnique);
	}

	public TypeRep getType() {
		return new BaseTypeRep("silver:compiler:definition:core:ProductionStmt");
	}
}
