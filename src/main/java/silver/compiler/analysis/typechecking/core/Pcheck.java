/*
 * Represents one type-equality constraint between two types and defines four synthesized
 * attributes for it as lambdas in a static table shared by all instances. The incoming
 * substitution is applied to both types, the results are unified, and that unifier is composed
 * onto the incoming substitution to give the outgoing one. An error is flagged only when the
 * incoming substitution had not failed but the outgoing one has. The printed forms of both types
 * use a separate inherited final substitution rather than the incoming one. The table slots stay
 * null until initProductionAttributeDefinitions has filled them.
 */
package silver.compiler.analysis.typechecking.core;

import common.Lazy;
import common.Util;

import silver.compiler.definition.type.NSubstitution;
import silver.compiler.definition.type.NType;
import silver.compiler.definition.type.PcomposeSubst;
import silver.compiler.definition.type.PperformSubstitution;
import silver.compiler.definition.type.PprettyType;
import silver.compiler.definition.type.Punify;

/** silver:compiler:analysis:typechecking:core:check {@code top::TypeCheck ::= left::Type right::Type}: the check that {@code left} and {@code right} are equal; the types are printed under the final substitution. */
public final class Pcheck extends NTypeCheck {
	/**
	 * Child positions used by getChild, getChildLazy and the childAsIs calls in the equations;
	 * left is 0 and right is 1.
	 */
	public static final int i_left = 0;
	public static final int i_right = 1;

	/**
	 * Each field holds the value passed to the constructor until its getter runs. After that it
	 * holds the demanded result, which is stored back, so getChildLazy then returns that value
	 * instead of the original argument.
	 */
	private Object child_left;
	private Object child_right;

	public Pcheck(final boolean isUniqueInvocation, final Object c_left, final Object c_right) {
		super(isUniqueInvocation);
		child_left = c_left;
		child_right = c_right;
	}

	public final NType getChild_left() {
		final NType result = (NType) Util.demand(child_left);
		child_left = result;
		return result;
	}

	public final NType getChild_right() {
		final NType result = (NType) Util.demand(child_right);
		child_right = result;
		return result;
	}

	/**
	 * Neither type child is decorated by the tree, and the equations read both children as they
	 * are through childAsIs.
	 */
	@Override
	public boolean isChildDecorable(final int index) {
		return false;
	}

	@Override
	public Object getChild(final int index) {
		// Any index other than 0 or 1 yields null rather than an exception.
		switch (index) {
		case i_left:
			return getChild_left();
		case i_right:
			return getChild_right();
		default:
			return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
		case i_left:
			return child_left;
		case i_right:
			return child_right;
		default:
			return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 2;
	}

	/**
	 * There is one slot per synthesized attribute of TypeCheck, shared by every Pcheck.
	 * getSynthesized returns null for any slot that has not been filled.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];

	@Override
	public Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}

	@Override
	public String getName() {
		return "silver:compiler:analysis:typechecking:core:check";
	}

	/**
	 * Both substitution steps read the inherited downSubst, and typeerror reads upSubst through
	 * context.synthesized, so it depends on the first equation. Example: if downSubst already has
	 * failure true, typeerror is false whatever the unification gives, so an earlier failure is
	 * not reported again here. If downSubst has failure false and upSubst ends with failure true,
	 * typeerror is true.
	 */
	static void initProductionAttributeDefinitions() {
		// top.upSubst = composeSubst(top.downSubst, unify(performSubstitution(left, top.downSubst), performSubstitution(right, top.downSubst)));
		synthesizedAttributes[Init.silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_analysis_typechecking_core_TypeCheck] = context -> PcomposeSubst.invoke(context.originCtx, context.inherited(Init.silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_analysis_typechecking_core_TypeCheck), Punify.invoke(context.originCtx,
				PperformSubstitution.invoke(context.originCtx, context.childAsIs(i_left), context.inherited(Init.silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_analysis_typechecking_core_TypeCheck)), PperformSubstitution.invoke(context.originCtx, context.childAsIs(i_right), context.inherited(Init.silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_analysis_typechecking_core_TypeCheck))));
		// top.typeerror = top.upSubst.failure && !top.downSubst.failure;
		synthesizedAttributes[Init.silver_compiler_analysis_typechecking_core_typeerror__ON__silver_compiler_analysis_typechecking_core_TypeCheck] = context -> (Boolean) ((NSubstitution) context.synthesized(Init.silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_analysis_typechecking_core_TypeCheck)).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_failure__ON__silver_compiler_definition_type_Substitution) && !(Boolean) ((NSubstitution) context.inherited(Init.silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_analysis_typechecking_core_TypeCheck)).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_failure__ON__silver_compiler_definition_type_Substitution);
		// top.leftpp = prettyType(performSubstitution(left, top.finalSubst));
		synthesizedAttributes[Init.silver_compiler_analysis_typechecking_core_leftpp__ON__silver_compiler_analysis_typechecking_core_TypeCheck] = context -> PprettyType.invoke(context.originCtx, PperformSubstitution.invoke(context.originCtx, context.childAsIs(i_left), context.inherited(Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_analysis_typechecking_core_TypeCheck)));
		// top.rightpp = prettyType(performSubstitution(right, top.finalSubst));
		synthesizedAttributes[Init.silver_compiler_analysis_typechecking_core_rightpp__ON__silver_compiler_analysis_typechecking_core_TypeCheck] = context -> PprettyType.invoke(context.originCtx, PperformSubstitution.invoke(context.originCtx, context.childAsIs(i_right), context.inherited(Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_analysis_typechecking_core_TypeCheck)));
	}
}
