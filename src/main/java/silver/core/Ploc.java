/*
 * Represents a source span as seven children, stored as given and demanded on each read without
 * keeping the result. Only file, line and column have getters, and toString joins just those
 * three.
 */
package silver.core;

import common.StringCatter;
import common.Util;

/** silver:core:loc: file, line, column, end line, end column, offset and end offset. */
public final class Ploc extends NLocation {
	private final Object child_filename;
	private final Object child_line;
	private final Object child_column;
	private final Object child_endLine;
	private final Object child_endColumn;
	private final Object child_index;
	private final Object child_endIndex;

	public Ploc(final boolean isUniqueInvocation, final Object c_filename, final Object c_line, final Object c_column, final Object c_endLine, final Object c_endColumn, final Object c_index, final Object c_endIndex) {
		super(isUniqueInvocation);
		child_filename = c_filename;
		child_line = c_line;
		child_column = c_column;
		child_endLine = c_endLine;
		child_endColumn = c_endColumn;
		child_index = c_index;
		child_endIndex = c_endIndex;
	}

	/**
	 * Shorthand that passes false for isUniqueInvocation, as PbogusLoc and Trees.LOC use it.
	 */
	public Ploc(final Object c_filename, final Object c_line, final Object c_column, final Object c_endLine, final Object c_endColumn, final Object c_index, final Object c_endIndex) {
		this(false, c_filename, c_line, c_column, c_endLine, c_endColumn, c_index, c_endIndex);
	}

	public StringCatter getChild_filename() {
		// Because the fields are final, each call demands again, unlike NPair. A filename that is
		// not a StringCatter fails the cast here, not at construction.
		return (StringCatter) Util.demand(child_filename);
	}

	public Integer getChild_line() {
		return (Integer) Util.demand(child_line);
	}

	public Integer getChild_column() {
		return (Integer) Util.demand(child_column);
	}

	@Override
	public String getName() {
		return "silver:core:loc";
	}

	/** {@code file:line:column}, as messages print a place. */
	@Override
	public String toString() {
		// Trees.LOC prints as Test.sv:1:0, and the PbogusLoc location prints as ??:-1:-1.
		return getChild_filename() + ":" + getChild_line() + ":" + getChild_column();
	}
}
