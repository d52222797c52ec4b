/*
 * Type-checks a pattern-matching case expression as an attribute-grammar node. Only failExpr is a
 * child the framework decorates. The scrutinees and the rules' expressions are decorated by hand
 * in the local typedExprs, and the rules' patterns in the local rulePatterns. Each pattern takes
 * its scrutinee's type, and each rule's expression sees its own patterns' definitions. The type
 * substitution threads through the scrutinees and then through each rule's expression in order,
 * and each rule's expression is also unified with retType. The errors and upSubst attributes are
 * built from these two locals, and initProductionAttributeDefinitions installs every equation into
 * the shared static tables.
 */
package silver.compiler.extension.patternmatching;

import common.ConsCell;
import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.StringCatter;
import common.Util;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import silver.compiler.definition.core.NExpr;
import silver.compiler.definition.env.PnewScopeEnv;
import silver.compiler.definition.type.NSubstitution;
import silver.compiler.definition.type.NType;
import silver.compiler.definition.type.PcomposeSubst;
import silver.compiler.definition.type.PerrorType;
import silver.compiler.definition.type.PperformSubstitution;
import silver.compiler.definition.type.PprettyType;
import silver.compiler.definition.type.Punify;
import silver.core.NOriginInfo;
import silver.langutil.PerrFromOrigin;

/** silver:compiler:extension:patternmatching:caseExpr {@code top::Expr ::= es::[Expr] ml::[AbstractMatchRule] complete::Boolean failExpr::Expr retType::Type}: the first of the rules {@code ml} whose patterns match the scrutinees {@code es}, or {@code failExpr}; of type {@code retType}. */
public final class PcaseExpr extends NExpr {
	/**
	 * Child positions used by getChild, getChildLazy, childAsIs and the inherited-attribute table.
	 * getNumberOfChildren returns 5 to match them.
	 */
	public static final int i_es = 0;
	public static final int i_ml = 1;
	public static final int i_complete = 2;
	public static final int i_failExpr = 3;
	public static final int i_retType = 4;

	/**
	 * Each field starts as the constructor's argument, which may still be an unevaluated thunk.
	 * The matching typed getter replaces it with the demanded value.
	 */
	private Object child_es;
	private Object child_ml;
	private Object child_complete;
	private Object child_failExpr;
	private Object child_retType;

	public PcaseExpr(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_es, final Object c_ml, final Object c_complete, final Object c_failExpr, final Object c_retType) {
		super(origin, isUniqueInvocation);
		child_es = c_es;
		child_ml = c_ml;
		child_complete = c_complete;
		child_failExpr = c_failExpr;
		child_retType = c_retType;
	}

	/**
	 * Forces the scrutinee list and stores it back in the field, so later calls and getChildLazy
	 * see the evaluated list instead of demanding it again.
	 */
	public final ConsCell getChild_es() {
		final ConsCell result = (ConsCell) Util.demand(child_es);
		child_es = result;
		return result;
	}

	public final ConsCell getChild_ml() {
		final ConsCell result = (ConsCell) Util.demand(child_ml);
		child_ml = result;
		return result;
	}

	public final Boolean getChild_complete() {
		final Boolean result = (Boolean) Util.demand(child_complete);
		child_complete = result;
		return result;
	}

	public final NExpr getChild_failExpr() {
		final NExpr result = (NExpr) Util.demand(child_failExpr);
		child_failExpr = result;
		return result;
	}

	public final NType getChild_retType() {
		final NType result = (NType) Util.demand(child_retType);
		child_retType = result;
		return result;
	}

	/**
	 * The framework decorates only failExpr. es and ml are lists whose members this production
	 * decorates itself in the locals below, and complete and retType are read as they stand.
	 */
	@Override
	public boolean isChildDecorable(final int index) {
		return index == i_failExpr;
	}

	@Override
	public Object getChild(final int index) {
		switch (index) {
		case i_es:
			return getChild_es();
		case i_ml:
			return getChild_ml();
		case i_complete:
			return getChild_complete();
		case i_failExpr:
			return getChild_failExpr();
		case i_retType:
			return getChild_retType();
		// An index outside 0..4 gives null rather than throwing.
		default:
			return null;
		}
	}

