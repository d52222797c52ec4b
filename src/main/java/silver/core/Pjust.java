/*
 * The just case of Maybe: one value, demanded on first read and kept after that.
 */
package silver.core;

import common.Util;

/** silver:core:just. */
public final class Pjust extends NMaybe {
	private Object child_value;

	public Pjust(final boolean isUniqueInvocation, final Object c_value) {
		super(isUniqueInvocation);
		child_value = c_value;
	}

	public Object getChild_value() {
		child_value = Util.demand(child_value);
		return child_value;
	}

	@Override
	public String getName() {
		return "silver:core:just";
	}
}
