package common;

/**
 * A production that implements a dispatch signature, applied to its extra arguments now: it gives
 * the function that waits for the signature's children. The production's children are the
 * signature's first, then the extra arguments.
 */
public final class DispatchNodeFactory<T> extends NodeFactory<NodeFactory<T>> {
	private final NodeFactory<? extends T> prod;
	private final int signatureChildren;

	public DispatchNodeFactory(final NodeFactory<? extends T> prod, final int signatureChildren) {
		this.prod = prod;
		this.signatureChildren = signatureChildren;
	}

	@Override
	public NodeFactory<T> invoke(final OriginContext originCtx, final Object[] extraArgs, final Object[] namedArgs) {
		return new NodeFactory<T>() {
			@Override
			public T invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
				final Object[] all = new Object[signatureChildren + extraArgs.length];
				System.arraycopy(children, 0, all, 0, signatureChildren);
				System.arraycopy(extraArgs, 0, all, signatureChildren, extraArgs.length);
				return prod.invoke(originCtx, all, annotations);
			}

			@Override
			public TypeRep getType() {
				return prod.getType();
			}
		};
	}

	@Override
	public TypeRep getType() {
		return prod.getType();
	}
}
