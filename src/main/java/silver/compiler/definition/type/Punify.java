/*
 * Unifies two types by recursion over their structure and returns a Psubst whose failure flag
 * tells whether they match. Variables are bound through bind, which makes an occurs check. For
 * compound types the first pair of parts is unified, and unifyUnder applies that result to each
 * later pair and composes the results. invoke keeps skolem constants rigid, and refine binds them
 * as well. A failure part way through does not stop the later pairs, because composeSubst keeps
 * the flag set.
 */
package silver.compiler.definition.type;

import common.OriginContext;
import common.Util;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * silver:compiler:definition:type:unify: the substitution that makes the two types equal, or a
 * failure. The error type is equal to any type; a skolem constant only to itself (or a type variable).
 */
public final class Punify {
	public static NSubstitution invoke(final OriginContext originCtx, final Object c_te1, final Object c_te2) {
		return unify(originCtx, (NType) Util.demand(c_te1), (NType) Util.demand(c_te2), false);
	}

	/** The unifier that may also bind skolem constants: what a pattern's branch learns from the scrutinee's type. */
	public static NSubstitution refine(final OriginContext originCtx, final Object c_te1, final Object c_te2) {
		return unify(originCtx, (NType) Util.demand(c_te1), (NType) Util.demand(c_te2), true);
	}

	private static NSubstitution unify(final OriginContext originCtx, final NType te1, final NType te2, final boolean skolems) {
		// Variables are tested before the error type, so a variable bound against an error type
		// gets bound to it. When skolems is true, a skolem on either side is bound like a
		// variable.
		if (te1 instanceof PvarType || skolems && te1 instanceof PskolemType) {
			return bind(originCtx, te1, te2);
		}
		if (te2 instanceof PvarType || skolems && te2 instanceof PskolemType) {
			return bind(originCtx, te2, te1);
		}
		// The error type matches anything and binds nothing.
		if (te1 instanceof PerrorType || te2 instanceof PerrorType) {
			return PemptySubst.invoke(originCtx);
		}
		// The constructors are unified first, and then the arguments under that result.
		if (te1 instanceof PappType && te2 instanceof PappType) {
			final NSubstitution s = unify(originCtx, ((PappType) te1).getChild_c(), ((PappType) te2).getChild_c(), skolems);
			return unifyUnder(originCtx, s, ((PappType) te1).getChild_a(), ((PappType) te2).getChild_a(), skolems);
		}
		if (te1 instanceof PdecoratedType && te2 instanceof PdecoratedType) {
			final NSubstitution s = unify(originCtx, ((PdecoratedType) te1).getChild_te(), ((PdecoratedType) te2).getChild_te(), skolems);
			return unifyUnder(originCtx, s, ((PdecoratedType) te1).getChild_i(), ((PdecoratedType) te2).getChild_i(), skolems);
		}
		if (te1 instanceof PfunctionType && te2 instanceof PfunctionType) {
			final List<Object> params1 = ((PfunctionType) te1).getChild_params().toList();
			final List<Object> params2 = ((PfunctionType) te2).getChild_params().toList();
			// Differing arities fail before any part is unified, so (a ::= a) against (a ::= a a)
			// fails at once.
			if (params1.size() != params2.size()) {
				return failure();
			}
			// The output is unified first, then each parameter left to right under the
			// substitution built so far.
			NSubstitution s = unify(originCtx, ((PfunctionType) te1).getChild_out(), ((PfunctionType) te2).getChild_out(), skolems);
			for (int i = 0; i < params1.size(); i++) {
				s = unifyUnder(originCtx, s, params1.get(i), params2.get(i), skolems);
			}
			return s;
		}
		if (te1 instanceof PnonterminalType && te2 instanceof PnonterminalType) {
			// Nonterminal types match by full name alone; the kinds and the data and tracked flags
			// are not compared.
			return ((PnonterminalType) te1).getChild_fn().equals(((PnonterminalType) te2).getChild_fn()) ? PemptySubst.invoke(originCtx) : failure();
		}
		if (te1 instanceof PskolemType && te2 instanceof PskolemType) {
			// This is reached only when skolems is false, since otherwise the earlier tests bind
			// them. Two skolems match only if they have the same number.
			return PskolemType.tyVar(te1).equals(PskolemType.tyVar(te2)) ? PemptySubst.invoke(originCtx) : failure();
		}
		// In the remaining cases, two leaf types of the same class, such as Integer and Integer,
		// match. Any other pair, such as Integer against a function type or a skolem against a
		// nonterminal, fails.
		return te1.getClass() == te2.getClass() && te1.getNumberOfChildren() == 0 ? PemptySubst.invoke(originCtx) : failure();
	}

	/** {@code s}, then the unifier of the two types with {@code s} performed on them. */
	private static NSubstitution unifyUnder(final OriginContext originCtx, final NSubstitution s, final Object te1, final Object te2, final boolean skolems) {
		// Performing s on both types first makes earlier bindings visible. After var 1 is unified
		// with Integer, the pair (var 1, var 2) becomes (Integer, var 2) and yields {2 ↦ Integer},
		// which is composed after s.
		return PcomposeSubst.invoke(originCtx, s, unify(originCtx, PperformSubstitution.invoke(originCtx, te1, s), PperformSubstitution.invoke(originCtx, te2, s), skolems));
	}

	/** Binds the type variable (or skolem constant) {@code v} to {@code te}. */
	private static NSubstitution bind(final OriginContext originCtx, final NType v, final NType te) {
		final Integer tv = PskolemType.tyVar(v);
		// A variable against itself binds nothing. The class test keeps a type variable and a
		// skolem with the same number apart, and it makes tyVar(te) non-null before equals is
		// called on it.
		if (te.getClass() == v.getClass() && PskolemType.tyVar(te).equals(tv)) {
			return PemptySubst.invoke(originCtx);
		}
		// This is the occurs check: binding var 1 to (var 1 ::= Integer) would give a type that
		// contains itself, so unify fails instead.
		if (PprettyType.freeVariables(te).contains(tv)) {
			return failure();
		}
		final Map<Integer, NType> bindings = new TreeMap<>();
		bindings.put(tv, te);
		return new Psubst(false, false, bindings);
	}

	/**
	 * A failed substitution binds nothing, and composing it into a result keeps the failure flag
	 * set.
	 */
	private static NSubstitution failure() {
		return new Psubst(false, true, new TreeMap<Integer, NType>());
	}
}
