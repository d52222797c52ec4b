/*
 * Node for an argument that is actually supplied in an application. It decorates its expression
 * with the inherited environment and substitutions. A local attribute then unifies the
 * expression's type with the expected input type from appExprTyperep. That unifier feeds upSubst,
 * which composes it onto the expression's own substitution, and errors, which adds a type-mismatch
 * message when unification fails. With no expected type, both fall back to the expression's own
 * results.
 */
package silver.compiler.definition.core;

import common.ConsCell;
import common.DecoratedNode;
import common.Lazy;
import common.StringCatter;
import common.Util;

import silver.compiler.definition.type.NSubstitution;
import silver.compiler.definition.type.PcomposeSubst;
import silver.compiler.definition.type.PperformSubstitution;
import silver.compiler.definition.type.PprettyType;
import silver.compiler.definition.type.Punify;
import silver.core.NOriginInfo;
import silver.langutil.PerrFromOrigin;

/** silver:compiler:definition:core:presentAppExpr {@code top::AppExpr ::= e::Expr}: an argument that is given. */
public final class PpresentAppExpr extends NAppExpr {
	public static final int i_e = 0;

	private Object child_e;

	public PpresentAppExpr(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_e) {
		super(origin, isUniqueInvocation);
		child_e = c_e;
	}

	/**
	 * Forces and keeps the argument; afterwards getChildLazy returns the same value.
	 */
	public final NExpr getChild_e() {
		final NExpr result = (NExpr) Util.demand(child_e);
		child_e = result;
		return result;
	}

	@Override
	public boolean isChildDecorable(final int index) {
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
	 * One slot for the single child, sized for every Expr inherited attribute; env, downSubst and
	 * finalSubst are filled.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];

	static {
		childInheritedAttributes[i_e] = new Lazy[NExpr.num_inh_attrs];
	}

	@Override
	public Lazy[] getChildInheritedAttributes(final int index) {
		return childInheritedAttributes[index];
	}

	@Override
	public String getName() {
		return "silver:compiler:definition:core:presentAppExpr";
	}

	/**
	 * The number of locals comes from Init, so the table has a slot for each local of this
	 * production, including unification.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_presentAppExpr;
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];

	@Override
	public Lazy getLocal(final int index) {
		// Returns the equation for a local slot; slots stay null until
		// initProductionAttributeDefinitions runs.
		return localAttributes[index];
	}

	@Override
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}

	/**
	 * Reads the unification local from the context; null means there was no expected type.
	 */
	private static NSubstitution unification(final DecoratedNode context) {
		return (NSubstitution) context.localAsIs(Init.silver_compiler_definition_core_unification__ON__silver_compiler_definition_core_presentAppExpr);
	}

	/**
	 * Both types are rewritten under e.upSubst before they are unified, so variables already
	 * solved inside the argument are taken into account. Example: if e has type a and upSubst maps
	 * a to Integer, then Integer is unified with the expected type.
	 */
	static void initProductionAttributeDefinitions() {
		// local unification = the unifier of e's type with the input type expected here (under e.upSubst), or none for an argument beyond the function's inputs;
		localAttributes[Init.silver_compiler_definition_core_unification__ON__silver_compiler_definition_core_presentAppExpr] = context -> {
			// Null when the list had no input type left for this argument; the local then yields
			// null rather than a substitution.
			final Object expected = context.inherited(Init.silver_compiler_definition_core_appExprTyperep__ON__silver_compiler_definition_core_AppExpr);
			if (expected == null) {
				return null;
			}
			// The decorated argument's upSubst is the substitution after typechecking e, starting
			// from the inherited downSubst.
			final DecoratedNode e = context.childDecorated(i_e);
			final Object sub = e.synthesized(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_Expr);
			// Punify returns a Substitution whose failure attribute, read by the errors equation,
			// tells whether the two types unified.
			return Punify.invoke(context.originCtx, PperformSubstitution.invoke(context.originCtx, e.synthesized(Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr), sub), PperformSubstitution.invoke(context.originCtx, expected, sub));
		};
		// top.unparse = e.unparse;
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AppExpr] = context -> context.childDecorated(i_e).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr);
		// e.env = top.env;
		childInheritedAttributes[i_e][Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Expr] = context -> context.inherited(Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AppExpr);
		// e.downSubst = top.downSubst;
		childInheritedAttributes[i_e][silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_Expr] = context -> context.inherited(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_AppExpr);
		// e.finalSubst = top.finalSubst;
		childInheritedAttributes[i_e][silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr] = context -> context.inherited(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_AppExpr);
		// top.upSubst = composeSubst(e.upSubst, the unifier of e's type with the expected one);
		synthesizedAttributes[silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_AppExpr] = context -> unification(context) == null ? context.childDecorated(i_e).synthesized(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_Expr) : PcomposeSubst.invoke(context.originCtx, context.childDecorated(i_e).synthesized(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_Expr), unification(context));
		// top.errors = e.errors ++ (an error if e's type is not the expected one);
		synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_AppExpr] = context -> {
			final NSubstitution unified = unification(context);
			// Only a unifier that is present and failed adds an error; a missing expected type or
			// a successful unification leaves e's errors as they are.
			if (unified == null || !(Boolean) unified.synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_failure__ON__silver_compiler_definition_type_Substitution)) {
				return context.childDecorated(i_e).synthesized(Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr);
			}
			// The message shows both types after applying e.upSubst. Example: an argument x of
			// type Integer where String was expected gives "Argument 'x' has type Integer but
			// String was expected.", appended after e's own errors.
			final DecoratedNode e = context.childDecorated(i_e);
			final Object sub = e.synthesized(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_Expr);
			// The error is attached to the argument e through PerrFromOrigin.
			return ConsCell.append((ConsCell) e.synthesized(Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr), new ConsCell(PerrFromOrigin.invoke(context.originCtx, e, StringCatter.concat("Argument '", e.synthesized(Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr), "' has type ",
					PprettyType.invoke(context.originCtx, PperformSubstitution.invoke(context.originCtx, e.synthesized(Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr), sub)), " but ", PprettyType.invoke(context.originCtx, PperformSubstitution.invoke(context.originCtx, context.inherited(Init.silver_compiler_definition_core_appExprTyperep__ON__silver_compiler_definition_core_AppExpr), sub)), " was expected.")), ConsCell.nil));
		};
		// top.exprs = [e];
		synthesizedAttributes[Init.silver_compiler_definition_core_exprs__ON__silver_compiler_definition_core_AppExpr] = context -> new ConsCell(context.childDecorated(i_e), ConsCell.nil);
	}
}
