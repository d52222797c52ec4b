package silver.compiler.extension.patternmatching;

import common.ConsCell;
import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.StringCatter;
import common.Util;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import silver.compiler.definition.core.NExpr;
import silver.compiler.definition.type.NType;
import silver.core.NOriginInfo;

/** silver:compiler:extension:patternmatching:caseExpr {@code top::Expr ::= es::[Expr] ml::[AbstractMatchRule] complete::Boolean failExpr::Expr retType::Type}: the first of the rules {@code ml} whose patterns match the scrutinees {@code es}, or {@code failExpr}; of type {@code retType}. */
public final class PcaseExpr extends NExpr {
	public static final int i_es = 0;
	public static final int i_ml = 1;
	public static final int i_complete = 2;
	public static final int i_failExpr = 3;
	public static final int i_retType = 4;

	private Object child_es;
	private Object child_ml;
	private Object child_complete;
	private Object child_failExpr;
	private Object child_retType;

	public PcaseExpr(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_es, final Object c_ml, final Object c_complete, final Object c_failExpr, final Object c_retType) {
		super(origin, isUniqueInvocation);
		child_es = c_es;
		child_ml = c_ml;
		child_complete = c_complete;
		child_failExpr = c_failExpr;
		child_retType = c_retType;
	}

	public final ConsCell getChild_es() {
		final ConsCell result = (ConsCell) Util.demand(child_es);
		child_es = result;
		return result;
	}

	public final ConsCell getChild_ml() {
		final ConsCell result = (ConsCell) Util.demand(child_ml);
		child_ml = result;
		return result;
	}

	public final Boolean getChild_complete() {
		final Boolean result = (Boolean) Util.demand(child_complete);
		child_complete = result;
		return result;
	}

	public final NExpr getChild_failExpr() {
		final NExpr result = (NExpr) Util.demand(child_failExpr);
		child_failExpr = result;
		return result;
	}

	public final NType getChild_retType() {
		final NType result = (NType) Util.demand(child_retType);
		child_retType = result;
		return result;
	}

	@Override
	public boolean isChildDecorable(final int index) {
		return index == i_failExpr;
	}

	@Override
	public Object getChild(final int index) {
		switch (index) {
		case i_es:
			return getChild_es();
		case i_ml:
			return getChild_ml();
		case i_complete:
			return getChild_complete();
		case i_failExpr:
			return getChild_failExpr();
		case i_retType:
			return getChild_retType();
		default:
			return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
		case i_es:
			return child_es;
		case i_ml:
			return child_ml;
		case i_complete:
			return child_complete;
		case i_failExpr:
			return child_failExpr;
		case i_retType:
			return child_retType;
		default:
			return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 5;
	}

	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];

	@Override
	public Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}

	public static final Lazy[][] childInheritedAttributes = new Lazy[5][];

	static {
		childInheritedAttributes[i_failExpr] = new Lazy[NExpr.num_inh_attrs];
	}

	@Override
	public Lazy[] getChildInheritedAttributes(final int index) {
		return childInheritedAttributes[index];
	}

	@Override
	public String getName() {
		return "silver:compiler:extension:patternmatching:caseExpr";
	}

	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_patternmatching_caseExpr;
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];

	@Override
	public Lazy getLocal(final int index) {
		return localAttributes[index];
	}

	@Override
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}

	@SuppressWarnings("unchecked")
	private static List<DecoratedNode> typedExprs(final DecoratedNode context) {
		return (List<DecoratedNode>) context.localAsIs(Init.silver_compiler_extension_patternmatching_typedExprs__ON__silver_compiler_extension_patternmatching_caseExpr);
	}

	static void initProductionAttributeDefinitions() {
		// local typedExprs = the scrutinees, then each rule's expression, decorated here in top.env and typed in turn from top.downSubst;
		localAttributes[Init.silver_compiler_extension_patternmatching_typedExprs__ON__silver_compiler_extension_patternmatching_caseExpr] = context -> {
			final List<Object> exprs = ((ConsCell) context.childAsIs(i_es)).toList();
			for (final Object rule : ((ConsCell) context.childAsIs(i_ml)).toList()) {
				exprs.add(((PmatchRule) rule).getChild_e());
			}
			final List<DecoratedNode> result = new ArrayList<>();
			for (final Object expr : exprs) {
				final DecoratedNode previous = result.isEmpty() ? null : result.get(result.size() - 1);
				result.add(((NExpr) expr).decorate(context, Util.populateInh(NExpr.num_inh_attrs, new int[] { silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Expr, silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_Expr, silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr },
						new Lazy[] { parent -> parent.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Expr), parent -> previous == null ? parent.inherited(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_Expr) : previous.synthesized(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_Expr), parent -> parent.inherited(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr) }), null));
			}
			return result;
		};
		// top.unparse = "case " ++ implode(", ", map((.unparse), es)) ++ " of " ++ implode(" | ", map((.unparse), ml)) ++ " end";
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr] = context -> StringCatter.concat("case ", ((ConsCell) context.childAsIs(i_es)).toList().stream().map(x -> ((Node) x).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr).toString()).collect(Collectors.joining(", ")), " of ", ((ConsCell) context.childAsIs(i_ml)).toList().stream().map(x -> ((Node) x).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_extension_patternmatching_AbstractMatchRule).toString()).collect(Collectors.joining(" | ")), " end");
		// top.typerep = retType;
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr] = context -> context.childAsIs(i_retType);
		// failExpr.env = top.env;
		childInheritedAttributes[i_failExpr][silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Expr] = context -> context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Expr);
		// top.errors = the errors of es and of each rule's expression, decorated here in top.env, ++ failExpr.errors;
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr] = context -> {
			ConsCell errors = (ConsCell) context.childDecorated(i_failExpr).synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr);
			final List<DecoratedNode> typed = typedExprs(context);
			for (int i = typed.size() - 1; i >= 0; i--) {
				errors = ConsCell.append((ConsCell) typed.get(i).synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr), errors);
			}
			return errors;
		};
		// top.upSubst = the substitution after typing es and each rule's expression in turn, from top.downSubst;
		synthesizedAttributes[silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_Expr] = context -> {
			final List<DecoratedNode> typed = typedExprs(context);
			return typed.isEmpty() ? context.inherited(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_Expr) : typed.get(typed.size() - 1).synthesized(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_Expr);
		};
		// top.monadRewritten = caseExpr(es, ml, complete, failExpr, retType);
		synthesizedAttributes[silver.compiler.extension.implicit_monads.Init.silver_compiler_extension_implicit_monads_monadRewritten__ON__silver_compiler_definition_core_Expr] = context -> new PcaseExpr(context.originCtx.makeNewConstructionOrigin(true), false, context.childAsIs(i_es), context.childAsIs(i_ml), context.childAsIs(i_complete), context.childAsIs(i_failExpr), context.childAsIs(i_retType));
	}
}
