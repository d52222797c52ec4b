/*
 * Builds the block context used for code that has no real signature. The signature attribute is
 * always bogusNamedSignature, while the flow graph and the grammar name are kept as plain children
 * that are never decorated.
 */
package silver.compiler.definition.core;

import common.Lazy;
import common.StringCatter;
import common.Util;

import silver.compiler.definition.env.PbogusNamedSignature;

/** silver:compiler:definition:core:bogusContext {@code top::BlockContext ::= myFlowGraph::ProductionGraph sourceGrammar::String}: the context of code that stands in no production or function, with its flow graph and its grammar. */
public final class PbogusContext extends NBlockContext {
	/**
	 * Child indices for the flow graph and the grammar name, in constructor order.
	 */
	public static final int i_myFlowGraph = 0;
	public static final int i_sourceGrammar = 1;

	private Object child_myFlowGraph;
	private Object child_sourceGrammar;

	/**
	 * Takes no origin argument; only the uniqueness flag is passed up to NBlockContext.
	 */
	public PbogusContext(final boolean isUniqueInvocation, final Object c_myFlowGraph, final Object c_sourceGrammar) {
		super(isUniqueInvocation);
		child_myFlowGraph = c_myFlowGraph;
		child_sourceGrammar = c_sourceGrammar;
	}

	/**
	 * The flow graph is returned as Object with no cast; only sourceGrammar is checked, as a
	 * StringCatter.
	 */
	public final Object getChild_myFlowGraph() {
		final Object result = Util.demand(child_myFlowGraph);
		child_myFlowGraph = result;
		return result;
	}

	public final StringCatter getChild_sourceGrammar() {
		final StringCatter result = (StringCatter) Util.demand(child_sourceGrammar);
		child_sourceGrammar = result;
		return result;
	}

	@Override
	public boolean isChildDecorable(final int index) {
		// Neither child is a decorated nonterminal, so this production has no inherited-attribute
		// table for its children.
		return false;
	}

	@Override
	public Object getChild(final int index) {
		switch (index) {
		case i_myFlowGraph:
			return getChild_myFlowGraph();
		case i_sourceGrammar:
			return getChild_sourceGrammar();
		default:
			return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
		case i_myFlowGraph:
			return child_myFlowGraph;
		case i_sourceGrammar:
			return child_sourceGrammar;
		default:
			return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 2;
	}

	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];

	@Override
	public Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}

	@Override
	public String getName() {
		return "silver:compiler:definition:core:bogusContext";
	}

	/**
	 * signature is the only equation this production sets; every other synthesized slot stays
	 * null.
	 */
	static void initProductionAttributeDefinitions() {
		// top.signature = bogusNamedSignature();
		synthesizedAttributes[Init.silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext] = context -> PbogusNamedSignature.invoke(context.originCtx);
	}
}
