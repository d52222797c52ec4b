/*
 * One link of a non-empty rule list: a head rule h, a bar token and the remaining list t. Env and
 * frame are copied down to both children, and most results combine h's value with t's by appending
 * lists or OR-ing totality. The monad substitution threads left to right: t's mDownSubst is the
 * mUpSubst of h's expression decorated from this node's mDownSubst, and this node's mUpSubst is
 * t's. patternTypeList is taken from h alone.
 */
package silver.compiler.extension.patternmatching;

import common.ConsCell;
import common.Lazy;
import common.StringCatter;
import common.Util;

import silver.core.NOriginInfo;

/** silver:compiler:extension:patternmatching:mRuleList_cons {@code top::MRuleList ::= h::MatchRule '|' t::MRuleList}: a rule, then more rules. */
public final class PmRuleList_cons extends NMRuleList {
	/**
	 * vbar at position 1 is a token. It is neither decorable nor given an inherited-attribute row.
	 */
	public static final int i_h = 0;
	public static final int i_vbar = 1;
	public static final int i_t = 2;

	/**
	 * Each field holds the constructor's argument, possibly a thunk, until its typed getter forces
	 * it and stores the value back.
	 */
	private Object child_h;
	private Object child_vbar;
	private Object child_t;

	public PmRuleList_cons(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_h, final Object c_vbar, final Object c_t) {
		super(origin, isUniqueInvocation);
		child_h = c_h;
		child_vbar = c_vbar;
		child_t = c_t;
	}

	public final NMatchRule getChild_h() {
		final NMatchRule result = (NMatchRule) Util.demand(child_h);
		child_h = result;
		return result;
	}

	public final TVbar_kwd getChild_vbar() {
		final TVbar_kwd result = (TVbar_kwd) Util.demand(child_vbar);
		child_vbar = result;
		return result;
	}

	public final NMRuleList getChild_t() {
		final NMRuleList result = (NMRuleList) Util.demand(child_t);
		child_t = result;
		return result;
	}

	/**
	 * The framework decorates h and t but not the bar token.
	 */
	@Override
	public boolean isChildDecorable(final int index) {
		return index == i_h || index == i_t;
	}

