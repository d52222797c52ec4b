/*
 * Builds small Silver compiler trees by hand, from names and string constants to match rules,
 * rewrite rules and primitive pattern branches, and decorates them at the top with only the
 * inherited attributes a test needs. Every token these builders make carries the shared location
 * LOC. The decorating helpers pair attribute indices with Lazy values by position through
 * Util.populateInh. typed and prodPattern use a one-element array so a Lazy or Thunk can refer to
 * the DecoratedNode being built. Tests then read synthesized attributes through errors, messages,
 * unparse and pp.
 */
package silver.compiler;

import common.ConsCell;
import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.StringCatter;
import common.Thunk;
import common.TopNode;
import common.Util;

import java.util.ArrayList;
import java.util.List;

import silver.compiler.definition.core.Init;
import silver.compiler.definition.core.NExpr;
import silver.compiler.definition.core.NQName;
import silver.compiler.definition.core.PbaseExpr;
import silver.compiler.definition.core.PexprsCons;
import silver.compiler.definition.core.PexprsSingle;
import silver.compiler.definition.core.PnameIdLower;
import silver.compiler.definition.core.PproductionContext;
import silver.compiler.definition.core.PqNameCons;
import silver.compiler.definition.core.PqNameId;
import silver.compiler.definition.core.PstringConst;
import silver.compiler.definition.core.TColon_t;
import silver.compiler.definition.core.TComma_t;
import silver.compiler.definition.core.TEnd_kwd;
import silver.compiler.definition.core.TIdLower_t;
import silver.compiler.definition.core.TString_t;
import silver.compiler.definition.env.NEnv;
import silver.compiler.definition.env.PemptyEnv;
import silver.compiler.definition.env.PnamedSignature;
import silver.compiler.definition.env.PnamedSignatureElement;
import silver.compiler.definition.env.PattrDcl;
import silver.compiler.definition.env.PattrDef;
import silver.compiler.definition.env.PnewScopeEnv;
import silver.compiler.definition.env.PvalueDcl;
import silver.compiler.definition.env.PvalueDef;
import silver.compiler.definition.type.NType;
import silver.compiler.definition.type.PappType;
import silver.compiler.definition.type.PemptySubst;
import silver.compiler.definition.type.PfloatType;
import silver.compiler.definition.type.PfunctionType;
import silver.compiler.definition.type.PintType;
import silver.compiler.definition.type.PmonoType;
import silver.compiler.definition.type.PnonterminalType;
import silver.compiler.definition.type.PpolyType;
import silver.compiler.definition.type.PprettyType;
import silver.compiler.definition.type.PstarKind;
import silver.compiler.definition.type.PstringType;
import silver.compiler.definition.type.PvarType;
import silver.compiler.definition.type.syntax.PtyperepTypeExpr;
import silver.compiler.extension.implicit_monads.PmcaseExpr_c;
import silver.compiler.extension.implicit_monads.TMCase_kwd;
import silver.compiler.extension.patternmatching.PmRuleList_cons;
import silver.compiler.extension.patternmatching.PmRuleList_one;
import silver.compiler.extension.patternmatching.PmatchRule_c;
import silver.compiler.extension.patternmatching.PwildcardPattern;
import silver.compiler.extension.patternmatching.TArrow_kwd;
import silver.compiler.extension.patternmatching.TOf_kwd;
import silver.compiler.extension.patternmatching.TUnderScore_t;
import silver.compiler.extension.patternmatching.TVbar_kwd;
import silver.compiler.extension.strategyattr.NStrategyExpr;
import silver.compiler.extension.strategyattr.PrewriteRule;
import silver.compiler.modification.primitivepattern.NPrimPattern;
import silver.compiler.modification.primitivepattern.PconsVarBinder;
import silver.compiler.modification.primitivepattern.PoneVarBinder;
import silver.compiler.modification.primitivepattern.PprodPatternGadt;
import silver.core.NLocation;
import silver.core.Ploc;
import silver.langutil.NMessage;

/** Builds the small trees the tests decorate, and reads their attributes. Test classes extend it, so that the program is set up before any of them builds a tree. */
public class Trees {
	static {
		// Static initializers run in textual order, so the program is set up before LOC and the
		// attribute indices below are assigned, and before any subclass test builds a tree.
		silver.compiler.Init.init();
	}

	/**
	 * Protected, because the class is meant to be extended; its helpers are static.
	 */
	protected Trees() {
	}

	public static final NLocation LOC = new Ploc(new StringCatter("Test.sv"), 1, 0, 1, 1, 0, 1);

	public static StringCatter s(final String text) {
		return new StringCatter(text);
	}

	/** A name used as a value; {@code a:b:c} gives a qualified name. */
	public static NExpr name(final String name) {
		return new PbaseExpr(null, false, qName(name));
	}

