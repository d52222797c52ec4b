package common;

/** The kinds of origin information: how a node came to have its origin. */
public final class OriginsUtil {
	private OriginsUtil() {
	}

	public static final String SET_AT_CONSTRUCTION_OIT = "setAtConstruction";
	public static final String SET_AT_NEW_OIT = "setAtNew";
	public static final String SET_AT_FORWARDING_OIT = "setAtForwarding";
	public static final String SET_FROM_REIFICATION_OIT = "setFromReification";
}
