/*
 * Checks six binary operator productions: each must print back as source text and forward to a
 * call of the matching silver:core function, tested by decorating the node as a root and unparsing
 * both it and its forward. Further tests check that the forward reuses the operator's decorated
 * children instead of decorating them again, and they exercise the duplicate, origin, undecorate
 * and factory services of a production. The reflection tests rebuild an operator from a
 * nonterminal/terminal tree through Reflection.reify and expect an error naming the production
 * when a child count is wrong.
 */
package silver.compiler.definition.core;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.Node;
import common.OriginContext;
import common.Reflection;
import common.exceptions.SilverError;

import java.util.List;

import org.junit.jupiter.api.Test;

import silver.compiler.Trees;

import silver.core.PnonterminalAST;
import silver.core.PoriginOriginInfo;
import silver.core.PterminalAST;

/** The six operators: their unparse, their forward, and the tree services of a production. */
class OperatorsTest extends Trees {
	/**
	 * Both comparisons are exact strings, so spacing, quoting and the qualified function name in
	 * the forward all matter.
	 */
	private static void assertOperator(final Node op, final String unparse, final String forward) {
		final DecoratedNode top = top(op);
		assertEquals(unparse, unparse(top));
		assertEquals(forward, unparse(top.forward()));
	}

	@Test
	void andForwardsToConj() {
		assertOperator(new Pand(null, false, name("x"), new TAnd_t(s("&&"), LOC), name("y")), "x && y", "silver:core:conj(x, y)");
	}

	@Test
	void plusForwardsToAdd() {
		// Uses string constants rather than names, so the forward must keep the quoted literals as
		// its call arguments.
		assertOperator(new Pplus(null, false, string("a"), new TPlus_t(s("+"), LOC), string("b")), "\"a\" + \"b\"", "silver:core:add(\"a\", \"b\")");
	}

	@Test
	void minusForwardsToSub() {
		assertOperator(new Pminus(null, false, name("x"), new TMinus_t(s("-"), LOC), name("y")), "x - y", "silver:core:sub(x, y)");
	}

	@Test
	void divideForwardsToDiv() {
		assertOperator(new Pdivide(null, false, name("x"), new TDivide_t(s("/"), LOC), name("y")), "x / y", "silver:core:div(x, y)");
	}

	@Test
	void gtForwardsToGt() {
		assertOperator(new PgtOp(null, false, name("x"), new TGT_t(s(">"), LOC), name("y")), "x > y", "silver:core:gt(x, y)");
	}

	@Test
	void modulusForwardsToMod() {
		assertOperator(new Pmodulus(null, false, name("x"), new TModulus_t(s("%"), LOC), name("y")), "x % y", "silver:core:mod(x, y)");
	}

	@Test
	void childrenAreDecoratedOnceAtTheirSiteInTheForward() {
		// Child 0 is the left operand, child 1 the token and child 2 the right operand.
		final DecoratedNode top = top(new Pand(null, false, name("x"), new TAnd_t(s("&&"), LOC), name("y")));
		// Child 2 of the forward is its argument list.
		final DecoratedNode args = top.forward().childDecorated(2);
		// The left operand is reached by a longer path than the right one because it is nested
		// deeper in the argument list; assertSame demands the very same DecoratedNode objects as
		// the operator's children, so each operand is decorated once and shared.
		assertSame(top.childDecorated(0), args.childDecorated(0).childDecorated(0).childDecorated(0).childDecorated(0));
		assertSame(top.childDecorated(2), args.childDecorated(2).childDecorated(0).childDecorated(0));
	}

