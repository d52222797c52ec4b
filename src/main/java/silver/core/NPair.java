/*
 * Holds a pair's two annotations, which may be unevaluated, and hands them out through the Afst
 * and Asnd getters. Each getter demands its value on first read and keeps the result.
 */
package silver.core;

import common.Node;
import common.Util;

/** silver:core:Pair, a value annotated with its first (fst) and second (snd) parts. */
public abstract class NPair extends Node implements Afst, Asnd {
	private Object anno_silver_core_fst;
	private Object anno_silver_core_snd;

	protected NPair(final boolean isUnique, final Object fst, final Object snd) {
		super(isUnique);
		anno_silver_core_fst = fst;
		anno_silver_core_snd = snd;
	}

	@Override
	public final Object getAnno_silver_core_fst() {
		// Writing the demanded value back means later reads pass Util.demand the result instead of
		// the original object.
		anno_silver_core_fst = Util.demand(anno_silver_core_fst);
		return anno_silver_core_fst;
	}

	@Override
	public final Object getAnno_silver_core_snd() {
		anno_silver_core_snd = Util.demand(anno_silver_core_snd);
		return anno_silver_core_snd;
	}
}
