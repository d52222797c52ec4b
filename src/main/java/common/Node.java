package common;

import common.exceptions.SilverInternalError;

import silver.core.NOriginInfo;
import silver.core.PoriginAndRedexOriginInfo;
import silver.core.PoriginOriginInfo;

/**
 * An undecorated tree node: a production applied to its children. A production answers for its
 * children, equations, locals and forward; what it leaves out takes the defaults below (no
 * children, no equations, no locals, no forward).
 */
public abstract class Node implements Decorable, Tracked, Cloneable {
	public final boolean isUnique;
	/** Where this node came from (null for untracked nodes). */
	public NOriginInfo origin;
	private DecoratedNode decoratedAtTop;

	protected Node() {
		this(null, false);
	}

	protected Node(final boolean isUnique) {
		this(null, isUnique);
	}

	protected Node(final NOriginInfo origin, final boolean isUnique) {
		this.origin = origin;
		this.isUnique = isUnique;
	}

	public abstract String getName();

	@Override
	public DecoratedNode decorate(final DecoratedNode parent, final Lazy[] inhs, final Lazy decSite) {
		return new DecoratedNode(this, parent, inhs, decSite, false, new OriginContext(this, null));
	}

	/** An attribute of this node decorated at the top, for nonterminals that take no inherited attributes. */
	public Object synthesized(final int attribute) {
		if (decoratedAtTop == null) {
			decoratedAtTop = decorate(TopNode.singleton, null, null);
		}
		return decoratedAtTop.synthesized(attribute);
	}

	// Children
	public int getNumberOfChildren() {
		return 0;
	}

	public Object getChild(final int index) {
		return null;
	}

	public Object getChildLazy(final int index) {
		return null;
	}

	public boolean isChildDecorable(final int index) {
		return false;
	}

	public Lazy getChildDecSite(final int index) {
		return null;
	}

	public Lazy[] getChildInheritedAttributes(final int index) {
		return null;
	}

	// Equations
	public Lazy getSynthesized(final int index) {
		return null;
	}

	public String getNameOfSynAttr(final int index) {
		return "#" + index;
	}

	public String getNameOfInhAttr(final int index) {
		return "#" + index;
	}

	// Locals
	public int getNumberOfLocalAttrs() {
		return 0;
	}

	public String getNameOfLocalAttr(final int index) {
		return "#" + index;
	}

	public Lazy getLocal(final int index) {
		return null;
	}

	public boolean isLocalDecorable(final int index) {
		return false;
	}

	public Lazy getLocalDecSite(final int index) {
		return null;
	}

	public Lazy[] getLocalInheritedAttributes(final int index) {
		return null;
	}

	public boolean getLocalIsForward(final int index) {
		return false;
	}

	// Forwarding
	public boolean hasForward() {
		return false;
	}

	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production " + getName() + " does not forward.");
	}

	public Lazy[] getForwardInheritedAttributes() {
		return null;
	}

	/** The forward, marked as built by forwarding from {@code redex} at the given source note. */
	public Node duplicateForForwarding(final Node redex, final String note) {
		return updateOriginInfo(new PoriginAndRedexOriginInfo(this, redex, new ConsCell(new StringCatter(note), ConsCell.nil), true, ConsCell.nil, OriginsUtil.SET_AT_FORWARDING_OIT));
	}

	/** Decoration never changes a node, so the node is its own undecorated form. */
	public Node evalUndecorate(final DecoratedNode context) {
		return this;
	}

	// Origins
	public Node duplicate(final Node redex, final ConsCell notes) {
		return updateOriginInfo(redex != null
				? new PoriginAndRedexOriginInfo(this, redex, notes, true, notes, OriginsUtil.SET_AT_NEW_OIT)
				: new PoriginOriginInfo(this, true, notes, OriginsUtil.SET_AT_NEW_OIT));
	}

	@Override
	public Node duplicate(final OriginContext originCtx) {
		return updateOriginInfo(originCtx.makeNewConstructionOrigin(true));
	}

	/** A copy of this node, sharing its children, with the given origin. */
	public Node updateOriginInfo(final NOriginInfo oi) {
		try {
			final Node copy = (Node) clone();
			copy.origin = oi;
			copy.decoratedAtTop = null;
			return copy;
		} catch (final CloneNotSupportedException e) {
			throw new SilverInternalError(e.toString());
		}
	}

	public RTTIManager.Prodleton<?> getProdleton() {
		return null;
	}

	@Override
	public String toString() {
		return getName();
	}
}
