/*
 * Represents a qualified name as one segment, a colon token and the rest of the name. Name and
 * unparse join the two decorated children around a colon, the location comes from the first
 * segment only, and value lookup runs on the full joined name in the inherited env. Inherited
 * attribute tables exist for the two decorable children; the colon has none.
 */
package silver.compiler.definition.core;

import common.Lazy;
import common.StringCatter;
import common.Util;

import silver.compiler.definition.env.PgetValueDcl;
import silver.core.NOriginInfo;

/** silver:compiler:definition:core:qNameCons {@code top::QName ::= id::Name ':' qn::QName}: a name qualified by a grammar segment. */
public final class PqNameCons extends NQName {
	public static final int i_id = 0;
	public static final int i__G_1 = 1;
	public static final int i_qn = 2;

	/**
	 * Each child slot holds its argument as passed in until its getter resolves it and writes the
	 * resolved value back.
	 */
	private Object child_id;
	private Object child__G_1;
	private Object child_qn;

	public PqNameCons(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_id, final Object c__G_1, final Object c_qn) {
		super(origin, isUniqueInvocation);
		child_id = c_id;
		child__G_1 = c__G_1;
		child_qn = c_qn;
	}

	public final NName getChild_id() {
		final NName result = (NName) Util.demand(child_id);
		child_id = result;
		return result;
	}

	public final TColon_t getChild__G_1() {
		final TColon_t result = (TColon_t) Util.demand(child__G_1);
		child__G_1 = result;
		return result;
	}

	public final NQName getChild_qn() {
		final NQName result = (NQName) Util.demand(child_qn);
		child_qn = result;
		return result;
	}

	@Override
	public boolean isChildDecorable(final int index) {
		// The colon token is a terminal and is not decorated; only the name segment and the rest
		// of the name are.
		return index == i_id || index == i_qn;
	}

	@Override
	public Object getChild(final int index) {
		switch (index) {
		case i_id:
			return getChild_id();
		case i__G_1:
			return getChild__G_1();
		case i_qn:
			return getChild_qn();
		default:
			return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
		case i_id:
			return child_id;
		case i__G_1:
			return child__G_1;
		case i_qn:
			return child_qn;
		default:
			return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 3;
	}

	/**
	 * Shared by every qNameCons node and indexed by attribute number; entries are null unless set,
	 * as initProductionAttributeDefinitions does.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];

	@Override
	public Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}

	/**
	 * One row per child index; the row for the colon index is left null, so
	 * getChildInheritedAttributes(1) returns null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[3][];

	static {
		childInheritedAttributes[i_id] = new Lazy[NName.num_inh_attrs];
		childInheritedAttributes[i_qn] = new Lazy[NQName.num_inh_attrs];
	}

	@Override
	public Lazy[] getChildInheritedAttributes(final int index) {
		return childInheritedAttributes[index];
	}

	@Override
	public String getName() {
		return "silver:compiler:definition:core:qNameCons";
	}

	/**
	 * The name is built recursively: with id.name "a" and qn.name "b:c", top.name is "a:b:c", and
	 * unparse joins the same way with no spaces. lookupValue reads top.name and top.nameLoc
	 * through this node's own attributes, so the lookup uses the full joined name but reports the
	 * position of the first segment.
	 */
	static void initProductionAttributeDefinitions() {
		// top.unparse = id.unparse ++ ":" ++ qn.unparse;
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QName] = context -> StringCatter.concat(context.childDecorated(i_id).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Name), ":", context.childDecorated(i_qn).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QName));
		// top.name = id.name ++ ":" ++ qn.name;
		synthesizedAttributes[Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName] = context -> StringCatter.concat(context.childDecorated(i_id).synthesized(Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name), ":", context.childDecorated(i_qn).synthesized(Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName));
		// top.nameLoc = id.nameLoc;
		synthesizedAttributes[Init.silver_compiler_definition_core_nameLoc__ON__silver_compiler_definition_core_QName] = context -> context.childDecorated(i_id).synthesized(Init.silver_compiler_definition_core_nameLoc__ON__silver_compiler_definition_core_Name);
		// top.lookupValue = lookupResult("value", getValueDcl(top.name, top.env), top.name, top.nameLoc);
		synthesizedAttributes[Init.silver_compiler_definition_core_lookupValue__ON__silver_compiler_definition_core_QName] = context -> new PlookupResult(false, new StringCatter("value"), PgetValueDcl.invoke(context.originCtx, context.synthesized(Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName), context.inherited(Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_QName)), context.synthesized(Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName), context.synthesized(Init.silver_compiler_definition_core_nameLoc__ON__silver_compiler_definition_core_QName));
	}
}
