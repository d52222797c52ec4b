package silver.compiler.definition.type;

import common.Node;

/** silver:compiler:definition:type:PolyType: a type scheme, whose bound variables are new at each use. */
public abstract class NPolyType extends Node {
	public static final int num_syn_attrs = Init.count_syn__ON__silver_compiler_definition_type_PolyType;

	protected NPolyType(final boolean isUnique) {
		super(isUnique);
	}
}