	public static Node qName(final String name) {
		// Splits at the first colon and recurses on the rest, so "silver:core:conj" becomes
		// qNameCons(silver, :, qNameCons(core, :, qNameId(conj))). A trailing colon leaves an
		// empty last segment, which becomes an id with empty text.
		final int colon = name.indexOf(':');
		if (colon < 0) {
			return new PqNameId(null, false, id(name));
		}
		return new PqNameCons(null, false, id(name.substring(0, colon)), new TColon_t(s(":"), LOC), qName(name.substring(colon + 1)));
	}

	public static Node id(final String name) {
		// The lexeme is the name as given, with no check that it starts in lower case.
		return new PnameIdLower(null, false, new TIdLower_t(s(name), LOC));
	}

	public static NExpr string(final String text) {
		// The token's lexeme is the text wrapped in double quotes without escaping, so string("a")
		// reads as "a" in source form.
		return new PstringConst(null, false, new TString_t(s("\"" + text + "\""), LOC));
	}

	public static DecoratedNode top(final Node node) {
		// Null inherited attributes: nothing is given, so any inherited attribute the tree asks
		// for is absent, as DecoratedNodeTest checks for env.
		return node.decorate(TopNode.singleton, null, null);
	}

	/**
	 * Indices of attributes on Expr; TC_FINAL is private because only typed supplies it.
	 */
	public static final int TC_DOWN = silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_Expr;
	private static final int TC_FINAL = silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr;
	public static final int TC_UP = silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_Expr;
	public static final int FINAL_TYPE = silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_finalType__ON__silver_compiler_definition_core_Expr;
	/**
	 * Init here is the imported silver.compiler.definition.core.Init, not the silver.compiler.Init
	 * called in the static block.
	 */
	public static final int ENV = Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Expr;
	public static final int ERRORS = Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr;

	/** An expression decorated in {@code env}, from the empty substitution, with its own upSubst as its final substitution. */
	public static DecoratedNode typed(final Node expr, final NEnv env) {
		// A one-element array, because a lambda cannot capture self before it is assigned. The
		// finalSubst Lazy reads self[0] when called, so it must not run before this assignment
		// completes.
		final DecoratedNode[] self = new DecoratedNode[1];
		// The indices and Lazy values match by position: env, the empty substitution as downSubst,
		// and this node's own upSubst as finalSubst. The final substitution is therefore exactly
		// what type checking the expression produced.
		self[0] = expr.decorate(TopNode.singleton, Util.populateInh(NExpr.num_inh_attrs, new int[] { ENV, TC_DOWN, TC_FINAL },
				new Lazy[] { context -> env, context -> PemptySubst.invoke(null), context -> self[0].synthesized(TC_UP) }), null);
		return self[0];
	}

	/** An environment of values, given as name, type scheme, name, type scheme... */
	public static NEnv env(final Object... namesAndTypes) {
		// A fresh ArrayList, because envOf adds to the list it is given.
		return envOf(new ArrayList<>(), namesAndTypes);
	}

	/** An environment with the attribute {@code attr} of the given type, and values as {@link #env(Object...)} takes them. */
	public static NEnv attributeEnv(final String attr, final NType type, final Object... namesAndTypes) {
		// List.of is immutable, so it is copied into an ArrayList before envOf appends the values;
		// the attribute definition comes first.
		return envOf(new ArrayList<>(List.of(new PattrDef(false, new PattrDcl(false, s(attr), new PmonoType(false, type))))), namesAndTypes);
	}

	private static NEnv envOf(final List<Object> defs, final Object... namesAndTypes) {
		// Steps two at a time. An odd count of arguments throws ArrayIndexOutOfBoundsException on
		// the last name, and a name that is not a String fails the cast.
		for (int i = 0; i < namesAndTypes.length; i += 2) {
			// A bare NType is wrapped as a monotype; anything else, such as binaryScheme(), is
			// taken as a scheme as is. For example, env("x", intType(), "f", binaryScheme()) gives
			// x a monotype and f the bound scheme.
			final Object scheme = namesAndTypes[i + 1] instanceof NType ? new PmonoType(false, namesAndTypes[i + 1]) : namesAndTypes[i + 1];
			defs.add(new PvalueDef(false, new PvalueDcl(false, s((String) namesAndTypes[i]), scheme)));
		}
		// All definitions go into one new scope over the empty environment.
		return new PnewScopeEnv(false, ConsCell.fromList(defs), new PemptyEnv(false));
	}

	public static NType floatType() {
		return new PfloatType(null, false);
	}

	public static NType intType() {
		return new PintType(null, false);
	}

	public static NType stringType() {
		return new PstringType(null, false);
	}

