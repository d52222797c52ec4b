/*
 * Names an attribute occurrence by a QName and derives its type from the environment. The unparse
 * comes straight from the child, but the type needs the inherited env: it looks up declarations by
 * the child's full name, takes the first one, and reads the typerep of its type scheme after
 * decorating that scheme.
 */
package silver.compiler.definition.core;

import common.Decorable;
import common.Lazy;
import common.Util;

import silver.compiler.definition.env.NAttributeDclInfo;
import silver.compiler.definition.env.PgetAttrDcl;
import silver.core.NOriginInfo;

/** silver:compiler:definition:core:qNameAttrOccur {@code top::QNameAttrOccur ::= at::QName}: an attribute, by the name of its declaration in the environment. */
public final class PqNameAttrOccur extends NQNameAttrOccur {
	public static final int i_at = 0;

	/**
	 * Holds the QName as passed in until getChild_at resolves it and stores the result back.
	 */
	private Object child_at;

	public PqNameAttrOccur(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_at) {
		super(origin, isUniqueInvocation);
		child_at = c_at;
	}

	public final NQName getChild_at() {
		final NQName result = (NQName) Util.demand(child_at);
		child_at = result;
		return result;
	}

	@Override
	public boolean isChildDecorable(final int index) {
		// Only the QName child is decorable, so its name and unparse can be read as synthesized
		// attributes.
		return index == i_at;
	}

	@Override
	public Object getChild(final int index) {
		return index == i_at ? getChild_at() : null;
	}

	@Override
	public Object getChildLazy(final int index) {
		return index == i_at ? child_at : null;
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

	@Override
	public String getName() {
		return "silver:compiler:definition:core:qNameAttrOccur";
	}

	static void initProductionAttributeDefinitions() {
		// top.unparse = at.unparse;
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QNameAttrOccur] = context -> context.childDecorated(i_at).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QName);
		// top.typerep = head(getAttrDcl(at.name, top.env)).typeScheme.typerep;
		synthesizedAttributes[Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_QNameAttrOccur] = context -> {
			// The lookup uses this node's env, not one given to the child; when several
			// declarations match, head keeps the first.
			final NAttributeDclInfo dcl = (NAttributeDclInfo) PgetAttrDcl.invoke(context.originCtx, context.childDecorated(i_at).synthesized(Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName), context.inherited(Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_QNameAttrOccur)).head();
			// The type scheme is decorated under this node's context so that its typerep attribute
			// can be read from it.
			return ((Decorable) dcl.synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_AttributeDclInfo)).decorate(context, null, null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_PolyType);
		};
	}
}
