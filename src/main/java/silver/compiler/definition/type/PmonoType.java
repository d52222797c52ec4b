/*
 * PolyType node that wraps one Type with no quantified variables. Its typerep returns that type as
 * it is, whereas polyType gives fresh variables at each use. The child is forced on first access
 * and cached, and its attributes come from the static table.
 */
package silver.compiler.definition.type;

import common.Lazy;
import common.Util;

/** silver:compiler:definition:type:monoType {@code top::PolyType ::= ty::Type}: a type with no bound variables. */
public final class PmonoType extends NPolyType {
	public static final int i_ty = 0;

	private Object child_ty;

	/**
	 * Unlike the Type productions, this constructor takes no origin; the node keeps only the
	 * uniqueness flag and its child.
	 */
	public PmonoType(final boolean isUniqueInvocation, final Object c_ty) {
		super(isUniqueInvocation);
		child_ty = c_ty;
	}

	/**
	 * Util.demand forces a lazily supplied type, and storing the result back means later reads get
	 * the forced value.
	 */
	public final NType getChild_ty() {
		final NType result = (NType) Util.demand(child_ty);
		child_ty = result;
		return result;
	}

	@Override
	public boolean isChildDecorable(final int index) {
		// The wrapped type is never decorated as a child; typerep reads it with childAsIs.
		return false;
	}

	@Override
	public Object getChild(final int index) {
		return index == i_ty ? getChild_ty() : null;
	}

	@Override
	public Object getChildLazy(final int index) {
		return index == i_ty ? child_ty : null;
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
		return "silver:compiler:definition:type:monoType";
	}

	/**
	 * Unless this runs, the typerep entry stays null.
	 */
	static void initProductionAttributeDefinitions() {
		// top.typerep = ty;
		synthesizedAttributes[Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_PolyType] = context -> context.childAsIs(i_ty);
	}
}
