package common;

import java.util.ArrayList;
import java.util.List;

/** A list cell of the object language; {@link #nil} is the empty list. Head and tail may be lazy. */
public final class ConsCell {
	public static final ConsCell nil = new ConsCell(null, null);

	private Object head;
	private Object tail;

	public ConsCell(final Object head, final Object tail) {
		this.head = head;
		this.tail = tail;
	}

	public boolean nil() {
		return this == nil;
	}

	public Object head() {
		head = Util.demand(head);
		return head;
	}

	public ConsCell tail() {
		tail = Util.demand(tail);
		return (ConsCell) tail;
	}

	/** The elements of {@code front} followed by the list {@code back} (which may be lazy), built lazily. */
	public static ConsCell append(final ConsCell front, final Object back) {
		return front.nil() ? (ConsCell) Util.demand(back) : new ConsCell(front.head, new Thunk<ConsCell>(() -> append(front.tail(), back)));
	}

	/** The forced elements, in order. */
	public List<Object> toList() {
		final List<Object> result = new ArrayList<>();
		for (ConsCell c = this; !c.nil(); c = c.tail()) {
			result.add(c.head());
		}
		return result;
	}

	public static ConsCell fromList(final List<?> elements) {
		ConsCell result = nil;
		for (int i = elements.size() - 1; i >= 0; i--) {
			result = new ConsCell(elements.get(i), result);
		}
		return result;
	}

	@Override
	public String toString() {
		return toList().toString();
	}
}
