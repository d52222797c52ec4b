package silver.compiler.modification.primitivepattern;

import common.Node;

import silver.core.NOriginInfo;

/** silver:compiler:modification:primitivepattern:VarBinders, the names a production pattern binds to the children of the production, in order. */
public abstract class NVarBinders extends Node {
	public static final int num_inh_attrs = Init.count_inh__ON__silver_compiler_modification_primitivepattern_VarBinders;
	public static final int num_syn_attrs = Init.count_syn__ON__silver_compiler_modification_primitivepattern_VarBinders;

	protected NVarBinders(final NOriginInfo origin, final boolean isUnique) {
		super(origin, isUnique);
	}
}
