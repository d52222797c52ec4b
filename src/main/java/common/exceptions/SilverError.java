package common.exceptions;

/** An error in the evaluated program: a missing equation, a failed match, a call to error(). */
public class SilverError extends SilverException {
	public SilverError(final String message) {
		super(message);
	}
}
