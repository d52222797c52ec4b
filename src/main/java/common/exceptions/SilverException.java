package common.exceptions;

/** Base of every error the runtime raises while evaluating attributes or functions. */
public class SilverException extends RuntimeException {
	public SilverException(final String message) {
		super(message);
	}

	public SilverException(final String message, final Throwable cause) {
		super(message, cause);
	}
}
