/*
 * Builds match rules from small pattern helpers and wraps them in a rewrite rule on
 * top::demo:Stmt. The rule is decorated against ENV, which declares demo:seq and demo:skip, and
 * against a frame that is demo:seq's production context unless another is given. The tests then
 * read the rule's errors, its totality and its partial and total translations. A bogus context
 * shows that the translations are still produced outside any production. The last test checks a
 * case_any over two scrutinees after renaming its fresh variables.
 */
package silver.compiler.extension.patternmatching;

import static org.junit.jupiter.api.Assertions.assertEquals;

import common.ConsCell;
import common.DecoratedNode;
import common.Node;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;

import silver.compiler.Trees;
import silver.compiler.definition.core.NExpr;
import silver.compiler.definition.core.PbogusContext;
import silver.compiler.definition.core.PproductionContext;
import silver.compiler.definition.core.TEnd_kwd;
import silver.compiler.definition.env.NEnv;
import silver.compiler.definition.env.PemptyEnv;
import silver.compiler.definition.env.PnamedSignature;
import silver.compiler.definition.env.PnamedSignatureElement;
import silver.compiler.definition.env.PnewScopeEnv;
import silver.compiler.definition.env.PprodDcl;
import silver.compiler.definition.env.PvalueDef;
import silver.compiler.definition.type.NType;
import silver.compiler.definition.type.syntax.PtyperepTypeExpr;
import silver.compiler.extension.implicit_monads.PmcaseExpr_c;
import silver.compiler.extension.implicit_monads.TMCase_kwd;
import silver.compiler.extension.strategyattr.PrewriteRule;
import silver.core.Pnothing;

/** Match rules with variable and production patterns, several patterns a rule, and their expressions typed, in rewrite rules and case_any. */
class MatchRuleTest extends Trees {
	/**
	 * The one nonterminal used for both signatures' children and left sides, and as the type of
	 * every rule here.
	 */
	private static final NType STMT = nonterminal("demo:Stmt");

	/** demo:seq :: (demo:Stmt ::= first::demo:Stmt rest::demo:Stmt), left-hand side top. */
	private static final Node SEQ = new PnamedSignature(false, s("demo:seq"), ConsCell.nil, ConsCell.fromList(List.of(new PnamedSignatureElement(false, s("first"), STMT, false), new PnamedSignatureElement(false, s("rest"), STMT, false))),
			new PnamedSignatureElement(false, s("top"), STMT, false));

	/** The productions demo:seq and demo:skip :: (demo:Stmt ::= ). */
	private static final NEnv ENV = new PnewScopeEnv(false, ConsCell.fromList(List.of(production(SEQ), production(new PnamedSignature(false, s("demo:skip"), ConsCell.nil, ConsCell.nil, new PnamedSignatureElement(false, s("top"), STMT, false))))), new PemptyEnv(false));

	/**
	 * Wraps a signature as a value definition of a production declaration with no extra part
	 * (Pnothing), the form ENV lists.
	 */
	private static Object production(final Node signature) {
		return new PvalueDef(false, new PprodDcl(false, signature, new Pnothing(false), false));
	}

	/**
	 * Wildcard pattern, matching any child without binding it.
	 */
	private static Node wild() {
		return new PwildcardPattern(null, false, new TUnderScore_t(s("_"), LOC));
	}

	/**
	 * Variable pattern that binds whatever it matches to the given name.
	 */
	private static Node bind(final String name) {
		return new PvarPattern(null, false, id(name));
	}

	/**
	 * Production pattern; the child patterns are checked in order against the production's
	 * parameters, so seq needs exactly two (see the wrong-count test).
	 */
	private static Node prod(final String name, final Node... patterns) {
		return new PprodAppPattern(null, false, qName(name), ConsCell.fromList(List.of(patterns)));
	}

	/**
	 * A single match rule whose pattern count must equal the number of scrutinees; a rewrite rule
	 * has one, so two patterns are an error.
	 */
	private static Node matchRule(final NExpr e, final Node... patterns) {
		return new PmRuleList_one(null, false, new PmatchRule_c(null, false, ConsCell.fromList(List.of(patterns)), new TArrow_kwd(s("->"), LOC), e));
	}

	/** {@code rule on top::demo:Stmt of patterns -> e end} in the production demo:seq, or in {@code frame}. */
	private static DecoratedNode rule(final Object frame, final NExpr e, final Node... patterns) {
		// The rule names top and has type STMT, and it is decorated with ENV so that seq and skip
		// resolve in patterns.
		return strategy(new PrewriteRule(null, false, id("top"), new PtyperepTypeExpr(null, false, STMT), matchRule(e, patterns), s("rule1")), frame, ENV);
	}

	/**
	 * The default frame is demo:seq, so totality is judged against seq's left side.
	 */
	private static DecoratedNode rule(final NExpr e, final Node... patterns) {
		return rule(new PproductionContext(false, SEQ), e, patterns);
	}

	private static Object get(final DecoratedNode rule, final int attribute) {
		return rule.synthesized(attribute);
	}

