/*
 * A string literal expression whose attributes all come from the String_t token child, read
 * without decorating it. The literal's type is always the string type, it has no free variables or
 * errors, and it passes the incoming substitution through unchanged; the Java translation wraps
 * the token's lexeme in a StringCatter constructor. The implicit-monad attributes mirror the plain
 * ones, and the monad rewrite rebuilds the same literal. A Prodleton lets an AST value be reified
 * back into a string literal.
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

import silver.compiler.definition.type.PperformSubstitution;
import silver.compiler.definition.type.PstringType;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.PoriginOriginInfo;

/** silver:compiler:definition:core:stringConst {@code top::Expr ::= s::String_t}: a string literal. */
public final class PstringConst extends NExpr {
	/**
	 * Index of the only child; getChild and getChildLazy return null for any other index.
	 */
	public static final int i_s = 0;

	/**
	 * Holds the token as passed in until getChild_s resolves it and stores it back.
	 */
	private Object child_s;

	public PstringConst(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_s) {
		super(origin, isUniqueInvocation);
		child_s = c_s;
	}

	public final TString_t getChild_s() {
		final TString_t result = (TString_t) Util.demand(child_s);
		child_s = result;
		return result;
	}

	@Override
	public boolean isChildDecorable(final int index) {
		// The child is a terminal token, not a decorable node, so the equations read it with
		// childAsIs.
		return false;
	}

	@Override
	public Object getChild(final int index) {
		return index == i_s ? getChild_s() : null;
	}

	@Override
	public Object getChildLazy(final int index) {
		return index == i_s ? child_s : null;
	}

	@Override
	public final int getNumberOfChildren() {
		return 1;
	}

	/**
	 * Shared by every stringConst node and indexed by attribute number;
	 * initProductionAttributeDefinitions fills the entries this production defines.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];

	@Override
	public Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}

	@Override
	public String getName() {
		return "silver:compiler:definition:core:stringConst";
	}

	// RTTI
	public static final RTTIManager.Prodleton<PstringConst> prodleton = new Prodleton();

	/**
	 * Returns the one static descriptor shared by all stringConst nodes.
	 */
	@Override
	public RTTIManager.Prodleton<PstringConst> getProdleton() {
		return prodleton;
	}

	public static final class Prodleton extends RTTIManager.Prodleton<PstringConst> {
		@Override
		public PstringConst reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:Expr");
			if (!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:stringConst AST.");
			}
			if (childASTs.length != 1) {
				throw new SilverError("Production silver:compiler:definition:core:stringConst expected 1 child(ren), but got " + childASTs.length + ".");
			}
			final String[] expectedAnnotationNames = new String[0];
			if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:compiler:definition:core:stringConst expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}
			final Object c_s;
			try {
				// The token child is reified as String_t under the same rules; a failure is
				// rethrown with the production name and the child name s attached.
				c_s = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:String_t"), childASTs[0]);
			} catch (final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:core:stringConst", "s", 1, 0, e);
			}
			// The origin records the source AST and marks the node as set from reification.
			return new PstringConst(new PoriginOriginInfo(origAST, true, rules, OriginsUtil.SET_FROM_REIFICATION_OIT), false, c_s);
		}

		@Override
		public PstringConst constructDirect(final Object[] children, final Object[] annos) {
			// Direct construction takes children[0] as the token, sets no origin and ignores
			// annos.
			return new PstringConst(null, false, children[0]);
		}

		@Override
		public String getName() {
			return "silver:compiler:definition:core:stringConst";
		}

		@Override
		public RTTIManager.Nonterminalton<NExpr> getNonterminalton() {
			return NExpr.nonterminalton;
		}

		@Override
		public String getTypeUnparse() {
			return "top::Expr ::= s::String_t ";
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
			return new String[] { "s" };
		}

		@Override
		public String[] getChildTypes() {
			return new String[] { null };
		}

		@Override
		public Lazy[][] getChildInheritedAttributes() {
			// A fresh table with one null row is returned on each call, since the token child
			// takes no inherited attributes.
			return new Lazy[1][];
		}
	}

	/**
	 * typerep is a fixed string type, so upSubst passes downSubst through unchanged and finalType
	 * only applies finalSubst to that type. The translation pastes the lexeme into Java source
	 * unchanged: a lexeme "hi" with its quotes yields (new common.StringCatter("hi")). freeVars
	 * gives a new empty TreeSet each time, errors is the empty list, and monadRewritten wraps the
	 * same token in a new stringConst with a fresh origin.
	 */
	static void initProductionAttributeDefinitions() {
		// top.unparse = s.lexeme;
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr] = context -> ((TString_t) context.childAsIs(i_s)).lexeme;
		// top.freeVars = ts:empty();
		synthesizedAttributes[Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr] = context -> new java.util.TreeSet<String>();
		// top.translation = "(new common.StringCatter(" ++ s.lexeme ++ "))";
		synthesizedAttributes[silver.compiler.translation.java.core.Init.silver_compiler_translation_java_core_translation__ON__silver_compiler_definition_core_Expr] = context -> common.StringCatter.concat("(new common.StringCatter(", ((TString_t) context.childAsIs(i_s)).lexeme, "))");
		// top.typerep = stringType();
		synthesizedAttributes[Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr] = context -> new PstringType(context.originCtx.makeNewConstructionOrigin(true), false);
		// top.upSubst = top.downSubst;
		synthesizedAttributes[silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_Expr] = context -> context.inherited(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_Expr);
		// top.errors = [];
		synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr] = context -> ConsCell.nil;
		// top.finalType = performSubstitution(top.typerep, top.finalSubst);
		synthesizedAttributes[silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_finalType__ON__silver_compiler_definition_core_Expr] = context -> PperformSubstitution.invoke(context.originCtx, context.synthesized(Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr), context.inherited(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr));
		// top.merrors = top.errors;
		synthesizedAttributes[silver.compiler.extension.implicit_monads.Init.silver_compiler_extension_implicit_monads_merrors__ON__silver_compiler_definition_core_Expr] = context -> context.synthesized(Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr);
		// top.mtyperep = top.typerep;
		synthesizedAttributes[silver.compiler.extension.implicit_monads.Init.silver_compiler_extension_implicit_monads_mtyperep__ON__silver_compiler_definition_core_Expr] = context -> context.synthesized(Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr);
		// top.mUpSubst = top.upSubst;
		synthesizedAttributes[silver.compiler.extension.implicit_monads.Init.silver_compiler_extension_implicit_monads_mUpSubst__ON__silver_compiler_definition_core_Expr] = context -> context.synthesized(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_Expr);
		// top.monadRewritten = stringConst(s);
		synthesizedAttributes[silver.compiler.extension.implicit_monads.Init.silver_compiler_extension_implicit_monads_monadRewritten__ON__silver_compiler_definition_core_Expr] = context -> new PstringConst(context.originCtx.makeNewConstructionOrigin(true), false, context.childAsIs(i_s));
	}
}
