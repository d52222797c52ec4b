package silver.util.treeset;

import common.ConsCell;
import common.OriginContext;
import common.Util;

import java.util.Set;
import java.util.TreeSet;

/** silver:util:treeset:removeAll: the set without the elements of the list {@code toRemove}. Sets of names hold them as Java strings. */
public final class PremoveAll {
	public static Set<String> invoke(final OriginContext originCtx, final Object c_toRemove, final Object c_set) {
		@SuppressWarnings("unchecked")
		final Set<String> result = new TreeSet<>((Set<String>) Util.demand(c_set));
		for (final Object element : ((ConsCell) Util.demand(c_toRemove)).toList()) {
			result.remove(element.toString());
		}
		return result;
	}
}
