/*
 * The error severity of a message. NMessage.toString prints it as place: error: message, for
 * example Main.sv:6:6: error: ...
 */
package silver.langutil;

/** silver:langutil:err: an error. */
public final class Perr extends NMessage {
	public Perr(final Object c_where, final Object c_message) {
		super(c_where, c_message);
	}

	@Override
	protected String severity() {
		return "error";
	}

	@Override
	public String getName() {
		return "silver:langutil:err";
	}
}
