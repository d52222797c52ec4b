/*
 * Records an origin together with the redex being rewritten, two note lists, a newlyConstructed
 * value and a type. Only the origin is read back here, through getChild_origin, which
 * PgetParsedOriginLocation follows when walking origins.
 */
package silver.core;

import common.ConsCell;
import common.Util;

/** silver:core:originAndRedexOriginInfo: made from {@code origin} while rewriting {@code redex}. */
public final class PoriginAndRedexOriginInfo extends NOriginInfo {
	private final Object child_origin;
	private final Object child_redex;
	private final Object child_notes;
	private final Object child_newlyConstructed;
	private final Object child_redexNotes;
	private final Object child_type;

	public PoriginAndRedexOriginInfo(final Object c_origin, final Object c_redex, final ConsCell c_notes, final Object c_newlyConstructed, final ConsCell c_redexNotes, final Object c_type) {
		// Always created with false as the uniqueness flag.
		super(false);
		child_origin = c_origin;
		child_redex = c_redex;
		child_notes = c_notes;
		child_newlyConstructed = c_newlyConstructed;
		child_redexNotes = c_redexNotes;
		child_type = c_type;
	}

	@Override
	public Object getChild_origin() {
		// The field is final, so each call demands again instead of keeping the result.
		return Util.demand(child_origin);
	}

	@Override
	public String getName() {
		return "silver:core:originAndRedexOriginInfo";
	}
}
