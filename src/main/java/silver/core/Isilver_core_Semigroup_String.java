/*
 * Implements String append as a two-argument NodeFactory that joins its two StringCatter arguments
 * in order, together with its runtime type.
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

/** instance Semigroup String: append is concatenation. */
public final class Isilver_core_Semigroup_String {
	public NodeFactory<StringCatter> getMember_append() {
		return new NodeFactory<StringCatter>() {
			@Override
			public StringCatter invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				// Argument 0 comes first, so "ab" and "cd" give "abcd". An argument that is not a
				// StringCatter fails the cast.
				return new StringCatter((StringCatter) Util.demandIndex(args, 0), (StringCatter) Util.demandIndex(args, 1));
			}

			@Override
			public TypeRep getType() {
				// String to String to String: the two-argument function constructor is applied to
				// String, again to String, then to the result String.
				return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new BaseTypeRep("String")), new BaseTypeRep("String")), new BaseTypeRep("String"));
			}
		};
	}
}
