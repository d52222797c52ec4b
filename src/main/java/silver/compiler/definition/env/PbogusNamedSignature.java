package silver.compiler.definition.env;

import common.ConsCell;
import common.OriginContext;
import common.StringCatter;

import silver.compiler.definition.type.PerrorType;

/** silver:compiler:definition:env:bogusNamedSignature: the signature of what has none (a value that is no production or function): no inputs, and the error type as output. */
public final class PbogusNamedSignature {
	public static NNamedSignature invoke(final OriginContext originCtx) {
		return new PnamedSignature(false, new StringCatter("bogus"), ConsCell.nil, ConsCell.nil, new PnamedSignatureElement(false, new StringCatter("top"), new PerrorType(originCtx.makeNewConstructionOrigin(true), false), false));
	}
}
