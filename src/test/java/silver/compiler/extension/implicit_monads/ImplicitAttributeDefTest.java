/*
 * Defines top.total through the implicit synthesized and inherited attribute definitions and
 * checks the text, forwards and errors of each. define decorates the left side, the attribute
 * occurrence and the statement against one shared environment, with an empty substitution as
 * downSubst; plain follows the forward chain from the implicit statement through the transforming
 * definition to the ordinary synthesized or inherited one. Parameterised tests run most cases for
 * both kinds. The case_any tests check that a case_any right side is rewritten into a bind and
 * type checked against total's Maybe<String> type.
 */
package silver.compiler.extension.implicit_monads;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import common.ConsCell;
import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.TopNode;
import common.Util;

import java.util.List;

import org.junit.jupiter.api.Test;

import silver.compiler.Trees;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

import silver.compiler.definition.core.Init;
import silver.compiler.definition.core.NExpr;
import silver.compiler.definition.core.NProductionStmt;
import silver.compiler.definition.core.NQNameAttrOccur;
import silver.compiler.definition.core.PerrorAttributeDef;
import silver.compiler.definition.core.PinheritedAttributeDef;
import silver.compiler.definition.core.PlhsDefLHS;
import silver.compiler.definition.core.PqNameAttrOccur;
import silver.compiler.definition.core.PsynthesizedAttributeDef;
import silver.compiler.definition.core.PtransformExprAttributeDef;
import silver.compiler.definition.core.TEnd_kwd;
import silver.compiler.definition.env.NEnv;
import silver.compiler.definition.type.PappType;
import silver.compiler.definition.type.PemptySubst;
import silver.compiler.definition.type.PpolyType;
import silver.compiler.extension.patternmatching.PmRuleList_one;
import silver.compiler.extension.patternmatching.PmatchRule_c;
import silver.compiler.extension.patternmatching.PvarPattern;
import silver.compiler.extension.patternmatching.TArrow_kwd;
import silver.compiler.extension.patternmatching.TOf_kwd;

/** Implicit-monad attribute definitions {@code top.a = e;}, synthesized (true) and inherited (false). */
class ImplicitAttributeDefTest extends Trees {
	/** The attribute {@code total :: silver:core:Maybe<String>}; {@code name :: silver:core:Maybe<String>}, {@code opt :: silver:core:Maybe<Integer>}, {@code word :: String}, {@code silver:core:return :: (m<a> ::= a)} and the bind, mplus and mzero of {@code silver:core:Maybe}. */
	private static final NEnv ENV = attributeEnv("total", maybe(stringType()), "name", maybe(stringType()), "opt", maybe(intType()), "word", stringType(),
			"silver:core:return", new PpolyType(false, ConsCell.fromList(List.of(-1, -2)), fn(new PappType(null, false, var(-1), var(-2)), var(-2))),
			"silver:core:bind", new PpolyType(false, ConsCell.fromList(List.of(-1, -2)), fn(maybe(var(-2)), maybe(var(-1)), fn(maybe(var(-2)), var(-1)))),
			"silver:core:mplus", new PpolyType(false, ConsCell.fromList(List.of(-1)), fn(maybe(var(-1)), maybe(var(-1)), maybe(var(-1)))),
			"silver:core:mzero", new PpolyType(false, ConsCell.fromList(List.of(-1)), fn(maybe(var(-1)))));

	/** {@code top.total = e;}, decorated in {@link #ENV}. */
	private static DecoratedNode define(final boolean synthesized, final NExpr e) {
		// The left side top is decorated on its own, while the attribute occurrence gets ENV as
		// its env so it can look up total.
		final DecoratedNode dl = top(new PlhsDefLHS(null, false, qName("top")));
		final DecoratedNode attr = new PqNameAttrOccur(null, false, qName("total")).decorate(TopNode.singleton,
				Util.populateInh(NQNameAttrOccur.num_inh_attrs, new int[] { Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_QNameAttrOccur }, new Lazy[] { context -> ENV }), null);
		// The flag chooses the synthesized or inherited production; both take the same three
		// children.
		final Node stmt = synthesized ? new PimplicitSynAttributeDef(null, false, dl, attr, e) : new PimplicitInhAttributeDef(null, false, dl, attr, e);
		// The statement gets two inherited attributes: env set to ENV and downSubst set to an
		// empty substitution.
		return stmt.decorate(TopNode.singleton, Util.populateInh(NProductionStmt.num_inh_attrs,
				new int[] { Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionStmt, silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_ProductionStmt },
				new Lazy[] { context -> ENV, context -> PemptySubst.invoke(null) }), null);
	}

	private static String stmtUnparse(final DecoratedNode stmt) {
		// Statements unparse through the unparse attribute on ProductionStmt, converted to text
		// with toString.
		return stmt.synthesized(Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ProductionStmt).toString();
	}

	private static List<Object> stmtErrors(final DecoratedNode stmt) {
		// Errors are read from the errors attribute on ProductionStmt and returned as a Java list.
		return ((ConsCell) stmt.synthesized(Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt)).toList();
	}

