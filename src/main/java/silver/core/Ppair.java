package silver.core;

/** silver:core:pair {@code top::Pair<a b> ::= fst=a snd=b}. */
public final class Ppair extends NPair {
	public Ppair(final boolean isUniqueInvocation, final Object fst, final Object snd) {
		super(isUniqueInvocation, fst, snd);
	}

	@Override
	public String getName() {
		return "silver:core:pair";
	}
}
