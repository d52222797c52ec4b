package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.FunctionTypeRep;
import common.NodeFactory;
import common.OriginContext;
import common.Thunk;
import common.TypeRep;
import common.Util;

/** The globals of silver:core that the compiler reads. */
public final class Init {
	private Init() {
	}

	/** silver:core:fst {@code (a ::= Pair<a b>)}: the first part of a pair. */
	public static final Thunk<Object> global_fst = new Thunk<Object>(() -> new NodeFactory<Object>() {
		@Override
		public Object invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
			return ((Afst) Util.demandIndex(args, 0)).getAnno_silver_core_fst();
		}

		@Override
		public TypeRep getType() {
			return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("a")), new BaseTypeRep("b"))), new BaseTypeRep("a"));
		}
	});
}
