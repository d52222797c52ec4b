package common;

/** A value computed on first demand and kept. */
public class Thunk<T> {
	public interface Evaluable<T> {
		T eval();
	}

	private Evaluable<T> body;
	private T value;

	public Thunk(final Evaluable<T> body) {
		this.body = body;
	}

	public T eval() {
		if (body != null) {
			value = body.eval();
			body = null;
		}
		return value;
	}

	/** Lazily: demand the decorated node, undecorate it, and give a copy tracked in the given origin context. */
	public static <T> Thunk<T> transformUndecorate(final Object decorated, final OriginContext originCtx) {
		return new Thunk<T>(() -> Util.uncheckedCast(((DecoratedNode) Util.demand(decorated)).undecorate().duplicate(originCtx)));
	}
}
