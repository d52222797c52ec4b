package silver.compiler.modification.let_fix;

import common.Node;

import silver.core.NOriginInfo;

/** silver:compiler:modification:let_fix:AssignExpr, one binding of a 'let': a name, its type and its value. */
public abstract class NAssignExpr extends Node {
	public static final int num_syn_attrs = Init.count_syn__ON__silver_compiler_modification_let_fix_AssignExpr;

	protected NAssignExpr(final NOriginInfo origin, final boolean isUnique) {
		super(origin, isUnique);
	}
}
