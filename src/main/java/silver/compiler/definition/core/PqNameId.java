/*
 * An unqualified name node whose name, unparse and location are copied from its one Name child,
 * and whose value lookup searches the inherited env for that name. It also exposes a runtime
 * production descriptor, Prodleton, through which an AST value can be turned back into a qNameId
 * after its type, child count and annotations are checked, or through which a node can be built
 * directly from children.
 */
package silver.compiler.definition.core;

import common.BaseTypeRep;
import common.ConsCell;
import common.Lazy;
import common.OriginsUtil;
import common.RTTIManager;
import common.Reflection;
import common.StringCatter;
import common.TypeRep;
import common.Util;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;

import java.util.Arrays;

import silver.compiler.definition.env.PgetValueDcl;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.PoriginOriginInfo;

/** silver:compiler:definition:core:qNameId {@code top::QName ::= id::Name}: an unqualified name. */
public final class PqNameId extends NQName {
	public static final int i_id = 0;

	/**
	 * Holds the Name as passed in until getChild_id resolves it and stores it back.
	 */
	private Object child_id;

	public PqNameId(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_id) {
		super(origin, isUniqueInvocation);
		child_id = c_id;
	}

	public final NName getChild_id() {
		final NName result = (NName) Util.demand(child_id);
		child_id = result;
		return result;
	}

	@Override
	public boolean isChildDecorable(final int index) {
		return index == i_id;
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

	/**
	 * A single row for the id child; the RTTI descriptor hands out this same static table.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];

	static {
		childInheritedAttributes[i_id] = new Lazy[NName.num_inh_attrs];
	}

	@Override
	public Lazy[] getChildInheritedAttributes(final int index) {
		return childInheritedAttributes[index];
	}

	@Override
	public String getName() {
		return "silver:compiler:definition:core:qNameId";
	}

	// RTTI
	public static final RTTIManager.Prodleton<PqNameId> prodleton = new Prodleton();

	@Override
	public RTTIManager.Prodleton<PqNameId> getProdleton() {
		return prodleton;
	}

	/**
	 * Describes qNameId for reflection: its name, nonterminal, signature text, child names and
	 * types, and the inherited attribute table shared with ordinary nodes.
	 */
	public static final class Prodleton extends RTTIManager.Prodleton<PqNameId> {
		@Override
		public PqNameId reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:QName");
			// Rejects the AST when the requested result type does not unify with QName, before
			// anything is reified.
			if (!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:qNameId AST.");
			}
			// A qNameId AST must have exactly one child; an AST with zero or two children is an
			// error.
			if (childASTs.length != 1) {
				throw new SilverError("Production silver:compiler:definition:core:qNameId expected 1 child(ren), but got " + childASTs.length + ".");
			}
			final String[] expectedAnnotationNames = new String[0];
			// The only accepted annotation list is an empty array; Arrays.equals also returns
			// false when annotationNames is null, so that case is reported as an error too.
			if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:compiler:definition:core:qNameId expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}
			final Object c_id;
			try {
				// The child AST is reified as a Name using the same rules; a failure there is
				// rethrown with the production and child name attached.
				c_id = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Name"), childASTs[0]);
			} catch (final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:core:qNameId", "id", 1, 0, e);
			}
			// The new node's origin points at the AST it came from and is marked as set from
			// reification.
			return new PqNameId(new PoriginOriginInfo(origAST, true, rules, OriginsUtil.SET_FROM_REIFICATION_OIT), false, c_id);
		}

		@Override
		public PqNameId constructDirect(final Object[] children, final Object[] annos) {
			// Builds the node with no origin, taking children[0] as the id child and ignoring
			// annos, since qNameId has no annotations.
			return new PqNameId(null, false, children[0]);
		}

		@Override
		public String getName() {
			return "silver:compiler:definition:core:qNameId";
		}

		@Override
		public RTTIManager.Nonterminalton<NQName> getNonterminalton() {
			return NQName.nonterminalton;
		}

		@Override
		public String getTypeUnparse() {
			return "top::QName ::= id::Name ";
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
			return new String[] { "silver:compiler:definition:core:Name" };
		}

		@Override
		public Lazy[][] getChildInheritedAttributes() {
			return childInheritedAttributes;
		}
	}

	/**
	 * Each equation delegates to the decorated id child, except lookupValue, which reads this
	 * node's own name and nameLoc attributes and searches the inherited env, passing the string
	 * "value" as the first argument to lookupResult.
	 */
	static void initProductionAttributeDefinitions() {
		// top.unparse = id.unparse;
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QName] = context -> context.childDecorated(i_id).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Name);
		// top.name = id.name;
		synthesizedAttributes[Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName] = context -> context.childDecorated(i_id).synthesized(Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name);
		// top.nameLoc = id.nameLoc;
		synthesizedAttributes[Init.silver_compiler_definition_core_nameLoc__ON__silver_compiler_definition_core_QName] = context -> context.childDecorated(i_id).synthesized(Init.silver_compiler_definition_core_nameLoc__ON__silver_compiler_definition_core_Name);
		// top.lookupValue = lookupResult("value", getValueDcl(top.name, top.env), top.name, top.nameLoc);
		synthesizedAttributes[Init.silver_compiler_definition_core_lookupValue__ON__silver_compiler_definition_core_QName] = context -> new PlookupResult(false, new StringCatter("value"), PgetValueDcl.invoke(context.originCtx, context.synthesized(Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName), context.inherited(Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_QName)), context.synthesized(Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName), context.synthesized(Init.silver_compiler_definition_core_nameLoc__ON__silver_compiler_definition_core_QName));
	}
}
