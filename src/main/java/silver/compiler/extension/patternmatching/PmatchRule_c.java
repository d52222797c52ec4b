package silver.compiler.extension.patternmatching;

import common.ConsCell;
import common.Lazy;
import common.StringCatter;
import common.Util;

import silver.compiler.definition.core.NExpr;
import silver.compiler.extension.strategyattr.PasPartial;
import silver.core.NOriginInfo;

/** silver:compiler:extension:patternmatching:matchRule_c {@code top::MatchRule ::= pt::Pattern '->' e::Expr}: the rule that gives {@code e} where {@code pt} matches. */
public final class PmatchRule_c extends NMatchRule {
	public static final int i_pt = 0;
	public static final int i_arrow = 1;
	public static final int i_e = 2;

	private Object child_pt;
	private Object child_arrow;
	private Object child_e;

	public PmatchRule_c(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_pt, final Object c_arrow, final Object c_e) {
		super(origin, isUniqueInvocation);
		child_pt = c_pt;
		child_arrow = c_arrow;
		child_e = c_e;
	}

	public final NPattern getChild_pt() {
		final NPattern result = (NPattern) Util.demand(child_pt);
		child_pt = result;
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

	@Override
	public boolean isChildDecorable(final int index) {
		return index == i_pt || index == i_e;
	}

	@Override
	public Object getChild(final int index) {
		switch (index) {
		case i_pt:
			return getChild_pt();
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
		case i_pt:
			return child_pt;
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

	static void initProductionAttributeDefinitions() {
		// top.unparse = pt.unparse ++ " -> " ++ e.unparse;
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_extension_patternmatching_MatchRule] = context -> StringCatter.concat(context.childDecorated(i_pt).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_extension_patternmatching_Pattern), " -> ", context.childDecorated(i_e).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr));
		// top.matchRuleList = [matchRule([pt], e)];
		synthesizedAttributes[Init.silver_compiler_extension_patternmatching_matchRuleList__ON__silver_compiler_extension_patternmatching_MatchRule] = context -> new ConsCell(new PmatchRule(false, new ConsCell(context.childAsIs(i_pt), ConsCell.nil), context.childAsIs(i_e)), ConsCell.nil);
		// top.patternTypeList = [pt.patternType];
		synthesizedAttributes[silver.compiler.extension.implicit_monads.Init.silver_compiler_extension_implicit_monads_patternTypeList__ON__silver_compiler_extension_patternmatching_MatchRule] = context -> new ConsCell(context.childDecorated(i_pt).synthesized(silver.compiler.extension.implicit_monads.Init.silver_compiler_extension_implicit_monads_patternType__ON__silver_compiler_extension_patternmatching_Pattern), ConsCell.nil);
		// top.isTotalInProd = pt matches anything;
		synthesizedAttributes[silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_isTotalInProd__ON__silver_compiler_extension_patternmatching_MatchRule] = context -> context.childAsIs(i_pt) instanceof PwildcardPattern;
		// top.partialTranslation = [matchRule([pt], asPartial(e))];
		synthesizedAttributes[silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_partialTranslation__ON__silver_compiler_extension_patternmatching_MatchRule] = context -> new ConsCell(new PmatchRule(false, new ConsCell(context.childAsIs(i_pt), ConsCell.nil), PasPartial.invoke(context.originCtx, context.childAsIs(i_e))), ConsCell.nil);
		// top.totalTranslation = top.matchRuleList;
		synthesizedAttributes[silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_totalTranslation__ON__silver_compiler_extension_patternmatching_MatchRule] = context -> context.synthesized(Init.silver_compiler_extension_patternmatching_matchRuleList__ON__silver_compiler_extension_patternmatching_MatchRule);
	}
}
