/*
 * Builds small expressions over a prepared environment, decorates them with the base class
 * helpers, and checks the errors, warnings and final types that type checking gives them. The
 * modulus tests share one builder whose left operand is fixed as x and whose right operand names a
 * value the environment may or may not declare, so Float, Integer and undeclared operands can be
 * compared. The unification test calls the unifier directly and reads the result from the
 * substitution it returns. The last test checks the arity error of a function application.
 */
package silver.compiler.analysis.typechecking.core;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import common.ConsCell;
import common.DecoratedNode;

import java.util.List;

import org.junit.jupiter.api.Test;

import silver.compiler.Trees;

import silver.compiler.definition.core.PapplicationExpr;
import silver.compiler.definition.core.Pmodulus;
import silver.compiler.definition.core.PoneAppExprs;
import silver.compiler.definition.core.PpresentAppExpr;
import silver.compiler.definition.core.PsnocAppExprs;
import silver.compiler.definition.core.TComma_t;
import silver.compiler.definition.core.TLParen_t;
import silver.compiler.definition.core.TModulus_t;
import silver.compiler.definition.core.TRParen_t;
import silver.compiler.definition.env.NEnv;
import silver.compiler.definition.type.NSubstitution;
import silver.compiler.definition.type.PperformSubstitution;
import silver.compiler.definition.type.Punify;
import silver.core.PoriginOriginInfo;
import silver.langutil.NMessage;
import silver.langutil.Pwrn;

/** The typing of expressions, through the float warning of {@code %}. */
class TypingTest extends Trees {
	/**
	 * Index of a synthesized attribute on a substitution, read as a Boolean: the tests expect
	 * false after a successful unification and true after each mismatch.
	 */
	private static final int FAILURE = silver.compiler.definition.type.Init.silver_compiler_definition_type_failure__ON__silver_compiler_definition_type_Substitution;

	/**
	 * Decorates x % right in the given environment; the origin info wraps the operator token, and
	 * that token carries LOC, the location the warning test expects.
	 */
	private static DecoratedNode modulus(final String right, final NEnv env) {
		final TModulus_t op = new TModulus_t(s("%"), LOC);
		return typed(new Pmodulus(new PoriginOriginInfo(op, true, ConsCell.nil, null), false, name("x"), op, name(right)), env);
	}

	@Test
	void floatModuloWarnsAtTheExpression() {
		// Both operands are Float and mod has the shared binary scheme, so the forward's final
		// type is Float and the single message is a warning (Pwrn) placed at the operator's
		// location.
		final DecoratedNode mod = modulus("y", env("silver:core:mod", binaryScheme(), "x", floatType(), "y", floatType()));
		final List<Object> errors = errors(mod);
		assertEquals(List.of("Float modulo always returns zero"), messages(errors));
		assertTrue(errors.get(0) instanceof Pwrn);
		assertSame(LOC, ((NMessage) errors.get(0)).getChild_where());
		assertEquals("Float", pp(mod.forward().synthesized(FINAL_TYPE)));
	}

	@Test
	void integerModuloDoesNotWarn() {
		// With Integer operands the same expression gives an empty list, so the warning depends on
		// the operand type.
		assertEquals(List.of(), errors(modulus("y", env("silver:core:mod", binaryScheme(), "x", intType(), "y", intType()))));
	}

	@Test
	void undeclaredOperandGivesTheLookupErrorAndNoWarning() {
		// Only x is declared; the lookup error for z is the only message, so no float warning is
		// added when the right operand cannot be typed.
		assertEquals(List.of("Undeclared value 'z'."), messages(errors(modulus("z", env("silver:core:mod", binaryScheme(), "x", floatType())))));
	}

	/**
	 * Unifies the two types without an origin context and returns the substitution's failure flag.
	 */
	private static boolean fails(final Object te1, final Object te2) {
		return (Boolean) Punify.invoke(null, te1, te2).synthesized(FAILURE);
	}

	@Test
	void unification() {
		// Unifying variable 7 with Integer binds it, and applying that substitution back to the
		// variable prints Integer.
		final NSubstitution bound = Punify.invoke(null, var(7), intType());
		assertFalse((Boolean) bound.synthesized(FAILURE));
		assertEquals("Integer", pp(PperformSubstitution.invoke(null, var(7), bound)));
		// Three failing cases: two distinct base types, function types built from two and from
		// three types, and var 8 against a function type that contains var 8 itself.
		assertTrue(fails(intType(), floatType()));
		assertTrue(fails(fn(intType(), intType()), fn(intType(), intType(), intType())));
		assertTrue(fails(var(8), fn(var(8), intType())));
	}

	@Test
	void applicationWithTooManyArgumentsIsAnError() {
		// The argument list nests to the left: a one-element list of x, then two snoc steps each
		// append another x, giving three arguments.
		final Object args = new PsnocAppExprs(null, false, new PsnocAppExprs(null, false, new PoneAppExprs(null, false, new PpresentAppExpr(null, false, name("x"))),
				new TComma_t(s(","), LOC), new PpresentAppExpr(null, false, name("x"))), new TComma_t(s(","), LOC), new PpresentAppExpr(null, false, name("x")));
		// mod has the two-argument binary scheme, so applying it to three arguments must give the
		// arity error, which also prints the scheme as (a ::= a a).
		final DecoratedNode app = typed(new PapplicationExpr(null, false, name("silver:core:mod"), new TLParen_t(s("("), LOC), args, new TRParen_t(s(")"), LOC)),
				env("silver:core:mod", binaryScheme(), "x", intType()));
		assertEquals(List.of("'silver:core:mod' has type (a ::= a a) and takes 2 argument(s), but 3 were given."), messages(errors(app)));
	}
}
