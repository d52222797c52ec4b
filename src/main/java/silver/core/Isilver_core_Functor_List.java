/*
 * Supplies the Functor instance for lists. getMember_map returns a two-argument NodeFactory whose
 * invoke takes the function and the list and passes them to the static map, which builds the
 * result one cell at a time through thunks.
 */
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.FunctionTypeRep;
import common.NodeFactory;
import common.OriginContext;
import common.Thunk;
import common.TypeRep;
import common.Util;

/** instance Functor []: map applies a function to each element, lazily. */
public final class Isilver_core_Functor_List {
	public NodeFactory<ConsCell> getMember_map() {
		return new NodeFactory<ConsCell>() {
			@Override
			public ConsCell invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				// Argument 0 is the function and argument 1 the list; both come through
				// Util.demandIndex before the casts.
				return map(originCtx, (NodeFactory<?>) Util.demandIndex(args, 0), (ConsCell) Util.demandIndex(args, 1));
			}

			@Override
			public TypeRep getType() {
				// (a to b) to [a] to [b]: the two-argument function constructor is applied to the
				// function type a to b, then to [a], then to [b].
				return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("a")), new BaseTypeRep("b"))),
						new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("a"))), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("b")));
			}
		};
	}

	private static ConsCell map(final OriginContext originCtx, final NodeFactory<?> f, final ConsCell list) {
		// Neither f nor the recursion runs here. map(f, [1, 2]) returns a cell whose head thunk
		// will call f on 1 and whose tail thunk will call map on [2]. An empty list gives
		// ConsCell.nil.
		return list.nil() ? ConsCell.nil : new ConsCell(new Thunk<>(() -> f.invoke(originCtx, new Object[] { list.head() }, null)), new Thunk<>(() -> map(originCtx, f, list.tail())));
	}
}
