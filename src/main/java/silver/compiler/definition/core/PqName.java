/*
 * Builds a QName tree from a colon-separated string, one name segment per node, all at the
 * location PbogusLoc returns.
 */
package silver.compiler.definition.core;

import common.OriginContext;
import common.StringCatter;
import common.Util;

import silver.core.NLocation;
import silver.core.PbogusLoc;

/** silver:compiler:definition:core:qName: the name written {@code s}, qualified at each colon, with no place in the source. */
public final class PqName {
	public static NQName invoke(final OriginContext originCtx, final Object c_s) {
		final String s = Util.demand(c_s).toString();
		final int colon = s.indexOf(':');
		final NLocation loc = PbogusLoc.invoke(originCtx);
		final PnameIdLower id = new PnameIdLower(originCtx.makeNewConstructionOrigin(true), false, new TIdLower_t(new StringCatter(colon < 0 ? s : s.substring(0, colon)), loc));
		// Each call peels off one segment: "a:b:c" becomes qNameCons(a, qNameCons(b, qNameId(c))),
		// and a string with no colon, such as "x", gives a single qNameId.
		return colon < 0 ? new PqNameId(originCtx.makeNewConstructionOrigin(true), false, id)
				: new PqNameCons(originCtx.makeNewConstructionOrigin(true), false, id, new TColon_t(new StringCatter(":"), loc), invoke(originCtx, s.substring(colon + 1)));
	}
}
