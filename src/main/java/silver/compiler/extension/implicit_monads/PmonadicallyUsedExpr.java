/*
 * Decorates each expression in the list with eleven inherited attributes passed in as arguments.
 * It reports whether any expression's mtyperep is a library monad that matches the expected monad
 * em under the substitution. It stops at the first match, and an empty list gives false.
 */
package silver.compiler.extension.implicit_monads;

import common.ConsCell;
import common.Lazy;
import common.OriginContext;
import common.TopNode;
import common.Util;

import silver.compiler.definition.core.NExpr;

/**
 * silver:compiler:extension:implicit_monads:monadicallyUsedExpr: whether one of the expressions,
 * decorated with the given attributes, has a type in the expected monad {@code em}.
 */
public final class PmonadicallyUsedExpr {
	public static Boolean invoke(final OriginContext originCtx, final Object c_exprs, final Object c_env, final Object c_sub, final Object c_f, final Object c_gn, final Object c_cg, final Object c_c, final Object c_fe, final Object c_em, final Object c_iR) {
		// indices and values line up by position, and the one substitution c_sub feeds mDownSubst,
		// downSubst and finalSubst alike.
		final int[] indices = { silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Expr, Init.silver_compiler_extension_implicit_monads_mDownSubst__ON__silver_compiler_definition_core_Expr,
				silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_Expr, silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr,
				silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_Expr, silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_Expr,
				silver.compiler.definition.core.Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_Expr, silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_Expr,
				silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_Expr, Init.silver_compiler_extension_implicit_monads_expectedMonad__ON__silver_compiler_definition_core_Expr,
				silver.compiler.definition.core.Init.silver_compiler_definition_core_isRoot__ON__silver_compiler_definition_core_Expr };
		final Object[] values = { c_env, c_sub, c_sub, c_sub, c_f, c_gn, c_cg, c_c, c_fe, c_em, c_iR };
		final Lazy[] lazies = new Lazy[values.length];
		for (int k = 0; k < values.length; k++) {
			final Object value = values[k];
			// Each value is wrapped in a Lazy that forces it when read. It goes through a final
			// local because a lambda can capture only effectively final variables, which the loop
			// counter k is not.
			lazies[k] = context -> Util.demand(value);
		}
		for (final Object e : ((ConsCell) Util.demand(c_exprs)).toList()) {
			// Each expression is decorated afresh under TopNode.singleton, with only these
			// inherited attributes supplied.
			final Object ty = ((NExpr) e).decorate(TopNode.singleton, Util.populateInh(NExpr.num_inh_attrs, indices, lazies), null).synthesized(Init.silver_compiler_extension_implicit_monads_mtyperep__ON__silver_compiler_definition_core_Expr);
			// isMonad looks at ty as it is, while monadsMatch applies the substitution first. Only
			// the flag of the returned pair is read, so the unified substitution is dropped.
			if (PisMonad.invoke(originCtx, ty, c_env) && (Boolean) PmonadsMatch.invoke(originCtx, ty, c_em, c_sub).getAnno_silver_core_fst()) {
				return true;
			}
		}
		return false;
	}
}
