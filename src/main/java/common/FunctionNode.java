package common;

/** The call of a function that has locals: its arguments are its children, decorated at the top. */
public abstract class FunctionNode extends Node {
	protected FunctionNode() {
		super();
	}

	public DecoratedNode decorate(final OriginContext originCtx) {
		return new DecoratedNode(this, TopNode.singleton, null, null, false, originCtx);
	}
}
