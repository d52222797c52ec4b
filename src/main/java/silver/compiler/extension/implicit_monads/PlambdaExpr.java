/*
 * An Expr production for a lambda with typed parameters, which PbuildMultiLambda builds. It keeps
 * the parameter list and the body as lazy children, and only the body is decorated. The body takes
 * its environment, downSubst and finalSubst from this node, and the environment gains one value
 * per parameter. The lambda's type is a function from the parameter types to the body's type, and
 * monadRewritten rebuilds the lambda around the body's rewritten form.
 */
package silver.compiler.extension.implicit_monads;

import common.ConsCell;
import common.Lazy;
import common.StringCatter;
import common.Util;

import java.util.stream.Collectors;

import silver.compiler.definition.core.NExpr;
import silver.compiler.definition.env.PnewScopeEnv;
import silver.compiler.definition.env.PvalueDcl;
import silver.compiler.definition.env.PvalueDef;
import silver.compiler.definition.type.PfunctionType;
import silver.compiler.definition.type.PmonoType;
import silver.compiler.definition.type.PprettyType;
import silver.core.NOriginInfo;
import silver.core.NPair;

/** silver:compiler:extension:implicit_monads:lambdaExpr {@code top::Expr ::= params::[Pair<String Type>] e::Expr}: the function of the named, typed parameters {@code params} whose value is {@code e}. */
public final class PlambdaExpr extends NExpr {
	/**
	 * These child indices select the slots in getChild, getChildLazy and childInheritedAttributes.
	 */
	public static final int i_params = 0;
	public static final int i_e = 1;

	/**
	 * Each child starts as whatever the constructor received, possibly a thunk. Its getter
	 * replaces it with the forced value on the first call.
	 */
	private Object child_params;
	private Object child_e;

	public PlambdaExpr(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_params, final Object c_e) {
		super(origin, isUniqueInvocation);
		child_params = c_params;
		child_e = c_e;
	}

	public final ConsCell getChild_params() {
		final ConsCell result = (ConsCell) Util.demand(child_params);
		child_params = result;
		return result;
	}

	public final NExpr getChild_e() {
		final NExpr result = (NExpr) Util.demand(child_e);
		child_e = result;
		return result;
	}

	@Override
	public boolean isChildDecorable(final int index) {
		// Only the body is decorated, and the params list is plain data read through childAsIs.
		return index == i_e;
	}

	@Override
	public Object getChild(final int index) {
		switch (index) {
		case i_params:
			return getChild_params();
		case i_e:
			return getChild_e();
		default:
			return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		// Returns the stored value without forcing it, so the result is still a thunk until the
		// matching getter has run once.
		switch (index) {
		case i_params:
			return child_params;
		case i_e:
			return child_e;
		default:
			return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 2;
	}

	/**
	 * All lambda nodes share this table, and only initProductionAttributeDefinitions fills it.
	 * getSynthesized returns null for any index whose slot was never set.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];

	@Override
	public Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}

	/**
	 * The outer index is the child. Only the body's row is allocated, so asking for the params row
	 * gives null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];

	static {
		// The row is sized from NExpr.num_inh_attrs when this class initializes, so attribute
		// counting must already be done by then.
		childInheritedAttributes[i_e] = new Lazy[NExpr.num_inh_attrs];
	}

	@Override
	public Lazy[] getChildInheritedAttributes(final int index) {
		return childInheritedAttributes[index];
	}

	@Override
	public String getName() {
		return "silver:compiler:extension:implicit_monads:lambdaExpr";
	}

	/**
	 * Each parameter becomes a monomorphic value declaration in a new scope over top.env, which
	 * the body then sees. downSubst and finalSubst pass through unchanged, and upSubst and errors
	 * come straight from the body, so the lambda adds no constraints or errors of its own. For
	 * example, params [(x, Integer)] with body x unparses as (\x::Integer -> x), and its type is a
	 * function from Integer to the body's type.
	 */
	static void initProductionAttributeDefinitions() {
		// top.unparse = "(\\" ++ implode(" ", map(\p -> p.fst ++ "::" ++ prettyType(p.snd), params)) ++ " -> " ++ e.unparse ++ ")";
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr] = context -> StringCatter.concat("(\\", ((ConsCell) context.childAsIs(i_params)).toList().stream().map(p -> ((NPair) p).getAnno_silver_core_fst() + "::" + PprettyType.invoke(context.originCtx, ((NPair) p).getAnno_silver_core_snd())).collect(Collectors.joining(" ")), " -> ", context.childDecorated(i_e).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr), ")");
		// e.env = newScopeEnv(map(\p -> valueDef(valueDcl(p.fst, monoType(p.snd))), params), top.env);
		childInheritedAttributes[i_e][silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Expr] = context -> new PnewScopeEnv(false, ConsCell.fromList(((ConsCell) context.childAsIs(i_params)).toList().stream().map(p -> new PvalueDef(false, new PvalueDcl(false, ((NPair) p).getAnno_silver_core_fst(), new PmonoType(false, ((NPair) p).getAnno_silver_core_snd())))).collect(Collectors.toList())), context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Expr));
		// e.downSubst = top.downSubst;
		childInheritedAttributes[i_e][silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_Expr] = context -> context.inherited(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_Expr);
		// e.finalSubst = top.finalSubst;
		childInheritedAttributes[i_e][silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr] = context -> context.inherited(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr);
		// top.typerep = functionType(e.typerep, map(snd, params));
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr] = context -> new PfunctionType(context.originCtx.makeNewConstructionOrigin(true), false, context.childDecorated(i_e).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr), ConsCell.fromList(((ConsCell) context.childAsIs(i_params)).toList().stream().map(p -> ((NPair) p).getAnno_silver_core_snd()).collect(Collectors.toList())));
		// top.upSubst = e.upSubst;
		synthesizedAttributes[silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_Expr] = context -> context.childDecorated(i_e).synthesized(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_Expr);
		// top.errors = e.errors;
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr] = context -> context.childDecorated(i_e).synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr);
		// top.monadRewritten = lambdaExpr(params, e.monadRewritten);
		synthesizedAttributes[Init.silver_compiler_extension_implicit_monads_monadRewritten__ON__silver_compiler_definition_core_Expr] = context -> new PlambdaExpr(context.originCtx.makeNewConstructionOrigin(true), false, context.childAsIs(i_params), context.childDecorated(i_e).synthesized(Init.silver_compiler_extension_implicit_monads_monadRewritten__ON__silver_compiler_definition_core_Expr));
	}
}
