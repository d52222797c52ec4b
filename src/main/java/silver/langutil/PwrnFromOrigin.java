package silver.langutil;

import common.OriginContext;

import silver.core.PbogusLoc;
import silver.core.PfromMaybe;
import silver.core.PgetParsedOriginLocation;

/** silver:langutil:wrnFromOrigin: a warning placed where the given tree was parsed (or nowhere). */
public final class PwrnFromOrigin {
	public static NMessage invoke(final OriginContext originCtx, final Object carrier, final Object message) {
		return new Pwrn(PfromMaybe.invoke(originCtx, PbogusLoc.invoke(originCtx), PgetParsedOriginLocation.invoke(originCtx, carrier)), message);
	}
}
