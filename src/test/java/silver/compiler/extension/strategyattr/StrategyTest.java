/*
 * Builds rewrite rules on test:Expr, on Integer, on a data nonterminal, on a kind-mismatched Maybe
 * and on an applied Tree, and reads their synthesized attributes. Those attributes are unparse,
 * lifted strategies, totality, errors, and the partial and total translations. It also calls
 * asPartial and asTotal directly, compares strategies through their Eq instance and type-checks a
 * bare case expression. Each rule is decorated in a production frame whose left side is top, or p
 * for ruleInNode, under an empty environment.
 */
package silver.compiler.extension.strategyattr;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import common.ConsCell;
import common.DecoratedNode;
import common.Node;
import common.OriginContext;
import common.exceptions.TraceException;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import silver.compiler.Trees;

import silver.compiler.definition.core.PerrorExpr;
import silver.compiler.definition.env.PemptyEnv;
import silver.compiler.definition.type.NType;
import silver.compiler.definition.type.PappType;
import silver.compiler.definition.type.PnonterminalType;
import silver.compiler.definition.type.PstarKind;
import silver.compiler.definition.type.Psubst;
import silver.compiler.extension.patternmatching.PcaseExpr;
import silver.compiler.extension.patternmatching.PmatchRule;
import silver.compiler.extension.patternmatching.PwildcardPattern;
import silver.compiler.extension.patternmatching.TUnderScore_t;
import silver.langutil.Perr;
import silver.langutil.Pwrn;

/** Rewrite rules (their attributes and translations), asPartial/asTotal, and the equality of strategies. */
class StrategyTest extends Trees {
	private static final NType EXPR = nonterminal("test:Expr");
	/**
	 * Origin context handed to directly invoked functions; a null context instead makes asPartial
	 * throw, as the asPartial test shows.
	 */
	private static final OriginContext CTX = new OriginContext(null, null);

	/** A rule on {@code ty} with a rule {@code _ -> e} for each name or expression given, in a production on test:Expr. */
	private static DecoratedNode rule(final String id, final NType ty, final Object... exprs) {
		// Each extra expression adds one wildcard rule, and the frame's left side has type EXPR.
		return strategy(rewriteRule(id, ty, exprs), EXPR, new PemptyEnv(false));
	}

	private static DecoratedNode rule(final String id, final boolean onExpr, final String expr) {
		// onExpr picks test:Expr, otherwise Integer, the case that only warns.
		return rule(id, onExpr ? EXPR : intType(), expr);
	}

	private static Object get(final DecoratedNode strategy, final int attribute) {
		return strategy.synthesized(attribute);
	}

	private static List<Object> strategyErrors(final DecoratedNode strategy) {
		return ((ConsCell) get(strategy, Init.silver_langutil_errors__ON__silver_compiler_extension_strategyattr_StrategyExpr)).toList();
	}

	private static String unparseOf(final Object expr) {
		return unparse(top((Node) expr));
	}

	@Test
	void ruleOnANonterminal() {
		final DecoratedNode rule = rule("top", true, "top");
		// The unparse attribute prints the rule back in source form.
		assertEquals("rule on top::test:Expr of _ -> top end", get(rule, Init.silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExpr).toString());
		// A plain rule lifts no strategies.
		assertEquals(ConsCell.nil, get(rule, Init.silver_compiler_extension_strategyattr_liftedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExpr));
		// A single wildcard rule matches anything, so it is total in its production.
		assertEquals(true, get(rule, Init.silver_compiler_extension_strategyattr_isTotalInProd__ON__silver_compiler_extension_strategyattr_StrategyExpr));
		assertEquals(List.of(), strategyErrors(rule));
	}

	@Test
	void ruleOnIntegerWarns() {
		// A rule on Integer yields a warning (Pwrn), not an error.
		final List<Object> errors = strategyErrors(rule("top", false, "top"));
		assertEquals(List.of("Only rules on nonterminals can have an effect"), messages(errors));
		assertTrue(errors.get(0) instanceof Pwrn);
	}

	@Test
	void undeclaredNameInARuleIsAnError() {
		assertEquals(List.of("Undeclared value 'z'."), messages(strategyErrors(rule("top", true, "z"))));
	}

