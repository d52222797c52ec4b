/*
 * Abstract base for primitive pattern branches; it holds per-class tables of attribute counts and
 * names, with the counts read from Init when the class loads.
 */
package silver.compiler.modification.primitivepattern;

import common.BaseTypeRep;
import common.Node;
import common.RTTIManager;
import common.TypeRep;

import silver.core.NOriginInfo;

/** silver:compiler:modification:primitivepattern:PrimPattern, one branch of a primitive match. */
public abstract class NPrimPattern extends Node {
	public static final int num_inh_attrs = Init.count_inh__ON__silver_compiler_modification_primitivepattern_PrimPattern;
	public static final int num_syn_attrs = Init.count_syn__ON__silver_compiler_modification_primitivepattern_PrimPattern;
	/**
	 * Name tables share the attribute indices; entries stay null until something writes the names,
	 * and the getters below simply read them.
	 */
	public static final String[] occurs_inh = new String[num_inh_attrs];
	public static final String[] occurs_syn = new String[num_syn_attrs];
	public static final RTTIManager.Nonterminalton<NPrimPattern> nonterminalton = new RTTIManager.Nonterminalton<NPrimPattern>() {
	};

	protected NPrimPattern(final NOriginInfo origin, final boolean isUnique) {
		super(origin, isUnique);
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
	 * Builds a fresh BaseTypeRep naming this nonterminal on each call.
	 */
	public TypeRep getType() {
		return new BaseTypeRep("silver:compiler:modification:primitivepattern:PrimPattern");
	}
}
