/*
 * Abstract base for identifiers. It answers attribute-name lookups by index and exposes one shared
 * nonterminal object for runtime typing.
 */
package silver.compiler.definition.core;

import common.Node;
import common.RTTIManager;

import silver.core.NOriginInfo;

/** silver:compiler:definition:core:Name, an identifier. */
public abstract class NName extends Node {
	public static final int num_inh_attrs = Init.count_inh__ON__silver_compiler_definition_core_Name;
	public static final int num_syn_attrs = Init.count_syn__ON__silver_compiler_definition_core_Name;
	/**
	 * The lookup overrides read these arrays by index, with no range check of their own.
	 * Unassigned entries give null, and indices at or beyond the counts throw
	 * ArrayIndexOutOfBoundsException.
	 */
	public static final String[] occurs_inh = new String[num_inh_attrs];
	public static final String[] occurs_syn = new String[num_syn_attrs];
	public static final RTTIManager.Nonterminalton<NName> nonterminalton = new RTTIManager.Nonterminalton<NName>() {
	};

	protected NName(final NOriginInfo origin, final boolean isUnique) {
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
}
