/*
 * Keeps two static name-keyed registries, one of production reflective objects and one of terminal
 * constructors, which reflection looks up to rebuild values from ASTs. Entries must be registered
 * before they are looked up. A later registration under the same name replaces the earlier one,
 * and looking up a name that was never registered gives null.
 */
package common;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiFunction;

import silver.core.NAST;
import silver.core.NLocation;

/** Run-time type information: what reflection needs to rebuild trees, found by name in registries that the Init classes fill. */
public final class RTTIManager {
	private RTTIManager() {
	}

	/** A production's reflective side. */
	public static abstract class Prodleton<T> {
		/**
		 * Receives the AST itself, the rules, the expected type and the still unconverted child
		 * and annotation ASTs; annotationNames[i] is the name of annotationASTs[i].
		 */
		public abstract T reify(NAST origAST, ConsCell rules, TypeRep resultType, NAST[] childASTs, String[] annotationNames, NAST[] annotationASTs);

		public abstract T constructDirect(Object[] children, Object[] annos);

		public abstract String getName();

		public abstract Nonterminalton<?> getNonterminalton();

		public abstract String getTypeUnparse();

		public abstract int getChildCount();

		public abstract int getAnnoCount();

		public abstract String[] getChildNames();

		public abstract String[] getChildTypes();

		public abstract Lazy[][] getChildInheritedAttributes();
	}

	/** A nonterminal's reflective side. */
	public static abstract class Nonterminalton<T> {
	}

	/**
	 * Keyed by each prodleton's own getName(), so that name must equal the production name found
	 * in an AST.
	 */
	private static final Map<String, Prodleton<?>> prodletons = new HashMap<>();
	private static final Map<String, BiFunction<StringCatter, NLocation, Terminal>> terminals = new HashMap<>();

	public static void registerProduction(final Prodleton<?> prodleton) {
		prodletons.put(prodleton.getName(), prodleton);
	}

	public static void registerTerminal(final String name, final BiFunction<StringCatter, NLocation, Terminal> constructor) {
		terminals.put(name, constructor);
	}

	/**
	 * Null for an unknown name; Reflection turns that into a SilverError.
	 */
	public static Prodleton<?> getProdleton(final String name) {
		return prodletons.get(name);
	}

	public static BiFunction<StringCatter, NLocation, Terminal> getTerminal(final String name) {
		return terminals.get(name);
	}
}
