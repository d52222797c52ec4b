package silver.compiler.definition.env;

import common.ConsCell;
import common.OriginContext;
import common.Util;

/** silver:compiler:definition:env:getAttrDcl: the declarations of an attribute by name, from the innermost scope that has any. */
public final class PgetAttrDcl {
	public static ConsCell invoke(final OriginContext originCtx, final Object c_name, final Object c_env) {
		for (final Object scope : ((ConsCell) ((NEnv) Util.demand(c_env)).synthesized(Init.silver_compiler_definition_env_attrTree__ON__silver_compiler_definition_env_Env)).toList()) {
			final ConsCell found = PsearchEnvTree.invoke(originCtx, c_name, scope);
			if (!found.nil()) {
				return found;
			}
		}
		return ConsCell.nil;
	}
}
