/*
 * Builds the expression node for a name used as a value, and defines its attributes from the
 * lookup of q in the environment. The single child q receives top.env. Its lookupValue supplies
 * the type (or an error type when the name is not found), the errors and the Java translation. The
 * substitution passes through unchanged, and the monad-extension attributes either copy the plain
 * ones or rebuild the node from the same child. A nested Prodleton provides runtime type
 * information and can rebuild a PbaseExpr from an AST, after checking the result type, the child
 * count and the annotations.
 */
package silver.compiler.definition.core;

import common.BaseTypeRep;
import common.ConsCell;
import common.Decorable;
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

import silver.compiler.definition.env.NValueDclInfo;
import silver.compiler.definition.type.NPolyType;
import silver.compiler.definition.type.PerrorType;
import silver.compiler.definition.type.PperformSubstitution;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.PoriginOriginInfo;

/** silver:compiler:definition:core:baseExpr {@code top::Expr ::= q::QName}: a name used as a value. */
public final class PbaseExpr extends NExpr {
	/**
	 * The only child index. It is used for the getters, the decorable check and the single
	 * inherited-attribute row.
	 */
	public static final int i_q = 0;

	/**
	 * Holds what the constructor received until getChild_q replaces it with the demanded NQName.
	 */
	private Object child_q;

	public PbaseExpr(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_q) {
		super(origin, isUniqueInvocation);
		child_q = c_q;
	}

	public final NQName getChild_q() {
		final NQName result = (NQName) Util.demand(child_q);
		child_q = result;
		return result;
	}

	@Override
	public boolean isChildDecorable(final int index) {
		// q is the one child, and it is decorated so that it can receive env.
		return index == i_q;
	}

	@Override
	public Object getChild(final int index) {
		// Every index other than 0 returns null.
		return index == i_q ? getChild_q() : null;
	}

	@Override
	public Object getChildLazy(final int index) {
		return index == i_q ? child_q : null;
	}

	@Override
	public final int getNumberOfChildren() {
		return 1;
	}

	/**
	 * One table is shared across all instances and filled by initProductionAttributeDefinitions.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];

	@Override
	public Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}

	/**
	 * A single row, sized by NQName's inherited-attribute count, holds q's equation for env.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];

	static {
		childInheritedAttributes[i_q] = new Lazy[NQName.num_inh_attrs];
	}

	@Override
	public Lazy[] getChildInheritedAttributes(final int index) {
		return childInheritedAttributes[index];
	}

	@Override
	public String getName() {
		return "silver:compiler:definition:core:baseExpr";
	}

	// RTTI
	public static final RTTIManager.Prodleton<PbaseExpr> prodleton = new Prodleton();

	/**
	 * Every node of this production returns the same static Prodleton instance.
	 */
	@Override
	public RTTIManager.Prodleton<PbaseExpr> getProdleton() {
		return prodleton;
	}

