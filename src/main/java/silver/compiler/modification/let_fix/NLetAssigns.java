/*
 * Abstract base for a let's list of bindings; num_syn_attrs copies Init's count once at class
 * load, so Init.setup must run first.
 */
package silver.compiler.modification.let_fix;

import common.Node;

import silver.core.NOriginInfo;

/** silver:compiler:modification:let_fix:LetAssigns, the bindings of a 'let'. */
public abstract class NLetAssigns extends Node {
	public static final int num_syn_attrs = Init.count_syn__ON__silver_compiler_modification_let_fix_LetAssigns;

	protected NLetAssigns(final NOriginInfo origin, final boolean isUnique) {
		super(origin, isUnique);
	}
}
