package silver.compiler.extension.implicit_monads;

import common.OriginContext;
import common.Util;

import java.util.Map;

import silver.compiler.definition.type.PappType;
import silver.compiler.definition.type.PnonterminalType;
import silver.core.NMaybe;
import silver.core.Pjust;
import silver.core.Pnothing;

/**
 * silver:compiler:extension:implicit_monads:libraryMonad: whether the type is one of the library's
 * monads applied to a type, {@code just(hasPlus)}, or {@code nothing()}. The one place that knows
 * which types are monads: silver:core:Maybe, which has plus (mzero and mplus).
 */
public final class PlibraryMonad {
	/** The library's monads, by the full name of their type constructor, each saying whether it has plus. */
	private static final Map<String, Boolean> MONADS = Map.of("silver:core:Maybe", true);

	public static NMaybe invoke(final OriginContext originCtx, final Object c_ty) {
		final Object ty = Util.demand(c_ty);
		final Object constructor = ty instanceof PappType ? ((PappType) ty).getChild_c() : null;
		final Boolean hasPlus = constructor instanceof PnonterminalType ? MONADS.get(((PnonterminalType) constructor).getChild_fn().toString()) : null;
		return hasPlus == null ? new Pnothing(false) : new Pjust(false, hasPlus);
	}
}
