package common;

import java.util.ArrayList;
import java.util.List;

/**
 * A synthesized attribute whose value is its base, followed by every piece added to it. With no
 * base, a forwarding production starts from its forward's value, any other from the empty value.
 * Each attribute is a subclass; lists are the default kind of value.
 */
public abstract class CollectionAttribute implements Lazy {
	private final int index;
	private Lazy base;
	private final List<Lazy> pieces = new ArrayList<>();

	protected CollectionAttribute(final int index) {
		this.index = index;
	}

	public void setBase(final Lazy base) {
		this.base = base;
	}

	public void addPiece(final Lazy piece) {
		pieces.add(piece);
	}

	/** The empty value: by default the empty list. */
	protected Object empty() {
		return ConsCell.nil;
	}

	/** The value of {@code left} followed by that of {@code right}: by default list append. */
	protected Object combine(final Object left, final Object right) {
		return ConsCell.append((ConsCell) Util.demand(left), right);
	}

	@Override
	public Object eval(final DecoratedNode context) {
		Object result = base != null ? base.eval(context)
				: context.getNode().hasForward() ? context.forward().synthesized(index) : empty();
		for (final Lazy piece : pieces) {
			result = combine(result, piece.eval(context));
		}
		return result;
	}
}