	/**
	 * Returns the field without forcing it, so the result is still a thunk if the typed getter has
	 * not run yet.
	 */
	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
		case i_es:
			return child_es;
		case i_ml:
			return child_ml;
		case i_complete:
			return child_complete;
		case i_failExpr:
			return child_failExpr;
		case i_retType:
			return child_retType;
		default:
			return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 5;
	}

	/**
	 * One table is shared by all caseExpr nodes, indexed by synthesized-attribute number and
	 * filled by initProductionAttributeDefinitions. Any slot not assigned there stays null.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];

	@Override
	public Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}

	/**
	 * Only the failExpr row is allocated, because it is the only decorable child.
	 * getChildInheritedAttributes returns null for the other four indices.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[5][];

	static {
		childInheritedAttributes[i_failExpr] = new Lazy[NExpr.num_inh_attrs];
	}

	@Override
	public Lazy[] getChildInheritedAttributes(final int index) {
		return childInheritedAttributes[index];
	}

	@Override
	public String getName() {
		return "silver:compiler:extension:patternmatching:caseExpr";
	}

	/**
	 * Slots for the two locals typedExprs and rulePatterns, which are defined below and read back
	 * through localAsIs.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_patternmatching_caseExpr;
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];

	@Override
	public Lazy getLocal(final int index) {
		return localAttributes[index];
	}

	@Override
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}

	/**
	 * Reads the typedExprs local as stored: the decorated scrutinees first, then one decorated
	 * expression per rule, in rule order.
	 */
	@SuppressWarnings("unchecked")
	private static List<DecoratedNode> typedExprs(final DecoratedNode context) {
		return (List<DecoratedNode>) context.localAsIs(Init.silver_compiler_extension_patternmatching_typedExprs__ON__silver_compiler_extension_patternmatching_caseExpr);
	}

	/**
	 * Reads the rulePatterns local: one list of decorated patterns per rule, in the same rule
	 * order as typedExprs.
	 */
	@SuppressWarnings("unchecked")
	private static List<List<DecoratedNode>> rulePatterns(final DecoratedNode context) {
		return (List<List<DecoratedNode>>) context.localAsIs(Init.silver_compiler_extension_patternmatching_rulePatterns__ON__silver_compiler_extension_patternmatching_caseExpr);
	}

	/** The errors of the decorated expression {@code e}. */
	private static List<Object> errors(final DecoratedNode e) {
		return ((ConsCell) e.synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr)).toList();
	}

	/** The unifier of the type of the rule's expression {@code e} with retType, under e.upSubst. */
	private static NSubstitution unification(final DecoratedNode context, final DecoratedNode e) {
		// Both types are first rewritten by e's own upSubst, so the unifier works on the types as
		// they stand after e. upSubst and typeErrors each call this and build the unifier again.
		final Object sub = e.synthesized(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_Expr);
		return Punify.invoke(context.originCtx, PperformSubstitution.invoke(context.originCtx, e.synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr), sub), PperformSubstitution.invoke(context.originCtx, context.childAsIs(i_retType), sub));
	}

	/** The substitution after the typed expression {@code e}: its upSubst, then, for a rule's expression, its unification with retType. */
	private static Object upSubst(final DecoratedNode context, final DecoratedNode e, final boolean rule) {
		// Composing the unifier after sub means the next expression sees both what e's typing
		// learned and the constraint that e's type equals retType.
		final Object sub = e.synthesized(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_Expr);
		return rule ? PcomposeSubst.invoke(context.originCtx, sub, unification(context, e)) : sub;
	}

	/** An error if the type of the rule's expression {@code e} does not unify with retType under e.upSubst, worded as an argument's, the types printed after top.finalSubst. */
	private static List<Object> typeErrors(final DecoratedNode context, final DecoratedNode e) {
		// A substitution reports failure through its failure attribute. When unification succeeds,
		// this rule's expression adds no type error.
		if (!(Boolean) unification(context, e).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_failure__ON__silver_compiler_definition_type_Substitution)) {
			return List.of();
		}
		final Object type = e.synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr);
		// Both types are printed after top.finalSubst, the completed substitution, so the message
		// shows them as fully resolved as typing gets rather than as known midway.
		final Object fin = context.inherited(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr);
		return List.of(PerrFromOrigin.invoke(context.originCtx, e, StringCatter.concat("Expression '", e.synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr), "' has type ", PprettyType.invoke(context.originCtx, PperformSubstitution.invoke(context.originCtx, type, fin)), " but ",
				PprettyType.invoke(context.originCtx, PperformSubstitution.invoke(context.originCtx, context.childAsIs(i_retType), fin)), " was expected.")));
	}

	/**
	 * The equations are lambdas, evaluated on demand for each decorated node, so the order of
	 * assignment here does not set evaluation order. monadRewritten builds a new caseExpr from the
	 * five children as they stand, unforced, with a new construction origin.
	 */
	static void initProductionAttributeDefinitions() {
		// local typedExprs = the scrutinees, then each rule's expression, decorated here in top.env (a rule's expression in its patterns' defs too) and typed in turn from top.downSubst, each rule's expression unified with retType;
		localAttributes[Init.silver_compiler_extension_patternmatching_typedExprs__ON__silver_compiler_extension_patternmatching_caseExpr] = context -> {
			// exprs begins with the scrutinees, and each rule's expression is appended after them.
			// Every ml element is cast to PmatchRule, so the list may hold only that production.
			final List<Object> exprs = ((ConsCell) context.childAsIs(i_es)).toList();
			final int scrutinees = exprs.size();
			for (final Object rule : ((ConsCell) context.childAsIs(i_ml)).toList()) {
				exprs.add(((PmatchRule) rule).getChild_e());
			}
			final List<DecoratedNode> result = new ArrayList<>();
			for (final Object expr : exprs) {
				// previous is the last expression decorated so far, which threads the substitution
				// left to right. rule is this expression's index among the rules and is negative
				// for a scrutinee. With 2 scrutinees and 2 rules, positions 0..3 give rule -2, -1,
				// 0, 1. Rule 0 starts from the second scrutinee's plain upSubst, and rule 1 starts
				// from rule 0's upSubst composed with its retType unifier, which is why rule > 0
				// is passed.
				final DecoratedNode previous = result.isEmpty() ? null : result.get(result.size() - 1);
				final int rule = result.size() - scrutinees;
				// A rule's expression gets a new scope holding its patterns' defs over top.env, so
				// pattern variables are visible only inside that rule, while a scrutinee sees
				// top.env alone. The env thunk reads rulePatterns, which reads typedExprs for
				// scrutinee types. Both reads sit inside lambdas, so building either local never
				// evaluates the other.
				result.add(((NExpr) expr).decorate(context, Util.populateInh(NExpr.num_inh_attrs, new int[] { silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Expr, silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_Expr, silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr },
						new Lazy[] { parent -> rule < 0 ? parent.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Expr) : new PnewScopeEnv(false, NPattern.concat(rulePatterns(parent).get(rule), Init.silver_compiler_definition_env_defs__ON__silver_compiler_extension_patternmatching_Pattern), parent.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Expr)),
								parent -> previous == null ? parent.inherited(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_Expr) : upSubst(parent, previous, rule > 0), parent -> parent.inherited(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr) }), null));
			}
			return result;
		};
		// local rulePatterns = each rule's patterns, decorated here in top.env, each with the type of its scrutinee (the error type past them);
		localAttributes[Init.silver_compiler_extension_patternmatching_rulePatterns__ON__silver_compiler_extension_patternmatching_caseExpr] = context -> {
			// Rules are taken in ml order, the same order their expressions have in typedExprs, so
			// rule index r lines up in both locals.
			final int scrutinees = ((ConsCell) context.childAsIs(i_es)).toList().size();
			// The pattern at position i takes scrutinee i's type, and positions past the
			// scrutinees get a fresh error type. With 2 scrutinees, a third pattern is typed as an
			// error instead of indexing past typedExprs' scrutinees. The count mismatch itself is
			// reported in errors.
			return ((ConsCell) context.childAsIs(i_ml)).toList().stream().map(rule -> NPattern.decorateAll(context, ((PmatchRule) rule).getChild_pl(), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Expr),
					i -> i < scrutinees ? typedExprs(context).get(i).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr) : new PerrorType(context.originCtx.makeNewConstructionOrigin(true), false))).toList();
		};
		// top.unparse = "case " ++ implode(", ", map((.unparse), es)) ++ " of " ++ implode(" | ", map((.unparse), ml)) ++ " end";
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr] = context -> StringCatter.concat("case ", ((ConsCell) context.childAsIs(i_es)).toList().stream().map(x -> ((Node) x).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr).toString()).collect(Collectors.joining(", ")), " of ", ((ConsCell) context.childAsIs(i_ml)).toList().stream().map(x -> ((Node) x).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_extension_patternmatching_AbstractMatchRule).toString()).collect(Collectors.joining(" | ")), " end");
		// top.typerep = retType;
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr] = context -> context.childAsIs(i_retType);
		// failExpr.env = top.env;
		childInheritedAttributes[i_failExpr][silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Expr] = context -> context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Expr);
		// top.errors = the errors of es, then of each rule: a wrong number of patterns, its patterns' errors, its expression's errors and a type other than retType; then failExpr.errors;
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr] = context -> {
			// scrutinees is recovered as typed.size() minus the number of rules, because typed
			// holds one entry per scrutinee plus one per rule: 2 scrutinees and 3 rules give 5 - 3
			// = 2.
			final List<DecoratedNode> typed = typedExprs(context);
			final List<List<DecoratedNode>> patterns = rulePatterns(context);
			final int scrutinees = typed.size() - patterns.size();
			final List<Object> errors = new ArrayList<>();
			typed.subList(0, scrutinees).forEach(e -> errors.addAll(errors(e)));
			for (int r = 0; r < patterns.size(); r++) {
				final DecoratedNode e = typed.get(scrutinees + r);
				// A rule whose pattern count differs from the scrutinee count is reported at its
				// expression, for example "Expected 2 patterns but 3 were provided". That rule's
				// remaining errors are still collected after it.
				if (patterns.get(r).size() != scrutinees) {
					errors.add(PerrFromOrigin.invoke(context.originCtx, e, StringCatter.concat("Expected ", scrutinees, " patterns but ", patterns.get(r).size(), " were provided")));
				}
				errors.addAll(NPattern.concat(patterns.get(r), Init.silver_langutil_errors__ON__silver_compiler_extension_patternmatching_Pattern).toList());
				errors.addAll(errors(e));
				errors.addAll(typeErrors(context, e));
			}
			// failExpr is decorated by the framework, so its errors come from childDecorated and
			// not from typedExprs.
			errors.addAll(errors(context.childDecorated(i_failExpr)));
			return ConsCell.fromList(errors);
		};
		// top.upSubst = the substitution after typing es and each rule's expression in turn, each rule's unified with retType, from top.downSubst;
		synthesizedAttributes[silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_Expr] = context -> {
			final List<DecoratedNode> typed = typedExprs(context);
			// With no scrutinees and no rules, typedExprs is empty and downSubst passes through
			// unchanged. Otherwise the result follows the last expression. It is composed with
			// that expression's retType unifier only when rules exist, because only then is the
			// last expression a rule's.
			return typed.isEmpty() ? context.inherited(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_Expr) : upSubst(context, typed.get(typed.size() - 1), !rulePatterns(context).isEmpty());
		};
		// top.upSubst2 = top.downSubst2; (no second pass of its own)
		synthesizedAttributes[silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_upSubst2__ON__silver_compiler_definition_core_Expr] = context -> context.inherited(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_downSubst2__ON__silver_compiler_definition_core_Expr);
		// top.monadRewritten = caseExpr(es, ml, complete, failExpr, retType);
		synthesizedAttributes[silver.compiler.extension.implicit_monads.Init.silver_compiler_extension_implicit_monads_monadRewritten__ON__silver_compiler_definition_core_Expr] = context -> new PcaseExpr(context.originCtx.makeNewConstructionOrigin(true), false, context.childAsIs(i_es), context.childAsIs(i_ml), context.childAsIs(i_complete), context.childAsIs(i_failExpr), context.childAsIs(i_retType));
	}
}
