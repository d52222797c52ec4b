package silver.compiler.definition.core;

import common.Decorable;
import common.Lazy;
import common.Util;

import silver.compiler.definition.env.NValueDclInfo;
import silver.compiler.definition.type.NPolyType;
import silver.compiler.definition.type.PerrorType;
import silver.compiler.definition.type.PperformSubstitution;
import silver.core.NOriginInfo;

/** silver:compiler:definition:core:baseExpr {@code top::Expr ::= q::QName}: a name used as a value. */
public final class PbaseExpr extends NExpr {
	public static final int i_q = 0;

	private Object child_q;

	public PbaseExpr(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_q) {
		super(origin, isUniqueInvocation);
		child_q = c_q;
	}

	public final NQName getChild_q() {
		final NQName result = (NQName) Util.demand(child_q);
		child_q = result;
		return result;
	}

	@Override
	public boolean isChildDecorable(final int index) {
		return index == i_q;
	}

	@Override
	public Object getChild(final int index) {
		return index == i_q ? getChild_q() : null;
	}

	@Override
	public Object getChildLazy(final int index) {
		return index == i_q ? child_q : null;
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

	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];

	static {
		childInheritedAttributes[i_q] = new Lazy[NQName.num_inh_attrs];
	}

	@Override
	public Lazy[] getChildInheritedAttributes(final int index) {
		return childInheritedAttributes[index];
	}

	@Override
	public String getName() {
		return "silver:compiler:definition:core:baseExpr";
	}

	static void initProductionAttributeDefinitions() {
		// top.unparse = q.unparse;
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr] = context -> context.childDecorated(i_q).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QName);
		// top.freeVars = ts:fromList([q.name]);
		synthesizedAttributes[Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr] = context -> new java.util.TreeSet<>(java.util.List.of(context.childDecorated(i_q).synthesized(Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName).toString()));
		// top.translation = q.lookupValue.fullName; (the names translated here are bound by patterns, each a Java local of its name)
		synthesizedAttributes[silver.compiler.translation.java.core.Init.silver_compiler_translation_java_core_translation__ON__silver_compiler_definition_core_Expr] = context -> ((NQNameLookup) context.childDecorated(i_q).synthesized(Init.silver_compiler_definition_core_lookupValue__ON__silver_compiler_definition_core_QName)).synthesized(Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_core_QNameLookup);
		// q.env = top.env;
		childInheritedAttributes[i_q][Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_QName] = context -> context.inherited(Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Expr);
		// top.typerep = if q.lookupValue.found then q.lookupValue.dcl.typeScheme.typerep else errorType();
		synthesizedAttributes[Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr] = context -> {
			final NQNameLookup lookup = (NQNameLookup) context.childDecorated(i_q).synthesized(Init.silver_compiler_definition_core_lookupValue__ON__silver_compiler_definition_core_QName);
			if (!(Boolean) lookup.synthesized(Init.silver_compiler_definition_core_found__ON__silver_compiler_definition_core_QNameLookup)) {
				return new PerrorType(context.originCtx.makeNewConstructionOrigin(true), false);
			}
			final NPolyType scheme = (NPolyType) ((NValueDclInfo) lookup.synthesized(Init.silver_compiler_definition_env_dcl__ON__silver_compiler_definition_core_QNameLookup)).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_ValueDclInfo);
			return ((Decorable) scheme).decorate(context, null, null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_PolyType);
		};
		// top.upSubst = top.downSubst;
		synthesizedAttributes[silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_Expr] = context -> context.inherited(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_Expr);
		// top.errors = q.lookupValue.errors;
		synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr] = context -> ((NQNameLookup) context.childDecorated(i_q).synthesized(Init.silver_compiler_definition_core_lookupValue__ON__silver_compiler_definition_core_QName)).synthesized(Init.silver_langutil_errors__ON__silver_compiler_definition_core_QNameLookup);
		// top.finalType = performSubstitution(top.typerep, top.finalSubst);
		synthesizedAttributes[silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_finalType__ON__silver_compiler_definition_core_Expr] = context -> PperformSubstitution.invoke(context.originCtx, context.synthesized(Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr), context.inherited(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr));
		// top.merrors = top.errors;
		synthesizedAttributes[silver.compiler.extension.implicit_monads.Init.silver_compiler_extension_implicit_monads_merrors__ON__silver_compiler_definition_core_Expr] = context -> context.synthesized(Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr);
		// top.mtyperep = top.typerep;
		synthesizedAttributes[silver.compiler.extension.implicit_monads.Init.silver_compiler_extension_implicit_monads_mtyperep__ON__silver_compiler_definition_core_Expr] = context -> context.synthesized(Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr);
		// top.mUpSubst = top.upSubst;
		synthesizedAttributes[silver.compiler.extension.implicit_monads.Init.silver_compiler_extension_implicit_monads_mUpSubst__ON__silver_compiler_definition_core_Expr] = context -> context.synthesized(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_Expr);
		// top.monadRewritten = baseExpr(q);
		synthesizedAttributes[silver.compiler.extension.implicit_monads.Init.silver_compiler_extension_implicit_monads_monadRewritten__ON__silver_compiler_definition_core_Expr] = context -> new PbaseExpr(context.originCtx.makeNewConstructionOrigin(true), false, context.childAsIs(i_q));
	}
}
