/*
 * Describes a plain value by its full name fn and its type scheme ty, both passed through as they
 * are by its equations. Unlike a production it has no signature child: namedSignature is built by
 * PbogusNamedSignature.invoke from the node's origin context. Getters force each child once and
 * keep the result in the field.
 */
package silver.compiler.definition.env;

import common.Lazy;
import common.StringCatter;
import common.Util;

import silver.compiler.definition.type.NPolyType;

/** silver:compiler:definition:env:valueDcl {@code top::ValueDclInfo ::= fn::String ty::PolyType}: a value (a function, a variable) by its full name, with its type scheme. */
public final class PvalueDcl extends NValueDclInfo {
	public static final int i_fn = 0;
	public static final int i_ty = 1;

	private Object child_fn;
	private Object child_ty;

	/**
	 * Keeps fn and ty unforced until a getter or an equation asks for them.
	 */
	public PvalueDcl(final boolean isUniqueInvocation, final Object c_fn, final Object c_ty) {
		super(isUniqueInvocation);
		child_fn = c_fn;
		child_ty = c_ty;
	}

	public final StringCatter getChild_fn() {
		final StringCatter result = (StringCatter) Util.demand(child_fn);
		child_fn = result;
		return result;
	}

	public final NPolyType getChild_ty() {
		final NPolyType result = (NPolyType) Util.demand(child_ty);
		child_ty = result;
		return result;
	}

	@Override
	public boolean isChildDecorable(final int index) {
		return false;
	}

	@Override
	public Object getChild(final int index) {
		switch (index) {
		case i_fn:
			return getChild_fn();
		case i_ty:
			return getChild_ty();
		default:
			return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
		case i_fn:
			return child_fn;
		case i_ty:
			return child_ty;
		default:
			return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 2;
	}

	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];

	@Override
	public Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}

	@Override
	public String getName() {
		return "silver:compiler:definition:env:valueDcl";
	}

	/**
	 * Must run after Init's indices are set. fullName is what PnewScopeEnv.tree files this
	 * declaration under, along with the part after its last colon.
	 */
	static void initProductionAttributeDefinitions() {
		// top.fullName = fn;
		synthesizedAttributes[Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_ValueDclInfo] = context -> context.childAsIs(i_fn);
		// top.typeScheme = ty;
		synthesizedAttributes[Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_ValueDclInfo] = context -> context.childAsIs(i_ty);
		// top.namedSignature = bogusNamedSignature();
		synthesizedAttributes[Init.silver_compiler_definition_env_namedSignature__ON__silver_compiler_definition_env_ValueDclInfo] = context -> PbogusNamedSignature.invoke(context.originCtx);
	}
}
