/*
 * Builds production patterns such as foo(x) -> e and decorates them against a scrutinee type, an
 * expected result type and an environment. Its helpers assemble that environment from production
 * signatures listed as name and type pairs. The tests read the patterns' unparse, errors, outgoing
 * substitution, free variables and Java translation. A second environment with Val<Integer>, an
 * existential child and a Stmt production drives checks of skolem refinement, unification and
 * result casts.
 */
package silver.compiler.modification.primitivepattern;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import common.ConsCell;
import common.DecoratedNode;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.Test;

import silver.compiler.Trees;
import silver.compiler.definition.core.NExpr;
import silver.compiler.definition.env.NEnv;
import silver.compiler.definition.env.PemptyEnv;
import silver.compiler.definition.env.PnamedSignature;
import silver.compiler.definition.env.PnamedSignatureElement;
import silver.compiler.definition.env.PnewScopeEnv;
import silver.compiler.definition.env.PprodDcl;
import silver.compiler.definition.env.PvalueDcl;
import silver.compiler.definition.env.PvalueDef;
import silver.compiler.definition.type.NSubstitution;
import silver.compiler.definition.type.NType;
import silver.compiler.definition.type.PappType;
import silver.compiler.definition.type.PmonoType;
import silver.compiler.definition.type.PnonterminalType;
import silver.compiler.definition.type.PdecoratedType;
import silver.compiler.definition.type.PperformSubstitution;
import silver.compiler.definition.type.PskolemType;
import silver.compiler.definition.type.PstarKind;
import silver.compiler.definition.type.Punify;
import silver.core.Pnothing;

/** Production patterns {@code foo(x) -> e}: their unparse, free variables, substitution, translation and errors. */
class PrimitivePatternTest extends Trees {
	/**
	 * Marked as data by its true flag, unlike BAR.
	 */
	private static final NType FOO = new PnonterminalType(null, false, s("test:Foo"), ConsCell.nil, true, false);

	/** A nonterminal that is not data. */
	private static final NType BAR = new PnonterminalType(null, false, s("test:Bar"), ConsCell.nil, false, false);

	/** The productions test:foo :: (test:Foo ::= x::Integer) and test:baz :: (test:Bar ::= x::Integer), and the value f :: test:Foo. */
	private static final NEnv PATTERN_ENV = new PnewScopeEnv(false, ConsCell.fromList(List.of(production("test:foo", FOO), production("test:baz", BAR),
			new PvalueDef(false, new PvalueDcl(false, s("f"), new PmonoType(false, FOO))))), new PemptyEnv(false));

	/**
	 * One-child shorthand: the child is x::Integer.
	 */
	private static Object production(final String name, final NType type) {
		return production(name, type, "x", intType());
	}

	/** The production {@code name :: (type ::= c1::t1 c2::t2 ...)}, given as child name, type, child name, type... */
	private static Object production(final String name, final NType type, final Object... children) {
		// Children come as name and type pairs; an odd count indexes past the array end.
		final List<Object> elements = new ArrayList<>();
		for (int i = 0; i < children.length; i += 2) {
			elements.add(new PnamedSignatureElement(false, s((String) children[i]), children[i + 1], false));
		}
		// The left side is always named top, and the declaration carries nothing extra (Pnothing).
		return new PvalueDef(false, new PprodDcl(false, new PnamedSignature(false, s(name), ConsCell.nil, ConsCell.fromList(elements), new PnamedSignatureElement(false, s("top"), type, false)), new Pnothing(false), false));
	}

	private static DecoratedNode pattern(final String prod, final NType returnType, final String... binders) {
		// Every such pattern matches a FOO scrutinee and has the body x; only the production,
		// binders and expected type vary.
		return prodPattern(prod, binders, name("x"), PATTERN_ENV, FOO, returnType);
	}

	private static List<String> patternMessages(final DecoratedNode pattern) {
		return messages(((ConsCell) pattern.synthesized(Init.silver_langutil_errors__ON__silver_compiler_modification_primitivepattern_PrimPattern)).toList());
	}