	private static Object partial(final DecoratedNode rule) {
		return get(rule, Init.silver_compiler_extension_strategyattr_partialTranslation__ON__silver_compiler_extension_strategyattr_StrategyExpr);
	}

	@Test
	void partialTranslation() {
		// The binder equals the scrutinee's name top, so no let is added.
		final PcaseExpr sameName = (PcaseExpr) partial(rule("top", true, "top"));
		assertEquals("case top of _ -> silver:core:just(top) end", unparseOf(sameName));
		// When no branch matches, the partial translation falls back to nothing().
		assertEquals("silver:core:nothing()", unparseOf(sameName.getChild_failExpr()));
		// The binder e differs from top, so a let binds it; test:Expr is bound decorated.
		assertEquals("let e::Decorated test:Expr = top in case top of _ -> silver:core:just(e) end end", unparseOf(partial(rule("e", true, "e"))));
		// A rule on Integer cannot act, so its whole partial translation is nothing().
		assertEquals("silver:core:nothing()", unparseOf(partial(rule("top", false, "top"))));
	}

	@Test
	void partialTranslationBindsANameOfADataTypeUndecorated() {
		// The true flag marks test:Data as data, so its binder is bound undecorated.
		final NType data = new PnonterminalType(null, false, s("test:Data"), ConsCell.nil, true, false);
		final DecoratedNode rule = strategy(rewriteRule("e", data, "e"), data, new PemptyEnv(false));
		assertEquals("let e::test:Data = top in case top of _ -> silver:core:just(e) end end", unparseOf(partial(rule)));
	}

	@Test
	void totalTranslation() {
		final PcaseExpr total = (PcaseExpr) get(rule("top", true, "top"), Init.silver_compiler_extension_strategyattr_totalTranslation__ON__silver_compiler_extension_strategyattr_StrategyExpr);
		assertEquals("case top of _ -> top end", unparseOf(total));
		// The fail branch appends the rule's own unparse to a fixed internal-error message.
		assertEquals("silver:core:error(\"Internal error: total rule did not match: \" ++ \"rule on top::test:Expr of _ -> top end\")", unparseOf(total.getChild_failExpr()));
		final PcaseExpr quoting = (PcaseExpr) get(rule("top", EXPR, string("line\\n")), Init.silver_compiler_extension_strategyattr_totalTranslation__ON__silver_compiler_extension_strategyattr_StrategyExpr);
		// The unparse is quoted once more inside the message; for example, the source literal
		// "line\n" appears as \"line\\n\".
		assertEquals("silver:core:error(\"Internal error: total rule did not match: \" ++ \"rule on top::test:Expr of _ -> \\\"line\\\\n\\\" end\")", unparseOf(quoting.getChild_failExpr()));
	}

	@Test
	void asPartialAndAsTotal() {
		// asPartial wraps its argument in just.
		assertEquals("silver:core:just(x)", unparseOf(PasPartial.invoke(CTX, name("x"))));
		// asTotal binds an error value as res and uses it only as fromMaybe's default for x.
		assertEquals("let res::Integer = silver:core:error(\"Total result demanded when partial strategy failed\") in silver:core:fromMaybe(res, x) end", unparseOf(PasTotal.invoke(CTX, intType(), name("x"))));
		// With a null origin context the call fails with a TraceException naming the function.
		final TraceException e = assertThrows(TraceException.class, () -> PasPartial.invoke(null, name("x")));
		assertEquals("Error while evaluating function silver:compiler:extension:strategyattr:asPartial", e.getMessage());
	}

	@Test
	void strategiesAreEqualWhenTheyPrintAlike() {
		final Isilver_core_Eq_silver_compiler_extension_strategyattr_StrategyExpr eq = new Isilver_core_Eq_silver_compiler_extension_strategyattr_StrategyExpr();
		// Two rules with the same binder, type and body compare equal.
		assertTrue(eq.getMember_eq().invoke(CTX, new Object[] { rewriteRule("top", EXPR, "top"), rewriteRule("top", EXPR, "top") }, null));
		// Changing only the binder from top to e makes them unequal.
		assertFalse(eq.getMember_eq().invoke(CTX, new Object[] { rewriteRule("top", EXPR, "top"), rewriteRule("e", EXPR, "top") }, null));
	}