	/** The plain definition that {@code top.a = e;} comes to, through the transforming one. */
	private static DecoratedNode plain(final boolean synthesized, final DecoratedNode stmt) {
		// The assertions fail the test as soon as either forwarding step gives a different
		// production than expected.
		assertTrue(stmt.forward().getNode() instanceof PtransformExprAttributeDef);
		final DecoratedNode plain = stmt.forward().forward();
		assertTrue(synthesized ? plain.getNode() instanceof PsynthesizedAttributeDef : plain.getNode() instanceof PinheritedAttributeDef);
		return plain;
	}

	@ParameterizedTest
	@ValueSource(booleans = { true, false })
	void sameMonadIsDefinedAsItIs(final boolean synthesized) {
		// name already has total's type Maybe<String>, so the plain definition keeps the
		// expression unchanged and nothing is reported.
		final DecoratedNode stmt = define(synthesized, name("name"));
		assertEquals("top.total = name;", stmtUnparse(stmt));
		assertEquals("top.total = name;", stmtUnparse(plain(synthesized, stmt)));
		assertEquals(List.of(), stmtErrors(stmt));
	}

	@ParameterizedTest
	@ValueSource(booleans = { true, false })
	void otherTypeIsPutInTheMonadByReturn(final boolean synthesized) {
		// word is a String, the element type of total's Maybe, so the plain definition wraps it in
		// silver:core:return.
		final DecoratedNode stmt = define(synthesized, name("word"));
		assertEquals("top.total = silver:core:return(word);", stmtUnparse(plain(synthesized, stmt)));
		assertEquals(List.of(), stmtErrors(stmt));
	}

	@ParameterizedTest
	@ValueSource(booleans = { true, false })
	void undeclaredNameForwardsToAnErrorDefinition(final boolean synthesized) {
		// An undeclared name makes the implicit statement forward straight to an error definition
		// instead of the transforming one.
		final DecoratedNode stmt = define(synthesized, name("z"));
		assertTrue(stmt.forward().getNode() instanceof PerrorAttributeDef);
		assertEquals(List.of("Undeclared value 'z'."), messages(stmtErrors(stmt)));
	}

	@ParameterizedTest
	@ValueSource(booleans = { true, false })
	void sameMonadOfAnotherTypeIsATypeError(final boolean synthesized) {
		// opt is Maybe<Integer>: the same monad with another element type, so it is not wrapped,
		// and the mismatch is reported against Maybe<String>.
		final DecoratedNode stmt = define(synthesized, name("opt"));
		assertEquals("top.total = opt;", stmtUnparse(plain(synthesized, stmt)));
		assertEquals(List.of("Expression 'opt' has type silver:core:Maybe<Integer> but silver:core:Maybe<String> was expected."), messages(stmtErrors(stmt)));
	}

	@Test
	void caseAnyBindsAScrutineeInTheSameMonadOfAnotherType() {
		// opt is bound with silver:core:bind to a fresh Integer variable and the rule yields name;
		// the fresh name is normalised to v as in the other rewrite tests.
		final String forward = stmtUnparse(plain(true, define(true, caseAny(exprs("opt"), "name")))).replaceAll("__sv_mcase_var_\\d+", "v");
		assertEquals("top.total = silver:core:bind(opt, (\\v::Integer -> (\\v::a -> case v of _ -> name end)(v)));", forward);
	}

	@Test
	void caseAnyOverTheSameMonadHasNoErrors() {
		// Both the scrutinee and the rule result are Maybe<String>, matching total, so no errors
		// arise.
		assertEquals(List.of(), stmtErrors(define(true, caseAny(exprs("name"), "name"))));
	}

	@ParameterizedTest
	@ValueSource(booleans = { true, false })
	void caseAnyRuleOutsideTheMonadIsATypeError(final boolean synthesized) {
		// word is a plain String where the rule result must be in the monad; exactly one error is
		// expected, and only its start is checked, leaving the rest of the printed Maybe type
		// open.
		final List<String> errors = messages(stmtErrors(define(synthesized, caseAny(exprs("name"), "word"))));
		assertEquals(1, errors.size(), errors.toString());
		assertTrue(errors.get(0).startsWith("Expression 'word' has type String but silver:core:Maybe<"), errors.get(0));
	}

	@Test
	void caseAnyRuleGivingTheBoundValueIsATypeError() {
		// A rule whose variable pattern binds v and whose body returns v itself, built by hand so
		// the pattern is not a wildcard.
		final Node rule = new PmatchRule_c(null, false, new ConsCell(new PvarPattern(null, false, id("v")), ConsCell.nil), new TArrow_kwd(s("->"), LOC), name("v"));
		// The case_any node is assembled from its keyword, the scrutinee list, the of keyword, a
		// null child, the one-rule list and the end keyword.
		final NExpr mcase = new PmcaseExpr_c(null, false, new TMCase_kwd(s("case_any"), LOC), exprs("name"), new TOf_kwd(s("of"), LOC), null, new PmRuleList_one(null, false, rule), new TEnd_kwd(s("end"), LOC));
		// Only requires that at least one error is reported, without fixing its text.
		assertFalse(stmtErrors(define(true, mcase)).isEmpty());
	}
}
