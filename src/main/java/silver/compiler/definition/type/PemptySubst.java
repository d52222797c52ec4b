/*
 * Returns a new substitution that is not failed and binds no variable; each call builds its own
 * empty TreeMap.
 */
package silver.compiler.definition.type;

import common.OriginContext;

import java.util.TreeMap;

/** silver:compiler:definition:type:emptySubst: binds nothing. */
public final class PemptySubst {
	public static NSubstitution invoke(final OriginContext originCtx) {
		return new Psubst(false, false, new TreeMap<Integer, NType>());
	}
}
