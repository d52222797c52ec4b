package silver.core;

import common.NodeFactory;

/** class Eq a: equality of values. */
public interface CEq {
	NodeFactory<Boolean> getMember_eq();
}
