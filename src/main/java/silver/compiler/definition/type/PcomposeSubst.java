/*
 * Builds one substitution that stands for the first substitution followed by the second, and marks
 * the result failed if either input is failed.
 */
package silver.compiler.definition.type;

import common.OriginContext;
import common.Util;

import java.util.Map;
import java.util.TreeMap;

/** silver:compiler:definition:type:composeSubst: the first substitution, then the second; failed if either failed. */
public final class PcomposeSubst {
	public static NSubstitution invoke(final OriginContext originCtx, final Object c_s1, final Object c_s2) {
		final Psubst s1 = (Psubst) Util.demand(c_s1);
		final Psubst s2 = (Psubst) Util.demand(c_s2);
		final Map<Integer, NType> bindings = new TreeMap<>();
		s1.getChild_bindings().forEach((tv, type) -> bindings.put(tv, PperformSubstitution.invoke(originCtx, type, s2)));
		// putIfAbsent keeps the first's binding where both bind a variable: s1 {1 ↦ var 2} and s2
		// {2 ↦ Integer} give {1 ↦ Integer, 2 ↦ Integer}.
		s2.getChild_bindings().forEach(bindings::putIfAbsent);
		return new Psubst(false, s1.getChild_failure() || s2.getChild_failure(), bindings);
	}
}