	/**
	 * Describes the production for runtime type information: its name, its signature string, its
	 * child names and types, and how to construct it.
	 */
	public static final class Prodleton extends RTTIManager.Prodleton<PbaseExpr> {
		@Override
		public PbaseExpr reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// reify checks, in this order, that the requested type unifies with Expr, that there
			// is exactly one child, and that there are no annotations. Each failed check throws a
			// SilverError naming the production.
			final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:Expr");
			if (!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:baseExpr AST.");
			}
			if (childASTs.length != 1) {
				throw new SilverError("Production silver:compiler:definition:core:baseExpr expected 1 child(ren), but got " + childASTs.length + ".");
			}
			// Arrays.equals against an empty array passes only for an empty array, so any
			// annotation name, or a null array, fails the check.
			final String[] expectedAnnotationNames = new String[0];
			if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:compiler:definition:core:baseExpr expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}
			final Object c_q;
			try {
				// The child AST is reified as a QName using the same rules, so a mismatch inside
				// the child surfaces here.
				c_q = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:QName"), childASTs[0]);
			} catch (final SilverException e) {
				// The child's failure is wrapped so that the trace names this production and the
				// child q.
				throw new ChildReifyTraceException("silver:compiler:definition:core:baseExpr", "q", 1, 0, e);
			}
			// The origin records the source AST and the rules, marked as set from reification. The
			// node is built with isUniqueInvocation false.
			return new PbaseExpr(new PoriginOriginInfo(origAST, true, rules, OriginsUtil.SET_FROM_REIFICATION_OIT), false, c_q);
		}

		@Override
		public PbaseExpr constructDirect(final Object[] children, final Object[] annos) {
			// Builds the node with a null origin and takes children[0] as it is. The annos
			// argument is not read.
			return new PbaseExpr(null, false, children[0]);
		}

		@Override
		public String getName() {
			return "silver:compiler:definition:core:baseExpr";
		}

		@Override
		public RTTIManager.Nonterminalton<NExpr> getNonterminalton() {
			return NExpr.nonterminalton;
		}

		@Override
		public String getTypeUnparse() {
			return "top::Expr ::= q::QName ";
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
			return new String[] { "q" };
		}

		@Override
		public String[] getChildTypes() {
			return new String[] { "silver:compiler:definition:core:QName" };
		}

		@Override
		public Lazy[][] getChildInheritedAttributes() {
			// Returns the production's own static table, so reflection sees the same equation
			// objects that decoration uses.
			return childInheritedAttributes;
		}
	}

	/**
	 * Must run before nodes of this production are evaluated. Several equations, such as errors,
	 * typerep and translation, all read q.lookupValue.
	 */
	static void initProductionAttributeDefinitions() {
		// top.unparse = q.unparse;
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr] = context -> context.childDecorated(i_q).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QName);
		// top.freeVars = ts:fromList([q.name]);
		synthesizedAttributes[Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr] = context -> new java.util.TreeSet<>(java.util.List.of(context.childDecorated(i_q).synthesized(Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName).toString()));
		// top.translation = q.lookupValue.fullName; (the names translated here are bound by patterns, each a Java local of its name)
		synthesizedAttributes[silver.compiler.translation.java.core.Init.silver_compiler_translation_java_core_translation__ON__silver_compiler_definition_core_Expr] = context -> ((NQNameLookup) context.childDecorated(i_q).synthesized(Init.silver_compiler_definition_core_lookupValue__ON__silver_compiler_definition_core_QName)).synthesized(Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_core_QNameLookup);
		// q.env = top.env;
		childInheritedAttributes[i_q][Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_QName] = context -> context.inherited(Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Expr);
		// top.typerep = if q.lookupValue.found then q.lookupValue.dcl.typeScheme.typerep else errorType();
		synthesizedAttributes[Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr] = context -> {
			// found decides between the declaration's type and an error type. When the name is
			// missing, the errors equation reports the lookup's messages.
			final NQNameLookup lookup = (NQNameLookup) context.childDecorated(i_q).synthesized(Init.silver_compiler_definition_core_lookupValue__ON__silver_compiler_definition_core_QName);
			if (!(Boolean) lookup.synthesized(Init.silver_compiler_definition_core_found__ON__silver_compiler_definition_core_QNameLookup)) {
				return new PerrorType(context.originCtx.makeNewConstructionOrigin(true), false);
			}
			// Only reached when found is true, so dcl is read only for names that exist. The cast
			// expects a value declaration.
			final NPolyType scheme = (NPolyType) ((NValueDclInfo) lookup.synthesized(Init.silver_compiler_definition_env_dcl__ON__silver_compiler_definition_core_QNameLookup)).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_ValueDclInfo);
			// The type scheme is decorated with this node's context and null inherited inputs,
			// solely to read its typerep.
			return ((Decorable) scheme).decorate(context, null, null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_PolyType);
		};
		// top.upSubst = top.downSubst;
		synthesizedAttributes[silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_Expr] = context -> context.inherited(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_Expr);
		// top.errors = q.lookupValue.errors;
		synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr] = context -> ((NQNameLookup) context.childDecorated(i_q).synthesized(Init.silver_compiler_definition_core_lookupValue__ON__silver_compiler_definition_core_QName)).synthesized(Init.silver_langutil_errors__ON__silver_compiler_definition_core_QNameLookup);
		// top.finalType = performSubstitution(top.typerep, top.finalSubst);
		synthesizedAttributes[silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_finalType__ON__silver_compiler_definition_core_Expr] = context -> PperformSubstitution.invoke(context.originCtx, context.synthesized(Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr), context.inherited(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr));
		// top.merrors = top.errors;
		synthesizedAttributes[silver.compiler.extension.implicit_monads.Init.silver_compiler_extension_implicit_monads_merrors__ON__silver_compiler_definition_core_Expr] = context -> context.synthesized(Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr);
		// top.mtyperep = top.typerep;
		synthesizedAttributes[silver.compiler.extension.implicit_monads.Init.silver_compiler_extension_implicit_monads_mtyperep__ON__silver_compiler_definition_core_Expr] = context -> context.synthesized(Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr);
		// top.mUpSubst = top.upSubst;
		synthesizedAttributes[silver.compiler.extension.implicit_monads.Init.silver_compiler_extension_implicit_monads_mUpSubst__ON__silver_compiler_definition_core_Expr] = context -> context.synthesized(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_Expr);
		// top.monadRewritten = baseExpr(q);
		synthesizedAttributes[silver.compiler.extension.implicit_monads.Init.silver_compiler_extension_implicit_monads_monadRewritten__ON__silver_compiler_definition_core_Expr] = context -> new PbaseExpr(context.originCtx.makeNewConstructionOrigin(true), false, context.childAsIs(i_q));
	}
}
