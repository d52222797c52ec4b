/*
 * Checks that asking a decorated tree for an attribute it cannot supply throws a SilverError whose
 * message names both the attribute and the production. Extending Trees makes its static block set
 * the program up before the tree is built.
 */
package common;

import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import common.exceptions.SilverError;

import org.junit.jupiter.api.Test;

import silver.compiler.Trees;

/** The evaluation rules that every job rests on. */
class DecoratedNodeTest extends Trees {
	@Test
	void attributesWithoutEquationRaiseErrorsNamingThem() {
		// Decorated at the top with no inherited attributes, so env is not given.
		final DecoratedNode x = top(name("x"));
		// The test expects baseExpr to have no equation for upSubst2.
		final SilverError noEquation = assertThrows(SilverError.class, () -> x.synthesized(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_upSubst2__ON__silver_compiler_definition_core_Expr));
		assertTrue(noEquation.getMessage().contains("silver:compiler:analysis:typechecking:core:upSubst2"), noEquation.getMessage());
		assertTrue(noEquation.getMessage().contains("silver:compiler:definition:core:baseExpr"), noEquation.getMessage());

		final SilverError notGiven = assertThrows(SilverError.class, () -> x.inherited(ENV));
		// Each assertion passes the full message, so a failure shows it.
		assertTrue(notGiven.getMessage().contains("silver:compiler:definition:env:env"), notGiven.getMessage());
		assertTrue(notGiven.getMessage().contains("silver:compiler:definition:core:baseExpr"), notGiven.getMessage());
	}
}
