package common;

/** A function value: a production's or a function's constructor, applied to its arguments. */
public abstract class NodeFactory<T> {
	public NodeFactory() {
	}

	public abstract T invoke(OriginContext originCtx, Object[] args, Object[] namedArgs);

	public abstract TypeRep getType();
}
