/*
 * Node for an argument list with exactly one argument. It passes env, downSubst and finalSubst
 * down to the argument unchanged. It returns the argument's upSubst, errors and exprs unchanged,
 * and reports a size of 1. The expected type for the argument comes from the first entry of the
 * inherited appExprTypereps list.
 */
package silver.compiler.definition.core;

import common.ConsCell;
import common.Lazy;
import common.Util;

import silver.core.NOriginInfo;

/** silver:compiler:definition:core:oneAppExprs {@code top::AppExprs ::= e::AppExpr}: a single argument. */
public final class PoneAppExprs extends NAppExprs {
	public static final int i_e = 0;

	private Object child_e;

	public PoneAppExprs(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_e) {
		super(origin, isUniqueInvocation);
		child_e = c_e;
	}

	public final NAppExpr getChild_e() {
		// Forces the argument once and keeps it in place of the thunk.
		final NAppExpr result = (NAppExpr) Util.demand(child_e);
		child_e = result;
		return result;
	}

	@Override
	public boolean isChildDecorable(final int index) {
		// The argument is decorated, so the inherited equations in childInheritedAttributes apply
		// to it.
		return index == i_e;
	}

	@Override
	public Object getChild(final int index) {
		return index == i_e ? getChild_e() : null;
	}

	@Override
	public Object getChildLazy(final int index) {
		return index == i_e ? child_e : null;
	}

	@Override
	public final int getNumberOfChildren() {
		return 1;
	}

	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];

	@Override
	public Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}

	/**
	 * One child, so one slot, sized for every AppExpr inherited attribute.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];

	static {
		// Slots default to null; initProductionAttributeDefinitions fills env, downSubst,
		// finalSubst and appExprTyperep.
		childInheritedAttributes[i_e] = new Lazy[NAppExpr.num_inh_attrs];
	}

	@Override
	public Lazy[] getChildInheritedAttributes(final int index) {
		return childInheritedAttributes[index];
	}

	@Override
	public String getName() {
		return "silver:compiler:definition:core:oneAppExprs";
	}

	/**
	 * Substitutions thread straight through: downSubst goes in, and the argument's upSubst comes
	 * out, so the argument's unification result becomes this list's result. When appExprTypereps
	 * is empty, appExprTyperep is null, and PpresentAppExpr then skips unification and adds no
	 * type error. Example: for typereps [String], the argument expects String; for an empty list,
	 * it gets null.
	 */
	static void initProductionAttributeDefinitions() {
		// top.unparse = e.unparse;
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AppExprs] = context -> context.childDecorated(i_e).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AppExpr);
		// e.env = top.env;
		childInheritedAttributes[i_e][Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AppExpr] = context -> context.inherited(Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AppExprs);
		// e.downSubst = top.downSubst;
		childInheritedAttributes[i_e][silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_AppExpr] = context -> context.inherited(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_AppExprs);
		// e.finalSubst = top.finalSubst;
		childInheritedAttributes[i_e][silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_AppExpr] = context -> context.inherited(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_AppExprs);
		// top.upSubst = e.upSubst;
		synthesizedAttributes[silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_AppExprs] = context -> context.childDecorated(i_e).synthesized(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_AppExpr);
		// top.appExprSize = 1;
		synthesizedAttributes[Init.silver_compiler_definition_core_appExprSize__ON__silver_compiler_definition_core_AppExprs] = context -> 1;
		// e.appExprTyperep = the first input type, if there is one;
		childInheritedAttributes[i_e][Init.silver_compiler_definition_core_appExprTyperep__ON__silver_compiler_definition_core_AppExpr] = context -> ((ConsCell) context.inherited(Init.silver_compiler_definition_core_appExprTypereps__ON__silver_compiler_definition_core_AppExprs)).nil() ? null : ((ConsCell) context.inherited(Init.silver_compiler_definition_core_appExprTypereps__ON__silver_compiler_definition_core_AppExprs)).head();
		// top.errors = e.errors;
		synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_AppExprs] = context -> context.childDecorated(i_e).synthesized(Init.silver_langutil_errors__ON__silver_compiler_definition_core_AppExpr);
		// top.exprs = e.exprs;
		synthesizedAttributes[Init.silver_compiler_definition_core_exprs__ON__silver_compiler_definition_core_AppExprs] = context -> context.childDecorated(i_e).synthesized(Init.silver_compiler_definition_core_exprs__ON__silver_compiler_definition_core_AppExpr);
	}
}
