/*
 * Abstract base for attribute declaration nodes. `num_syn_attrs` sizes each concrete production's
 * synthesized-attribute table, such as the one in `PattrDcl`.
 */
package silver.compiler.definition.env;

import common.Node;

/** silver:compiler:definition:env:AttributeDclInfo, the declaration of an attribute. */
public abstract class NAttributeDclInfo extends Node {
	public static final int num_syn_attrs = Init.count_syn__ON__silver_compiler_definition_env_AttributeDclInfo;

	protected NAttributeDclInfo(final boolean isUnique) {
		super(isUnique);
	}
}