	@Override
	public Object getChild(final int index) {
		switch (index) {
		case i_h:
			return getChild_h();
		case i_vbar:
			return getChild_vbar();
		case i_t:
			return getChild_t();
		default:
			return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
		case i_h:
			return child_h;
		case i_vbar:
			return child_vbar;
		case i_t:
			return child_t;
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
	 * Row 1, for vbar, stays null because the token receives no inherited attributes.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[3][];

	static {
		// h's row is filled by PmRuleList_one.propagate, which mRuleList_one also uses, so env and
		// frame reach a rule the same way from either list production.
		childInheritedAttributes[i_h] = new Lazy[NMatchRule.num_inh_attrs];
		// t's row also carries mDownSubst, computed by ruleMUpSubst from h's expression and this
		// node's mDownSubst. For r1 | r2 | r3, the list after r1 starts from r1's result and the
		// list after r2 starts from r2's result. The final single-rule list returns r3's result,
		// which comes back up as every mUpSubst.
		childInheritedAttributes[i_t] = new Lazy[NMRuleList.num_inh_attrs];
	}

	@Override
	public Lazy[] getChildInheritedAttributes(final int index) {
		return childInheritedAttributes[index];
	}

	@Override
	public String getName() {
		return "silver:compiler:extension:patternmatching:mRuleList_cons";
	}

	/**
	 * getSynthesized and getChildInheritedAttributes hand out these shared arrays directly, and
	 * any slot not set here stays null. isTotalInProd uses Java's ||, so t's value is not demanded
	 * when h is total. matchRuleList and both translations append h's list to t's, and t's list is
	 * passed as a lazy handle rather than demanded here.
	 */
	static void initProductionAttributeDefinitions() {
		// top.unparse = h.unparse ++ " | " ++ t.unparse;
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_extension_patternmatching_MRuleList] = context -> StringCatter.concat(context.childDecorated(i_h).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_extension_patternmatching_MatchRule), " | ", context.childDecorated(i_t).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_extension_patternmatching_MRuleList));
		// top.patternTypeList = h.patternTypeList;
		synthesizedAttributes[silver.compiler.extension.implicit_monads.Init.silver_compiler_extension_implicit_monads_patternTypeList__ON__silver_compiler_extension_patternmatching_MRuleList] = context -> context.childDecorated(i_h).synthesized(silver.compiler.extension.implicit_monads.Init.silver_compiler_extension_implicit_monads_patternTypeList__ON__silver_compiler_extension_patternmatching_MatchRule);
		// h.env = top.env; h.frame = top.frame;
		PmRuleList_one.propagate(childInheritedAttributes[i_h]);
		// t.env = top.env;
		childInheritedAttributes[i_t][Init.silver_compiler_definition_env_env__ON__silver_compiler_extension_patternmatching_MRuleList] = context -> context.inherited(Init.silver_compiler_definition_env_env__ON__silver_compiler_extension_patternmatching_MRuleList);
		// t.frame = top.frame;
		childInheritedAttributes[i_t][Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_patternmatching_MRuleList] = context -> context.inherited(Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_patternmatching_MRuleList);
		// t.mDownSubst = (decorate h's expression with {env = top.env; mDownSubst = downSubst = finalSubst = top.mDownSubst;}).mUpSubst;
		childInheritedAttributes[i_t][silver.compiler.extension.implicit_monads.Init.silver_compiler_extension_implicit_monads_mDownSubst__ON__silver_compiler_extension_patternmatching_MRuleList] = context -> PmRuleList_one.ruleMUpSubst(context, i_h, context.inherited(silver.compiler.extension.implicit_monads.Init.silver_compiler_extension_implicit_monads_mDownSubst__ON__silver_compiler_extension_patternmatching_MRuleList));
		// top.mUpSubst = t.mUpSubst;
		synthesizedAttributes[silver.compiler.extension.implicit_monads.Init.silver_compiler_extension_implicit_monads_mUpSubst__ON__silver_compiler_extension_patternmatching_MRuleList] = context -> context.childDecorated(i_t).synthesized(silver.compiler.extension.implicit_monads.Init.silver_compiler_extension_implicit_monads_mUpSubst__ON__silver_compiler_extension_patternmatching_MRuleList);
		// top.isTotalInProd = h.isTotalInProd || t.isTotalInProd;
		synthesizedAttributes[silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_isTotalInProd__ON__silver_compiler_extension_patternmatching_MRuleList] = context -> (Boolean) context.childDecorated(i_h).synthesized(silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_isTotalInProd__ON__silver_compiler_extension_patternmatching_MatchRule) || (Boolean) context.childDecorated(i_t).synthesized(silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_isTotalInProd__ON__silver_compiler_extension_patternmatching_MRuleList);
		// top.matchRuleList = h.matchRuleList ++ t.matchRuleList;
		synthesizedAttributes[Init.silver_compiler_extension_patternmatching_matchRuleList__ON__silver_compiler_extension_patternmatching_MRuleList] = context -> ConsCell.append((ConsCell) context.childDecorated(i_h).synthesized(Init.silver_compiler_extension_patternmatching_matchRuleList__ON__silver_compiler_extension_patternmatching_MatchRule), context.childDecoratedSynthesizedLazy(i_t, Init.silver_compiler_extension_patternmatching_matchRuleList__ON__silver_compiler_extension_patternmatching_MRuleList));
		// top.partialTranslation = h.partialTranslation ++ t.partialTranslation;
		synthesizedAttributes[silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_partialTranslation__ON__silver_compiler_extension_patternmatching_MRuleList] = context -> ConsCell.append((ConsCell) context.childDecorated(i_h).synthesized(silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_partialTranslation__ON__silver_compiler_extension_patternmatching_MatchRule), context.childDecoratedSynthesizedLazy(i_t, silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_partialTranslation__ON__silver_compiler_extension_patternmatching_MRuleList));
		// top.totalTranslation = h.totalTranslation ++ t.totalTranslation;
		synthesizedAttributes[silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_totalTranslation__ON__silver_compiler_extension_patternmatching_MRuleList] = context -> ConsCell.append((ConsCell) context.childDecorated(i_h).synthesized(silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_totalTranslation__ON__silver_compiler_extension_patternmatching_MatchRule), context.childDecoratedSynthesizedLazy(i_t, silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_totalTranslation__ON__silver_compiler_extension_patternmatching_MRuleList));
	}
}
