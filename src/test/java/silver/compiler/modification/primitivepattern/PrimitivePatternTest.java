package silver.compiler.modification.primitivepattern;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import common.ConsCell;
import common.DecoratedNode;

import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.Test;

import silver.compiler.Trees;
import silver.compiler.definition.env.NEnv;
import silver.compiler.definition.env.PemptyEnv;
import silver.compiler.definition.env.PnamedSignature;
import silver.compiler.definition.env.PnamedSignatureElement;
import silver.compiler.definition.env.PnewScopeEnv;
import silver.compiler.definition.env.PprodDcl;
import silver.compiler.definition.env.PvalueDcl;
import silver.compiler.definition.env.PvalueDef;
import silver.compiler.definition.type.NType;
import silver.compiler.definition.type.PmonoType;
import silver.compiler.definition.type.PnonterminalType;
import silver.compiler.definition.type.PstringType;
import silver.core.Pnothing;
import silver.langutil.NMessage;

/** Production patterns {@code foo(x) -> e}: their unparse, free variables, substitution, translation and errors. */
class PrimitivePatternTest extends Trees {
	private static final NType FOO = new PnonterminalType(null, false, s("test:Foo"), ConsCell.nil, true, false);

	/** The production test:foo :: (test:Foo ::= x::Integer) and the value f :: test:Foo. */
	private static final NEnv ENV = new PnewScopeEnv(false, ConsCell.fromList(List.of(
			new PvalueDef(false, new PprodDcl(false, new PnamedSignature(false, s("test:foo"), ConsCell.nil, ConsCell.fromList(List.of(new PnamedSignatureElement(false, s("x"), intType(), false))),
					new PnamedSignatureElement(false, s("top"), FOO, false)), new Pnothing(false), false)),
			new PvalueDef(false, new PvalueDcl(false, s("f"), new PmonoType(false, FOO))))), new PemptyEnv(false));

	private static DecoratedNode pattern(final String prod, final NType returnType, final String... binders) {
		return prodPattern(prod, binders, name("x"), ENV, FOO, returnType);
	}

	private static List<String> messages(final DecoratedNode pattern) {
		return ((ConsCell) pattern.synthesized(Init.silver_langutil_errors__ON__silver_compiler_modification_primitivepattern_PrimPattern)).toList().stream().map(m -> ((NMessage) m).getChild_message().toString()).toList();
	}

	@Test
	void patternOnAProductionBindsItsChildAndTranslatesToABranch() {
		final DecoratedNode pattern = pattern("foo", intType(), "x");
		assertEquals("foo(x) -> x", pattern.synthesized(Init.silver_langutil_unparse__ON__silver_compiler_modification_primitivepattern_PrimPattern).toString());
		assertEquals(List.of(), messages(pattern));
		assertSame(pattern.inherited(PP_DOWN), pattern.synthesized(Init.silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_modification_primitivepattern_PrimPattern));
		assertEquals(Set.of(), pattern.synthesized(Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_modification_primitivepattern_PrimPattern));
		assertEquals("if(scrutineeNode instanceof test.Pfoo) { final Object x = scrutinee.childAsIs(0); return (Integer)x; }",
				pattern.synthesized(Init.silver_compiler_translation_java_core_translation__ON__silver_compiler_modification_primitivepattern_PrimPattern).toString());
	}

	@Test
	void moreBindersThanTheProductionHasChildrenIsAnError() {
		assertEquals(List.of("foo has 1 parameters but 2 patterns were provided"), messages(pattern("foo", intType(), "x", "y")));
	}

	@Test
	void aNameThatIsNoProductionIsAnErrorAndAnUndeclaredOneOnlyTheLookupsError() {
		assertEquals(List.of("f is not a production."), messages(pattern("f", intType(), "x")));
		assertEquals(List.of("Undeclared value 'bar'."), messages(pattern("bar", intType(), "x")));
	}

	@Test
	void anExpressionOfAnotherTypeThanTheMatchsIsAnError() {
		assertEquals(List.of("pattern expression should have type String instead it has type Integer"), messages(pattern("foo", new PstringType(null, false), "x")));
	}
}
