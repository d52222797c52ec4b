/*
 * The warning severity. NMessage.toString prints it as, for example, Main.sv:3:2: warning: Float
 * modulo always returns zero.
 */
package silver.langutil;

/** silver:langutil:wrn: a warning. */
public final class Pwrn extends NMessage {
	public Pwrn(final Object c_where, final Object c_message) {
		super(c_where, c_message);
	}

	@Override
	protected String severity() {
		return "warning";
	}

	@Override
	public String getName() {
		return "silver:langutil:wrn";
	}
}
