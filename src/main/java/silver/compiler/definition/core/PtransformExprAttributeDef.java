/*
 * Carries the same `dl`, `attr` and `e` as a plain attribute equation, plus a production factory
 * `attributeDef` and a replacement expression `newExpr`. It defines no attribute tables of its own
 * and instead forwards to the node that `attributeDef` builds from `dl`, `attr` and `newExpr`. `e`
 * stays a child, but only `newExpr` reaches the forward. Each getter forces its child lazily and
 * caches the value.
 */
package silver.compiler.definition.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.DecoratedTypeRep;
import common.FunctionTypeRep;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.TypeRep;
import common.Util;

import silver.core.NOriginInfo;

/** silver:compiler:definition:core:transformExprAttributeDef {@code top::ProductionStmt ::= @dl::DefLHS @attr::QNameAttrOccur e::Expr attributeDef::(ProductionStmt ::= Decorated DefLHS Decorated QNameAttrOccur Expr) newExpr::Expr}: the equation {@code dl.attr = e;} made by {@code attributeDef} with {@code newExpr} in place of {@code e}. */
public final class PtransformExprAttributeDef extends NProductionStmt {
	public static final int i_dl = 0;
	public static final int i_attr = 1;
	public static final int i_e = 2;
	/**
	 * `attributeDef` and `newExpr` come after the three shared children, so indices 0 to 2 match
	 * those of `PsynthesizedAttributeDef`.
	 */
	public static final int i_attributeDef = 3;
	public static final int i_newExpr = 4;

	private Object child_dl;
	private Object child_attr;
	private Object child_e;
	private Object child_attributeDef;
	private Object child_newExpr;

	public PtransformExprAttributeDef(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_dl, final Object c_attr, final Object c_e, final Object c_attributeDef, final Object c_newExpr) {
		super(origin, isUniqueInvocation);
		child_dl = c_dl;
		child_attr = c_attr;
		child_e = c_e;
		child_attributeDef = c_attributeDef;
		child_newExpr = c_newExpr;
	}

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

	public final NodeFactory<NProductionStmt> getChild_attributeDef() {
		// The generic cast is unchecked at run time, so a child of the wrong factory type shows up
		// only when it is invoked in `evalForward`.
		final NodeFactory<NProductionStmt> result = (NodeFactory<NProductionStmt>) Util.demand(child_attributeDef);
		child_attributeDef = result;
		return result;
	}

	public final NExpr getChild_newExpr() {
		final NExpr result = (NExpr) Util.demand(child_newExpr);
		child_newExpr = result;
		return result;
	}

	/**
	 * `attributeDef` and `newExpr` are not decorated here: the forward receives `newExpr`
	 * undecorated, and `attributeDef` is only invoked.
	 */
	@Override
	public boolean isChildDecorable(final int index) {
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
		case i_attributeDef:
			return getChild_attributeDef();
		case i_newExpr:
			return getChild_newExpr();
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
		case i_attributeDef:
			return child_attributeDef;
		case i_newExpr:
			return child_newExpr;
		default:
			return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 5;
	}

	@Override
	public String getName() {
		return "silver:compiler:definition:core:transformExprAttributeDef";
	}

	public static final NodeFactory<NProductionStmt> factory = new Factory();

	public static final class Factory extends NodeFactory<NProductionStmt> {
		@Override
		public NProductionStmt invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PtransformExprAttributeDef(originCtx.makeNewConstructionOrigin(true), false, children[0], children[1], children[2], children[3], children[4]);
		}

		@Override
		public TypeRep getType() {
			// The `attributeDef` parameter's type is taken from
			// `PsynthesizedAttributeDef.factory`, that is, a production from Decorated DefLHS,
			// Decorated QNameAttrOccur and Expr to ProductionStmt.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(5, new String[0]), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:DefLHS"))), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur"))), new BaseTypeRep("silver:compiler:definition:core:Expr")), PsynthesizedAttributeDef.factory.getType()), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:compiler:definition:core:ProductionStmt"));
		}
	}

	/**
	 * Marks the node as forwarding, with `evalForward` building the target node.
	 */
	@Override
	public boolean hasForward() {
		return true;
	}

	// forwards to attributeDef(dl, attr, newExpr);
	@Override
	public Node evalForward(final DecoratedNode context) {
		// The target's children are passed in dl, attr, expression order: `dl` and `attr` lazily
		// as this node's decorated children, and `newExpr` lazily and undecorated. The annotations
		// are null, the origin context names this node, and the result goes through
		// `duplicateForForwarding` with this node and its name.
		return getChild_attributeDef().invoke(new OriginContext(context.getNode(), null), new Object[] { context.childDecoratedLazy(i_dl), context.childDecoratedLazy(i_attr), context.childAsIsLazy(i_newExpr) }, null).duplicateForForwarding(context.getNode(), getName());
	}
}
