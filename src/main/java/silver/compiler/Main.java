/*
 * Runs the program's initialization once, then builds six small example trees by hand and
 * decorates each with only the inherited equations that its printed attributes need. It prints
 * unparses, forwards, translations, rewrites and error lists to standard output. Private helpers
 * build names, string literals, Maybe types, environment entries and ASTs. typed() decorates an
 * expression whose final substitution is its own upSubst.
 */
package silver.compiler;

import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.OriginsUtil;
import common.Reflection;
import common.StringCatter;
import common.Thunk;
import common.TopNode;
import common.Util;

import java.util.List;

import silver.compiler.definition.core.NExpr;
import silver.compiler.definition.core.NProductionStmt;
import silver.compiler.definition.core.NQNameAttrOccur;
import silver.compiler.definition.core.NQName;
import silver.compiler.definition.core.Pand;
import silver.compiler.definition.core.PbaseExpr;
import silver.compiler.definition.core.PexprsSingle;
import silver.compiler.definition.core.PlhsDefLHS;
import silver.compiler.definition.core.Pmodulus;
import silver.compiler.definition.core.PnameIdLower;
import silver.compiler.definition.core.PproductionContext;
import silver.compiler.definition.core.PqNameAttrOccur;
import silver.compiler.definition.core.PqNameId;
import silver.compiler.definition.core.PstringConst;
import silver.compiler.definition.core.TAnd_t;
import silver.compiler.definition.core.TEnd_kwd;
import silver.compiler.definition.core.TEqual_t;
import silver.compiler.definition.core.TIdLower_t;
import silver.compiler.definition.core.TModulus_t;
import silver.compiler.definition.core.TString_t;
import silver.compiler.definition.env.NEnv;
import silver.compiler.definition.env.PattrDcl;
import silver.compiler.definition.env.PattrDef;
import silver.compiler.definition.env.PemptyEnv;
import silver.compiler.definition.env.PnamedSignature;
import silver.compiler.definition.env.PnamedSignatureElement;
import silver.compiler.definition.env.PnewScopeEnv;
import silver.compiler.definition.env.PprodDcl;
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
import silver.compiler.definition.type.PstarKind;
import silver.compiler.definition.type.PstringType;
import silver.compiler.definition.type.PvarType;
import silver.compiler.definition.type.syntax.PtyperepTypeExpr;
import silver.compiler.extension.patternmatching.PmRuleList_one;
import silver.compiler.extension.patternmatching.PmatchRule_c;
import silver.compiler.extension.patternmatching.PwildcardPattern;
import silver.compiler.extension.patternmatching.TArrow_kwd;
import silver.compiler.extension.patternmatching.TOf_kwd;
import silver.compiler.extension.patternmatching.TUnderScore_t;
import silver.compiler.extension.strategyattr.NStrategyExpr;
import silver.compiler.extension.strategyattr.PrewriteRule;
import silver.compiler.extension.implicit_monads.PimplicitInhAttributeDef;
import silver.compiler.extension.implicit_monads.PimplicitSynAttributeDef;
import silver.compiler.modification.primitivepattern.NPrimPattern;
import silver.compiler.modification.primitivepattern.PoneVarBinder;
import silver.compiler.modification.primitivepattern.PprodPatternGadt;
import silver.compiler.extension.implicit_monads.PmcaseExpr_c;
import silver.compiler.extension.implicit_monads.TMCase_kwd;
import silver.core.NAST;
import silver.core.Ploc;
import silver.core.Pnothing;
import silver.core.PnonterminalAST;
import silver.core.PoriginOriginInfo;
import silver.core.PterminalAST;

/** The start: decorates a few example trees and prints their attributes. */
public final class Main {
	private Main() {
	}

	/**
	 * One fixed location in a file named Main.sv, shared by most tokens built here, so they all
	 * report the same position.
	 */
	private static final Ploc LOC = new Ploc(new StringCatter("Main.sv"), 1, 0, 1, 1, 0, 1);

