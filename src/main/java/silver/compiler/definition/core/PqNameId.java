package silver.compiler.definition.core;

import common.Lazy;
import common.StringCatter;
import common.Util;

import silver.compiler.definition.env.PgetValueDcl;
import silver.core.NOriginInfo;

/** silver:compiler:definition:core:qNameId {@code top::QName ::= id::Name}: an unqualified name. */
public final class PqNameId extends NQName {
	public static final int i_id = 0;

	private Object child_id;

	public PqNameId(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_id) {
		super(origin, isUniqueInvocation);
		child_id = c_id;
	}

	public final NName getChild_id() {
		final NName result = (NName) Util.demand(child_id);
		child_id = result;
		return result;
	}

	@Override
	public boolean isChildDecorable(final int index) {
		return index == i_id;
	}

	@Override
	public Object getChild(final int index) {
		return index == i_id ? getChild_id() : null;
	}

	@Override
	public Object getChildLazy(final int index) {
		return index == i_id ? child_id : null;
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
		childInheritedAttributes[i_id] = new Lazy[NName.num_inh_attrs];
	}

	@Override
	public Lazy[] getChildInheritedAttributes(final int index) {
		return childInheritedAttributes[index];
	}

	@Override
	public String getName() {
		return "silver:compiler:definition:core:qNameId";
	}

	static void initProductionAttributeDefinitions() {
		// top.unparse = id.unparse;
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QName] = context -> context.childDecorated(i_id).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Name);
		// top.name = id.name;
		synthesizedAttributes[Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName] = context -> context.childDecorated(i_id).synthesized(Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name);
		// top.nameLoc = id.nameLoc;
		synthesizedAttributes[Init.silver_compiler_definition_core_nameLoc__ON__silver_compiler_definition_core_QName] = context -> context.childDecorated(i_id).synthesized(Init.silver_compiler_definition_core_nameLoc__ON__silver_compiler_definition_core_Name);
		// top.lookupValue = lookupResult("value", getValueDcl(top.name, top.env), top.name, top.nameLoc);
		synthesizedAttributes[Init.silver_compiler_definition_core_lookupValue__ON__silver_compiler_definition_core_QName] = context -> new PlookupResult(false, new StringCatter("value"), PgetValueDcl.invoke(context.originCtx, context.synthesized(Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName), context.inherited(Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_QName)), context.synthesized(Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName), context.synthesized(Init.silver_compiler_definition_core_nameLoc__ON__silver_compiler_definition_core_QName));
	}
}
