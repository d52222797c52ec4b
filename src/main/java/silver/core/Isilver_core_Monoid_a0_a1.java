/*
 * Gives the list Monoid: mempty comes from the Plus_List held in plus, and concat joins a list of
 * lists ending in that empty value. concat casts mempty to ConsCell, which holds because
 * Plus_List.getMember_empty returns ConsCell.nil.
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

/** instance Plus f => Monoid f&lt;a&gt;: mempty is the Plus instance's empty. */
public final class Isilver_core_Monoid_a0_a1 {
	/**
	 * Source of mempty; each call to getMember_mempty asks it again.
	 */
	private final Isilver_core_Plus_List plus;

	public Isilver_core_Monoid_a0_a1(final Isilver_core_Plus_List plus) {
		this.plus = plus;
	}

	public Object getMember_mempty() {
		return plus.getMember_empty();
	}

	/** concat: the lists one after another, from mempty. */
	public NodeFactory<ConsCell> getMember_concat() {
		return new NodeFactory<ConsCell>() {
			@Override
			public ConsCell invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				return concat((ConsCell) Util.demandIndex(args, 0));
			}

			@Override
			public TypeRep getType() {
				// [[a]] to [a]: the one-argument function constructor is applied to a list of
				// lists of a, then to a list of a.
				return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("a")))), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("a")));
			}
		};
	}

	private ConsCell concat(final ConsCell lists) {
		// concat([[1], [2, 3]]) appends [1] to a Thunk for concat([[2, 3]]), which appends [2, 3]
		// to a Thunk for concat([]), that is, mempty. The rest is passed unevaluated rather than
		// computed here.
		return lists.nil() ? (ConsCell) getMember_mempty() : ConsCell.append((ConsCell) lists.head(), new Thunk<ConsCell>(() -> concat(lists.tail())));
	}
}
