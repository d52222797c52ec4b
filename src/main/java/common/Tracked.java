package common;

/** A tree whose nodes carry origins. */
public interface Tracked {
	/** A copy of this tree, its origin made in the given context. */
	Node duplicate(OriginContext originCtx);
}
