package silver.compiler.definition.env;

import common.ConsCell;
import common.OriginContext;
import common.Util;

import java.util.Map;

/** silver:compiler:definition:env:searchEnvTree: what the tree holds under the key, or the empty list. */
public final class PsearchEnvTree {
	public static ConsCell invoke(final OriginContext originCtx, final Object c_key, final Object c_tree) {
		final Object found = ((Map<?, ?>) Util.demand(c_tree)).get(Util.demand(c_key).toString());
		return found == null ? ConsCell.nil : (ConsCell) found;
	}

	/** What the innermost of the trees {@code scopes} that holds anything under the key holds, or the empty list. */
	public static ConsCell searchScopes(final OriginContext originCtx, final Object c_key, final Object c_scopes) {
		for (final Object scope : ((ConsCell) Util.demand(c_scopes)).toList()) {
			final ConsCell found = invoke(originCtx, c_key, scope);
			if (!found.nil()) {
				return found;
			}
		}
		return ConsCell.nil;
	}
}
