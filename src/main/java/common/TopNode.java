package common;

/** The parent of a tree decorated at the top: it has no node and gives no inherited attributes. */
public final class TopNode {
	private TopNode() {
	}

	public static final DecoratedNode singleton = new DecoratedNode(null, null, null, null, false, new OriginContext(null, null));
}
