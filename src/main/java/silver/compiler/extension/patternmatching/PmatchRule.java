/*
 * Holds one abstract match rule, a list of patterns and an expression, which PmatchRule_c builds
 * for its matchRuleList and partialTranslation. Children start as possibly unevaluated values and
 * are forced on first typed access. Only unparse is defined here: it joins the patterns' unparse
 * text and the expression's with ' -> '.
 */
package silver.compiler.extension.patternmatching;

import common.ConsCell;
import common.Lazy;
import common.StringCatter;
import common.Util;

import silver.compiler.definition.core.NExpr;

/** silver:compiler:extension:patternmatching:matchRule {@code top::AbstractMatchRule ::= pl::[Pattern] e::Expr}: a rule as a case takes it: it gives {@code e} where the patterns {@code pl} match the scrutinees. */
public final class PmatchRule extends NAbstractMatchRule {
	public static final int i_pl = 0;
	public static final int i_e = 1;

	private Object child_pl;
	private Object child_e;

	public PmatchRule(final boolean isUniqueInvocation, final Object c_pl, final Object c_e) {
		super(isUniqueInvocation);
		child_pl = c_pl;
		child_e = c_e;
	}

	/**
	 * Forces the stored child and writes the result back, so later calls and getChildLazy see the
	 * value instead of the thunk.
	 */
	public final ConsCell getChild_pl() {
		final ConsCell result = (ConsCell) Util.demand(child_pl);
		child_pl = result;
		return result;
	}

	public final NExpr getChild_e() {
		final NExpr result = (NExpr) Util.demand(child_e);
		child_e = result;
		return result;
	}

	/**
	 * Only e is decorated; the pattern list is read with childAsIs.
	 */
	@Override
	public boolean isChildDecorable(final int index) {
		return index == i_e;
	}

	@Override
	public Object getChild(final int index) {
		switch (index) {
		case i_pl:
			return getChild_pl();
		case i_e:
			return getChild_e();
		default:
			return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
		case i_pl:
			return child_pl;
		case i_e:
			return child_e;
		default:
			return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 2;
	}

	/**
	 * Shared by all instances and indexed by attribute number; an entry stays null until
	 * initProductionAttributeDefinitions fills it.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];

	@Override
	public Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}

	@Override
	public String getName() {
		return "silver:compiler:extension:patternmatching:matchRule";
	}

	static void initProductionAttributeDefinitions() {
		// top.unparse = implode(", ", map((.unparse), pl)) ++ " -> " ++ e.unparse;
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_extension_patternmatching_AbstractMatchRule] = context -> StringCatter.concat(NPattern.unparseAll(context.childAsIs(i_pl)), " -> ", context.childDecorated(i_e).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr));
	}
}
