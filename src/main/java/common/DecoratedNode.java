package common;

import common.exceptions.SilverError;

import java.util.HashMap;
import java.util.Map;

/**
 * A node decorated in place: its parent, the inherited equations it was given and its decoration
 * site. Every attribute, child, local and the forward is computed once, on demand, and kept.
 */
public class DecoratedNode {
	private final Node self;
	private final DecoratedNode parent;
	private final Lazy[] inhs;
	private final Lazy decSite;
	private final boolean isForward;
	public OriginContext originCtx;

	private final Map<Integer, Object> synthesizedValues = new HashMap<>();
	private final Map<Integer, Object> inheritedValues = new HashMap<>();
	private final Map<Integer, Object> localValues = new HashMap<>();
	private final Map<Integer, DecoratedNode> decoratedChildren = new HashMap<>();
	private final Map<Integer, DecoratedNode> decoratedLocals = new HashMap<>();
	private DecoratedNode forward;

	/**
	 * @param inhs      inherited equations by attribute index, evaluated in {@code parent}; may be null
	 * @param decSite   evaluated in {@code parent}, the node in whose place this one is decorated; may be null
	 * @param isForward whether this is the forward of {@code parent}, which then supplies what {@code inhs} lacks
	 */
	public DecoratedNode(final Node self, final DecoratedNode parent, final Lazy[] inhs, final Lazy decSite, final boolean isForward, final OriginContext originCtx) {
		this.self = self;
		this.parent = parent;
		this.inhs = inhs;
		this.decSite = decSite;
		this.isForward = isForward;
		this.originCtx = originCtx;
	}

	public Node getNode() {
		return self;
	}

	/** The node this one is the forward of, or null. */
	public DecoratedNode getForwardParent() {
		return isForward ? parent : null;
	}

	public Node undecorate() {
		return self.evalUndecorate(this);
	}

	public DecoratedNode forward() {
		if (forward == null) {
			forward = new DecoratedNode(self.evalForward(this), this, self.getForwardInheritedAttributes(), null, true, originCtx);
		}
		return forward;
	}

	public Object synthesized(final int attribute) {
		if (!synthesizedValues.containsKey(attribute)) {
			final Lazy equation = self.getSynthesized(attribute);
			final Object value;
			if (equation != null) {
				value = equation.eval(this);
			} else if (self.hasForward()) {
				value = forward().synthesized(attribute);
			} else {
				throw new SilverError("Synthesized attribute " + self.getNameOfSynAttr(attribute) + " has no equation in production " + self.getName() + ".");
			}
			synthesizedValues.put(attribute, value);
		}
		return synthesizedValues.get(attribute);
	}

	public Object inherited(final int attribute) {
		if (!inheritedValues.containsKey(attribute)) {
			final Lazy equation = inhs == null ? null : inhs[attribute];
			final Object value;
			if (equation != null) {
				value = equation.eval(parent);
			} else if (isForward) {
				value = parent.inherited(attribute);
			} else if (decSite != null) {
				value = ((DecoratedNode) decSite.eval(parent)).inherited(attribute);
			} else {
				throw new SilverError("Inherited attribute " + self.getNameOfInhAttr(attribute) + " is not given to production " + self.getName() + ".");
			}
			inheritedValues.put(attribute, value);
		}
		return inheritedValues.get(attribute);
	}

	// Children
	public Object childAsIs(final int child) {
		return self.getChild(child);
	}

	public DecoratedNode childDecorated(final int child) {
		DecoratedNode result = decoratedChildren.get(child);
		if (result == null) {
			result = decorateValue(self.getChild(child), self.getChildInheritedAttributes(child), self.getChildDecSite(child));
			decoratedChildren.put(child, result);
		}
		return result;
	}

	public Object childAsIsLazy(final int child) {
		return new Thunk<Object>(() -> childAsIs(child));
	}

	public Object childDecoratedLazy(final int child) {
		return new Thunk<Object>(() -> childDecorated(child));
	}

	public Object childUndecoratedLazy(final int child) {
		return new Thunk<Object>(() -> self.isChildDecorable(child) ? childDecorated(child).undecorate() : childAsIs(child));
	}

	public Object childDecoratedSynthesizedLazy(final int child, final int attribute) {
		return new Thunk<Object>(() -> childDecorated(child).synthesized(attribute));
	}

	// Locals
	public Object localAsIs(final int local) {
		if (!localValues.containsKey(local)) {
			final Lazy equation = self.getLocal(local);
			if (equation == null) {
				throw new SilverError("Local " + self.getNameOfLocalAttr(local) + " has no equation in production " + self.getName() + ".");
			}
			localValues.put(local, equation.eval(this));
		}
		return localValues.get(local);
	}

	public DecoratedNode localDecorated(final int local) {
		DecoratedNode result = decoratedLocals.get(local);
		if (result == null) {
			result = decorateValue(localAsIs(local), self.getLocalInheritedAttributes(local), self.getLocalDecSite(local));
			decoratedLocals.put(local, result);
		}
		return result;
	}

	public Object localAsIsLazy(final int local) {
		return new Thunk<Object>(() -> localAsIs(local));
	}

	// This node's own attributes, lazily
	public Object contextInheritedLazy(final int attribute) {
		return new Thunk<Object>(() -> inherited(attribute));
	}

	public Object contextSynthesizedLazy(final int attribute) {
		return new Thunk<Object>(() -> synthesized(attribute));
	}

	/** A value decorated here; one that is decorated already (a shared child) stays as it is. */
	private DecoratedNode decorateValue(final Object value, final Lazy[] inhs, final Lazy site) {
		return value instanceof DecoratedNode ? (DecoratedNode) value : ((Decorable) value).decorate(this, inhs, site);
	}

	@Override
	public String toString() {
		return "decorated " + self.getName();
	}
}
