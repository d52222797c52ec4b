/*
 * Ends a rule list with a single rule m. Env and frame are passed down to m, and m's results are
 * copied up unchanged. Its mUpSubst is the mUpSubst of m's expression decorated from the list's
 * mDownSubst, which closes the left-to-right threading that mRuleList_cons starts. The two static
 * helpers are shared with mRuleList_cons: ruleMUpSubst decorates a rule's expression on its own to
 * get its monad substitution, and propagate copies env and frame to a rule child.
 */
package silver.compiler.extension.patternmatching;

import common.ConsCell;
import common.DecoratedNode;
import common.Lazy;
import common.Util;

import silver.compiler.definition.core.NExpr;
import silver.core.NOriginInfo;

/** silver:compiler:extension:patternmatching:mRuleList_one {@code top::MRuleList ::= m::MatchRule}: one rule. */
public final class PmRuleList_one extends NMRuleList {
	/**
	 * The only child. getChild and getChildLazy give null for any other index.
	 */
	public static final int i_m = 0;

	private Object child_m;

	public PmRuleList_one(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_m) {
		super(origin, isUniqueInvocation);
		child_m = c_m;
	}

	/**
	 * Forces the rule and stores it back in the field, so later reads and getChildLazy see the
	 * evaluated node.
	 */
	public final NMatchRule getChild_m() {
		final NMatchRule result = (NMatchRule) Util.demand(child_m);
		child_m = result;
		return result;
	}

	@Override
	public boolean isChildDecorable(final int index) {
		return index == i_m;
	}

	@Override
	public Object getChild(final int index) {
		return index == i_m ? getChild_m() : null;
	}

	@Override
	public Object getChildLazy(final int index) {
		return index == i_m ? child_m : null;
	}

	@Override
	public final int getNumberOfChildren() {
		return 1;
	}

	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];

	@Override
	public Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}

	/**
	 * A single row, for m, sized to MatchRule's inherited-attribute count by the static block
	 * below.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];

	static {
		childInheritedAttributes[i_m] = new Lazy[NMatchRule.num_inh_attrs];
	}

	@Override
	public Lazy[] getChildInheritedAttributes(final int index) {
		return childInheritedAttributes[index];
	}

	@Override
	public String getName() {
		return "silver:compiler:extension:patternmatching:mRuleList_one";
	}

	/** The mUpSubst of the expression of the rule {@code m}, decorated here in top.env from the substitution {@code down}. */
	static Object ruleMUpSubst(final DecoratedNode context, final int m, final Object down) {
		// The rule's expression is found through m's matchRuleList. Only the first entry is used,
		// so that list must be non-empty and its head must be a PmatchRule.
		final NExpr e = ((PmatchRule) ((ConsCell) context.childDecorated(m).synthesized(Init.silver_compiler_extension_patternmatching_matchRuleList__ON__silver_compiler_extension_patternmatching_MatchRule)).head()).getChild_e();
		// The expression is decorated afresh on every call with this list node as parent, so
		// context must be a decorated MRuleList whose env is read. mDownSubst, downSubst and
		// finalSubst all receive the same down, and only mUpSubst is read back. The env is the
		// list's own, not a scope extended with the rule's pattern definitions.
		return e.decorate(context, Util.populateInh(NExpr.num_inh_attrs, new int[] { silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Expr, silver.compiler.extension.implicit_monads.Init.silver_compiler_extension_implicit_monads_mDownSubst__ON__silver_compiler_definition_core_Expr, silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_Expr, silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr },
				new Lazy[] { parent -> parent.inherited(Init.silver_compiler_definition_env_env__ON__silver_compiler_extension_patternmatching_MRuleList), parent -> down, parent -> down, parent -> down }), null).synthesized(silver.compiler.extension.implicit_monads.Init.silver_compiler_extension_implicit_monads_mUpSubst__ON__silver_compiler_definition_core_Expr);
	}

	/** {@code m.env = top.env; m.frame = top.frame;} for the rule child {@code m} of an MRuleList production. */
	static void propagate(final Lazy[] m) {
		// The array must be a MatchRule child's row. Both entries read the parent MRuleList's own
		// env and frame, so the helper fits only MRuleList productions.
		m[Init.silver_compiler_definition_env_env__ON__silver_compiler_extension_patternmatching_MatchRule] = context -> context.inherited(Init.silver_compiler_definition_env_env__ON__silver_compiler_extension_patternmatching_MRuleList);
		m[Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_patternmatching_MatchRule] = context -> context.inherited(Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_patternmatching_MRuleList);
	}

	/**
	 * Fills this production's shared tables. As in mRuleList_cons, a slot not set here stays null
	 * when getSynthesized or getChildInheritedAttributes returns it.
	 */
	static void initProductionAttributeDefinitions() {
		// m.env = top.env; m.frame = top.frame;
		propagate(childInheritedAttributes[i_m]);
		// top.unparse = m.unparse;
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_extension_patternmatching_MRuleList] = context -> context.childDecorated(i_m).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_extension_patternmatching_MatchRule);
		// top.matchRuleList = m.matchRuleList;
		synthesizedAttributes[Init.silver_compiler_extension_patternmatching_matchRuleList__ON__silver_compiler_extension_patternmatching_MRuleList] = context -> context.childDecorated(i_m).synthesized(Init.silver_compiler_extension_patternmatching_matchRuleList__ON__silver_compiler_extension_patternmatching_MatchRule);
		// top.patternTypeList = m.patternTypeList;
		synthesizedAttributes[silver.compiler.extension.implicit_monads.Init.silver_compiler_extension_implicit_monads_patternTypeList__ON__silver_compiler_extension_patternmatching_MRuleList] = context -> context.childDecorated(i_m).synthesized(silver.compiler.extension.implicit_monads.Init.silver_compiler_extension_implicit_monads_patternTypeList__ON__silver_compiler_extension_patternmatching_MatchRule);
		// top.mUpSubst = (decorate m's expression with {env = top.env; mDownSubst = downSubst = finalSubst = top.mDownSubst;}).mUpSubst;
		synthesizedAttributes[silver.compiler.extension.implicit_monads.Init.silver_compiler_extension_implicit_monads_mUpSubst__ON__silver_compiler_extension_patternmatching_MRuleList] = context -> ruleMUpSubst(context, i_m, context.inherited(silver.compiler.extension.implicit_monads.Init.silver_compiler_extension_implicit_monads_mDownSubst__ON__silver_compiler_extension_patternmatching_MRuleList));
		// top.isTotalInProd = m.isTotalInProd;
		synthesizedAttributes[silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_isTotalInProd__ON__silver_compiler_extension_patternmatching_MRuleList] = context -> context.childDecorated(i_m).synthesized(silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_isTotalInProd__ON__silver_compiler_extension_patternmatching_MatchRule);
		// top.partialTranslation = m.partialTranslation;
		synthesizedAttributes[silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_partialTranslation__ON__silver_compiler_extension_patternmatching_MRuleList] = context -> context.childDecorated(i_m).synthesized(silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_partialTranslation__ON__silver_compiler_extension_patternmatching_MatchRule);
		// top.totalTranslation = m.totalTranslation;
		synthesizedAttributes[silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_totalTranslation__ON__silver_compiler_extension_patternmatching_MRuleList] = context -> context.childDecorated(i_m).synthesized(silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_totalTranslation__ON__silver_compiler_extension_patternmatching_MatchRule);
	}
}