	@Test
	void patternOnAProductionBindsItsChildAndTranslatesToABranch() {
		final DecoratedNode pattern = pattern("foo", intType(), "x");
		assertEquals("foo(x) -> x", pattern.synthesized(Init.silver_langutil_unparse__ON__silver_compiler_modification_primitivepattern_PrimPattern).toString());
		assertEquals(List.of(), patternMessages(pattern));
		// A well-typed pattern passes the incoming substitution upward as the very same object.
		assertSame(pattern.inherited(PP_DOWN), pattern.synthesized(Init.silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_modification_primitivepattern_PrimPattern));
		// The body's x is bound by the pattern, so no free variables remain.
		assertEquals(Set.of(), pattern.synthesized(Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_modification_primitivepattern_PrimPattern));
		// The branch checks the node's Java class, reads each child as is and casts the body to
		// the Java type of Integer.
		assertEquals("if(scrutineeNode instanceof test.Pfoo) { final Object x = scrutinee.childAsIs(0); return (Integer)x; }",
				pattern.synthesized(Init.silver_compiler_translation_java_core_translation__ON__silver_compiler_modification_primitivepattern_PrimPattern).toString());
	}

	@Test
	void moreBindersThanTheProductionHasChildrenIsAnError() {
		// foo has one child, so two binders are rejected.
		assertEquals(List.of("foo has 1 parameters but 2 patterns were provided"), patternMessages(pattern("foo", intType(), "x", "y")));
	}

	@Test
	void aNameThatIsNoProductionIsAnErrorAndAnUndeclaredOneOnlyTheLookupsError() {
		// f exists but is a value, not a production.
		assertEquals(List.of("f is not a production."), patternMessages(pattern("f", intType(), "x")));
		// An undeclared name yields only the lookup error, with no "not a production" error added.
		assertEquals(List.of("Undeclared value 'bar'."), patternMessages(pattern("bar", intType(), "x")));
	}

	@Test
	void anExpressionOfAnotherTypeThanTheMatchsIsAnError() {
		// x is Integer but the match expects String.
		assertEquals(List.of("pattern expression should have type String instead it has type Integer"), patternMessages(pattern("foo", stringType(), "x")));
	}

	@Test
	void scrutineeOfAnotherTypeIsAnErrorAndADecoratedOneMatchesItsNonterminal() {
		// A foo pattern against an Integer scrutinee is a type mismatch.
		assertEquals(List.of("foo has type test:Foo but we're trying to match against Integer"), patternMessages(prodPattern("foo", new String[] { "x" }, name("x"), PATTERN_ENV, intType(), intType())));
		// A decorated Bar scrutinee matches the undecorated production baz.
		assertEquals(List.of(), patternMessages(prodPattern("baz", new String[] { "x" }, name("x"), PATTERN_ENV, new PdecoratedType(null, false, BAR, var(9)), intType())));
	}

	/**
	 * Index of the failure flag on a Substitution, read by fails.
	 */
	private static final int FAILURE = silver.compiler.definition.type.Init.silver_compiler_definition_type_failure__ON__silver_compiler_definition_type_Substitution;

	/**
	 * Takes one star-kinded argument, so val builds Val<T>.
	 */
	private static final NType VAL = new PnonterminalType(null, false, s("test:Val"), new ConsCell(new PstarKind(null, false), ConsCell.nil), true, false);

	private static final NType BOX = new PnonterminalType(null, false, s("test:Box"), ConsCell.nil, true, false);

	private static NType val(final NType arg) {
		return new PappType(null, false, VAL, arg);
	}

	private static NType skolem(final int tv) {
		return new PskolemType(null, false, tv);
	}

	/** The productions test:pairOf :: (test:Val<Integer> ::= x::Integer y::Integer), test:hide :: (test:Box ::= v::a n::Integer) and test:assign :: (test:Stmt ::= lhs::String rhs::Integer). */
	private static final NEnv TYPES_ENV = new PnewScopeEnv(false, ConsCell.fromList(List.of(production("test:pairOf", val(intType()), "x", intType(), "y", intType()),
			production("test:hide", BOX, "v", var(-3), "n", intType()), production("test:assign", nonterminal("test:Stmt"), "lhs", stringType(), "rhs", intType()))), new PemptyEnv(false));