	/**
	 * The examples run in order and print one line each. Nothing here catches a SilverException,
	 * so an error in any decoration ends the run before the later examples.
	 */
	public static void main(final String[] args) {
		// Comes before any tree is built; Init's done flag makes any later call return at once.
		Init.init();
		// Builds x && y and decorates it at the top with no inherited attributes; show prints its
		// unparse and its forward's unparse.
		show(new Pand(null, false, name("x"), new TAnd_t(new StringCatter("&&"), LOC), name("y")));
		// "a" + b, reified from its AST
		show((Node) Reflection.reify(ConsCell.nil, new BaseTypeRep("silver:compiler:definition:core:Expr"), ast("plus", ast("stringConst", token("String_t", "\"a\"")), token("Plus_t", "+"),
				ast("baseExpr", ast("qNameId", ast("nameIdLower", token("IdLower_t", "b")))))));

		// x % y, with silver:core:mod :: (a ::= a a) and x, y :: Float
		final NEnv env = new PnewScopeEnv(false, ConsCell.fromList(List.of(
				value("silver:core:mod", new PpolyType(false, ConsCell.fromList(List.of(-1)), new PfunctionType(null, false, new PvarType(null, false, -1), ConsCell.fromList(List.of(new PvarType(null, false, -1), new PvarType(null, false, -1)))))),
				value("x", new PmonoType(false, new PfloatType(null, false))), value("y", new PmonoType(false, new PfloatType(null, false))))), new PemptyEnv(false));
		// The % token gets its own location rather than LOC, and the same token object is recorded
		// as the modulus node's origin.
		final TModulus_t op = new TModulus_t(new StringCatter("%"), new Ploc(new StringCatter("Main.sv"), 3, 2, 3, 3, 20, 21));
		// Decorated through typed, so whenever any equation asks for finalSubst it gets this
		// expression's own upSubst.
		final DecoratedNode mod = typed(new Pmodulus(new PoriginOriginInfo(op, true, ConsCell.nil, OriginsUtil.SET_AT_CONSTRUCTION_OIT), false, name("x"), op, name("y")), env);
		// Decoration only records equations; reading errors here is what first evaluates anything
		// in this tree, including its type checking.
		System.out.println(unparse(mod) + "  has errors  " + mod.synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr));

		// rule on top::test:Expr of _ -> top end, in a production whose left-hand side is top :: test:Expr
		final NType expr = new PnonterminalType(null, false, new StringCatter("test:Expr"), ConsCell.nil, false, false);
		// A rewrite rule named rule1 with one match rule: a single wildcard pattern, in a
		// one-element list ending in nil, mapped to top.
		final Node rule = new PrewriteRule(null, false, new PnameIdLower(null, false, new TIdLower_t(new StringCatter("top"), LOC)), new PtyperepTypeExpr(null, false, expr),
				new PmRuleList_one(null, false, new PmatchRule_c(null, false, new ConsCell(new PwildcardPattern(null, false, new TUnderScore_t(new StringCatter("_"), LOC)), ConsCell.nil), new TArrow_kwd(new StringCatter("->"), LOC), name("top"))), new StringCatter("rule1"));
		// Built once, so the frame equation below returns this same object on every demand.
		final Object frame = new PproductionContext(false, new PnamedSignature(false, new StringCatter("test:prod"), ConsCell.nil, ConsCell.nil, new PnamedSignatureElement(false, new StringCatter("top"), expr, false)));
		// populateInh places the frame and env equations at StrategyExpr's indices in an array
		// sized to its inherited-attribute count. Every other slot is null, and with no decoration
		// site DecoratedNode.inherited raises a SilverError if one of them is demanded.
		final DecoratedNode strategy = rule.decorate(TopNode.singleton, Util.populateInh(NStrategyExpr.num_inh_attrs,
				new int[] { silver.compiler.extension.strategyattr.Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_strategyattr_StrategyExpr, silver.compiler.extension.strategyattr.Init.silver_compiler_definition_env_env__ON__silver_compiler_extension_strategyattr_StrategyExpr },
				new Lazy[] { context -> frame, context -> new PemptyEnv(false) }), null);
		// The partial translation is a fresh tree. It is decorated again at the top with no
		// inherited attributes and read with the Expr unparse index, so that index must apply to
		// it.
		System.out.println(strategy.synthesized(silver.compiler.extension.strategyattr.Init.silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExpr) + "  partially translates to  "
				+ unparse(((Node) strategy.synthesized(silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_partialTranslation__ON__silver_compiler_extension_strategyattr_StrategyExpr)).decorate(TopNode.singleton, null, null)));

