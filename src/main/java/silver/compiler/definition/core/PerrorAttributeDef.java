/*
 * Builds the production statement that stands in for an attribute equation that cannot be built,
 * and carries the messages explaining why. Its errors attribute is exactly msg. The left-hand side
 * and the attribute arrive already decorated, which is why their getters cast to DecoratedNode.
 * The Factory creates the node from an array of four children and reports the production's curried
 * function type.
 */
package silver.compiler.definition.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.DecoratedTypeRep;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.TypeRep;
import common.Util;

import silver.core.NOriginInfo;

/** silver:compiler:definition:core:errorAttributeDef {@code top::ProductionStmt ::= @dl::DefLHS @attr::QNameAttrOccur e::Expr msg::[Message]}: an equation that cannot be made, with the messages that say why. */
public final class PerrorAttributeDef extends NProductionStmt {
	/**
	 * Child indices in signature order. The Factory reads children in this same order.
	 */
	public static final int i_dl = 0;
	public static final int i_attr = 1;
	public static final int i_e = 2;
	public static final int i_msg = 3;

	private Object child_dl;
	private Object child_attr;
	private Object child_e;
	private Object child_msg;

	public PerrorAttributeDef(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_dl, final Object c_attr, final Object c_e, final Object c_msg) {
		super(origin, isUniqueInvocation);
		child_dl = c_dl;
		child_attr = c_attr;
		child_e = c_e;
		child_msg = c_msg;
	}

	/**
	 * dl is passed in already decorated, so the getter casts to DecoratedNode rather than to a
	 * nonterminal type.
	 */
	public final DecoratedNode getChild_dl() {
		final DecoratedNode result = (DecoratedNode) Util.demand(child_dl);
		child_dl = result;
		return result;
	}

	public final DecoratedNode getChild_attr() {
		final DecoratedNode result = (DecoratedNode) Util.demand(child_attr);
		child_attr = result;
		return result;
	}

	public final NExpr getChild_e() {
		final NExpr result = (NExpr) Util.demand(child_e);
		child_e = result;
		return result;
	}

	public final ConsCell getChild_msg() {
		final ConsCell result = (ConsCell) Util.demand(child_msg);
		child_msg = result;
		return result;
	}

	@Override
	public boolean isChildDecorable(final int index) {
		// msg, a plain list of messages, is the only child not marked decorable.
		return index == i_dl || index == i_attr || index == i_e;
	}

	@Override
	public Object getChild(final int index) {
		switch (index) {
		case i_dl:
			return getChild_dl();
		case i_attr:
			return getChild_attr();
		case i_e:
			return getChild_e();
		case i_msg:
			return getChild_msg();
		default:
			return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
		case i_dl:
			return child_dl;
		case i_attr:
			return child_attr;
		case i_e:
			return child_e;
		case i_msg:
			return child_msg;
		default:
			return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 4;
	}

	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];

	@Override
	public Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}

	@Override
	public String getName() {
		return "silver:compiler:definition:core:errorAttributeDef";
	}

	/**
	 * One shared factory instance that builds statements of this production.
	 */
	public static final NodeFactory<NProductionStmt> factory = new Factory();

	public static final class Factory extends NodeFactory<NProductionStmt> {
		@Override
		public NProductionStmt invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// children must hold dl, attr, e and msg at positions 0 to 3. The annotations array is
			// not read, and the node gets a new construction origin.
			return new PerrorAttributeDef(originCtx.makeNewConstructionOrigin(true), false, children[0], children[1], children[2], children[3]);
		}

		@Override
		public TypeRep getType() {
			// A curried type with four arguments: Decorated DefLHS, Decorated QNameAttrOccur, Expr
			// and [Message], producing ProductionStmt.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(4, new String[0]), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:DefLHS"))), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur"))), new BaseTypeRep("silver:compiler:definition:core:Expr")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:langutil:Message"))), new BaseTypeRep("silver:compiler:definition:core:ProductionStmt"));
		}
	}

	/**
	 * errors is the only equation set here. It returns msg as stored, so e's own errors are not
	 * added.
	 */
	static void initProductionAttributeDefinitions() {
		// top.errors = msg;
		synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt] = context -> context.childAsIs(i_msg);
	}
}
