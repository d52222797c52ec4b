package silver.core;

import common.ConsCell;

/** instance Plus []: empty is the empty list. */
public final class Isilver_core_Plus_List {
	public Object getMember_empty() {
		return ConsCell.nil;
	}
}
