package silver.langutil;

import common.OriginContext;

import silver.core.PbogusLoc;
import silver.core.PfromMaybe;
import silver.core.PgetParsedOriginLocation;

/** silver:langutil:errFromOrigin: an error placed where the given tree was parsed (or nowhere). */
public final class PerrFromOrigin {
	public static NMessage invoke(final OriginContext originCtx, final Object carrier, final Object message) {
		return new Perr(PfromMaybe.invoke(originCtx, PbogusLoc.invoke(originCtx), PgetParsedOriginLocation.invoke(originCtx, carrier)), message);
	}
}