	/**
	 * Same as pattern, but over TYPES_ENV with a free scrutinee type and body.
	 */
	private static List<String> typesMessages(final String prod, final String[] binders, final NExpr e, final NType scrutineeType, final NType returnType) {
		return patternMessages(prodPattern(prod, binders, e, TYPES_ENV, scrutineeType, returnType));
	}

	@Test
	void aBranchLearnsASkolemOfTheScrutineeFromTheProductionsType() {
		// The scrutinee is Val<s>; pairOf returns Val<Integer>, so inside the branch s is Integer
		// and y::Integer satisfies s.
		final NType s = skolem(-5);
		assertEquals(List.of(), typesMessages("pairOf", new String[] { "x", "y" }, name("y"), val(s), s));
		// The expected s is reported as Integer after refinement, and a String body fails against
		// it.
		assertEquals(List.of("pattern expression should have type Integer instead it has type String"), typesMessages("pairOf", new String[] { "x", "y" }, string("no"), val(s), s));
	}

	@Test
	void aBoundVariableOfTheProductionIsKnownOnlyInsideIt() {
		// hide's v has type variable a, which appears nowhere in Box, so it stays a and does not
		// unify with Integer.
		assertEquals(List.of("pattern expression should have type Integer instead it has type a"), typesMessages("hide", new String[] { "v", "n" }, name("v"), BOX, intType()));
	}

	@Test
	void translationCastsToTheJavaTypeOfTheResult() {
		// A decorated Stmt scrutinee; assign's two children both bind, and the String result casts
		// to common.StringCatter.
		final DecoratedNode pattern = prodPattern("assign", new String[] { "lhs", "rhs" }, name("lhs"), TYPES_ENV, new PdecoratedType(null, false, nonterminal("test:Stmt"), var(-4)), stringType());
		assertEquals("if(scrutineeNode instanceof test.Passign) { final Object lhs = scrutinee.childAsIs(0); final Object rhs = scrutinee.childAsIs(1); return (common.StringCatter)lhs; }",
				pattern.synthesized(Init.silver_compiler_translation_java_core_translation__ON__silver_compiler_modification_primitivepattern_PrimPattern).toString());
		assertEquals(List.of(), patternMessages(pattern));
		// The Java type of test:Stmt maps ':' to '.' and prefixes N to the type name.
		assertEquals("test.NStmt", top(nonterminal("test:Stmt")).synthesized(silver.compiler.translation.java.type.Init.silver_compiler_translation_java_type_transType__ON__silver_compiler_definition_type_Type).toString());
	}

	@Test
	void skolemConstantsUnifyOnlyWithThemselvesOrAVariableButARefinementBindsThem() {
		// A skolem unifies with itself and with a variable, but not with a different skolem or
		// with Integer, so only the last two fail.
		assertEquals(List.of(false, false, true, true), List.of(fails(Punify.invoke(null, skolem(-5), skolem(-5))), fails(Punify.invoke(null, var(-6), skolem(-5))),
				fails(Punify.invoke(null, skolem(-5), skolem(-7))), fails(Punify.invoke(null, skolem(-5), intType()))));
		// Matching Val<s> against Val<Integer> binds s to Integer.
		final NSubstitution refinement = PproduceRefinement.invoke(null, val(skolem(-5)), val(intType()));
		assertEquals("Integer", pp(PperformSubstitution.invoke(null, skolem(-5), refinement)));
		// a skolem constant is not bound to a type that holds it
		assertEquals("a", pp(PperformSubstitution.invoke(null, skolem(-5), PproduceRefinement.invoke(null, skolem(-5), val(skolem(-5))))));
	}

	/**
	 * True when unification recorded failure.
	 */
	private static boolean fails(final NSubstitution s) {
		return (Boolean) s.synthesized(FAILURE);
	}
}
