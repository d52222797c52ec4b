package silver.langutil;

import common.CollectionAttribute;

/** silver:langutil:errors, a list of messages collected with append. */
public final class CAerrors extends CollectionAttribute {
	public CAerrors(final int index) {
		super(index);
	}
}
