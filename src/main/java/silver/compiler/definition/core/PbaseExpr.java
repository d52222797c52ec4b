package silver.compiler.definition.core;

import common.Lazy;
import common.Util;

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
	}
}
