package silver.compiler.definition.type;

import common.Node;

/** silver:compiler:definition:type:Substitution: what type variables stand for, or a failure to unify. */
public abstract class NSubstitution extends Node {
	public static final int num_syn_attrs = Init.count_syn__ON__silver_compiler_definition_type_Substitution;

	protected NSubstitution(final boolean isUnique) {
		super(isUnique);
	}
}
