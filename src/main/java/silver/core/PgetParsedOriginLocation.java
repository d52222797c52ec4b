package silver.core;

import common.DecoratedNode;
import common.Node;
import common.OriginContext;
import common.Terminal;
import common.Util;

/**
 * silver:core:getParsedOriginLocation: following the origins of a tracked value back, the place of
 * the first parsed token met, if there is one.
 */
public final class PgetParsedOriginLocation {
	public static NMaybe invoke(final OriginContext originCtx, final Object carrier) {
		Object value = Util.demand(carrier);
		if (value instanceof DecoratedNode) {
			value = ((DecoratedNode) value).getNode();
		}
		while (value instanceof Node && ((Node) value).origin != null) {
			value = ((Node) value).origin.getChild_origin();
			if (value instanceof Terminal) {
				return new Pjust(false, ((Terminal) value).location);
			}
		}
		return new Pnothing(false);
	}
}
