package common;

import silver.core.NOriginInfo;
import silver.core.PoriginOriginInfo;

/** Where new values come from: the node whose equation builds them, and the rules it runs under. */
public final class OriginContext {
	public final Node lhs;
	public final ConsCell rules;

	public OriginContext(final Node lhs, final ConsCell rules) {
		this.lhs = lhs;
		this.rules = rules == null ? ConsCell.nil : rules;
	}

	/** The origin of a node built in this context. */
	public NOriginInfo makeNewConstructionOrigin(final boolean newlyConstructed) {
		return new PoriginOriginInfo(lhs, newlyConstructed, rules, OriginsUtil.SET_AT_CONSTRUCTION_OIT);
	}

	/** A value read through an attribute access. Decoration never changes a tree here, so the value itself serves. */
	public <T> T attrAccessCopy(final T value) {
		return value;
	}
}