	@Test
	void moreRulesGiveACaseOfEachRule() {
		// Two bodies give two wildcard rules, each becoming its own branch, in order.
		final DecoratedNode rule = rule("top", EXPR, "top", "z");
		assertEquals("rule on top::test:Expr of _ -> top | _ -> z end", get(rule, Init.silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExpr).toString());
		assertEquals("case top of _ -> silver:core:just(top) | _ -> silver:core:just(z) end", unparseOf(partial(rule)));
		// The branches are still produced even though z does not resolve.
		assertEquals(List.of("Undeclared value 'z'."), messages(strategyErrors(rule)));
	}

	@Test
	void typeOfAnotherKindIsAnError() {
		// Maybe with one star-kinded parameter has kind * -> *, so used bare it fits no rule type.
		final NType maybe = new PnonterminalType(null, false, s("silver:core:Maybe"), new ConsCell(new PstarKind(null, false), ConsCell.nil), true, false);
		final List<Object> errors = strategyErrors(rule("top", maybe, "top"));
		// The warning comes first and the kind error second; only the second is a Perr.
		assertEquals(List.of("Only rules on nonterminals can have an effect", "silver:core:Maybe has kind * -> *, but kind * is expected here"), messages(errors));
		assertTrue(errors.get(1) instanceof Perr);
	}

	@Test
	void caseCollectsErrorsInOrderAndHasItsDeclaredType() {
		// A wildcard rule returning z, which the environment below does not declare.
		final Object rule = new PmatchRule(false, new ConsCell(new PwildcardPattern(null, false, new TUnderScore_t(s("_"), LOC)), ConsCell.nil), name("z"));
		// The fail expression carries its own error, which is collected after those of the
		// scrutinee and the rule.
		final Object fail = new PerrorExpr(null, false, new ConsCell(new Perr(LOC, s("failed")), ConsCell.nil));
		// Only x::Float is declared, so both y and z are undeclared; the declared return type is
		// Float.
		final DecoratedNode c = typed(new PcaseExpr(null, false, new ConsCell(name("y"), ConsCell.nil), new ConsCell(rule, ConsCell.nil), false, fail, floatType()), env("x", floatType()));
		assertEquals("case y of _ -> z end", unparse(c));
		assertEquals(List.of("Undeclared value 'y'.", "Undeclared value 'z'.", "failed"), messages(errors(c)));
		// The type is the declared Float, even though the scrutinee and body fail.
		assertEquals("Float", pp(c.synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr)));
		// The substitution passed upward gains no bindings and records no failure.
		final Psubst up = (Psubst) c.synthesized(TC_UP);
		assertEquals(Map.of(), up.getChild_bindings());
		assertFalse(up.getChild_failure());
	}

	/** demo:Tree<Integer>, a nonterminal that is not data applied to a type. */
	private static final NType TREE = new PappType(null, false, new PnonterminalType(null, false, s("demo:Tree"), new ConsCell(new PstarKind(null, false), ConsCell.nil), false, false), intType());

	/**
	 * The frame is production demo:node, whose left side p has type demo:Tree<Integer>.
	 */
	private static DecoratedNode ruleInNode(final String id, final NType ty, final String expr) {
		return strategy(rewriteRule(id, ty, expr), "demo:node", "p", TREE, new PemptyEnv(false));
	}

	@Test
	void ruleOnAnAppliedNonterminalBindsItsNameDecorated() {
		final DecoratedNode rule = ruleInNode("t", TREE, "t");
		assertEquals(List.of(), strategyErrors(rule));
		// Tree is not data, so t is bound decorated to p, and the case scrutinizes p.
		assertEquals("let t::Decorated demo:Tree<Integer> = p in case p of _ -> silver:core:just(t) end end", unparseOf(partial(rule)));
	}

	@Test
	void ruleOnAStringBindsItUndecorated() {
		final Object total = get(ruleInNode("str", stringType(), "str"), Init.silver_compiler_extension_strategyattr_totalTranslation__ON__silver_compiler_extension_strategyattr_StrategyExpr);
		// A String binder is bound plainly, and the total translation needs no just.
		assertEquals("let str::String = p in case p of _ -> str end end", unparseOf(total));
	}
}
