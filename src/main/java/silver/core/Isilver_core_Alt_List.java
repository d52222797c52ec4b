/*
 * List instance of Alt: alt appends its first list argument in front of the second, so [1, 2] and
 * [3] give [1, 2, 3].
 */
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.FunctionTypeRep;
import common.NodeFactory;
import common.OriginContext;
import common.TypeRep;
import common.Util;

/** instance Alt []: alt is list append. */
public final class Isilver_core_Alt_List {
	public NodeFactory<ConsCell> getMember_alt() {
		return new NodeFactory<ConsCell>() {
			@Override
			public ConsCell invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				// Only the first argument is demanded here; the second is handed to append as
				// stored.
				return ConsCell.append((ConsCell) Util.demandIndex(args, 0), args[1]);
			}

			@Override
			public TypeRep getType() {
				final TypeRep list = new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("a"));
				return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), list), list), list);
			}
		};
	}
}
