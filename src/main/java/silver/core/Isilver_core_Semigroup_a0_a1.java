package silver.core;

/** instance Alt f => Semigroup f&lt;a&gt;: append is the Alt instance's alt. */
public final class Isilver_core_Semigroup_a0_a1 {
	private final Isilver_core_Alt_List alt;

	public Isilver_core_Semigroup_a0_a1(final Isilver_core_Alt_List alt) {
		this.alt = alt;
	}

	public Object getMember_append() {
		return alt.getMember_alt();
	}
}
