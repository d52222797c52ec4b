/*
 * Tests the implicit-monads case_any expression, both on its own and as rewritten by
 * monadRewritten when it is checked in an implicit equation against an expected monad type. The
 * helpers decorate a case_any over named scrutinees, read the MTYPEREP, MERRORS and REWRITTEN
 * attributes by index, and normalise the fresh variable name the rewrite invents so the expected
 * text is fixed. A rewritten case_any binds or applies each scrutinee, wraps each rule in a lambda
 * over the fresh name, and joins several rules with the monad's plus. The last two tests call the
 * rewrite helpers mcaseBindsApps and buildLambda directly.
 */
package silver.compiler.extension.implicit_monads;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import common.ConsCell;
import common.DecoratedNode;
import common.Node;
import common.OriginContext;
import common.TopNode;

import java.util.List;
import java.util.regex.MatchResult;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;

import silver.compiler.Trees;
import silver.compiler.definition.core.NExpr;
import silver.compiler.definition.core.PerrorExpr;
import silver.compiler.definition.env.NEnv;
import silver.compiler.definition.type.NType;
import silver.compiler.definition.type.PappType;
import silver.compiler.definition.type.PemptySubst;
import silver.compiler.definition.type.PerrorType;
import silver.compiler.definition.type.PvarType;

/** {@code case_any} expressions of implicit equations, and their rewriting into binds, lambdas and the monad's plus. */
class CaseAnyTest extends Trees {
	/**
	 * Attribute indices on Expr, read through synthesized on the decorated case_any.
	 */
	private static final int MTYPEREP = Init.silver_compiler_extension_implicit_monads_mtyperep__ON__silver_compiler_definition_core_Expr;
	private static final int MERRORS = Init.silver_compiler_extension_implicit_monads_merrors__ON__silver_compiler_definition_core_Expr;
	private static final int REWRITTEN = Init.silver_compiler_extension_implicit_monads_monadRewritten__ON__silver_compiler_definition_core_Expr;
	/**
	 * Origin context passed to the directly invoked functions below.
	 */
	private static final OriginContext CTX = TopNode.singleton.originCtx;

	/** {@code case_any x of _ -> e1 | ... end} where {@code silver:core:Maybe<a>} is expected, with {@code y, z :: silver:core:Maybe<Integer>}. */
	private static DecoratedNode maybeCase(final NType xType, final String... results) {
		// The expected type is Maybe of var 1, so a test can check that mtyperep uses a fresh
		// variable rather than reusing 1.
		return implicit(caseAny(exprs("x"), results), maybe(var(1)), env("x", xType, "y", maybe(intType()), "z", maybe(intType())));
	}

	/** The unparse of the expression's monadRewritten, its one fresh name written v. */
	private static String rewritten(final DecoratedNode expr) {
		// The assertion demands exactly one distinct fresh name, however often it appears; for
		// example text holding both __sv_mcase_var_3 and __sv_mcase_var_4 would fail the count
		// before any replacement.
		final String text = unparse(top((Node) expr.synthesized(REWRITTEN)));
		assertEquals(1, Pattern.compile("__sv_mcase_var_\\d+").matcher(text).results().map(MatchResult::group).distinct().count());
		return text.replaceAll("__sv_mcase_var_\\d+", "v");
	}

	@Test
	void caseAnyOutsideTheRewrite() {
		// Outside an implicit equation, mtyperep is still Maybe<a> with a fresh variable and
		// merrors is empty, but the node forwards to an error expression and the ordinary errors
		// report the misuse.
		final DecoratedNode mcase = maybeCase(maybe(intType()), "y");
		assertEquals("case_any x of _ -> y end", unparse(mcase));
		final NType mtyperep = (NType) mcase.synthesized(MTYPEREP);
		assertEquals("silver:core:Maybe<a>", pp(mtyperep));
		assertNotEquals(1, ((PvarType) ((PappType) mtyperep).getChild_a()).getChild_tv());
		assertEquals(List.of(), ((ConsCell) mcase.synthesized(MERRORS)).toList());
		assertTrue(mcase.forward().getNode() instanceof PerrorExpr);
		assertEquals(List.of("Can only use case_any in implicit equations"), messages(errors(mcase)));
		// Two scrutinees unparse separated by a comma.
		assertEquals("case_any x, z of _ -> y end", unparse(top(caseAny(exprs("x", "z"), "y"))));
	}

