/*
 * Provides the ConvertiblePrim Integer instance's toString member as a NodeFactory that turns its
 * one argument into decimal text, along with its runtime type.
 */
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.FunctionTypeRep;
import common.NodeFactory;
import common.OriginContext;
import common.StringCatter;
import common.TypeRep;
import common.Util;

/** instance ConvertiblePrim Integer: toString writes the number in decimal. */
public final class Isilver_core_ConvertiblePrim_Integer {
	public NodeFactory<StringCatter> getMember_toString() {
		return new NodeFactory<StringCatter>() {
			@Override
			public StringCatter invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				// Util.demandIndex takes argument 0, and String.valueOf renders it, so 42 gives
				// "42" and -7 gives "-7".
				return new StringCatter(String.valueOf(Util.demandIndex(args, 0)));
			}

			@Override
			public TypeRep getType() {
				// Integer to String: the one-argument function constructor is applied to Integer,
				// and the result is applied to String.
				return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("Integer")), new BaseTypeRep("String"));
			}
		};
	}
}