		// top.a = "s"; with a :: silver:core:Maybe<String>, and y :: silver:core:Maybe<Integer>
		final Object maybeString = maybe(new PstringType(null, false));
		// Both statement examples below read this one environment, through attr and through
		// stmtInhs.
		final NEnv attrEnv = new PnewScopeEnv(false, ConsCell.fromList(List.of(new PattrDef(false, new PattrDcl(false, new StringCatter("a"), new PmonoType(false, maybeString))), value("y", new PmonoType(false, maybe(new PintType(null, false)))))),
				new PemptyEnv(false));
		// top is decorated once and passed already decorated to both statements; decorateValue
		// keeps a child that is already a DecoratedNode as it is, so the two share its cached
		// attributes.
		final DecoratedNode dl = new PlhsDefLHS(null, false, qName("top")).decorate(TopNode.singleton, null, null);
		// The attribute reference gets env alone and, like dl, is shared by both statements.
		final DecoratedNode attr = new PqNameAttrOccur(null, false, qName("a")).decorate(TopNode.singleton, Util.populateInh(NQNameAttrOccur.num_inh_attrs,
				new int[] { silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_QNameAttrOccur }, new Lazy[] { context -> attrEnv }), null);
		// Each decorated statement caches its inherited values, so each lambda runs at most once
		// per statement and each statement gets one empty substitution.
		final Lazy[] stmtInhs = Util.populateInh(NProductionStmt.num_inh_attrs,
				new int[] { silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionStmt,
						silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_ProductionStmt },
				new Lazy[] { context -> attrEnv, context -> PemptySubst.invoke(null) });
		// The implicit synthesized equation top.a = "s"; def.forward() builds its forward on first
		// call and keeps it.
		final DecoratedNode def = new PimplicitSynAttributeDef(null, false, dl, attr, string("s")).decorate(TopNode.singleton, stmtInhs, null);
		final int stmtUnparse = silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ProductionStmt;
		// The forward is decorated with isForward set, so an inherited attribute that the
		// production's forward equations leave null is taken from def, which has stmtInhs.
		System.out.println(def.synthesized(stmtUnparse) + "  forwards to  " + def.forward().synthesized(stmtUnparse));