	@Test
	void monadicScrutineeIsBound() {
		// x is Maybe<Integer>, so it is bound with silver:core:bind and the fresh name gets x's
		// element type Integer; the rule sits in an inner lambda applied to that same name.
		assertEquals("silver:core:bind(x, (\\v::Integer -> (\\v::a -> case v of _ -> y end)(v)))", rewritten(maybeCase(maybe(intType()), "y")));
	}

	@Test
	void plainScrutineeIsPassedToALambda() {
		// An Integer scrutinee is not in the monad, so instead of a bind the outer lambda is
		// applied to x directly.
		assertEquals("(\\v::Integer -> (\\v::a -> case v of _ -> y end)(v))(x)", rewritten(maybeCase(intType(), "y")));
	}

	@Test
	void rulesAreJoinedWithTheMonadsPlus() {
		// With two rules, each becomes its own inner lambda application, and both are joined by
		// silver:core:mplus inside the single bind.
		assertEquals("silver:core:bind(x, (\\v::Integer -> silver:core:mplus((\\v::a -> case v of _ -> y end)(v), (\\v::a -> case v of _ -> z end)(v))))",
				rewritten(maybeCase(maybe(intType()), "y", "z")));
	}

	@Test
	void expectedTypeThatIsNoMonadIsAnErrorYetRewrites() {
		// Float is expected: merrors reports that it is no MonadPlus and mtyperep becomes an error
		// type, yet the rewrite still runs, putting the rule result into silver:core:return and
		// passing the String scrutinee to a lambda.
		final DecoratedNode mcase = implicit(caseAny(exprs("word"), "name"), floatType(), env("word", stringType(), "name", maybe(stringType())));
		assertEquals(List.of("Float is not an instance of MonadPlus and cannot be used with case_any"), messages(((ConsCell) mcase.synthesized(MERRORS)).toList()));
		assertTrue(mcase.synthesized(MTYPEREP) instanceof PerrorType);
		assertEquals("(\\v::String -> silver:core:return((\\v::a -> case v of _ -> name end)(v)))(word)", rewritten(mcase));
	}

	/** mcaseBindsApps of the scrutinees, each a name, with the fresh names {@code names}, where {@code silver:core:Maybe<a>} is expected. */
	private static NExpr bindsApps(final List<String> scrutinees, final List<String> names, final NExpr base, final NEnv env) {
		// Scrutinee expressions and fresh names are matched by position, followed by the base
		// expression, the environment and an empty substitution, with Maybe of var 1 as the
		// expected type.
		return PmcaseBindsApps.invoke(CTX, ConsCell.fromList(scrutinees.stream().map(Trees::name).toList()), ConsCell.fromList(names.stream().map(Trees::s).toList()), base, env, PemptySubst.invoke(CTX), null, null, null, null, null, maybe(var(1)), false);
	}

	@Test
	void bindsAndAppliesEachScrutineeInTurn() {
		final NExpr base = name("y");
		// With no scrutinees the result is a new node that still prints as the base.
		final NExpr copy = bindsApps(List.of(), List.of(), base, env());
		assertNotSame(base, copy);
		assertEquals("y", unparse(top(copy)));
		// x is Maybe<Integer>, so it is bound under a; z is a plain Integer, so the lambda over b
		// is applied to it, nested inside the first lambda.
		assertEquals("silver:core:bind(x, (\\a::Integer -> (\\b::Integer -> y)(z)))", unparse(top(bindsApps(List.of("x", "z"), List.of("a", "b"), base, env("x", maybe(intType()), "z", intType())))));
	}

	@Test
	void lambdaTypesItsBodyWithItsParameter() {
		// The lambda is decorated in an empty environment yet still types n as Integer with no
		// errors, which shows the parameter is in scope in its body and gives the type (Integer
		// ::= Integer).
		final DecoratedNode lambda = typed(PbuildLambda.invoke(CTX, s("n"), intType(), name("n")), env());
		assertEquals("(\\n::Integer -> n)", unparse(lambda));
		assertEquals("(Integer ::= Integer)", pp(lambda.synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr)));
		assertEquals(List.of(), errors(lambda));
	}
}