	@Test
	void treeServices() {
		final Pplus plus = new Pplus(null, false, string("a"), new TPlus_t(s("+"), LOC), string("b"));

		// duplicate builds a new node whose origin info points back to the original, and the copy
		// still unparses the same.
		final NExpr copy = plus.duplicate(null, ConsCell.nil);
		assertSame(plus, ((PoriginOriginInfo) copy.origin).getChild_origin());
		assertEquals("\"a\" + \"b\"", unparse(top(copy)));

		// updateOriginInfo must return a node carrying exactly the given origin info object.
		final PoriginOriginInfo oi = new PoriginOriginInfo(plus, true, ConsCell.nil, null);
		assertSame(oi, plus.updateOriginInfo(oi).origin);

		// undecorate yields a plain Pplus again, which decorates and unparses to the same text.
		final Node undecorated = top(plus).undecorate();
		assertTrue(undecorated instanceof Pplus);
		assertEquals("\"a\" + \"b\"", unparse(top(undecorated)));

		// Children in production order: left expression, operator token, right expression; the
		// same array is passed to both the factory and the prodleton, and each must build an
		// equivalent Pplus.
		final Object[] children = { string("c"), new TPlus_t(s("+"), LOC), name("d") };
		assertEquals("\"c\" + d", unparse(top(Pplus.factory.invoke(new OriginContext(null, null), children, null))));
		assertEquals("\"c\" + d", unparse(top(Pplus.prodleton.constructDirect(children, new Object[0]))));
	}

	/**
	 * Builds a reflective nonterminal tree for a production of this grammar, prefixing the short
	 * production name with the grammar name.
	 */
	private static PnonterminalAST ast(final String production, final Object... children) {
		return new PnonterminalAST(false, s("silver:compiler:definition:core:" + production), ConsCell.fromList(List.of(children)), ConsCell.nil);
	}

	/**
	 * Builds a reflective terminal with the grammar-qualified terminal name, its lexeme and LOC.
	 */
	private static PterminalAST token(final String terminal, final String lexeme) {
		return new PterminalAST(false, s("silver:compiler:definition:core:" + terminal), s(lexeme), LOC);
	}

	@Test
	void reifyBuildsTheTreeAndChecksArity() {
		// Both reifications below target the Expr nonterminal.
		final BaseTypeRep expr = new BaseTypeRep("silver:compiler:definition:core:Expr");
		final Object plus = Reflection.reify(ConsCell.nil, expr, ast("plus", ast("stringConst", token("String_t", "\"a\"")), token("Plus_t", "+"), ast("stringConst", token("String_t", "\"b\""))));
		assertTrue(plus instanceof Pplus);
		assertEquals("\"a\" + \"b\"", unparse(top((Node) plus)));

		// Dropping the right operand leaves two children, and reify throws a SilverError whose
		// message names the production and both counts, 3 expected and 2 given.
		final SilverError wrongArity = assertThrows(SilverError.class, () -> Reflection.reify(ConsCell.nil, expr, ast("plus", ast("stringConst", token("String_t", "\"a\"")), token("Plus_t", "+"))));
		assertEquals("Production silver:compiler:definition:core:plus expected 3 child(ren), but got 2.", wrongArity.getMessage());
	}

	/**
	 * Wraps a lower-case identifier in the three productions that make it a name expression.
	 */
	private static PnonterminalAST nameAST(final String name) {
		return ast("baseExpr", ast("qNameId", ast("nameIdLower", token("IdLower_t", name))));
	}

	@Test
	void reifyOfNamesBuildsTheOperatorAndChecksArity() {
		final BaseTypeRep expr = new BaseTypeRep("silver:compiler:definition:core:Expr");
		// Reifying plus over two name trees must give a Pplus that behaves like one built
		// directly: same unparse and same forward to silver:core:add.
		final Object plus = Reflection.reify(ConsCell.nil, expr, ast("plus", nameAST("x"), token("Plus_t", "+"), nameAST("y")));
		assertTrue(plus instanceof Pplus);
		assertOperator((Node) plus, "x + y", "silver:core:add(x, y)");

		// The arity check also applies to inner productions: here baseExpr gets its qName tree
		// plus a stray token, 2 children where 1 is expected.
		final SilverError wrongArity = assertThrows(SilverError.class, () -> Reflection.reify(ConsCell.nil, expr, ast("baseExpr", ast("qNameId", ast("nameIdLower", token("IdLower_t", "x"))), token("IdLower_t", "y"))));
		assertEquals("Production silver:compiler:definition:core:baseExpr expected 1 child(ren), but got 2.", wrongArity.getMessage());
	}
}
