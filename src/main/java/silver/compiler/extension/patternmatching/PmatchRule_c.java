/*
 * Represents a concrete match rule 'patterns -> expression' and translates it into the abstract
 * PmatchRule. Each attribute is a lambda over the decorated node, kept in a static table.
 * matchRuleList wraps the same patterns and expression in one PmatchRule, partialTranslation does
 * the same after passing e through asPartial, and totalTranslation reuses matchRuleList.
 * patternTypeList and isTotalInProd both decorate the patterns with the rule's env through
 * patterns, then read each pattern's patternType or node class.
 */
package silver.compiler.extension.patternmatching;

import common.ConsCell;
import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.StringCatter;
import common.Util;

import java.util.List;

import silver.compiler.definition.core.NExpr;
import silver.compiler.definition.env.NNamedSignature;
import silver.compiler.extension.strategyattr.PasPartial;
import silver.core.NOriginInfo;

/** silver:compiler:extension:patternmatching:matchRule_c {@code top::MatchRule ::= pts::[Pattern] '->' e::Expr}: the rule that gives {@code e} where the patterns {@code pts} match, one a scrutinee. */
public final class PmatchRule_c extends NMatchRule {
	/**
	 * Child indices; the order pts, arrow, e matches the constructor arguments and getChild.
	 */
	public static final int i_pts = 0;
	public static final int i_arrow = 1;
	public static final int i_e = 2;

	private Object child_pts;
	private Object child_arrow;
	private Object child_e;

	public PmatchRule_c(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_pts, final Object c_arrow, final Object c_e) {
		super(origin, isUniqueInvocation);
		child_pts = c_pts;
		child_arrow = c_arrow;
		child_e = c_e;
	}

	/**
	 * Forces the child once and caches the forced value in the field.
	 */
	public final ConsCell getChild_pts() {
		final ConsCell result = (ConsCell) Util.demand(child_pts);
		child_pts = result;
		return result;
	}

	public final TArrow_kwd getChild_arrow() {
		final TArrow_kwd result = (TArrow_kwd) Util.demand(child_arrow);
		child_arrow = result;
		return result;
	}

	public final NExpr getChild_e() {
		final NExpr result = (NExpr) Util.demand(child_e);
		child_e = result;
		return result;
	}

	/**
	 * Only e gets inherited attributes from this node; pts is decorated on demand by patterns, and
	 * the arrow is a token.
	 */
	@Override
	public boolean isChildDecorable(final int index) {
		return index == i_e;
	}

	@Override
	public Object getChild(final int index) {
		switch (index) {
		case i_pts:
			return getChild_pts();
		case i_arrow:
			return getChild_arrow();
		case i_e:
			return getChild_e();
		default:
			return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
		case i_pts:
			return child_pts;
		case i_arrow:
			return child_arrow;
		case i_e:
			return child_e;
		default:
			return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 3;
	}

	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];

	@Override
	public Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}

	/**
	 * There is one slot per child, but only e's is allocated, so getChildInheritedAttributes
	 * returns null for pts and the arrow.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[3][];

	static {
		childInheritedAttributes[i_e] = new Lazy[NExpr.num_inh_attrs];
	}

	@Override
	public Lazy[] getChildInheritedAttributes(final int index) {
		return childInheritedAttributes[index];
	}

	@Override
	public String getName() {
		return "silver:compiler:extension:patternmatching:matchRule_c";
	}

	/** The patterns, each decorated with top.env. */
	private static List<DecoratedNode> patterns(final DecoratedNode context) {
		// The last argument is null, unlike PprodAppPattern, which passes a function from position
		// to expected type.
		return NPattern.decorateAll(context, context.childAsIs(i_pts), context.contextInheritedLazy(Init.silver_compiler_definition_env_env__ON__silver_compiler_extension_patternmatching_MatchRule), null);
	}

	/**
	 * Tests the class of the undecorated node: '_' and a variable match any tree, so 'x' gives
	 * true, while 'foo(_)' gives false and is checked separately.
	 */
	private static boolean matchesAnything(final Object pattern) {
		return pattern instanceof PwildcardPattern || pattern instanceof PvarPattern;
	}

	/**
	 * For isTotalInProd, take a frame whose signature's fullName is p. The rule 'p(_, x), _' is
	 * total, because p's children are all '_' or variables and the looked-up name equals p.
	 * 'p(q(_))' is not total, because q(_) fails matchesAnything. An empty pattern list counts as
	 * total, since allMatch over no elements is true. The frame comes from the inherited frame
	 * attribute.
	 */
	static void initProductionAttributeDefinitions() {
		// top.unparse = implode(", ", map((.unparse), pts)) ++ " -> " ++ e.unparse;
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_extension_patternmatching_MatchRule] = context -> StringCatter.concat(NPattern.unparseAll(context.childAsIs(i_pts)), " -> ", context.childDecorated(i_e).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr));
		// top.matchRuleList = [matchRule(pts, e)];
		synthesizedAttributes[Init.silver_compiler_extension_patternmatching_matchRuleList__ON__silver_compiler_extension_patternmatching_MatchRule] = context -> new ConsCell(new PmatchRule(false, context.childAsIs(i_pts), context.childAsIs(i_e)), ConsCell.nil);
		// top.patternTypeList = map((.patternType), pts);
		synthesizedAttributes[silver.compiler.extension.implicit_monads.Init.silver_compiler_extension_implicit_monads_patternTypeList__ON__silver_compiler_extension_patternmatching_MatchRule] = context -> ConsCell.fromList(patterns(context).stream().map(p -> p.synthesized(silver.compiler.extension.implicit_monads.Init.silver_compiler_extension_implicit_monads_patternType__ON__silver_compiler_extension_patternmatching_Pattern)).toList());
		// top.isTotalInProd = every pattern matches every tree of the frame's production: _ and a variable always; foo(ps) when foo is that production and each of ps is _ or a variable;
		synthesizedAttributes[silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_isTotalInProd__ON__silver_compiler_extension_patternmatching_MatchRule] = context -> patterns(context).stream().allMatch(p -> matchesAnything(p.getNode())
				|| p.getNode() instanceof PprodAppPattern && ((PprodAppPattern) p.getNode()).getChild_ps().toList().stream().allMatch(PmatchRule_c::matchesAnything) && PprodAppPattern.fullName(p).equals(((NNamedSignature) ((Node) context.inherited(Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_patternmatching_MatchRule)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext)).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_NamedSignature)));
		// top.partialTranslation = [matchRule(pts, asPartial(e))];
		synthesizedAttributes[silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_partialTranslation__ON__silver_compiler_extension_patternmatching_MatchRule] = context -> new ConsCell(new PmatchRule(false, context.childAsIs(i_pts), PasPartial.invoke(context.originCtx, context.childAsIs(i_e))), ConsCell.nil);
		// top.totalTranslation = top.matchRuleList;
		synthesizedAttributes[silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_totalTranslation__ON__silver_compiler_extension_patternmatching_MatchRule] = context -> context.synthesized(Init.silver_compiler_extension_patternmatching_matchRuleList__ON__silver_compiler_extension_patternmatching_MatchRule);
	}
}