	public static NType maybe(final NType type) {
		// The Maybe nonterminal type, whose kind list holds a single star kind, applied to type.
		return new PappType(null, false, new PnonterminalType(null, false, s("silver:core:Maybe"), new ConsCell(new PstarKind(null, false), ConsCell.nil), true, false), type);
	}

	public static NType var(final int tv) {
		// Type variables are told apart by the number tv; binaryScheme uses -1.
		return new PvarType(null, false, tv);
	}

	public static NType fn(final NType out, final NType... params) {
		// The result type comes first, so fn(intType(), stringType()) is Integer ::= String.
		return new PfunctionType(null, false, out, ConsCell.fromList(List.of(params)));
	}

	/** The scheme {@code (a ::= a a)}, {@code a} bound. */
	public static Object binaryScheme() {
		// Binds variable -1, the one used three times in (a ::= a a).
		return new PpolyType(false, ConsCell.fromList(List.of(-1)), fn(var(-1), var(-1), var(-1)));
	}

	public static String pp(final Object type) {
		return PprettyType.invoke(null, type).toString();
	}

	public static List<Object> errors(final DecoratedNode expr) {
		return ((ConsCell) expr.synthesized(ERRORS)).toList();
	}

	/** The text of each message. */
	public static List<String> messages(final List<Object> messages) {
		// Each element must be an NMessage or the cast fails. Stream.toList gives an unmodifiable
		// list.
		return messages.stream().map(m -> ((NMessage) m).getChild_message().toString()).toList();
	}

	public static String unparse(final DecoratedNode expr) {
		return expr.synthesized(Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr).toString();
	}

	public static NType nonterminal(final String name) {
		// No kind parameters, unlike maybe.
		return new PnonterminalType(null, false, s(name), ConsCell.nil, false, false);
	}

	/** The rules {@code _ -> e1 | _ -> e2 ...}, each {@code e} a name or an expression. */
	public static Node rules(final Object... exprs) {
		// Built from the last expression back, so the list keeps the given order: rules("x", "y")
		// gives cons(_ -> x, |, one(_ -> y)). With no expressions it returns null.
		Node rules = null;
		for (int i = exprs.length - 1; i >= 0; i--) {
			// Each rule has a single wildcard pattern. A String becomes name(n); anything else is
			// used as the expression node.
			final Node rule = new PmatchRule_c(null, false, new ConsCell(new PwildcardPattern(null, false, new TUnderScore_t(s("_"), LOC)), ConsCell.nil), new TArrow_kwd(s("->"), LOC), exprs[i] instanceof String n ? name(n) : exprs[i]);
			rules = rules == null ? new PmRuleList_one(null, false, rule) : new PmRuleList_cons(null, false, rule, new TVbar_kwd(s("|"), LOC), rules);
		}
		return rules;
	}

	/** {@code rule on id::ty of _ -> e1 | _ -> e2 ... end}, each {@code e} a name or an expression. */
	public static Node rewriteRule(final String id, final NType ty, final Object... exprs) {
		// The type is given through a type expression wrapping ty, and the rules come from
		// rules(exprs).
		return new PrewriteRule(null, false, id(id), new PtyperepTypeExpr(null, false, ty), rules(exprs), s("rule1"));
	}

	/** The expressions {@code x1, x2 ...}, each a name. */
	public static Node exprs(final String... names) {
		// Built back to front like rules: exprs("x", "y") gives exprsCons(x, ",", exprsSingle(y)).
		// With no names, the first index is -1 and it throws ArrayIndexOutOfBoundsException.
		Node exprs = new PexprsSingle(null, false, name(names[names.length - 1]));
		for (int i = names.length - 2; i >= 0; i--) {
			exprs = new PexprsCons(null, false, name(names[i]), new TComma_t(s(","), LOC), exprs);
		}
		return exprs;
	}

	/** {@code case_any es of _ -> e1 | _ -> e2 ... end}, each {@code e} a name. */
	public static NExpr caseAny(final Node es, final String... exprs) {
		// MainTest expects Main's example of this form to print as case_any x of _ -> y end.
		return new PmcaseExpr_c(null, false, new TMCase_kwd(s("case_any"), LOC), es, new TOf_kwd(s("of"), LOC), null, rules(exprs), new TEnd_kwd(s("end"), LOC));
	}

	/** An expression of an implicit equation, decorated in {@code env} where {@code expectedMonad} is expected, from the empty substitution. */
	public static DecoratedNode implicit(final Node expr, final NType expectedMonad, final NEnv env) {
		// Matched by position: env, expectedMonad, and the empty substitution as mDownSubst.
		return expr.decorate(TopNode.singleton, Util.populateInh(NExpr.num_inh_attrs, new int[] { ENV, silver.compiler.extension.implicit_monads.Init.silver_compiler_extension_implicit_monads_expectedMonad__ON__silver_compiler_definition_core_Expr,
				silver.compiler.extension.implicit_monads.Init.silver_compiler_extension_implicit_monads_mDownSubst__ON__silver_compiler_definition_core_Expr }, new Lazy[] { context -> env, context -> expectedMonad, context -> PemptySubst.invoke(null) }), null);
	}

