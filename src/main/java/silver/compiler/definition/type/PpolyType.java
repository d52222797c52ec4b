/*
 * PolyType node that quantifies a list of type variable numbers over a type. Each evaluation of
 * typerep instantiates the type: every bound variable maps to a fresh type variable, and that
 * substitution is performed on the body. Children are forced on first access and cached, and
 * neither is decorated.
 */
package silver.compiler.definition.type;

import common.ConsCell;
import common.Lazy;
import common.Util;

import java.util.Map;
import java.util.TreeMap;

/** silver:compiler:definition:type:polyType {@code top::PolyType ::= bound::[TyVar] ty::Type}: a type whose variables in {@code bound} are new at each use. */
public final class PpolyType extends NPolyType {
	/**
	 * Child indices; typerep reads both children with childAsIs through these indices.
	 */
	public static final int i_bound = 0;
	public static final int i_ty = 1;

	private Object child_bound;
	private Object child_ty;

	public PpolyType(final boolean isUniqueInvocation, final Object c_bound, final Object c_ty) {
		super(isUniqueInvocation);
		child_bound = c_bound;
		child_ty = c_ty;
	}

	/**
	 * The list holds Integer variable numbers, which typerep casts each element to. An empty list
	 * gives a type with nothing to instantiate.
	 */
	public final ConsCell getChild_bound() {
		final ConsCell result = (ConsCell) Util.demand(child_bound);
		child_bound = result;
		return result;
	}

	public final NType getChild_ty() {
		final NType result = (NType) Util.demand(child_ty);
		child_ty = result;
		return result;
	}

	/**
	 * Neither the variable list nor the body is decorated as a child.
	 */
	@Override
	public boolean isChildDecorable(final int index) {
		return false;
	}

	@Override
	public Object getChild(final int index) {
		switch (index) {
		case i_bound:
			return getChild_bound();
		case i_ty:
			return getChild_ty();
		default:
			return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
		case i_bound:
			return child_bound;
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
		return "silver:compiler:definition:type:polyType";
	}

	static void initProductionAttributeDefinitions() {
		// top.typerep = performSubstitution(ty, the bound variables each bound to a fresh type);
		synthesizedAttributes[Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_PolyType] = context -> {
			// A TreeMap keyed by variable number, in the same form as the bindings that unify
			// builds.
			final Map<Integer, NType> fresh = new TreeMap<>();
			// A number that appears twice in bound is bound twice; the later fresh variable
			// replaces the earlier one in the map.
			for (final Object tv : ((ConsCell) context.childAsIs(i_bound)).toList()) {
				fresh.put((Integer) tv, PfreshType.invoke(context.originCtx));
			}
			// Example: bound [3] over (var 3 ::= var 3 Integer) becomes (var k ::= var k Integer),
			// where k is the number genInt gives. Variables not in bound stay as they are.
			return PperformSubstitution.invoke(context.originCtx, context.childAsIs(i_ty), new Psubst(false, false, fresh));
		};
	}
}
