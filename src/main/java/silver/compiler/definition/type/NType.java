/*
 * Base type for Type nodes. Its attribute counts are copied from Init when the class loads, so
 * setup increments made after that never reach them.
 */
package silver.compiler.definition.type;

import common.Node;

import silver.core.NOriginInfo;

/** silver:compiler:definition:type:Type. */
public abstract class NType extends Node {
	public static final int num_inh_attrs = Init.count_inh__ON__silver_compiler_definition_type_Type;
	public static final int num_syn_attrs = Init.count_syn__ON__silver_compiler_definition_type_Type;

	protected NType(final NOriginInfo origin, final boolean isUnique) {
		super(origin, isUnique);
	}
}