		// top.a = y; with a inherited: y is in a's monad, of another type
		final TEqual_t eq = new TEqual_t(new StringCatter("="), new Ploc(new StringCatter("Main.sv"), 6, 6, 6, 7, 50, 51));
		// Reuses dl and attr with y on the right; the = token, with its own location, is recorded
		// as this node's origin.
		final DecoratedNode inh = new PimplicitInhAttributeDef(new PoriginOriginInfo(eq, true, ConsCell.nil, OriginsUtil.SET_AT_CONSTRUCTION_OIT), false, dl, attr, name("y")).decorate(TopNode.singleton, stmtInhs, null);
		// Unparse and errors are both demanded from the same decorated statement and share its
		// cached children and locals.
		System.out.println(inh.synthesized(stmtUnparse) + "  (inherited) has errors  " + inh.synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt));

		// foo(x) -> x, a branch of a primitive match of a test:Foo for an Integer, where test:foo :: (test:Foo ::= x::Integer) is a production
		final NType foo = new PnonterminalType(null, false, new StringCatter("test:Foo"), ConsCell.nil, true, false);
		// The environment holds only this production declaration over the empty one, so foo can be
		// looked up here and nowhere else.
		final NEnv prods = new PnewScopeEnv(false, new ConsCell(new PvalueDef(false, new PprodDcl(false, new PnamedSignature(false, new StringCatter("test:foo"), ConsCell.nil,
				new ConsCell(new PnamedSignatureElement(false, new StringCatter("x"), new PintType(null, false), false), ConsCell.nil), new PnamedSignatureElement(false, new StringCatter("top"), foo, false)), new Pnothing(false), false)), ConsCell.nil), new PemptyEnv(false));
		// The name foo is decorated with env alone and then passed already decorated to the
		// pattern, which keeps it as it is.
		final DecoratedNode qn = qName("foo").decorate(TopNode.singleton,
				Util.populateInh(NQName.num_inh_attrs, new int[] { silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_QName }, new Lazy[] { context -> prods }), null);
		// A one-element array lets the child thunks refer to the pattern node before it exists;
		// they read branch[0] only when forced, after the assignment below.
		final DecoratedNode[] branch = new DecoratedNode[1];
		// One empty substitution object serves as both downSubst and finalSubst.
		final Object empty = PemptySubst.invoke(null);
		// The binder for x and the result x are thunks decorated with branch[0] as parent and with
		// the equations that PprodPatternGadt gives children 1 and 2. The scrutinee type is
		// test:Foo and the return type Integer; forcing a thunk before the assignment finishes
		// would pass a null parent.
		branch[0] = new PprodPatternGadt(qn, new Thunk<>(() -> new PoneVarBinder(null, false, new PnameIdLower(null, false, new TIdLower_t(new StringCatter("x"), LOC))).decorate(branch[0], PprodPatternGadt.childInheritedAttributes[1], null)),
				new Thunk<>(() -> name("x").decorate(branch[0], PprodPatternGadt.childInheritedAttributes[2], null))).decorate(TopNode.singleton, Util.populateInh(NPrimPattern.num_inh_attrs,
						new int[] { silver.compiler.modification.primitivepattern.Init.silver_compiler_definition_env_env__ON__silver_compiler_modification_primitivepattern_PrimPattern,
								silver.compiler.modification.primitivepattern.Init.silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_modification_primitivepattern_PrimPattern,
								silver.compiler.modification.primitivepattern.Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_modification_primitivepattern_PrimPattern,
								silver.compiler.modification.primitivepattern.Init.silver_compiler_modification_primitivepattern_scrutineeType__ON__silver_compiler_modification_primitivepattern_PrimPattern,
								silver.compiler.modification.primitivepattern.Init.silver_compiler_modification_primitivepattern_returnType__ON__silver_compiler_modification_primitivepattern_PrimPattern },
						new Lazy[] { context -> prods, context -> empty, context -> empty, context -> foo, context -> new PintType(null, false) }), null);
		// Both values come from the one decorated pattern; the translation is printed through its
		// toString.
		System.out.println(branch[0].synthesized(silver.compiler.modification.primitivepattern.Init.silver_langutil_unparse__ON__silver_compiler_modification_primitivepattern_PrimPattern) + "  translates to  "
				+ branch[0].synthesized(silver.compiler.modification.primitivepattern.Init.silver_compiler_translation_java_core_translation__ON__silver_compiler_modification_primitivepattern_PrimPattern));

		// case_any x of _ -> y end, in an implicit equation where silver:core:Maybe<a> is expected, with x, y :: silver:core:Maybe<Integer>
		final NEnv caseEnv = new PnewScopeEnv(false, ConsCell.fromList(List.of(value("x", new PmonoType(false, maybe(new PintType(null, false)))), value("y", new PmonoType(false, maybe(new PintType(null, false)))))), new PemptyEnv(false));
		// Every token here uses LOC, so all of them report the same position.
		final Node mcase = new PmcaseExpr_c(null, false, new TMCase_kwd(new StringCatter("case_any"), LOC), new PexprsSingle(null, false, name("x")), new TOf_kwd(new StringCatter("of"), LOC), null,
				new PmRuleList_one(null, false, new PmatchRule_c(null, false, new ConsCell(new PwildcardPattern(null, false, new TUnderScore_t(new StringCatter("_"), LOC)), ConsCell.nil), new TArrow_kwd(new StringCatter("->"), LOC), name("y"))), new TEnd_kwd(new StringCatter("end"), LOC));
		// Three equations are placed: env, expectedMonad and mDownSubst. maybe(...) would build a
		// new type on each call, but the node caches the first value it gets.
		final DecoratedNode caseAny = mcase.decorate(TopNode.singleton, Util.populateInh(NExpr.num_inh_attrs,
				new int[] { silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Expr,
						silver.compiler.extension.implicit_monads.Init.silver_compiler_extension_implicit_monads_expectedMonad__ON__silver_compiler_definition_core_Expr,
						silver.compiler.extension.implicit_monads.Init.silver_compiler_extension_implicit_monads_mDownSubst__ON__silver_compiler_definition_core_Expr },
				new Lazy[] { context -> caseEnv, context -> maybe(new PvarType(null, false, -1)), context -> PemptySubst.invoke(null) }), null);
		// The monad rewrite is a new Expr tree, decorated again at the top with no inherited
		// attributes only so it can be unparsed.
		System.out.println(unparse(caseAny) + "  rewrites to  "
				+ unparse(((Node) caseAny.synthesized(silver.compiler.extension.implicit_monads.Init.silver_compiler_extension_implicit_monads_monadRewritten__ON__silver_compiler_definition_core_Expr)).decorate(TopNode.singleton, null, null)));
	}

	/**
	 * The type Maybe, a nonterminal type with one star-kinded parameter, applied to the given
	 * type; for example maybe(string type) gives Maybe String.
	 */
	private static NType maybe(final Object type) {
		return new PappType(null, false, new PnonterminalType(null, false, new StringCatter("silver:core:Maybe"), new ConsCell(new PstarKind(null, false), ConsCell.nil), true, false), type);
	}

	/**
	 * Decorates at the top with no inherited attributes, so it only suits expressions whose
	 * unparse and forward need none.
	 */
	private static void show(final Node expr) {
		final DecoratedNode top = expr.decorate(TopNode.singleton, null, null);
		// With Node's default evalForward, forward() raises a SilverInternalError for a production
		// that does not forward.
		System.out.println(unparse(top) + "  forwards to  " + unparse(top.forward()));
	}

	/** An expression decorated in {@code env}, from the empty substitution, with its own upSubst as its final substitution. */
	private static DecoratedNode typed(final Node expr, final NEnv env) {
		// A one-element array lets the finalSubst equation name the decorated node before decorate
		// returns; the lambda reads self[0] only on demand, after the assignment.
		final DecoratedNode[] self = new DecoratedNode[1];
		// The env, downSubst and finalSubst equations fill their Expr indices; every other
		// inherited slot stays null.
		self[0] = expr.decorate(TopNode.singleton, Util.populateInh(NExpr.num_inh_attrs,
				new int[] { silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Expr,
						silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_Expr,
						silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr },
				new Lazy[] { context -> env, context -> PemptySubst.invoke(null),
						context -> self[0].synthesized(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_Expr) }), null);
		return self[0];
	}

	/**
	 * Wraps a name and a type scheme as a value declaration inside an environment definition; for
	 * example value("x", Float scheme) declares x :: Float.
	 */
	private static Object value(final String name, final Object scheme) {
		return new PvalueDef(false, new PvalueDcl(false, new StringCatter(name), scheme));
	}

	/**
	 * Reads the unparse attribute at Expr's index, whatever parent the node was decorated under.
	 */
	private static Object unparse(final DecoratedNode expr) {
		return expr.synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr);
	}

	/**
	 * A bare lowercase name as an expression: a base expression around a one-part qualified name.
	 */
	private static NExpr name(final String name) {
		return new PbaseExpr(null, false, qName(name));
	}

	/**
	 * The identifier token uses LOC; the result is typed Node so that it can be decorated
	 * directly.
	 */
	private static Node qName(final String name) {
		return new PqNameId(null, false, new PnameIdLower(null, false, new TIdLower_t(new StringCatter(name), LOC)));
	}

	/**
	 * Prefixes the production name, so ast("plus", ...) names
	 * silver:compiler:definition:core:plus, the key Reflection.reify looks up. The children become
	 * an object-language list, and the annotation list is empty.
	 */
	private static NAST ast(final String production, final Object... children) {
		return new PnonterminalAST(false, new StringCatter("silver:compiler:definition:core:" + production), ConsCell.fromList(List.of(children)), ConsCell.nil);
	}

	/**
	 * Terminal names get the same prefix, and every token gets LOC; Reflection compares the full
	 * name, such as silver:compiler:definition:core:IdLower_t, with the expected type.
	 */
	private static NAST token(final String terminal, final String lexeme) {
		return new PterminalAST(false, new StringCatter("silver:compiler:definition:core:" + terminal), new StringCatter(lexeme), LOC);
	}

	/**
	 * Wraps the text in double quotes, the form of a string literal's lexeme; string("s") gives a
	 * lexeme of three characters, "s" with its quotes.
	 */
	private static NExpr string(final String text) {
		return new PstringConst(null, false, new TString_t(new StringCatter("\"" + text + "\""), LOC));
	}
}
