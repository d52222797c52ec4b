/*
 * Abstract base for value declaration nodes. `num_syn_attrs` sets the length of every concrete
 * production's shared synthesized-attribute table.
 */
package silver.compiler.definition.env;

import common.Node;

/** silver:compiler:definition:env:ValueDclInfo, the declaration of a value. */
public abstract class NValueDclInfo extends Node {
	public static final int num_syn_attrs = Init.count_syn__ON__silver_compiler_definition_env_ValueDclInfo;

	protected NValueDclInfo(final boolean isUnique) {
		super(isUnique);
	}
}
