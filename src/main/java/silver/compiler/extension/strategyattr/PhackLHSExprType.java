/*
 * Represents an expression that stands only for a type. Its typerep is the ty child as given, it
 * reports no errors, and it passes the incoming substitution out unchanged. No other attributes
 * are defined here.
 */
package silver.compiler.extension.strategyattr;

import common.ConsCell;
import common.Lazy;
import common.Util;

import silver.compiler.definition.core.NExpr;
import silver.compiler.definition.type.NType;
import silver.core.NOriginInfo;

/** silver:compiler:extension:strategyattr:hackLHSExprType {@code top::Expr ::= ty::Type}: an expression that only has the type {@code ty}. */
public final class PhackLHSExprType extends NExpr {
	/**
	 * The only child; getChild and getChildLazy return null for any other index.
	 */
	public static final int i_ty = 0;

	private Object child_ty;

	public PhackLHSExprType(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_ty) {
		super(origin, isUniqueInvocation);
		child_ty = c_ty;
	}

	public final NType getChild_ty() {
		final NType result = (NType) Util.demand(child_ty);
		child_ty = result;
		return result;
	}

	/**
	 * ty is never decorated, and typerep returns it with childAsIs, so the Type node itself serves
	 * as the typerep.
	 */
	@Override
	public boolean isChildDecorable(final int index) {
		return false;
	}

	@Override
	public Object getChild(final int index) {
		return index == i_ty ? getChild_ty() : null;
	}

	@Override
	public Object getChildLazy(final int index) {
		return index == i_ty ? child_ty : null;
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

	@Override
	public String getName() {
		return "silver:compiler:extension:strategyattr:hackLHSExprType";
	}

	/**
	 * Because upSubst is just downSubst, this node adds no constraints to type inference, and its
	 * typerep is not unified with anything here.
	 */
	static void initProductionAttributeDefinitions() {
		// top.typerep = ty;
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr] = context -> context.childAsIs(i_ty);
		// top.errors = [];
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr] = context -> ConsCell.nil;
		// top.upSubst = top.downSubst;
		synthesizedAttributes[silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_Expr] = context -> context.inherited(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_Expr);
	}
}
