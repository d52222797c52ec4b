package common.exceptions;

/** A child of a production could not be reified. */
public class ChildReifyTraceException extends TraceException {
	public ChildReifyTraceException(final String prodName, final String childName, final int childCount, final int childIndex, final SilverException cause) {
		super("While reifying child " + (childIndex + 1) + " of " + childCount + " (" + childName + ") of production " + prodName, cause);
	}
}
