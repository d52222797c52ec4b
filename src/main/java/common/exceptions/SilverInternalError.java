package common.exceptions;

/** A request the runtime or a production cannot answer, such as the forward of a non-forwarding production. */
public class SilverInternalError extends SilverError {
	public SilverInternalError(final String message) {
		super(message);
	}
}
