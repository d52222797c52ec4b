package silver.compiler.definition.env;

import common.ConsCell;
import common.OriginContext;
import common.Util;

/** silver:compiler:definition:env:getValueDcl: the declarations of a value by name, from the innermost scope that has any. */
public final class PgetValueDcl {
	public static ConsCell invoke(final OriginContext originCtx, final Object c_name, final Object c_env) {
		return PsearchEnvTree.searchScopes(originCtx, c_name, ((NEnv) Util.demand(c_env)).synthesized(Init.silver_compiler_definition_env_valueTree__ON__silver_compiler_definition_env_Env));
	}
}
