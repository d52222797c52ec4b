/*
 * The base class of every TypeExpr production, which sizes its attribute tables from the counts
 * that the syntax Init.setup has filled.
 */
package silver.compiler.definition.type.syntax;

import common.Node;

import silver.core.NOriginInfo;

/** silver:compiler:definition:type:syntax:TypeExpr, a type as written. */
public abstract class NTypeExpr extends Node {
	/**
	 * These fields are read once, when the class loads, so Init.setup must have counted every
	 * attribute before then.
	 */
	public static final int num_inh_attrs = Init.count_inh__ON__silver_compiler_definition_type_syntax_TypeExpr;
	public static final int num_syn_attrs = Init.count_syn__ON__silver_compiler_definition_type_syntax_TypeExpr;

	protected NTypeExpr(final NOriginInfo origin, final boolean isUnique) {
		super(origin, isUnique);
	}
}
