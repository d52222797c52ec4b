package common.exceptions;

/** An annotation of a production could not be reified. */
public class AnnotationReifyTraceException extends TraceException {
	public AnnotationReifyTraceException(final String prodName, final String annoName, final SilverException cause) {
		super("While reifying annotation " + annoName + " of production " + prodName, cause);
	}
}
