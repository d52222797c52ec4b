/*
 * Node for a name built from a single IdLower_t token; its unparse, name and nameLoc attributes
 * are the token's lexeme and location. The nested Prodleton supports runtime reflection. reify
 * rebuilds a node from an AST after checking the result type, the child count and the annotations,
 * while constructDirect builds one from raw children.
 */
package silver.compiler.definition.core;

import common.BaseTypeRep;
import common.ConsCell;
import common.Lazy;
import common.OriginsUtil;
import common.RTTIManager;
import common.Reflection;
import common.TypeRep;
import common.Util;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;

import java.util.Arrays;

import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.PoriginOriginInfo;

/** silver:compiler:definition:core:nameIdLower {@code top::Name ::= id::IdLower_t}: an identifier. */
public final class PnameIdLower extends NName {
	public static final int i_id = 0;

	private Object child_id;

	public PnameIdLower(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_id) {
		super(origin, isUniqueInvocation);
		child_id = c_id;
	}

	public final TIdLower_t getChild_id() {
		final TIdLower_t result = (TIdLower_t) Util.demand(child_id);
		child_id = result;
		return result;
	}

	@Override
	public boolean isChildDecorable(final int index) {
		// The token child is a terminal, so it is never decorated.
		return false;
	}

	@Override
	public Object getChild(final int index) {
		return index == i_id ? getChild_id() : null;
	}

	@Override
	public Object getChildLazy(final int index) {
		return index == i_id ? child_id : null;
	}

	@Override
	public final int getNumberOfChildren() {
		return 1;
	}

	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];

	@Override
	public Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}

	@Override
	public String getName() {
		return "silver:compiler:definition:core:nameIdLower";
	}

	// RTTI
	public static final RTTIManager.Prodleton<PnameIdLower> prodleton = new Prodleton();

	/**
	 * Returns the shared static prodleton, so every node of this production answers with the same
	 * instance.
	 */
	@Override
	public RTTIManager.Prodleton<PnameIdLower> getProdleton() {
		return prodleton;
	}

	public static final class Prodleton extends RTTIManager.Prodleton<PnameIdLower> {
		@Override
		public PnameIdLower reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// Checks run in order: the requested type must unify with Name, then exactly one child
			// AST and no annotations are required. Any mismatch throws a SilverError naming the
			// production.
			final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:Name");
			if (!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:nameIdLower AST.");
			}
			if (childASTs.length != 1) {
				throw new SilverError("Production silver:compiler:definition:core:nameIdLower expected 1 child(ren), but got " + childASTs.length + ".");
			}
			final String[] expectedAnnotationNames = new String[0];
			// The expected names array is empty, so any annotation name that is given fails this
			// comparison.
			if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:compiler:definition:core:nameIdLower expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}
			final Object c_id;
			try {
				c_id = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:IdLower_t"), childASTs[0]);
			} catch (final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:core:nameIdLower", "id", 1, 0, e);
			}
			// The reified node's origin records the source AST and the rules, marked as set from
			// reification.
			return new PnameIdLower(new PoriginOriginInfo(origAST, true, rules, OriginsUtil.SET_FROM_REIFICATION_OIT), false, c_id);
		}

		@Override
		public PnameIdLower constructDirect(final Object[] children, final Object[] annos) {
			// Directly built nodes get a null origin; children[0] is stored as given and demanded
			// later by getChild_id.
			return new PnameIdLower(null, false, children[0]);
		}

		@Override
		public String getName() {
			return "silver:compiler:definition:core:nameIdLower";
		}

		@Override
		public RTTIManager.Nonterminalton<NName> getNonterminalton() {
			return NName.nonterminalton;
		}

		@Override
		public String getTypeUnparse() {
			return "top::Name ::= id::IdLower_t ";
		}

		@Override
		public int getChildCount() {
			return 1;
		}

		@Override
		public int getAnnoCount() {
			return 0;
		}

		@Override
		public String[] getChildNames() {
			return new String[] { "id" };
		}

		@Override
		public String[] getChildTypes() {
			return new String[] { null };
		}

		@Override
		public Lazy[][] getChildInheritedAttributes() {
			// One slot for the single child, left null because the token takes no inherited
			// attributes.
			return new Lazy[1][];
		}
	}

	/**
	 * All three equations read the token through childAsIs, because it is not decorable.
	 */
	static void initProductionAttributeDefinitions() {
		// top.unparse = id.lexeme;
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Name] = context -> ((TIdLower_t) context.childAsIs(i_id)).lexeme;
		// top.name = id.lexeme;
		synthesizedAttributes[Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name] = context -> ((TIdLower_t) context.childAsIs(i_id)).lexeme;
		// top.nameLoc = id.location;
		synthesizedAttributes[Init.silver_compiler_definition_core_nameLoc__ON__silver_compiler_definition_core_Name] = context -> ((TIdLower_t) context.childAsIs(i_id)).location;
	}
}
