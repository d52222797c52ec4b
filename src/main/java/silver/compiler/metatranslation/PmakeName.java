/*
 * Builds a lower-case identifier Name node from a string and a location.
 */
package silver.compiler.metatranslation;

import common.OriginContext;
import common.StringCatter;
import common.Util;

import silver.compiler.definition.core.NName;
import silver.compiler.definition.core.PnameIdLower;
import silver.compiler.definition.core.TIdLower_t;
import silver.core.NLocation;

/** silver:compiler:metatranslation:makeName: the name {@code n}, placed at {@code loc}. */
public final class PmakeName {
	public static NName invoke(final OriginContext originCtx, final Object c_n, final Object c_loc) {
		// Both arguments are forced here; the casts require n to be a StringCatter and loc an
		// NLocation, so any other value throws ClassCastException.
		return new PnameIdLower(originCtx.makeNewConstructionOrigin(true), false, new TIdLower_t((StringCatter) Util.demand(c_n), (NLocation) Util.demand(c_loc)));
	}
}
