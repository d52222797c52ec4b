/*
 * Base class for strategy expression nodes: it sizes the inherited and synthesized attribute
 * tables and keeps each node's genName annotation. Subclasses share the occurs arrays, which map
 * attribute indices to names for getNameOfSynAttr and getNameOfInhAttr.
 */
package silver.compiler.extension.strategyattr;

import common.BaseTypeRep;
import common.Node;
import common.RTTIManager;
import common.TypeRep;

import silver.core.NOriginInfo;

/** silver:compiler:extension:strategyattr:StrategyExpr, a strategy, with its generated name (the annotation genName). */
public abstract class NStrategyExpr extends Node {
	public static final int num_inh_attrs = Init.count_inh__ON__silver_compiler_extension_strategyattr_StrategyExpr;
	public static final int num_syn_attrs = Init.count_syn__ON__silver_compiler_extension_strategyattr_StrategyExpr;
	public static final String[] occurs_inh = new String[num_inh_attrs];
	public static final String[] occurs_syn = new String[num_syn_attrs];
	public static final RTTIManager.Nonterminalton<NStrategyExpr> nonterminalton = new RTTIManager.Nonterminalton<NStrategyExpr>() {
	};

	/**
	 * Stored as given, without forcing, unlike the child getters, which demand their values.
	 */
	public final Object anno_silver_compiler_extension_strategyattr_genName;

	protected NStrategyExpr(final NOriginInfo origin, final boolean isUnique, final Object genName) {
		super(origin, isUnique);
		anno_silver_compiler_extension_strategyattr_genName = genName;
	}

	@Override
	public String getNameOfSynAttr(final int index) {
		return occurs_syn[index];
	}

	@Override
	public String getNameOfInhAttr(final int index) {
		return occurs_inh[index];
	}

	/**
	 * Builds a new base type on each call, naming the nonterminal by its full name.
	 */
	public TypeRep getType() {
		return new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr");
	}
}