	private static List<String> ruleErrors(final DecoratedNode rule) {
		// Reads the StrategyExpr errors attribute and reduces it to plain message strings.
		return messages(((ConsCell) get(rule, silver.compiler.extension.strategyattr.Init.silver_langutil_errors__ON__silver_compiler_extension_strategyattr_StrategyExpr)).toList());
	}

	private static Object isTotal(final DecoratedNode rule) {
		// isTotalInProd comes back boxed, so callers compare it with true or false.
		return get(rule, silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_isTotalInProd__ON__silver_compiler_extension_strategyattr_StrategyExpr);
	}

	private static String partial(final DecoratedNode rule) {
		return unparse(top((Node) get(rule, silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_partialTranslation__ON__silver_compiler_extension_strategyattr_StrategyExpr)));
	}

	@Test
	void productionPatternBindsItsChildren() {
		// seq(skip(), r) binds r to seq's second child and returns it.
		final DecoratedNode rule = rule(name("r"), prod("seq", prod("skip"), bind("r")));
		assertEquals(List.of(), ruleErrors(rule));
		// The rule is partial because the first child must be skip, while the frame's seq can hold
		// any Stmt there.
		assertEquals(false, isTotal(rule));
		assertEquals("case top of seq(skip(), r) -> silver:core:just(r) end", partial(rule));
	}

	@Test
	void ruleOnTheFramesProductionIsTotalWhenItsChildrenMatchAnything() {
		// seq(_, _) covers every seq, the frame's own production, so it is total; a nested seq
		// pattern or skip narrows it and is not.
		assertEquals(true, isTotal(rule(name("top"), prod("seq", wild(), wild()))));
		assertEquals(false, isTotal(rule(name("top"), prod("seq", prod("seq", wild(), wild()), wild()))));
		assertEquals(false, isTotal(rule(name("top"), prod("skip"))));
	}

	@Test
	void expressionOfAnotherTypeThanTheRulesIsAnError() {
		// The right-hand side must have the rule's type, demo:Stmt, so a String is rejected.
		assertEquals(List.of("Expression '\"done\"' has type String but demo:Stmt was expected."), ruleErrors(rule(string("done"), bind("x"))));
	}

	@Test
	void undeclaredProductionIsAnError() {
		assertEquals(List.of("Undeclared value 'nope'."), ruleErrors(rule(name("r"), prod("nope", bind("r")))));
	}

	@Test
	void wrongNumbersOfPatternsAreErrors() {
		assertEquals(List.of("seq has 2 parameters but 1 patterns were provided"), ruleErrors(rule(name("top"), prod("seq", wild()))));
		assertEquals(List.of("Expected 1 patterns but 2 were provided"), ruleErrors(rule(name("top"), wild(), wild())));
	}

	@Test
	void translationsComputeOutsideAnyProduction() {
		// In a bogus context named demo, nope is undeclared, but the translation is still built
		// from the pattern as written.
		final DecoratedNode rule = rule(new PbogusContext(false, null, s("demo")), name("r"), prod("nope", bind("r")));
		assertEquals("case top of nope(r) -> silver:core:just(r) end", partial(rule));
		// The total translation returns r itself, where the partial one wraps it in just.
		assertEquals("case top of nope(r) -> r end", unparse(top((Node) get(rule, silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_totalTranslation__ON__silver_compiler_extension_strategyattr_StrategyExpr))));
	}

	@Test
	void caseAnyOverTwoScrutineesBindsOrAppliesEach() {
		// case_any scrutinizes opt and label with one rule of two wildcards that returns first.
		final Node mcase = new PmcaseExpr_c(null, false, new TMCase_kwd(s("case_any"), LOC), exprs("opt", "label"), new TOf_kwd(s("of"), LOC), null, matchRule(name("first"), wild(), wild()), new TEnd_kwd(s("end"), LOC));
		// The expected type is Maybe of a type variable; opt and first are Maybe Integer and label
		// is a String.
		final DecoratedNode expr = implicit(mcase, maybe(var(1)), env("opt", maybe(intType()), "label", stringType(), "first", maybe(intType())));
		assertEquals(List.of(), ((ConsCell) expr.synthesized(silver.compiler.extension.implicit_monads.Init.silver_compiler_extension_implicit_monads_merrors__ON__silver_compiler_definition_core_Expr)).toList());
		// Fresh names have the form __sv_mcase_var_N; their number varies, so they are found by
		// regex.
		final Matcher fresh = Pattern.compile("__sv_mcase_var_\\d+").matcher(unparse(top((Node) expr.synthesized(silver.compiler.extension.implicit_monads.Init.silver_compiler_extension_implicit_monads_monadRewritten__ON__silver_compiler_definition_core_Expr))));
		// Insertion order numbers the fresh names by first appearance, so the first becomes v1 and
		// the second v2.
		final Map<String, String> names = new LinkedHashMap<>();
		// opt, being Maybe Integer, is taken apart with bind as v1::Integer, while the plain
		// String label is applied directly to the lambda as v2, and the case then matches both.
		assertEquals("silver:core:bind(opt, (\\v1::Integer -> (\\v2::String -> (\\v1::a v2::a -> case v1, v2 of _, _ -> first end)(v1, v2))(label)))", fresh.replaceAll(m -> names.computeIfAbsent(m.group(), k -> "v" + (names.size() + 1))));
	}
}
