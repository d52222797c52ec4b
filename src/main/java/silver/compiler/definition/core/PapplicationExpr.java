/*
 * Builds the expression node for a function applied to a parenthesised argument list and defines
 * how its attributes are computed. Each child is held as given and replaced by its demanded value
 * the first time its typed getter runs. Attribute equations live in static tables indexed by
 * attribute number; initProductionAttributeDefinitions fills them once, and every node of this
 * production reads them through getSynthesized, getChildInheritedAttributes and getLocal. The
 * substitution is threaded in a fixed order: top.downSubst goes into e, e.upSubst goes into es,
 * and es.upSubst comes back out as top.upSubst. The local functionType (e's type after e's
 * substitution) supplies the argument types for es, the arity check in errors, and the result
 * type.
 */
package silver.compiler.definition.core;

import common.ConsCell;
import common.DecoratedNode;
import common.Lazy;
import common.StringCatter;
import common.Util;

import java.util.List;

import silver.compiler.definition.type.NType;
import silver.compiler.definition.type.PerrorType;
import silver.compiler.definition.type.PfunctionType;
import silver.compiler.definition.type.PperformSubstitution;
import silver.compiler.definition.type.PprettyType;
import silver.compiler.definition.type.PvarType;
import silver.core.NOriginInfo;
import silver.langutil.PerrFromOrigin;

/** silver:compiler:definition:core:application {@code top::Expr ::= e::Expr '(' es::AppExprs ')'}: a function applied to its arguments. */
public final class PapplicationExpr extends NExpr {
	/**
	 * Child indices in source order. getChild, getChildLazy and the four-row
	 * childInheritedAttributes array all rely on them. Only e and es are nonterminals; the two
	 * parentheses are terminals.
	 */
	public static final int i_e = 0;
	public static final int i__G_2 = 1;
	public static final int i_es = 2;
	public static final int i__G_0 = 3;

	/**
	 * Each field first holds what the constructor received. Its getter overwrites it with the
	 * demanded result, so later reads return the stored object directly.
	 */
	private Object child_e;
	private Object child__G_2;
	private Object child_es;
	private Object child__G_0;

	public PapplicationExpr(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_e, final Object c__G_2, final Object c_es, final Object c__G_0) {
		super(origin, isUniqueInvocation);
		child_e = c_e;
		child__G_2 = c__G_2;
		child_es = c_es;
		child__G_0 = c__G_0;
	}

	public final NExpr getChild_e() {
		// The demanded value is written back before it is returned, so Util.demand runs on the
		// original object only once per child.
		final NExpr result = (NExpr) Util.demand(child_e);
		child_e = result;
		return result;
	}

	public final TLParen_t getChild__G_2() {
		final TLParen_t result = (TLParen_t) Util.demand(child__G_2);
		child__G_2 = result;
		return result;
	}

	public final NAppExprs getChild_es() {
		final NAppExprs result = (NAppExprs) Util.demand(child_es);
		child_es = result;
		return result;
	}

	public final TRParen_t getChild__G_0() {
		final TRParen_t result = (TRParen_t) Util.demand(child__G_0);
		child__G_0 = result;
		return result;
	}

	@Override
	public boolean isChildDecorable(final int index) {
		// Only e and es are decorated with inherited attributes. The terminal parentheses are
		// returned as they are.
		return index == i_e || index == i_es;
	}

