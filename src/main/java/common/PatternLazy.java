package common;

/** A pattern match: its result for a scrutinee, computed in the context of the enclosing node. */
public interface PatternLazy<S, R> {
	R eval(DecoratedNode context, S scrutinee);
}