	/** A strategy decorated in {@code env}, in a production whose left-hand side is {@code top :: lhsType}. */
	public static DecoratedNode strategy(final Node strategy, final NType lhsType, final NEnv env) {
		// Defaults the production name to test:prod and the left-hand side to top.
		return strategy(strategy, "test:prod", "top", lhsType, env);
	}

	/** A strategy decorated in {@code env}, in the production {@code prod} whose left-hand side is {@code lhs :: lhsType}. */
	public static DecoratedNode strategy(final Node strategy, final String prod, final String lhs, final NType lhsType, final NEnv env) {
		// A signature with empty lists in both list positions and only the left-hand side element
		// set.
		return strategy(strategy, new PproductionContext(false, new PnamedSignature(false, s(prod), ConsCell.nil, ConsCell.nil, new PnamedSignatureElement(false, s(lhs), lhsType, false))), env);
	}

	/** A strategy decorated in {@code env}, in the block context {@code frame}. */
	public static DecoratedNode strategy(final Node strategy, final Object frame, final NEnv env) {
		// Only frame and env are given; other inherited attributes of StrategyExpr are left unset.
		return strategy.decorate(TopNode.singleton, Util.populateInh(NStrategyExpr.num_inh_attrs,
				new int[] { silver.compiler.extension.strategyattr.Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_strategyattr_StrategyExpr,
						silver.compiler.extension.strategyattr.Init.silver_compiler_definition_env_env__ON__silver_compiler_extension_strategyattr_StrategyExpr },
				new Lazy[] { context -> frame, context -> env }), null);
	}

	/** The branch {@code prod(binders...) -> e} of a primitive match, decorated in {@code env} with the empty substitution as downSubst and finalSubst. */
	public static DecoratedNode prodPattern(final String prod, final String[] binders, final NExpr e, final NEnv env, final NType scrutineeType, final NType returnType) {
		// Binders are built back to front, as in exprs; an empty binders array throws
		// ArrayIndexOutOfBoundsException.
		Node ns = new PoneVarBinder(null, false, id(binders[binders.length - 1]));
		for (int i = binders.length - 2; i >= 0; i--) {
			ns = new PconsVarBinder(null, false, id(binders[i]), ns);
		}
		// ns is reassigned in the loop, so lambdas cannot capture it; vs is an effectively final
		// copy.
		final Node vs = ns;
		// The production name is decorated on its own, with only env given.
		final DecoratedNode qn = qName(prod).decorate(TopNode.singleton, Util.populateInh(NQName.num_inh_attrs, new int[] { Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_QName }, new Lazy[] { context -> env }), null);
		final DecoratedNode[] self = new DecoratedNode[1];
		// One empty substitution, shared by downSubst and finalSubst.
		final Object empty = PemptySubst.invoke(null);
		// The children are Thunks, so they are decorated with self[0] as parent only when first
		// needed, after self[0] has been assigned. They take the production's child inherited
		// attributes at positions 1 and 2, matching their places as second and third children.
		self[0] = new PprodPatternGadt(qn, new Thunk<>(() -> vs.decorate(self[0], PprodPatternGadt.childInheritedAttributes[1], null)), new Thunk<>(() -> e.decorate(self[0], PprodPatternGadt.childInheritedAttributes[2], null)))
				.decorate(TopNode.singleton, Util.populateInh(NPrimPattern.num_inh_attrs, new int[] { PP_ENV, PP_DOWN, PP_FINAL, PP_SCRUTINEE, PP_RETURN }, new Lazy[] { context -> env, context -> empty, context -> empty, context -> scrutineeType, context -> returnType }), null);
		return self[0];
	}

	private static final int PP_ENV = silver.compiler.modification.primitivepattern.Init.silver_compiler_definition_env_env__ON__silver_compiler_modification_primitivepattern_PrimPattern;
	/**
	 * Indices of attributes on PrimPattern; only PP_DOWN is public.
	 */
	public static final int PP_DOWN = silver.compiler.modification.primitivepattern.Init.silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_modification_primitivepattern_PrimPattern;
	private static final int PP_FINAL = silver.compiler.modification.primitivepattern.Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_modification_primitivepattern_PrimPattern;
	private static final int PP_SCRUTINEE = silver.compiler.modification.primitivepattern.Init.silver_compiler_modification_primitivepattern_scrutineeType__ON__silver_compiler_modification_primitivepattern_PrimPattern;
	private static final int PP_RETURN = silver.compiler.modification.primitivepattern.Init.silver_compiler_modification_primitivepattern_returnType__ON__silver_compiler_modification_primitivepattern_PrimPattern;
}
