package common;

import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static silver.compiler.Trees.ENV;
import static silver.compiler.Trees.name;
import static silver.compiler.Trees.top;

import common.exceptions.SilverError;

import org.junit.jupiter.api.Test;

/** The evaluation rules that every job rests on. */
class DecoratedNodeTest {
	@Test
	void attributesWithoutEquationRaiseErrorsNamingThem() {
		final DecoratedNode x = top(name("x"));
		final SilverError notGiven = assertThrows(SilverError.class, () -> x.inherited(ENV));
		assertTrue(notGiven.getMessage().contains("silver:compiler:definition:env:env"), notGiven.getMessage());
		assertTrue(notGiven.getMessage().contains("silver:compiler:definition:core:baseExpr"), notGiven.getMessage());
	}
}
