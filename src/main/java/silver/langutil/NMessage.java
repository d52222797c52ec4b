package silver.langutil;

import common.Node;
import common.StringCatter;
import common.Util;

import silver.core.NLocation;

/** silver:langutil:Message: a diagnostic at a place; each production is one severity. */
public abstract class NMessage extends Node {
	private Object child_where;
	private Object child_message;

	protected NMessage(final Object c_where, final Object c_message) {
		super(false);
		child_where = c_where;
		child_message = c_message;
	}

	public NLocation getChild_where() {
		child_where = Util.demand(child_where);
		return (NLocation) child_where;
	}

	public StringCatter getChild_message() {
		child_message = Util.demand(child_message);
		return (StringCatter) child_message;
	}

	protected abstract String severity();

	/** {@code place: severity: message}, as the compiler prints it. */
	@Override
	public String toString() {
		return getChild_where() + ": " + severity() + ": " + getChild_message();
	}
}