	@Override
	public Object getChild(final int index) {
		switch (index) {
		case i_e:
			return getChild_e();
		case i__G_2:
			return getChild__G_2();
		case i_es:
			return getChild_es();
		case i__G_0:
			return getChild__G_0();
		default:
			// Any index outside 0 to 3 returns null rather than throwing.
			return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		// Unlike getChild, this returns the stored object without demanding it. It may still be
		// the original unforced value if no getter has run yet.
		switch (index) {
		case i_e:
			return child_e;
		case i__G_2:
			return child__G_2;
		case i_es:
			return child_es;
		case i__G_0:
			return child__G_0;
		default:
			return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 4;
	}

	/**
	 * One table is shared by all instances. Every slot is null until
	 * initProductionAttributeDefinitions assigns its equation.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];

	@Override
	public Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}

	/**
	 * Only the rows for e and es are allocated below. The rows for the two parentheses stay null,
	 * so asking for index 1 or 3 yields null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[4][];

	static {
		childInheritedAttributes[i_e] = new Lazy[NExpr.num_inh_attrs];
		childInheritedAttributes[i_es] = new Lazy[NAppExprs.num_inh_attrs];
	}

	@Override
	public Lazy[] getChildInheritedAttributes(final int index) {
		return childInheritedAttributes[index];
	}

	@Override
	public String getName() {
		return "silver:compiler:definition:core:application";
	}

	/**
	 * The size comes from Init and must cover the functionType slot that is written in
	 * initProductionAttributeDefinitions.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_application;
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];

	@Override
	public Lazy getLocal(final int index) {
		return localAttributes[index];
	}

	@Override
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}

	private static NType functionType(final DecoratedNode context) {
		// Reads the functionType local of this decorated node. The cast relies on that local's
		// equation returning an NType.
		return (NType) context.localAsIs(Init.silver_compiler_definition_core_functionType__ON__silver_compiler_definition_core_application);
	}

	/**
	 * Must run before any node of this production is evaluated, because it fills the shared static
	 * tables. Each entry is a lambda, evaluated later per node, so the order of assignments here
	 * has no effect on results.
	 */
	static void initProductionAttributeDefinitions() {
		// local functionType = performSubstitution(e.typerep, e.upSubst);  the type of the function, with what its own typing found substituted in
		localAttributes[Init.silver_compiler_definition_core_functionType__ON__silver_compiler_definition_core_application] = context -> PperformSubstitution.invoke(context.originCtx, context.childDecorated(i_e).synthesized(Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr), context.childDecorated(i_e).synthesized(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_Expr));
		// top.unparse = e.unparse ++ "(" ++ es.unparse ++ ")";
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr] = context -> StringCatter.concat(context.childDecorated(i_e).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr), "(", context.childDecorated(i_es).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AppExprs), ")");
		// e.env = top.env;
		childInheritedAttributes[i_e][Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Expr] = context -> context.inherited(Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Expr);
		// e.downSubst = top.downSubst;
		childInheritedAttributes[i_e][silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_Expr] = context -> context.inherited(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_Expr);
		// e.finalSubst = top.finalSubst;
		childInheritedAttributes[i_e][silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr] = context -> context.inherited(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr);
		// es.env = top.env;
		childInheritedAttributes[i_es][Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AppExprs] = context -> context.inherited(Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Expr);
		// es.finalSubst = top.finalSubst;
		childInheritedAttributes[i_es][silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_AppExprs] = context -> context.inherited(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr);
		// es.downSubst = e.upSubst;
		childInheritedAttributes[i_es][silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_AppExprs] = context -> context.childDecorated(i_e).synthesized(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_Expr);
		// es.appExprTypereps = the input types of e.typerep;
		childInheritedAttributes[i_es][Init.silver_compiler_definition_core_appExprTypereps__ON__silver_compiler_definition_core_AppExprs] = context -> functionType(context) instanceof PfunctionType ? ((PfunctionType) functionType(context)).getChild_params() : ConsCell.nil;
		// top.upSubst = es.upSubst;
		synthesizedAttributes[silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_Expr] = context -> context.childDecorated(i_es).synthesized(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_AppExprs);
		// top.errors = e.errors ++ es.errors ++ (an error if e's known type does not take as many arguments as es gives);
		synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr] = context -> {
			// When functionType is not a function type, expected is 0. For example, applying an
			// Integer-typed e to one argument reports that it takes 0 argument(s) but 1 were
			// given, while applying it to no arguments reports nothing here.
			final NType fn = functionType(context);
			final int expected = fn instanceof PfunctionType ? ((PfunctionType) fn).getChild_params().toList().size() : 0;
			// given is es's own argument count, read from appExprSize. It is compared with the
			// number of parameter types in e's function type.
			final int given = (Integer) context.childDecorated(i_es).synthesized(Init.silver_compiler_definition_core_appExprSize__ON__silver_compiler_definition_core_AppExprs);
			// An error type or a type variable suppresses the arity message, so an e that already
			// failed or whose type is still open adds no second error. For example, a
			// two-parameter function given three arguments yields "takes 2 argument(s), but 3 were
			// given."
			final ConsCell own = fn instanceof PerrorType || fn instanceof PvarType || expected == given ? ConsCell.nil
					: new ConsCell(PerrFromOrigin.invoke(context.originCtx, context, StringCatter.concat("'", context.childDecorated(i_e).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr), "' has type ", PprettyType.invoke(context.originCtx, fn), " and takes ", expected, " argument(s), but ", given, " were given.")), ConsCell.nil);
			// Errors come out in the order e's errors, then es's errors, then this node's own
			// arity message, if any.
			return ConsCell.append((ConsCell) context.childDecorated(i_e).synthesized(Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr), ConsCell.append((ConsCell) context.childDecorated(i_es).synthesized(Init.silver_langutil_errors__ON__silver_compiler_definition_core_AppExprs), own));
		};
		// top.typerep = e's output type, or errorType() when e is not a function of as many inputs as es gives,
		// or when an argument whose type is an error stands for an input that the output type depends on;
		synthesizedAttributes[Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr] = context -> {
			// Traced example: e has type (a, Integer) -> a. If the first argument's type is an
			// error, the input a shares its variable with the output a, so the result is an error
			// type. If only the second argument fails, Integer has no free variables, so the
			// result is a.
			final NType fn = functionType(context);
			// A non-function type for e gives an error type straight away, and the arity message
			// comes from the errors equation.
			if (!(fn instanceof PfunctionType)) {
				return new PerrorType(context.originCtx.makeNewConstructionOrigin(true), false);
			}
			final NType out = ((PfunctionType) fn).getChild_out();
			// inputs and args are index-aligned: argument i fills parameter i of the function
			// type.
			final List<Object> inputs = ((PfunctionType) fn).getChild_params().toList();
			final List<Object> args = ((ConsCell) context.childDecorated(i_es).synthesized(Init.silver_compiler_definition_core_exprs__ON__silver_compiler_definition_core_AppExprs)).toList();
			// The free variables of the output are computed once and checked against each input
			// inside the loop.
			final List<Integer> outVariables = PprettyType.freeVariables(out);
			// A count mismatch sets inError before the loop, so the loop body never runs. That
			// guarantees inputs.get(i) is in range whenever the loop does run.
			boolean inError = inputs.size() != args.size();
			// The loop stops at the first argument that forces an error result.
			for (int i = 0; i < args.size() && !inError; i++) {
				inError = ((DecoratedNode) args.get(i)).synthesized(Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr) instanceof PerrorType && PprettyType.freeVariables((NType) inputs.get(i)).stream().anyMatch(outVariables::contains);
			}
			// A fresh error type is built on each evaluation with a new construction origin;
			// otherwise e's output type is returned unchanged.
			return inError ? new PerrorType(context.originCtx.makeNewConstructionOrigin(true), false) : out;
		};
		// top.finalType = performSubstitution(top.typerep, top.finalSubst);
		synthesizedAttributes[silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_finalType__ON__silver_compiler_definition_core_Expr] = context -> PperformSubstitution.invoke(context.originCtx, context.synthesized(Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr), context.inherited(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr));
	}
}
