/*
 * Represents a non-empty argument list built left-recursively: the arguments so far, a comma, and
 * one more argument. The equations thread a type substitution through the list in source order,
 * from top.downSubst into es, from es.upSubst into e, and from e.upSubst back up, while env and
 * finalSubst go unchanged to both children. Each argument learns its expected type from its
 * position, counted by appExprSize, in the inherited list of input types.
 */
package silver.compiler.definition.core;

import common.ConsCell;
import common.Lazy;
import common.StringCatter;
import common.Util;

import java.util.List;

import silver.core.NOriginInfo;

/** silver:compiler:definition:core:snocAppExprs {@code top::AppExprs ::= es::AppExprs ',' e::AppExpr}: the arguments before, and one more. */
public final class PsnocAppExprs extends NAppExprs {
	/**
	 * Child indices used by getChild, getChildLazy and the attribute tables; index 1 is the comma.
	 */
	public static final int i_es = 0;
	public static final int i__G_1 = 1;
	public static final int i_e = 2;

	/**
	 * Each child slot keeps its argument as given until its getter resolves it and stores the
	 * result back.
	 */
	private Object child_es;
	private Object child__G_1;
	private Object child_e;

	public PsnocAppExprs(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_es, final Object c__G_1, final Object c_e) {
		super(origin, isUniqueInvocation);
		child_es = c_es;
		child__G_1 = c__G_1;
		child_e = c_e;
	}

	public final NAppExprs getChild_es() {
		final NAppExprs result = (NAppExprs) Util.demand(child_es);
		child_es = result;
		return result;
	}

	public final TComma_t getChild__G_1() {
		final TComma_t result = (TComma_t) Util.demand(child__G_1);
		child__G_1 = result;
		return result;
	}

	public final NAppExpr getChild_e() {
		final NAppExpr result = (NAppExpr) Util.demand(child_e);
		child_e = result;
		return result;
	}

	@Override
	public boolean isChildDecorable(final int index) {
		// The comma token is not decorated; only the preceding list and the new argument are.
		return index == i_es || index == i_e;
	}

	@Override
	public Object getChild(final int index) {
		// Resolves and returns the child at the index, while getChildLazy below returns the stored
		// slot without resolving it; any other index gives null.
		switch (index) {
		case i_es:
			return getChild_es();
		case i__G_1:
			return getChild__G_1();
		case i_e:
			return getChild_e();
		default:
			return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
		case i_es:
			return child_es;
		case i__G_1:
			return child__G_1;
		case i_e:
			return child_e;
		default:
			return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 3;
	}

	/**
	 * Shared by all snocAppExprs nodes and indexed by attribute number;
	 * initProductionAttributeDefinitions fills it.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];

	@Override
	public Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}

	/**
	 * Rows exist for es and e only; the comma's row is null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[3][];

	static {
		childInheritedAttributes[i_es] = new Lazy[NAppExprs.num_inh_attrs];
		childInheritedAttributes[i_e] = new Lazy[NAppExpr.num_inh_attrs];
	}

	@Override
	public Lazy[] getChildInheritedAttributes(final int index) {
		return childInheritedAttributes[index];
	}

	@Override
	public String getName() {
		return "silver:compiler:definition:core:snocAppExprs";
	}

	/**
	 * Substitution order matters: e starts from es.upSubst, not top.downSubst, so what was learned
	 * while checking earlier arguments is in force when e is checked, and top.upSubst reflects all
	 * of them. Errors and exprs are appended with es first, keeping source order. appExprSize adds
	 * one per snoc, so three snocs over a base list of size n give n + 3.
	 */
	static void initProductionAttributeDefinitions() {
		// top.unparse = es.unparse ++ ", " ++ e.unparse;
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AppExprs] = context -> StringCatter.concat(context.childDecorated(i_es).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AppExprs), ", ", context.childDecorated(i_e).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AppExpr));
		// es.env = top.env;
		childInheritedAttributes[i_es][Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AppExprs] = context -> context.inherited(Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AppExprs);
		// es.downSubst = top.downSubst;
		childInheritedAttributes[i_es][silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_AppExprs] = context -> context.inherited(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_AppExprs);
		// es.finalSubst = top.finalSubst;
		childInheritedAttributes[i_es][silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_AppExprs] = context -> context.inherited(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_AppExprs);
		// e.env = top.env;
		childInheritedAttributes[i_e][Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AppExpr] = context -> context.inherited(Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AppExprs);
		// e.finalSubst = top.finalSubst;
		childInheritedAttributes[i_e][silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_AppExpr] = context -> context.inherited(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_AppExprs);
		// e.downSubst = es.upSubst;
		childInheritedAttributes[i_e][silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_AppExpr] = context -> context.childDecorated(i_es).synthesized(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_AppExprs);
		// top.upSubst = e.upSubst;
		synthesizedAttributes[silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_AppExprs] = context -> context.childDecorated(i_e).synthesized(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_AppExpr);
		// top.appExprSize = es.appExprSize + 1;
		synthesizedAttributes[Init.silver_compiler_definition_core_appExprSize__ON__silver_compiler_definition_core_AppExprs] = context -> (Integer) context.childDecorated(i_es).synthesized(Init.silver_compiler_definition_core_appExprSize__ON__silver_compiler_definition_core_AppExprs) + 1;
		// es.appExprTypereps = top.appExprTypereps;
		childInheritedAttributes[i_es][Init.silver_compiler_definition_core_appExprTypereps__ON__silver_compiler_definition_core_AppExprs] = context -> context.inherited(Init.silver_compiler_definition_core_appExprTypereps__ON__silver_compiler_definition_core_AppExprs);
		// e.appExprTyperep = the input type at e's position, if there is one;
		childInheritedAttributes[i_e][Init.silver_compiler_definition_core_appExprTyperep__ON__silver_compiler_definition_core_AppExpr] = context -> {
			// The full list of input types is converted to a Java list on each evaluation so it
			// can be indexed.
			final List<Object> types = ((ConsCell) context.inherited(Init.silver_compiler_definition_core_appExprTypereps__ON__silver_compiler_definition_core_AppExprs)).toList();
			// es.appExprSize counts the arguments before e, which is e's zero-based position: with
			// two earlier arguments and types [A, B, C], e gets C.
			final int position = (Integer) context.childDecorated(i_es).synthesized(Init.silver_compiler_definition_core_appExprSize__ON__silver_compiler_definition_core_AppExprs);
			// With more arguments than types, e gets null rather than an index error: two earlier
			// arguments and types [A, B] give null.
			return position < types.size() ? types.get(position) : null;
		};
		// top.errors = es.errors ++ e.errors;
		synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_AppExprs] = context -> ConsCell.append((ConsCell) context.childDecorated(i_es).synthesized(Init.silver_langutil_errors__ON__silver_compiler_definition_core_AppExprs), context.childDecorated(i_e).synthesized(Init.silver_langutil_errors__ON__silver_compiler_definition_core_AppExpr));
		// top.exprs = es.exprs ++ e.exprs;
		synthesizedAttributes[Init.silver_compiler_definition_core_exprs__ON__silver_compiler_definition_core_AppExprs] = context -> ConsCell.append((ConsCell) context.childDecorated(i_es).synthesized(Init.silver_compiler_definition_core_exprs__ON__silver_compiler_definition_core_AppExprs), context.childDecorated(i_e).synthesized(Init.silver_compiler_definition_core_exprs__ON__silver_compiler_definition_core_AppExpr));
	}
}
