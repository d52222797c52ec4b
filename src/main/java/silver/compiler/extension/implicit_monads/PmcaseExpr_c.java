/*
 * Builds the Expr node for the `case_any es of | rules end` form and defines its attribute
 * equations in static tables that every instance shares; initProductionAttributeDefinitions fills
 * those tables once. The monadic rewrite is a chain of local attributes, each read from the one
 * before it through localAsIsLazy. First, each scrutinee gets a fresh variable name. Next, each
 * match rule becomes its own single-rule case expression, which is given mzero. Each of those is
 * wrapped in a lambda over the fresh names and applied back to them. Each is then typechecked and
 * wrapped in return when its type is not already the expected monad. Finally, the results are
 * folded together with mplus and passed with the scrutinees to PmcaseBindsApps. The result is
 * exposed as monadRewritten. merrors adds one message when the expected monad is not a MonadPlus
 * instance. The forward built by evalForward is an error expression, and Prodleton and Factory
 * build nodes with the same six children in the same order.
 */
package silver.compiler.extension.implicit_monads;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.CollectionAttribute;
import common.ConsCell;
import common.Decorable;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.OriginsUtil;
import common.RTTIManager;
import common.Reflection;
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;

import java.util.Arrays;

import silver.compiler.definition.core.NExpr;
import silver.compiler.definition.core.NExprs;
import silver.compiler.definition.core.PapplicationExpr;
import silver.compiler.definition.core.PbaseExpr;
import silver.compiler.definition.core.PerrorExpr;
import silver.compiler.definition.core.PoneAppExprs;
import silver.compiler.definition.core.PpresentAppExpr;
import silver.compiler.definition.core.PqName;
import silver.compiler.definition.core.PsnocAppExprs;
import silver.compiler.definition.core.TComma_t;
import silver.compiler.definition.core.TEnd_kwd;
import silver.compiler.definition.core.TLParen_t;
import silver.compiler.definition.core.TRParen_t;
import silver.compiler.definition.type.NType;
import silver.compiler.definition.type.PfreshType;
import silver.compiler.extension.patternmatching.NMRuleList;
import silver.compiler.extension.patternmatching.PcaseExpr;
import silver.compiler.extension.patternmatching.TOf_kwd;
import silver.compiler.extension.patternmatching.TOpt_Vbar_t;
import silver.core.Isilver_core_ConvertiblePrim_Integer;
import silver.core.Isilver_core_Functor_List;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NLocation;
import silver.core.NOriginInfo;
import silver.core.PambientOrigin;
import silver.core.Pfoldl;
import silver.core.PfromMaybe;
import silver.core.PgenInt;
import silver.core.PgetParsedOriginLocation;
import silver.core.Phead;
import silver.core.Ploc;
import silver.core.Pnothing;
import silver.core.PoriginAndRedexOriginInfo;
import silver.core.PoriginOriginInfo;
import silver.core.Ptail;
import silver.core.Pzip;
import silver.langutil.PerrFromOrigin;

/**
 * Each node keeps its six children in separate Object fields that hold whatever the constructor
 * was given until a getter first demands them. Only the Exprs child at index 1 and the MRuleList
 * child at index 4 are decorated. The four terminal children (the two keywords, the `of` token and
 * the optional bar) are stored and passed along as they are.
 */
public final class PmcaseExpr_c extends NExpr {
	/**
	 * Child positions 0 to 5 follow the order in which the constructors take their arguments.
	 * childNames, childTypes, childInheritedAttributes, the switch statements below and
	 * Prodleton.reify all index by these constants. Moving a child to another position therefore
	 * means changing every one of those tables and switches together, or lookups will reach the
	 * wrong child.
	 */
	public static final int i__G_5 = 0;
	public static final int i_es = 1;
	public static final int i__G_3 = 2;
	public static final int i_vbar = 3;
	public static final int i_ml = 4;
	public static final int i__G_0 = 5;
	/**
	 * The names here are the same names reify uses when it reports a failing child. The terminals
	 * carry positional names rather than the names of the constructor parameters, so the keyword
	 * at index 0 is reported as "_G_5".
	 */
	public static final String[] childNames = {"_G_5", "es", "_G_3", "vbar", "ml", "_G_0"};
	/**
	 * childTypes is null at the four terminal positions. It names a nonterminal only at indices 1
	 * and 4, which are exactly the positions where isChildDecorable answers true and where
	 * childInheritedAttributes gets a row.
	 */
	public static final String[] childTypes = {null, "silver:compiler:definition:core:Exprs", null, null, "silver:compiler:extension:patternmatching:MRuleList", null};
	/**
	 * The number of local attributes comes from Init. Every per-local array below is sized by it
	 * and indexed by the Init constants used in initProductionAttributeDefinitions, so a local key
	 * of this production must stay below this count.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_implicit_monads_mcaseExpr_c;

	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Holds one equation per synthesized attribute of Expr, indexed by NExpr's attribute numbers.
	 * This production fills the unparse, merrors, monadRewritten, mUpSubst and mtyperep slots.
	 * Slots it leaves empty stay null, and getSynthesized hands that null back unchanged.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[NExpr.num_syn_attrs];
	/**
	 * The outer index is the child position. Only the Exprs row and the MRuleList row get inner
	 * arrays, in the static block below, so the rows for the four terminals remain null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[6][];
	public static final boolean[] localDecorable = new boolean[num_local_attrs];
	/**
	 * Holds the equations for the local attributes, one slot per Init local key.
	 * initProductionAttributeDefinitions stores them, and they are read through getLocal and
	 * through context.localAsIs or localAsIsLazy inside other equations.
	 */
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	/**
	 * Inherited equations for the forward node, returned as-is by getForwardInheritedAttributes.
	 * The array is sized by Expr's inherited attribute count.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NExpr.num_inh_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	/**
	 * One entry per child position, and every entry is -1.
	 */
	public static final int[] childInhContextTypeVars = {-1, -1, -1, -1, -1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	static {
		// The two decorated children each need a row sized to their own nonterminal's inherited
		// attribute count before initProductionAttributeDefinitions stores config, grammarName,
		// frame, env and mDownSubst equations into it. Without this block those stores would index
		// into a null row.
		childInheritedAttributes[i_es] = new Lazy[silver.compiler.definition.core.NExprs.num_inh_attrs];
		childInheritedAttributes[i_ml] = new Lazy[silver.compiler.extension.patternmatching.NMRuleList.num_inh_attrs];
	}

	/**
	 * The main constructor; the other three overloads supply a null origin, a false uniqueness
	 * flag or both, and then delegate here. Children are stored exactly as passed and nothing is
	 * forced, so an unevaluated child value stays unevaluated until its getter or a decoration
	 * demands it.
	 */
	public PmcaseExpr_c(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_mcaseKw, final Object c_es, final Object c_ofKw, final Object c_vbar, final Object c_ml, final Object c_endKw) {
		// The superclass receives the origin and the uniqueness flag. duplicate and
		// updateOriginInfo later read the flag back as this.isUnique and pass it to the copies
		// they build.
		super(origin, isUniqueInvocation);
		child_mcaseKw = c_mcaseKw;
		child_es = c_es;
		child_ofKw = c_ofKw;
		child_vbar = c_vbar;
		child_ml = c_ml;
		child_endKw = c_endKw;
	}

	public PmcaseExpr_c(final NOriginInfo origin, final Object c_mcaseKw, final Object c_es, final Object c_ofKw, final Object c_vbar, final Object c_ml, final Object c_endKw) {
		this(origin, false, c_mcaseKw, c_es, c_ofKw, c_vbar, c_ml, c_endKw);
	}

	public PmcaseExpr_c(final boolean isUniqueInvocation, final Object c_mcaseKw, final Object c_es, final Object c_ofKw, final Object c_vbar, final Object c_ml, final Object c_endKw) {
		this(null, isUniqueInvocation, c_mcaseKw, c_es, c_ofKw, c_vbar, c_ml, c_endKw);
	}

	/**
	 * The shortest form passes a null origin and a false uniqueness flag. constructDirect uses
	 * this form, so nodes built from a plain child array carry no origin information.
	 */
	public PmcaseExpr_c(final Object c_mcaseKw, final Object c_es, final Object c_ofKw, final Object c_vbar, final Object c_ml, final Object c_endKw) {
		this(null, c_mcaseKw, c_es, c_ofKw, c_vbar, c_ml, c_endKw);
	}

	private Object child_mcaseKw;

	/**
	 * Every child getter follows this pattern. It demands the stored object, casts it to the
	 * child's expected type, and overwrites the field with the result so later reads skip the
	 * demand. A stored value of the wrong type fails with ClassCastException at the cast, and
	 * after the first successful call getChildLazy returns the forced value.
	 */
	public final TMCase_kwd getChild__G_5() {
		final TMCase_kwd result = (TMCase_kwd)Util.demand(child_mcaseKw);
		child_mcaseKw = result;
		return result;
	}

	private Object child_es;

	/**
	 * Returns the scrutinee list as Exprs. unparse, monadInExprs, newNames and applied all read
	 * this child's rawExprs or unparse through the decorated context rather than through this
	 * getter.
	 */
	public final NExprs getChild_es() {
		final NExprs result = (NExprs)Util.demand(child_es);
		child_es = result;
		return result;
	}

	private Object child_ofKw;

	public final TOf_kwd getChild__G_3() {
		final TOf_kwd result = (TOf_kwd)Util.demand(child_ofKw);
		child_ofKw = result;
		return result;
	}

	private Object child_vbar;

	public final TOpt_Vbar_t getChild_vbar() {
		final TOpt_Vbar_t result = (TOpt_Vbar_t)Util.demand(child_vbar);
		child_vbar = result;
		return result;
	}

	private Object child_ml;

	/**
	 * Returns the rule list. caseExprs reads its matchRuleList, params reads its patternTypeList,
	 * and mUpSubst, monadInExprs and applied read its mUpSubst, all through the decorated context.
	 */
	public final NMRuleList getChild_ml() {
		final NMRuleList result = (NMRuleList)Util.demand(child_ml);
		child_ml = result;
		return result;
	}

	private Object child_endKw;

	public final TEnd_kwd getChild__G_0() {
		final TEnd_kwd result = (TEnd_kwd)Util.demand(child_endKw);
		child_endKw = result;
		return result;
	}

	/**
	 * Answers true only for index 1 (Exprs) and index 4 (MRuleList). The terminal positions 0, 2,
	 * 3 and 5 and any index outside 0 to 5 answer false.
	 */
	@Override
	public boolean isChildDecorable(final int index) {
		switch (index) {
			case i__G_5:
				return false;
			case i_es:
				return true;
			case i__G_3:
				return false;
			case i_vbar:
				return false;
			case i_ml:
				return true;
			case i__G_0:
				return false;
			default:
				return false;
		}
	}

	/**
	 * Forces the child through its getter, so the caching described above happens here too. Any
	 * index outside 0 to 5 yields null rather than an exception.
	 */
	@Override
	public Object getChild(final int index) {
		switch (index) {
			case i__G_5:
				return getChild__G_5();
			case i_es:
				return getChild_es();
			case i__G_3:
				return getChild__G_3();
			case i_vbar:
				return getChild_vbar();
			case i_ml:
				return getChild_ml();
			case i__G_0:
				return getChild__G_0();
			default:
				return null;
		}
	}

	/**
	 * Returns the raw field without demanding it. The result can therefore be an unevaluated value
	 * or a node that a getter has already cached. Out-of-range indices give null.
	 */
	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
			case i__G_5:
				return child_mcaseKw;
			case i_es:
				return child_es;
			case i__G_3:
				return child_ofKw;
			case i_vbar:
				return child_vbar;
			case i_ml:
				return child_ml;
			case i__G_0:
				return child_endKw;
			default:
				return null;
		}
	}

	/**
	 * No child has a decoration site in this production, so every index, valid or not, yields
	 * null.
	 */
	@Override
	public Lazy getChildDecSite(final int index) {
		switch (index) {
			default:
				return null;
		}
	}

	/**
	 * Fixed at 6, which matches the constructor arity, the length of childNames and
	 * Prodleton.getChildCount.
	 */
	@Override
	public final int getNumberOfChildren() {
		return 6;
	}

	/**
	 * These accessors are plain lookups into the shared static arrays. An index beyond an array's
	 * length throws ArrayIndexOutOfBoundsException, and an undefined slot returns null.
	 */
	@Override
	public Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}

	@Override
	public Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}

	/**
	 * For the terminal positions 0, 2, 3 and 5 this returns null, because only rows 1 and 4 are
	 * allocated in the static block.
	 */
	@Override
	public Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}

	@Override
	public Node evalUndecorate(final DecoratedNode context) {
		// Builds an undecorated copy. The two decorated children are fetched back from the context
		// in their undecorated form, the four terminals are reused from the fields exactly as
		// stored, and the origin is carried over. The uniqueness flag falls back to false because
		// the six-child overload is used.
		return new PmcaseExpr_c(origin, child_mcaseKw, context.childUndecoratedLazy(i_es), child_ofKw, child_vbar, context.childUndecoratedLazy(i_ml), child_endKw);
	}

	/**
	 * Always true, so every decorated node of this production has a forward, namely the error
	 * expression built by evalForward.
	 */
	@Override
	public boolean hasForward() {
		return true;
	}

	@Override
	public Node evalForward(final DecoratedNode context) {
		// The forward is an errorExpr holding a one-element message list. The message is a Thunk
		// that calls PerrFromOrigin with this node's context, so the text is only built when the
		// list element is demanded. duplicateForForwarding ties the copy to this node and to the
		// label passed with it.
		return new PerrorExpr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new ConsCell(
				new Thunk(
						new Thunk.Evaluable<Object>() {
							@Override
							public final Object eval() {
								return PerrFromOrigin.invoke(new OriginContext(context.getNode(), null), context, new StringCatter("Can only use case_any in implicit equations"));
							}
						}
				), ConsCell.nil)).duplicateForForwarding(context.getNode(), "Case.sv:462:14");
	}

	@Override
	public Lazy[] getForwardInheritedAttributes() {
		return forwardInheritedAttributes;
	}

	@Override
	public boolean getLocalIsForward(final int key) {
		return localIsForward[key];
	}

	@Override
	public boolean isLocalDecorable(int key) {
		return localDecorable[key];
	}

	@Override
	public Lazy getLocal(final int key) {
		return localAttributes[key];
	}

	@Override
	public Lazy getLocalDecSite(final int key) {
		return localDecSites[key];
	}

	@Override
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}

	@Override
	public final String getNameOfLocalAttr(final int index) {
		return occurs_local[index];
	}

	@Override
	public String getName() {
		return "silver:compiler:extension:implicit_monads:mcaseExpr_c";
	}

	/**
	 * Makes a copy whose origin points back at this node. The two nonterminal children are forced
	 * and duplicated recursively with a null redex and the same notes, while the four terminal
	 * fields are passed to the copy unchanged.
	 */
	@Override
	public NExpr duplicate(final Node redex, ConsCell notes) {
		final NOriginInfo oi;
		// Two origin kinds are possible. With a non-null redex, both this node and the redex are
		// recorded. Without one, only this node is recorded. The same notes list is supplied in
		// both cases.
		if (redex != null)
			oi = new PoriginAndRedexOriginInfo(this, redex, notes, Boolean.valueOf(true), notes, OriginsUtil.SET_AT_NEW_OIT);
		else
			oi = new PoriginOriginInfo(this, Boolean.valueOf(true), notes, OriginsUtil.SET_AT_NEW_OIT);
		return new PmcaseExpr_c(oi, this.isUnique, child_mcaseKw, getChild_es().duplicate(null, notes), child_ofKw, child_vbar, getChild_ml().duplicate(null, notes), child_endKw);
	}

	@Override
	public NExpr updateOriginInfo(final NOriginInfo oi) {
		// Replaces only the origin. Every child field, forced or not, goes to the new node
		// unchanged, and unlike duplicate nothing is demanded or copied.
		return new PmcaseExpr_c(oi, this.isUnique, child_mcaseKw, child_es, child_ofKw, child_vbar, child_ml, child_endKw);
	}

	@Override
	public final TypeRep getType() {
		// The type is the nonterminal Expr, independent of the children.
		return new BaseTypeRep("silver:compiler:definition:core:Expr");
	}

	/**
	 * Fills the shared static tables, and it has to run before any node of this production is
	 * decorated, since every attribute lookup reads the arrays it writes. Each equation is a Lazy:
	 * eval receives the decorated node as context, and getSourceLocation returns a fixed span for
	 * that equation. Calling this twice would replace the plain slots but add a second piece to
	 * the merrors collection.
	 */
	static final void initProductionAttributeDefinitions() {
		// silver:langutil:unparse[silver:compiler:definition:core:Expr]
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				/* ../grammars/silver/compiler/extension/implicit_monads/Case.sv:371:16 */
				final OriginContext originCtx = context.originCtx;
				// Unparse nests four appends, producing "case_any " + Exprs unparse + " of " +
				// MRuleList unparse + " end". For example, an Exprs unparse of "x" and a rule list
				// unparse of "a -> b" give "case_any x of a -> b end". The optional bar child
				// never appears in the output.
				return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {
						new StringCatter("case_any "),
						new Thunk(
								new Thunk.Evaluable<Object>() {
									@Override
									public final Object eval() {
										// Each inner append is passed to the outer one as a Thunk,
										// so the right-hand pieces are built only when that
										// argument is demanded.
										return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {
												context.childDecoratedSynthesizedLazy(i_es, silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Exprs),
												new Thunk(
														new Thunk.Evaluable<Object>() {
															@Override
															public final Object eval() {
																return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {new StringCatter(" of "), new Thunk(
																		new Thunk.Evaluable<Object>() {
																			@Override
																			public final Object eval() {
																				return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(i_ml, silver.compiler.extension.patternmatching.Init.silver_langutil_unparse__ON__silver_compiler_extension_patternmatching_MRuleList), new StringCatter(" end")}, null);
																			}
																		}
																)}, null);
															}
														}
												)}, null);
									}
								}
						)}, null);
			}
			// Reports where this equation is defined. The same pattern recurs on every equation in
			// this method with a different span.
			@Override
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/compiler/extension/implicit_monads/Case.sv"), Integer.valueOf(371), Integer.valueOf(16), Integer.valueOf(371), Integer.valueOf(75), Integer.valueOf(16870), Integer.valueOf(16929));
			}
		};
		// silver:compiler:definition:env:config[silver:compiler:definition:core:Exprs]
		PmcaseExpr_c.childInheritedAttributes[i_es][silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_Exprs] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				/* ../grammars/silver/compiler/extension/implicit_monads/Case.sv:372:2 */
				final OriginContext originCtx = context.originCtx;
				// The Exprs child's config is this Expr's own inherited config. The equations that
				// follow do the same for grammarName, frame and env, and for the MRuleList child,
				// so both children receive the parent's values unchanged.
				return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_Expr);
			}
			@Override
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/compiler/extension/implicit_monads/Case.sv"), Integer.valueOf(372), Integer.valueOf(2), Integer.valueOf(372), Integer.valueOf(44), Integer.valueOf(16933), Integer.valueOf(16975));
			}
		};
		// silver:compiler:definition:env:config[silver:compiler:extension:patternmatching:MRuleList]
		PmcaseExpr_c.childInheritedAttributes[i_ml][silver.compiler.extension.patternmatching.Init.silver_compiler_definition_env_config__ON__silver_compiler_extension_patternmatching_MRuleList] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				/* ../grammars/silver/compiler/extension/implicit_monads/Case.sv:372:2 */
				final OriginContext originCtx = context.originCtx;
				// Reads the same parent attribute that the Exprs child's equation reads, so the
				// two children always agree on config. The same holds for the grammarName, frame
				// and env pairs below.
				return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_Expr);
			}
			@Override
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/compiler/extension/implicit_monads/Case.sv"), Integer.valueOf(372), Integer.valueOf(2), Integer.valueOf(372), Integer.valueOf(44), Integer.valueOf(16933), Integer.valueOf(16975));
			}
		};
		// silver:compiler:definition:core:grammarName[silver:compiler:definition:core:Exprs]
		PmcaseExpr_c.childInheritedAttributes[i_es][silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_Exprs] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				/* ../grammars/silver/compiler/extension/implicit_monads/Case.sv:372:2 */
				final OriginContext originCtx = context.originCtx;
				return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_Expr);
			}
			@Override
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/compiler/extension/implicit_monads/Case.sv"), Integer.valueOf(372), Integer.valueOf(2), Integer.valueOf(372), Integer.valueOf(44), Integer.valueOf(16933), Integer.valueOf(16975));
			}
		};
		// silver:compiler:definition:core:grammarName[silver:compiler:extension:patternmatching:MRuleList]
		PmcaseExpr_c.childInheritedAttributes[i_ml][silver.compiler.extension.patternmatching.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_extension_patternmatching_MRuleList] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				/* ../grammars/silver/compiler/extension/implicit_monads/Case.sv:372:2 */
				final OriginContext originCtx = context.originCtx;
				return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_Expr);
			}
			@Override
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/compiler/extension/implicit_monads/Case.sv"), Integer.valueOf(372), Integer.valueOf(2), Integer.valueOf(372), Integer.valueOf(44), Integer.valueOf(16933), Integer.valueOf(16975));
			}
		};
		// silver:compiler:definition:core:frame[silver:compiler:definition:core:Exprs]
		PmcaseExpr_c.childInheritedAttributes[i_es][silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_Exprs] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				/* ../grammars/silver/compiler/extension/implicit_monads/Case.sv:372:2 */
				final OriginContext originCtx = context.originCtx;
				return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_Expr);
			}
			@Override
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/compiler/extension/implicit_monads/Case.sv"), Integer.valueOf(372), Integer.valueOf(2), Integer.valueOf(372), Integer.valueOf(44), Integer.valueOf(16933), Integer.valueOf(16975));
			}
		};
		// silver:compiler:definition:core:frame[silver:compiler:extension:patternmatching:MRuleList]
		PmcaseExpr_c.childInheritedAttributes[i_ml][silver.compiler.extension.patternmatching.Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_patternmatching_MRuleList] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				/* ../grammars/silver/compiler/extension/implicit_monads/Case.sv:372:2 */
				final OriginContext originCtx = context.originCtx;
				return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_Expr);
			}
			@Override
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/compiler/extension/implicit_monads/Case.sv"), Integer.valueOf(372), Integer.valueOf(2), Integer.valueOf(372), Integer.valueOf(44), Integer.valueOf(16933), Integer.valueOf(16975));
			}
		};
		// silver:compiler:definition:env:env[silver:compiler:definition:core:Exprs]
		PmcaseExpr_c.childInheritedAttributes[i_es][silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Exprs] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				/* ../grammars/silver/compiler/extension/implicit_monads/Case.sv:372:2 */
				final OriginContext originCtx = context.originCtx;
				return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Expr);
			}
			@Override
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/compiler/extension/implicit_monads/Case.sv"), Integer.valueOf(372), Integer.valueOf(2), Integer.valueOf(372), Integer.valueOf(44), Integer.valueOf(16933), Integer.valueOf(16975));
			}
		};
		// silver:compiler:definition:env:env[silver:compiler:extension:patternmatching:MRuleList]
		PmcaseExpr_c.childInheritedAttributes[i_ml][silver.compiler.extension.patternmatching.Init.silver_compiler_definition_env_env__ON__silver_compiler_extension_patternmatching_MRuleList] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				/* ../grammars/silver/compiler/extension/implicit_monads/Case.sv:372:2 */
				final OriginContext originCtx = context.originCtx;
				return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Expr);
			}
			@Override
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/compiler/extension/implicit_monads/Case.sv"), Integer.valueOf(372), Integer.valueOf(2), Integer.valueOf(372), Integer.valueOf(44), Integer.valueOf(16933), Integer.valueOf(16975));
			}
		};
		// silver:compiler:extension:implicit_monads:merrors[silver:compiler:definition:core:Expr]
		if (synthesizedAttributes[Init.silver_compiler_extension_implicit_monads_merrors__ON__silver_compiler_definition_core_Expr] == null)
			synthesizedAttributes[Init.silver_compiler_extension_implicit_monads_merrors__ON__silver_compiler_definition_core_Expr] = new CAmerrors(Init.silver_compiler_extension_implicit_monads_merrors__ON__silver_compiler_definition_core_Expr);
		((CollectionAttribute)synthesizedAttributes[Init.silver_compiler_extension_implicit_monads_merrors__ON__silver_compiler_definition_core_Expr]).setBase(
			new Lazy() {
				// merrors is a collection attribute. The null check before each block creates the
				// CAmerrors holder only once, so the base set here and the piece added below land
				// on the same object whichever block runs first. The base contributes an empty
				// list.
				@Override
				public final Object eval(final DecoratedNode context) {
					/* ../grammars/silver/compiler/extension/implicit_monads/Case.sv:374:17 */
					final OriginContext originCtx = context.originCtx;
					return ConsCell.nil;
				}
				@Override
				public final NLocation getSourceLocation() {
					return new Ploc(new StringCatter("../grammars/silver/compiler/extension/implicit_monads/Case.sv"), Integer.valueOf(374), Integer.valueOf(17), Integer.valueOf(374), Integer.valueOf(19), Integer.valueOf(16994), Integer.valueOf(16996));
				}
			}
		);
		// silver:compiler:extension:implicit_monads:merrors[silver:compiler:definition:core:Expr]
		if (synthesizedAttributes[Init.silver_compiler_extension_implicit_monads_merrors__ON__silver_compiler_definition_core_Expr] == null)
			synthesizedAttributes[Init.silver_compiler_extension_implicit_monads_merrors__ON__silver_compiler_definition_core_Expr] = new CAmerrors(Init.silver_compiler_extension_implicit_monads_merrors__ON__silver_compiler_definition_core_Expr);
		((CollectionAttribute)synthesizedAttributes[Init.silver_compiler_extension_implicit_monads_merrors__ON__silver_compiler_definition_core_Expr]).addPiece(
			new Lazy() {
				@Override
				public final Object eval(final DecoratedNode context) {
					/* ../grammars/silver/compiler/extension/implicit_monads/Case.sv:375:17 */
					final OriginContext originCtx = context.originCtx;
					// The added piece is empty when isMonadPlus_instance is true. Otherwise it is
					// a one-element list holding an error built by PerrFromOrigin from the
					// notMonadPlus text, so this production contributes at most one message.
					return ((Boolean) context.localAsIs(Init.silver_compiler_extension_implicit_monads_Case_sv_386_8_isMonadPlus_instance__ON__silver_compiler_extension_implicit_monads_mcaseExpr_c)).booleanValue() ? ConsCell.nil : new ConsCell(
							new Thunk(
								new Thunk.Evaluable<Object>() {
									@Override
									public final Object eval() {
										return PerrFromOrigin.invoke(new OriginContext(context.getNode(), null), context, context.localAsIsLazy(Init.silver_compiler_extension_implicit_monads_Case_sv_387_8_notMonadPlus__ON__silver_compiler_extension_implicit_monads_mcaseExpr_c));
									}
								}
							), ConsCell.nil);
				}
				@Override
				public final NLocation getSourceLocation() {
					return new Ploc(new StringCatter("../grammars/silver/compiler/extension/implicit_monads/Case.sv"), Integer.valueOf(375), Integer.valueOf(17), Integer.valueOf(375), Integer.valueOf(88), Integer.valueOf(17015), Integer.valueOf(17086));
				}
			}
		);
		// silver:compiler:extension:implicit_monads:mDownSubst[silver:compiler:extension:patternmatching:MRuleList]
		PmcaseExpr_c.childInheritedAttributes[i_ml][Init.silver_compiler_extension_implicit_monads_mDownSubst__ON__silver_compiler_extension_patternmatching_MRuleList] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				/* ../grammars/silver/compiler/extension/implicit_monads/Case.sv:377:18 */
				final OriginContext originCtx = context.originCtx;
				// The MRuleList child's mDownSubst is this node's inherited mDownSubst, passed
				// down without change. The Exprs child is not given an mDownSubst equation here.
				return context.inherited(Init.silver_compiler_extension_implicit_monads_mDownSubst__ON__silver_compiler_definition_core_Expr);
			}
			@Override
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/compiler/extension/implicit_monads/Case.sv"), Integer.valueOf(377), Integer.valueOf(18), Integer.valueOf(377), Integer.valueOf(32), Integer.valueOf(17107), Integer.valueOf(17121));
			}
		};
		// silver:compiler:extension:implicit_monads:monadInExprs
		PmcaseExpr_c.localAttributes[Init.silver_compiler_extension_implicit_monads_Case_sv_378_8_monadInExprs__ON__silver_compiler_extension_implicit_monads_mcaseExpr_c] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				/* ../grammars/silver/compiler/extension/implicit_monads/Case.sv:379:8 */
				final OriginContext originCtx = context.originCtx;
				// monadInExprs passes PmonadicallyUsedExpr the raw scrutinee expressions, the
				// MRuleList child's mUpSubst, this node's env, frame, grammarName,
				// compiledGrammars, config, flowEnv and expectedMonad, and a final false flag.
				// Every argument except the flag is passed as an unforced lazy value.
				return PmonadicallyUsedExpr.invoke(new OriginContext(context.getNode(), null),
						context.childDecoratedSynthesizedLazy(i_es, silver.compiler.definition.core.Init.silver_compiler_definition_core_rawExprs__ON__silver_compiler_definition_core_Exprs),
						context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Expr),
						context.childDecoratedSynthesizedLazy(i_ml, Init.silver_compiler_extension_implicit_monads_mUpSubst__ON__silver_compiler_extension_patternmatching_MRuleList),
						context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_Expr),
						context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_Expr),
						context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_Expr),
						context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_Expr),
						context.contextInheritedLazy(silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_Expr),
						context.contextInheritedLazy(Init.silver_compiler_extension_implicit_monads_expectedMonad__ON__silver_compiler_definition_core_Expr),
						false);
			}
			@Override
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/compiler/extension/implicit_monads/Case.sv"), Integer.valueOf(379), Integer.valueOf(8), Integer.valueOf(381), Integer.valueOf(53), Integer.valueOf(17163), Integer.valueOf(17374));
			}
		};
		// silver:compiler:extension:implicit_monads:Case.sv_383_21_mplus
		PmcaseExpr_c.localAttributes[Init.silver_compiler_extension_implicit_monads_Case_sv_383_21_mplus__ON__silver_compiler_extension_implicit_monads_mcaseExpr_c] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				/* ../grammars/silver/compiler/extension/implicit_monads/Case.sv:383:35 */
				final OriginContext originCtx = context.originCtx;
				// mplus and mzero are the expressions built by PmonadPlus and PmonadZero.
				// caseExprs gives mzero to every single-rule case, and mplused uses mplus to join
				// the results.
				return PmonadPlus.invoke(new OriginContext(context.getNode(), null));
			}
			@Override
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/compiler/extension/implicit_monads/Case.sv"), Integer.valueOf(383), Integer.valueOf(35), Integer.valueOf(383), Integer.valueOf(46), Integer.valueOf(17412), Integer.valueOf(17423));
			}
		};
		// silver:compiler:extension:implicit_monads:Case.sv_384_21_mzero
		PmcaseExpr_c.localAttributes[Init.silver_compiler_extension_implicit_monads_Case_sv_384_21_mzero__ON__silver_compiler_extension_implicit_monads_mcaseExpr_c] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				/* ../grammars/silver/compiler/extension/implicit_monads/Case.sv:384:35 */
				final OriginContext originCtx = context.originCtx;
				return PmonadZero.invoke(new OriginContext(context.getNode(), null));
			}
			@Override
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/compiler/extension/implicit_monads/Case.sv"), Integer.valueOf(384), Integer.valueOf(35), Integer.valueOf(384), Integer.valueOf(46), Integer.valueOf(17460), Integer.valueOf(17471));
			}
		};
		// silver:compiler:extension:implicit_monads:Case.sv_386_8_isMonadPlus_instance
		PmcaseExpr_c.localAttributes[Init.silver_compiler_extension_implicit_monads_Case_sv_386_8_isMonadPlus_instance__ON__silver_compiler_extension_implicit_monads_mcaseExpr_c] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				/* ../grammars/silver/compiler/extension/implicit_monads/Case.sv:386:40 */
				final OriginContext originCtx = context.originCtx;
				// Decides whether the expected monad is a MonadPlus instance in the current env.
				// merrors reads this as a Boolean to choose between no message and one message
				// built from notMonadPlus.
				return PisMonadPlus.invoke(new OriginContext(context.getNode(), null),
						context.contextInheritedLazy(Init.silver_compiler_extension_implicit_monads_expectedMonad__ON__silver_compiler_definition_core_Expr),
						context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Expr));
			}
			@Override
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/compiler/extension/implicit_monads/Case.sv"), Integer.valueOf(386), Integer.valueOf(40), Integer.valueOf(386), Integer.valueOf(79), Integer.valueOf(17514), Integer.valueOf(17553));
			}
		};
		// silver:compiler:extension:implicit_monads:Case.sv_387_8_notMonadPlus
		PmcaseExpr_c.localAttributes[Init.silver_compiler_extension_implicit_monads_Case_sv_387_8_notMonadPlus__ON__silver_compiler_extension_implicit_monads_mcaseExpr_c] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				/* ../grammars/silver/compiler/extension/implicit_monads/Case.sv:388:8 */
				final OriginContext originCtx = context.originCtx;
				// Builds the error text by prefixing the printed expected monad to a fixed suffix.
				// For a monad printed as "M", the text reads "M is not an instance of MonadPlus
				// and cannot be used with case_any". Both halves are thunked, so monadToString
				// runs only when the message is demanded.
				return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {
						new Thunk(
								new Thunk.Evaluable<Object>() {
									@Override
									public final Object eval() {
										return PmonadToString.invoke(new OriginContext(context.getNode(), null), context.contextInheritedLazy(Init.silver_compiler_extension_implicit_monads_expectedMonad__ON__silver_compiler_definition_core_Expr));
									}
								}
						),
						new Thunk(
								new Thunk.Evaluable<Object>() {
									@Override
									public final Object eval() {
										return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {
												new StringCatter(" is not an instance of "),
												new StringCatter("MonadPlus and cannot be used with case_any")}, null);
									}
								}
						)}, null);
			}
			@Override
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/compiler/extension/implicit_monads/Case.sv"), Integer.valueOf(388), Integer.valueOf(8), Integer.valueOf(389), Integer.valueOf(52), Integer.valueOf(17594), Integer.valueOf(17711));
			}
		};
		// silver:compiler:extension:implicit_monads:newNames
		PmcaseExpr_c.localAttributes[Init.silver_compiler_extension_implicit_monads_Case_sv_392_8_newNames__ON__silver_compiler_extension_implicit_monads_mcaseExpr_c] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				/* ../grammars/silver/compiler/extension/implicit_monads/Case.sv:392:29 */
				final OriginContext originCtx = context.originCtx;
				// newNames produces one fresh variable name per scrutinee. The mapped lambda never
				// reads its argument; it returns "__sv_mcase_var_" followed by the string form of
				// a genInt result. Three scrutinees therefore give three names, each from a
				// separate genInt call, and the list is exactly as long as rawExprs.
				return new Isilver_core_Functor_List().getMember_map().invoke(new OriginContext(context.getNode(), null), new Object[] {
						new NodeFactory<StringCatter>() {
							public final StringCatter invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
								/* ../grammars/silver/compiler/extension/implicit_monads/Case.sv:392:33 */
								return new Isilver_core_Semigroup_String().getMember_append().invoke(originCtx, new Object[] {
										new StringCatter("__sv_mcase_var_"),
										new Thunk(
												new Thunk.Evaluable<Object>() {
													@Override
													public final Object eval() {
														return new Isilver_core_ConvertiblePrim_Integer().getMember_toString().invoke(originCtx, new Object[] {
																new Thunk(
																		new Thunk.Evaluable<Object>() {
																			@Override
																			public final Object eval() {
																				// genInt sits inside two nested Thunks, so it is
																				// called only when that name's string is demanded,
																				// not when the list is mapped.
																				return PgenInt.invoke(originCtx);
																			}
																		}
																)}, null);
													}
												}
										)}, null);
							}

							@Override
							public final TypeRep getType() {
								// The lambda's reported type runs from Expr to String, matching an
								// input of raw scrutinee expressions and an output of name
								// strings.
								return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("String"));
							}

							@Override
							public String toString() {
								return "lambda at silver:compiler:extension:implicit_monads:Case.sv:392:33";
							}
						}, context.childDecoratedSynthesizedLazy(i_es, silver.compiler.definition.core.Init.silver_compiler_definition_core_rawExprs__ON__silver_compiler_definition_core_Exprs)}, null);
			}
			@Override
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/compiler/extension/implicit_monads/Case.sv"), Integer.valueOf(392), Integer.valueOf(29), Integer.valueOf(392), Integer.valueOf(99), Integer.valueOf(17850), Integer.valueOf(17920));
			}
		};
		// silver:compiler:extension:implicit_monads:params
		PmcaseExpr_c.localAttributes[Init.silver_compiler_extension_implicit_monads_Case_sv_393_8_params__ON__silver_compiler_extension_implicit_monads_mcaseExpr_c] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				/* ../grammars/silver/compiler/extension/implicit_monads/Case.sv:393:38 */
				final OriginContext originCtx = context.originCtx;
				// params zips the fresh names with the MRuleList's patternTypeList position by
				// position, so the first name is paired with the first pattern type. These pairs
				// are the parameter list that rewrittenCaseExprs hands to PbuildMultiLambda.
				return Pzip.invoke(new OriginContext(context.getNode(), null), context.localAsIsLazy(Init.silver_compiler_extension_implicit_monads_Case_sv_392_8_newNames__ON__silver_compiler_extension_implicit_monads_mcaseExpr_c), context.childDecoratedSynthesizedLazy(i_ml, Init.silver_compiler_extension_implicit_monads_patternTypeList__ON__silver_compiler_extension_patternmatching_MRuleList));
			}
			@Override
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/compiler/extension/implicit_monads/Case.sv"), Integer.valueOf(393), Integer.valueOf(38), Integer.valueOf(393), Integer.valueOf(71), Integer.valueOf(17960), Integer.valueOf(17993));
			}
		};
		// silver:compiler:extension:implicit_monads:nameExprs
		PmcaseExpr_c.localAttributes[Init.silver_compiler_extension_implicit_monads_Case_sv_394_8_nameExprs__ON__silver_compiler_extension_implicit_monads_mcaseExpr_c] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				/* ../grammars/silver/compiler/extension/implicit_monads/Case.sv:394:28 */
				final OriginContext originCtx = context.originCtx;
				// nameExprs turns each fresh name into a variable-reference expression, a baseExpr
				// around a qName. The same list is the scrutinee list of every single-rule case in
				// caseExprs and the argument list in appliedCaseExprs.
				return new Isilver_core_Functor_List().getMember_map().invoke(new OriginContext(context.getNode(), null), new Object[] {
						new NodeFactory<NExpr>() {
							public final NExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
								/* ../grammars/silver/compiler/extension/implicit_monads/Case.sv:394:32 */
								return new PbaseExpr(originCtx.makeNewConstructionOrigin(true), false, new Thunk(
										new Thunk.Evaluable<Object>() {
											@Override
											public final Object eval() {
												return PqName.invoke(originCtx, new Thunk(
														new Thunk.Evaluable<Object>() {
															@Override
															public final Object eval() {
																// The lambda's only argument is the current name
																// string, read lazily as children[0] when qName
																// demands it.
																return Util.demandIndex(children, 0);
															}
														}
												));
											}
										}
								));
							}

							@Override
							public final TypeRep getType() {
								return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:core:Expr"));
							}

							@Override
							public String toString() {
								return "lambda at silver:compiler:extension:implicit_monads:Case.sv:394:32";
							}
						}, context.localAsIsLazy(Init.silver_compiler_extension_implicit_monads_Case_sv_392_8_newNames__ON__silver_compiler_extension_implicit_monads_mcaseExpr_c)}, null);
			}
			@Override
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/compiler/extension/implicit_monads/Case.sv"), Integer.valueOf(394), Integer.valueOf(28), Integer.valueOf(395), Integer.valueOf(41), Integer.valueOf(18023), Integer.valueOf(18102));
			}
		};
		// silver:compiler:extension:implicit_monads:caseExprs
		PmcaseExpr_c.localAttributes[Init.silver_compiler_extension_implicit_monads_Case_sv_398_8_caseExprs__ON__silver_compiler_extension_implicit_monads_mcaseExpr_c] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				/* ../grammars/silver/compiler/extension/implicit_monads/Case.sv:399:8 */
				final OriginContext originCtx = context.originCtx;
				// caseExprs makes one ordinary case expression per entry of the MRuleList's
				// matchRuleList. Each one scrutinizes nameExprs, holds a one-element list
				// containing only that rule, and also receives false, mzero and this node's
				// mtyperep. A list of three rules gives three case expressions in the same order.
				return new Isilver_core_Functor_List().getMember_map().invoke(new OriginContext(context.getNode(), null), new Object[] {
						new NodeFactory<NExpr>() {
							public final NExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
								/* ../grammars/silver/compiler/extension/implicit_monads/Case.sv:399:12 */
								return new PcaseExpr(originCtx.makeNewConstructionOrigin(true), false, context.localAsIsLazy(Init.silver_compiler_extension_implicit_monads_Case_sv_394_8_nameExprs__ON__silver_compiler_extension_implicit_monads_mcaseExpr_c), new ConsCell(
										new Thunk(
											new Thunk.Evaluable<Object>() {
												@Override
												public final Object eval() {
													// children[0] is the current AbstractMatchRule.
													// Wrapping it in a one-element ConsCell keeps each
													// generated case to exactly one rule.
													return Util.demandIndex(children, 0);
												}
											}
										), ConsCell.nil), Boolean.valueOf(false), context.localAsIsLazy(Init.silver_compiler_extension_implicit_monads_Case_sv_384_21_mzero__ON__silver_compiler_extension_implicit_monads_mcaseExpr_c), context.contextSynthesizedLazy(Init.silver_compiler_extension_implicit_monads_mtyperep__ON__silver_compiler_definition_core_Expr));
							}

							@Override
							public final TypeRep getType() {
								// The lambda's reported type runs from AbstractMatchRule to Expr,
								// matching the element type of matchRuleList.
								return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("silver:compiler:extension:patternmatching:AbstractMatchRule")), new BaseTypeRep("silver:compiler:definition:core:Expr"));
							}

							@Override
							public String toString() {
								return "lambda at silver:compiler:extension:implicit_monads:Case.sv:399:12";
							}
						}, context.childDecoratedSynthesizedLazy(i_ml, silver.compiler.extension.patternmatching.Init.silver_compiler_extension_patternmatching_matchRuleList__ON__silver_compiler_extension_patternmatching_MRuleList)}, null);
			}
			@Override
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/compiler/extension/implicit_monads/Case.sv"), Integer.valueOf(399), Integer.valueOf(8), Integer.valueOf(401), Integer.valueOf(29), Integer.valueOf(18224), Integer.valueOf(18350));
			}
		};
		// silver:compiler:extension:implicit_monads:rewrittenCaseExprs
		PmcaseExpr_c.localAttributes[Init.silver_compiler_extension_implicit_monads_Case_sv_403_8_rewrittenCaseExprs__ON__silver_compiler_extension_implicit_monads_mcaseExpr_c] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				/* ../grammars/silver/compiler/extension/implicit_monads/Case.sv:404:9 */
				final OriginContext originCtx = context.originCtx;
				// rewrittenCaseExprs wraps each single-rule case in a multi-argument lambda over
				// params. It decorates that lambda as an Expr with the inherited values listed
				// below and keeps its monadRewritten synthesized value, so every element has
				// already been through the implicit-monad rewrite before it is applied.
				return new Isilver_core_Functor_List().getMember_map().invoke(new OriginContext(context.getNode(), null), new Object[] {
						new NodeFactory<NExpr>() {
							public final NExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
								/* ../grammars/silver/compiler/extension/implicit_monads/Case.sv:404:13 */
								return originCtx.attrAccessCopy((NExpr)PbuildMultiLambda.invoke(originCtx, context.localAsIsLazy(Init.silver_compiler_extension_implicit_monads_Case_sv_393_8_params__ON__silver_compiler_extension_implicit_monads_mcaseExpr_c), new Thunk(
										new Thunk.Evaluable<Object>() {
											@Override
											public final Object eval() {
												return Util.demandIndex(children, 0);
											}
										}
								)).decorate(context, Util.populateInh(NExpr.num_inh_attrs, new int[] {silver.compiler.extension.implicit_monads.Init.silver_compiler_extension_implicit_monads_mDownSubst__ON__silver_compiler_definition_core_Expr, silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_Expr, silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_Expr, silver.compiler.definition.core.Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_Expr, silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_Expr, silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Expr, silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_Expr, silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_Expr, silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr, silver.compiler.extension.implicit_monads.Init.silver_compiler_extension_implicit_monads_expectedMonad__ON__silver_compiler_definition_core_Expr, silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_decSiteVertexInfo__ON__silver_compiler_definition_core_Expr, silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_alwaysDecorated__ON__silver_compiler_definition_core_Expr, silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_appDecSiteVertexInfo__ON__silver_compiler_definition_core_Expr, silver.compiler.definition.core.Init.silver_compiler_definition_core_isRoot__ON__silver_compiler_definition_core_Expr}, new Lazy[] {new Lazy() {
											@Override
											public final Object eval(final DecoratedNode context) {
												/* ../grammars/silver/compiler/extension/implicit_monads/Case.sv:406:31 */
												final OriginContext originCtx = context.originCtx;
												// The attribute index array and this Lazy array are
												// paired by position, 14 indices to 14 equations.
												// The first entry feeds mDownSubst from this node's
												// mDownSubst. Reordering one array without the other
												// would give an equation to the wrong attribute.
												return context.inherited(silver.compiler.extension.implicit_monads.Init.silver_compiler_extension_implicit_monads_mDownSubst__ON__silver_compiler_definition_core_Expr);
											}
											@Override
											public final NLocation getSourceLocation() {
												return new Ploc(new StringCatter("../grammars/silver/compiler/extension/implicit_monads/Case.sv"), Integer.valueOf(406), Integer.valueOf(31), Integer.valueOf(406), Integer.valueOf(45), Integer.valueOf(18577), Integer.valueOf(18591));
											}
										}, new Lazy() {
											@Override
											public final Object eval(final DecoratedNode context) {
												/* ../grammars/silver/compiler/extension/implicit_monads/Case.sv:407:26 */
												final OriginContext originCtx = context.originCtx;
												return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_Expr);
											}
											@Override
											public final NLocation getSourceLocation() {
												return new Ploc(new StringCatter("../grammars/silver/compiler/extension/implicit_monads/Case.sv"), Integer.valueOf(407), Integer.valueOf(26), Integer.valueOf(407), Integer.valueOf(35), Integer.valueOf(18619), Integer.valueOf(18628));
											}
										}, new Lazy() {
											@Override
											public final Object eval(final DecoratedNode context) {
												/* ../grammars/silver/compiler/extension/implicit_monads/Case.sv:408:32 */
												final OriginContext originCtx = context.originCtx;
												return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_Expr);
											}
											@Override
											public final NLocation getSourceLocation() {
												return new Ploc(new StringCatter("../grammars/silver/compiler/extension/implicit_monads/Case.sv"), Integer.valueOf(408), Integer.valueOf(32), Integer.valueOf(408), Integer.valueOf(47), Integer.valueOf(18662), Integer.valueOf(18677));
											}
										}, new Lazy() {
											@Override
											public final Object eval(final DecoratedNode context) {
												/* ../grammars/silver/compiler/extension/implicit_monads/Case.sv:409:37 */
												final OriginContext originCtx = context.originCtx;
												return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_Expr);
											}
											@Override
											public final NLocation getSourceLocation() {
												return new Ploc(new StringCatter("../grammars/silver/compiler/extension/implicit_monads/Case.sv"), Integer.valueOf(409), Integer.valueOf(37), Integer.valueOf(409), Integer.valueOf(57), Integer.valueOf(18716), Integer.valueOf(18736));
											}
										}, new Lazy() {
											@Override
											public final Object eval(final DecoratedNode context) {
												/* ../grammars/silver/compiler/extension/implicit_monads/Case.sv:410:27 */
												final OriginContext originCtx = context.originCtx;
												return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_Expr);
											}
											@Override
											public final NLocation getSourceLocation() {
												return new Ploc(new StringCatter("../grammars/silver/compiler/extension/implicit_monads/Case.sv"), Integer.valueOf(410), Integer.valueOf(27), Integer.valueOf(410), Integer.valueOf(37), Integer.valueOf(18765), Integer.valueOf(18775));
											}
										}, new Lazy() {
											@Override
											public final Object eval(final DecoratedNode context) {
												/* ../grammars/silver/compiler/extension/implicit_monads/Case.sv:411:24 */
												final OriginContext originCtx = context.originCtx;
												return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Expr);
											}
											@Override
											public final NLocation getSourceLocation() {
												return new Ploc(new StringCatter("../grammars/silver/compiler/extension/implicit_monads/Case.sv"), Integer.valueOf(411), Integer.valueOf(24), Integer.valueOf(411), Integer.valueOf(31), Integer.valueOf(18801), Integer.valueOf(18808));
											}
										}, new Lazy() {
											@Override
											public final Object eval(final DecoratedNode context) {
												/* ../grammars/silver/compiler/extension/implicit_monads/Case.sv:412:28 */
												final OriginContext originCtx = context.originCtx;
												return context.inherited(silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_Expr);
											}
											@Override
											public final NLocation getSourceLocation() {
												return new Ploc(new StringCatter("../grammars/silver/compiler/extension/implicit_monads/Case.sv"), Integer.valueOf(412), Integer.valueOf(28), Integer.valueOf(412), Integer.valueOf(39), Integer.valueOf(18838), Integer.valueOf(18849));
											}
										}, new Lazy() {
											@Override
											public final Object eval(final DecoratedNode context) {
												/* ../grammars/silver/compiler/extension/implicit_monads/Case.sv:413:30 */
												final OriginContext originCtx = context.originCtx;
												// downSubst and finalSubst, in this entry and the
												// next, are both fed from this node's mDownSubst
												// rather than from any ordinary substitution. The
												// lambda's regular typechecking therefore runs
												// against the monad-rewrite substitution.
												return context.inherited(silver.compiler.extension.implicit_monads.Init.silver_compiler_extension_implicit_monads_mDownSubst__ON__silver_compiler_definition_core_Expr);
											}
											@Override
											public final NLocation getSourceLocation() {
												return new Ploc(new StringCatter("../grammars/silver/compiler/extension/implicit_monads/Case.sv"), Integer.valueOf(413), Integer.valueOf(30), Integer.valueOf(413), Integer.valueOf(44), Integer.valueOf(18881), Integer.valueOf(18895));
											}
										}, new Lazy() {
											@Override
											public final Object eval(final DecoratedNode context) {
												/* ../grammars/silver/compiler/extension/implicit_monads/Case.sv:414:31 */
												final OriginContext originCtx = context.originCtx;
												return context.inherited(silver.compiler.extension.implicit_monads.Init.silver_compiler_extension_implicit_monads_mDownSubst__ON__silver_compiler_definition_core_Expr);
											}
											@Override
											public final NLocation getSourceLocation() {
												return new Ploc(new StringCatter("../grammars/silver/compiler/extension/implicit_monads/Case.sv"), Integer.valueOf(414), Integer.valueOf(31), Integer.valueOf(414), Integer.valueOf(45), Integer.valueOf(18928), Integer.valueOf(18942));
											}
										}, new Lazy() {
											@Override
											public final Object eval(final DecoratedNode context) {
												/* ../grammars/silver/compiler/extension/implicit_monads/Case.sv:415:34 */
												final OriginContext originCtx = context.originCtx;
												// The parent's expectedMonad is passed through
												// attrAccessCopy before it is handed to the lambda
												// as its own expectedMonad.
												return originCtx.attrAccessCopy((NType)context.inherited(silver.compiler.extension.implicit_monads.Init.silver_compiler_extension_implicit_monads_expectedMonad__ON__silver_compiler_definition_core_Expr));
											}
											@Override
											public final NLocation getSourceLocation() {
												return new Ploc(new StringCatter("../grammars/silver/compiler/extension/implicit_monads/Case.sv"), Integer.valueOf(415), Integer.valueOf(34), Integer.valueOf(415), Integer.valueOf(51), Integer.valueOf(18978), Integer.valueOf(18995));
											}
										}, new Lazy() {
											@Override
											public final Object eval(final DecoratedNode context) {
												/* ../grammars/silver/compiler/extension/implicit_monads/Case.sv:416:38 */
												final OriginContext originCtx = context.originCtx;
												// decSiteVertexInfo and appDecSiteVertexInfo are set
												// to nothing and alwaysDecorated to false, instead
												// of being copied from this node's inherited values.
												return new Pnothing(false);
											}
											@Override
											public final NLocation getSourceLocation() {
												return new Ploc(new StringCatter("../grammars/silver/compiler/extension/implicit_monads/Case.sv"), Integer.valueOf(416), Integer.valueOf(38), Integer.valueOf(416), Integer.valueOf(47), Integer.valueOf(19035), Integer.valueOf(19044));
											}
										}, new Lazy() {
											@Override
											public final Object eval(final DecoratedNode context) {
												/* ../grammars/silver/compiler/extension/implicit_monads/Case.sv:417:36 */
												final OriginContext originCtx = context.originCtx;
												return false;
											}
											@Override
											public final NLocation getSourceLocation() {
												return new Ploc(new StringCatter("../grammars/silver/compiler/extension/implicit_monads/Case.sv"), Integer.valueOf(417), Integer.valueOf(36), Integer.valueOf(417), Integer.valueOf(41), Integer.valueOf(19082), Integer.valueOf(19087));
											}
										}, new Lazy() {
											@Override
											public final Object eval(final DecoratedNode context) {
												/* ../grammars/silver/compiler/extension/implicit_monads/Case.sv:418:41 */
												final OriginContext originCtx = context.originCtx;
												return new Pnothing(false);
											}
											@Override
											public final NLocation getSourceLocation() {
												return new Ploc(new StringCatter("../grammars/silver/compiler/extension/implicit_monads/Case.sv"), Integer.valueOf(418), Integer.valueOf(41), Integer.valueOf(418), Integer.valueOf(50), Integer.valueOf(19130), Integer.valueOf(19139));
											}
										}, new Lazy() {
											@Override
											public final Object eval(final DecoratedNode context) {
												/* ../grammars/silver/compiler/extension/implicit_monads/Case.sv:419:27 */
												final OriginContext originCtx = context.originCtx;
												// isRoot is copied from the parent, making it the
												// last of the 14 paired values.
												return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_isRoot__ON__silver_compiler_definition_core_Expr);
											}
											@Override
											public final NLocation getSourceLocation() {
												return new Ploc(new StringCatter("../grammars/silver/compiler/extension/implicit_monads/Case.sv"), Integer.valueOf(419), Integer.valueOf(27), Integer.valueOf(419), Integer.valueOf(37), Integer.valueOf(19168), Integer.valueOf(19178));
											}
										}}), null).synthesized(Init.silver_compiler_extension_implicit_monads_monadRewritten__ON__silver_compiler_definition_core_Expr));
							}

							@Override
							public final TypeRep getType() {
								return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:compiler:definition:core:Expr"));
							}

							@Override
							public String toString() {
								return "lambda at silver:compiler:extension:implicit_monads:Case.sv:404:13";
							}
						}, context.localAsIsLazy(Init.silver_compiler_extension_implicit_monads_Case_sv_398_8_caseExprs__ON__silver_compiler_extension_implicit_monads_mcaseExpr_c)}, null);
			}
			@Override
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/compiler/extension/implicit_monads/Case.sv"), Integer.valueOf(404), Integer.valueOf(9), Integer.valueOf(421), Integer.valueOf(23), Integer.valueOf(18472), Integer.valueOf(19238));
			}
		};
		// silver:compiler:extension:implicit_monads:appliedCaseExprs
		PmcaseExpr_c.localAttributes[Init.silver_compiler_extension_implicit_monads_Case_sv_423_8_appliedCaseExprs__ON__silver_compiler_extension_implicit_monads_mcaseExpr_c] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				/* ../grammars/silver/compiler/extension/implicit_monads/Case.sv:424:8 */
				final OriginContext originCtx = context.originCtx;
				// appliedCaseExprs applies each rewritten lambda to nameExprs with
				// buildApplication. For scrutinee names n1 and n2, each element becomes the lambda
				// applied to (n1, n2), one application per match rule.
				return new Isilver_core_Functor_List().getMember_map().invoke(new OriginContext(context.getNode(), null), new Object[] {
						new NodeFactory<NExpr>() {
							public final NExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
								/* ../grammars/silver/compiler/extension/implicit_monads/Case.sv:424:12 */
								return PbuildApplication.invoke(originCtx, new Thunk(
										new Thunk.Evaluable<Object>() {
											@Override
											public final Object eval() {
												return Util.demandIndex(children, 0);
											}
										}
								), context.localAsIsLazy(Init.silver_compiler_extension_implicit_monads_Case_sv_394_8_nameExprs__ON__silver_compiler_extension_implicit_monads_mcaseExpr_c));
							}

							@Override
							public final TypeRep getType() {
								return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:compiler:definition:core:Expr"));
							}

							@Override
							public String toString() {
								return "lambda at silver:compiler:extension:implicit_monads:Case.sv:424:12";
							}
						}, context.localAsIsLazy(Init.silver_compiler_extension_implicit_monads_Case_sv_403_8_rewrittenCaseExprs__ON__silver_compiler_extension_implicit_monads_mcaseExpr_c)}, null);
			}
			@Override
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/compiler/extension/implicit_monads/Case.sv"), Integer.valueOf(424), Integer.valueOf(8), Integer.valueOf(425), Integer.valueOf(31), Integer.valueOf(19379), Integer.valueOf(19459));
			}
		};
		// silver:compiler:extension:implicit_monads:typecheckedCaseExprs
		PmcaseExpr_c.localAttributes[Init.silver_compiler_extension_implicit_monads_Case_sv_427_8_typecheckedCaseExprs__ON__silver_compiler_extension_implicit_monads_mcaseExpr_c] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				/* ../grammars/silver/compiler/extension/implicit_monads/Case.sv:428:8 */
				final OriginContext originCtx = context.originCtx;
				return new Isilver_core_Functor_List().getMember_map().invoke(new OriginContext(context.getNode(), null), new Object[] {
						new NodeFactory<NExpr>() {
							// The body builds a Thunk and calls eval on it at once, so the whole
							// check runs each time the map reaches an element.
							public final NExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
								/* ../grammars/silver/compiler/extension/implicit_monads/Case.sv:428:12 */
								return (NExpr)new Thunk(
										new Thunk.Evaluable<NExpr>() {
											@Override
											public final NExpr eval() {
												// typeThunk postpones decorating the applied
												// expression until PisMonad first needs its type.
												// The same thunk object is then passed to
												// PmonadsMatch.
												final Thunk typeThunk = new Thunk(
														new Thunk.Evaluable<NType>() {
															@Override
															public final NType eval() {
																// Pairs 11 attribute indices with 11 equations by
																// position. downSubst and finalSubst both receive
																// mDownSubst. Unlike the rewritten lambda, this
																// decoration supplies no expectedMonad, mDownSubst
																// or alwaysDecorated. Only the decorated
																// expression's typerep is read, and it is cast to
																// NType.
																return originCtx.attrAccessCopy((NType)((Decorable)Util.demandIndex(children, 0)).decorate(context, Util.populateInh(NExpr.num_inh_attrs, new int[] {silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_Expr, silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Expr, silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_Expr, silver.compiler.definition.core.Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_Expr, silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_Expr, silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_Expr, silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_Expr, silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr, silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_decSiteVertexInfo__ON__silver_compiler_definition_core_Expr, silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_appDecSiteVertexInfo__ON__silver_compiler_definition_core_Expr, silver.compiler.definition.core.Init.silver_compiler_definition_core_isRoot__ON__silver_compiler_definition_core_Expr}, new Lazy[] {new Lazy() {
																			@Override
																			public final Object eval(final DecoratedNode context) {
																				/* ../grammars/silver/compiler/extension/implicit_monads/Case.sv:430:40 */
																				final OriginContext originCtx = context.originCtx;
																				return context.inherited(silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_Expr);
																			}
																			@Override
																			public final NLocation getSourceLocation() {
																				return new Ploc(new StringCatter("../grammars/silver/compiler/extension/implicit_monads/Case.sv"), Integer.valueOf(430), Integer.valueOf(40), Integer.valueOf(430), Integer.valueOf(51), Integer.valueOf(19701), Integer.valueOf(19712));
																			}
																		}, new Lazy() {
																			@Override
																			public final Object eval(final DecoratedNode context) {
																				/* ../grammars/silver/compiler/extension/implicit_monads/Case.sv:430:59 */
																				final OriginContext originCtx = context.originCtx;
																				return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Expr);
																			}
																			@Override
																			public final NLocation getSourceLocation() {
																				return new Ploc(new StringCatter("../grammars/silver/compiler/extension/implicit_monads/Case.sv"), Integer.valueOf(430), Integer.valueOf(59), Integer.valueOf(430), Integer.valueOf(66), Integer.valueOf(19720), Integer.valueOf(19727));
																			}
																		}, new Lazy() {
																			@Override
																			public final Object eval(final DecoratedNode context) {
																				/* ../grammars/silver/compiler/extension/implicit_monads/Case.sv:430:75 */
																				final OriginContext originCtx = context.originCtx;
																				return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_Expr);
																			}
																			@Override
																			public final NLocation getSourceLocation() {
																				return new Ploc(new StringCatter("../grammars/silver/compiler/extension/implicit_monads/Case.sv"), Integer.valueOf(430), Integer.valueOf(75), Integer.valueOf(430), Integer.valueOf(85), Integer.valueOf(19736), Integer.valueOf(19746));
																			}
																		}, new Lazy() {
																			@Override
																			public final Object eval(final DecoratedNode context) {
																				/* ../grammars/silver/compiler/extension/implicit_monads/Case.sv:431:47 */
																				final OriginContext originCtx = context.originCtx;
																				return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_Expr);
																			}
																			@Override
																			public final NLocation getSourceLocation() {
																				return new Ploc(new StringCatter("../grammars/silver/compiler/extension/implicit_monads/Case.sv"), Integer.valueOf(431), Integer.valueOf(47), Integer.valueOf(431), Integer.valueOf(67), Integer.valueOf(19795), Integer.valueOf(19815));
																			}
																		}, new Lazy() {
																			@Override
																			public final Object eval(final DecoratedNode context) {
																				/* ../grammars/silver/compiler/extension/implicit_monads/Case.sv:431:81 */
																				final OriginContext originCtx = context.originCtx;
																				return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_Expr);
																			}
																			@Override
																			public final NLocation getSourceLocation() {
																				return new Ploc(new StringCatter("../grammars/silver/compiler/extension/implicit_monads/Case.sv"), Integer.valueOf(431), Integer.valueOf(81), Integer.valueOf(431), Integer.valueOf(96), Integer.valueOf(19829), Integer.valueOf(19844));
																			}
																		}, new Lazy() {
																			@Override
																			public final Object eval(final DecoratedNode context) {
																				/* ../grammars/silver/compiler/extension/implicit_monads/Case.sv:432:36 */
																				final OriginContext originCtx = context.originCtx;
																				return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_Expr);
																			}
																			@Override
																			public final NLocation getSourceLocation() {
																				return new Ploc(new StringCatter("../grammars/silver/compiler/extension/implicit_monads/Case.sv"), Integer.valueOf(432), Integer.valueOf(36), Integer.valueOf(432), Integer.valueOf(45), Integer.valueOf(19882), Integer.valueOf(19891));
																			}
																		}, new Lazy() {
																			@Override
																			public final Object eval(final DecoratedNode context) {
																				/* ../grammars/silver/compiler/extension/implicit_monads/Case.sv:432:57 */
																				final OriginContext originCtx = context.originCtx;
																				return context.inherited(silver.compiler.extension.implicit_monads.Init.silver_compiler_extension_implicit_monads_mDownSubst__ON__silver_compiler_definition_core_Expr);
																			}
																			@Override
																			public final NLocation getSourceLocation() {
																				return new Ploc(new StringCatter("../grammars/silver/compiler/extension/implicit_monads/Case.sv"), Integer.valueOf(432), Integer.valueOf(57), Integer.valueOf(432), Integer.valueOf(71), Integer.valueOf(19903), Integer.valueOf(19917));
																			}
																		}, new Lazy() {
																			@Override
																			public final Object eval(final DecoratedNode context) {
																				/* ../grammars/silver/compiler/extension/implicit_monads/Case.sv:432:84 */
																				final OriginContext originCtx = context.originCtx;
																				return context.inherited(silver.compiler.extension.implicit_monads.Init.silver_compiler_extension_implicit_monads_mDownSubst__ON__silver_compiler_definition_core_Expr);
																			}
																			@Override
																			public final NLocation getSourceLocation() {
																				return new Ploc(new StringCatter("../grammars/silver/compiler/extension/implicit_monads/Case.sv"), Integer.valueOf(432), Integer.valueOf(84), Integer.valueOf(432), Integer.valueOf(98), Integer.valueOf(19930), Integer.valueOf(19944));
																			}
																		}, new Lazy() {
																			@Override
																			public final Object eval(final DecoratedNode context) {
																				/* ../grammars/silver/compiler/extension/implicit_monads/Case.sv:433:50 */
																				final OriginContext originCtx = context.originCtx;
																				return context.inherited(silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_decSiteVertexInfo__ON__silver_compiler_definition_core_Expr);
																			}
																			@Override
																			public final NLocation getSourceLocation() {
																				return new Ploc(new StringCatter("../grammars/silver/compiler/extension/implicit_monads/Case.sv"), Integer.valueOf(433), Integer.valueOf(50), Integer.valueOf(433), Integer.valueOf(71), Integer.valueOf(19996), Integer.valueOf(20017));
																			}
																		}, new Lazy() {
																			@Override
																			public final Object eval(final DecoratedNode context) {
																				/* ../grammars/silver/compiler/extension/implicit_monads/Case.sv:434:53 */
																				final OriginContext originCtx = context.originCtx;
																				return context.inherited(silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_appDecSiteVertexInfo__ON__silver_compiler_definition_core_Expr);
																			}
																			@Override
																			public final NLocation getSourceLocation() {
																				return new Ploc(new StringCatter("../grammars/silver/compiler/extension/implicit_monads/Case.sv"), Integer.valueOf(434), Integer.valueOf(53), Integer.valueOf(434), Integer.valueOf(77), Integer.valueOf(20072), Integer.valueOf(20096));
																			}
																		}, new Lazy() {
																			@Override
																			public final Object eval(final DecoratedNode context) {
																				/* ../grammars/silver/compiler/extension/implicit_monads/Case.sv:434:86 */
																				final OriginContext originCtx = context.originCtx;
																				return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_isRoot__ON__silver_compiler_definition_core_Expr);
																			}
																			@Override
																			public final NLocation getSourceLocation() {
																				return new Ploc(new StringCatter("../grammars/silver/compiler/extension/implicit_monads/Case.sv"), Integer.valueOf(434), Integer.valueOf(86), Integer.valueOf(434), Integer.valueOf(96), Integer.valueOf(20105), Integer.valueOf(20115));
																			}
																		}}), null).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr));
															}
														}
												);
												// Keep the expression if it is already in the expected monad, otherwise wrap it with return
												return (PisMonad.invoke(originCtx, typeThunk, context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Expr)).booleanValue() && ((Boolean)Util.uncheckedCast(PmonadsMatch.invoke(originCtx, typeThunk, context.contextInheritedLazy(Init.silver_compiler_extension_implicit_monads_expectedMonad__ON__silver_compiler_definition_core_Expr), context.contextInheritedLazy(Init.silver_compiler_extension_implicit_monads_mDownSubst__ON__silver_compiler_definition_core_Expr)).getAnno_silver_core_fst())).booleanValue())
														? (NExpr)Util.demandIndex(children, 0)
														: PbuildApplication.invoke(originCtx, new Thunk(
																new Thunk.Evaluable<Object>() {
																	// This branch is reached when PisMonad is false, or
																	// when it is true but the fst of PmonadsMatch's
																	// result is false. Because of the &&, PmonadsMatch
																	// is never called for a non-monad type. The wrap
																	// applies monadReturn to a one-element argument list
																	// holding the unchanged expression.
																	@Override
																	public final Object eval() {
																		return PmonadReturn.invoke(originCtx);
																	}
																}
														), new ConsCell(
																new Thunk(
																		new Thunk.Evaluable<Object>() {
																			@Override
																			public final Object eval() {
																				return Util.demandIndex(children, 0);
																			}
																		}
																), ConsCell.nil));

											}
										}
								).eval();
							}

							@Override
							public final TypeRep getType() {
								// The lambda's reported type runs from Expr to Expr, since each
								// element is either returned as-is or wrapped.
								return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:compiler:definition:core:Expr"));
							}

							@Override
							public String toString() {
								return "lambda at silver:compiler:extension:implicit_monads:Case.sv:428:12";
							}
						}, context.localAsIsLazy(Init.silver_compiler_extension_implicit_monads_Case_sv_423_8_appliedCaseExprs__ON__silver_compiler_extension_implicit_monads_mcaseExpr_c)}, null);
			}
			@Override
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/compiler/extension/implicit_monads/Case.sv"), Integer.valueOf(428), Integer.valueOf(8), Integer.valueOf(441), Integer.valueOf(29), Integer.valueOf(19599), Integer.valueOf(20400));
			}
		};
		// silver:compiler:extension:implicit_monads:Case.sv_443_21_mplused
		PmcaseExpr_c.localAttributes[Init.silver_compiler_extension_implicit_monads_Case_sv_443_21_mplused__ON__silver_compiler_extension_implicit_monads_mcaseExpr_c] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				/* ../grammars/silver/compiler/extension/implicit_monads/Case.sv:444:4 */
				final OriginContext originCtx = context.originCtx;
				// mplused folds typecheckedCaseExprs from the left, starting from the head. For
				// results r1, r2 and r3 it builds mplus(mplus(r1, r2), r3). A single result has an
				// empty tail and comes back unchanged, with no mplus applied.
				return Util.uncheckedCast(Pfoldl.invoke(new OriginContext(context.getNode(), null), new NodeFactory<NExpr>() {
						@Override
						public final NExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
							// Each fold step is a plain application node: mplus applied to an
							// argument list of exactly two present arguments, the accumulated
							// expression and the next element, wrapped with parenthesis and comma
							// terminals.
							return new PapplicationExpr(originCtx.makeNewConstructionOrigin(true), false, context.localAsIsLazy(Init.silver_compiler_extension_implicit_monads_Case_sv_383_21_mplus__ON__silver_compiler_extension_implicit_monads_mcaseExpr_c), new Thunk(
									new Thunk.Evaluable<Object>() {
										@Override
										public final Object eval() {
											// Each terminal's location is the ambient origin's
											// parsed location when fromMaybe finds one. Otherwise
											// it is the fixed location given as the fromMaybe
											// default.
											return new TLParen_t(new StringCatter("("), (NLocation)Util.uncheckedCast(PfromMaybe.invoke(originCtx, new Ploc(false, new StringCatter("Case.sv"), Integer.valueOf(446), Integer.valueOf(25), Integer.valueOf(446), Integer.valueOf(26), Integer.valueOf(20590), Integer.valueOf(20591)), new Thunk(
															new Thunk.Evaluable<Object>() {
																@Override
																public final Object eval() {
																	return PgetParsedOriginLocation.invoke(originCtx, new PambientOrigin(originCtx.makeNewConstructionOrigin(true), false));
																}
															}
													))));
										}
									}
							), new PsnocAppExprs(originCtx.makeNewConstructionOrigin(true), false, new PoneAppExprs(originCtx.makeNewConstructionOrigin(true), false, new PpresentAppExpr(originCtx.makeNewConstructionOrigin(true), false, new Thunk(
											new Thunk.Evaluable<Object>() {
												@Override
												public final Object eval() {
													// children[0] is the accumulator built so far, and
													// children[1] further down is the next element of
													// the tail.
													return Util.demandIndex(children, 0);
												}
											}
									))), new Thunk(
											new Thunk.Evaluable<Object>() {
												@Override
												public final Object eval() {
													return new TComma_t(new StringCatter(","), (NLocation)Util.uncheckedCast(PfromMaybe.invoke(originCtx, new Ploc(false, new StringCatter("Case.sv"), Integer.valueOf(446), Integer.valueOf(37), Integer.valueOf(446), Integer.valueOf(38), Integer.valueOf(20602), Integer.valueOf(20603)), new Thunk(
																	new Thunk.Evaluable<Object>() {
																		@Override
																		public final Object eval() {
																			return PgetParsedOriginLocation.invoke(originCtx, new PambientOrigin(originCtx.makeNewConstructionOrigin(true), false));
																		}
																	}
															))));
												}
											}
									), new PpresentAppExpr(originCtx.makeNewConstructionOrigin(true), false,
											new Thunk(
													new Thunk.Evaluable<Object>() {
														@Override
														public final Object eval() {
															return Util.demandIndex(children, 1);
														}
													}
											)
									)), new Thunk(
											new Thunk.Evaluable<Object>() {
												@Override
												public final Object eval() {
													return new TRParen_t(new StringCatter(")"), (NLocation)Util.uncheckedCast(PfromMaybe.invoke(originCtx, new Ploc(false, new StringCatter("Case.sv"), Integer.valueOf(446), Integer.valueOf(53), Integer.valueOf(446), Integer.valueOf(54), Integer.valueOf(20618), Integer.valueOf(20619)), new Thunk(
																	new Thunk.Evaluable<Object>() {
																		@Override
																		public final Object eval() {
																			return PgetParsedOriginLocation.invoke(originCtx, new PambientOrigin(originCtx.makeNewConstructionOrigin(true), false));
																		}
																	}
															))));
												}
											}
									));
						}

						@Override
						public final TypeRep getType() {
							// The fold lambda's reported type takes two Exprs and returns an Expr,
							// matching foldl's accumulator-then-element order.
							return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:compiler:definition:core:Expr"));
						}

						@Override
						public String toString() {
							return "lambda at silver:compiler:extension:implicit_monads:Case.sv:444:10";
						}
					},
					new Thunk(
							new Thunk.Evaluable<Object>() {
								@Override
								public final Object eval() {
									// The head seeds the fold and the tail supplies the remaining
									// elements. Both are thunked reads of the same
									// typecheckedCaseExprs local, so neither is computed until the
									// fold demands it.
									return Util.uncheckedCast(Phead.invoke(new OriginContext(context.getNode(), null), context.localAsIsLazy(Init.silver_compiler_extension_implicit_monads_Case_sv_427_8_typecheckedCaseExprs__ON__silver_compiler_extension_implicit_monads_mcaseExpr_c)));
								}
							}
					),
					new Thunk(
							new Thunk.Evaluable<Object>() {
								@Override
								public final Object eval() {
									return Ptail.invoke(new OriginContext(context.getNode(), null), context.localAsIsLazy(Init.silver_compiler_extension_implicit_monads_Case_sv_427_8_typecheckedCaseExprs__ON__silver_compiler_extension_implicit_monads_mcaseExpr_c));
								}
							}
					)));
			}
			@Override
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/compiler/extension/implicit_monads/Case.sv"), Integer.valueOf(444), Integer.valueOf(4), Integer.valueOf(448), Integer.valueOf(65), Integer.valueOf(20505), Integer.valueOf(20699));
			}
		};
		// silver:compiler:extension:implicit_monads:Case.sv_450_21_applied
		PmcaseExpr_c.localAttributes[Init.silver_compiler_extension_implicit_monads_Case_sv_450_21_applied__ON__silver_compiler_extension_implicit_monads_mcaseExpr_c] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				/* ../grammars/silver/compiler/extension/implicit_monads/Case.sv:451:4 */
				final OriginContext originCtx = context.originCtx;
				// applied gives PmcaseBindsApps the raw scrutinees, their fresh names, the
				// mplus-combined body, the MRuleList child's mUpSubst and this node's env, frame,
				// grammarName, compiledGrammars, config, flowEnv, expectedMonad and isRoot.
				// Whatever it returns is exactly what monadRewritten reports.
				return PmcaseBindsApps.invoke(new OriginContext(context.getNode(), null),
						context.childDecoratedSynthesizedLazy(i_es, silver.compiler.definition.core.Init.silver_compiler_definition_core_rawExprs__ON__silver_compiler_definition_core_Exprs),
						context.localAsIsLazy(Init.silver_compiler_extension_implicit_monads_Case_sv_392_8_newNames__ON__silver_compiler_extension_implicit_monads_mcaseExpr_c),
						context.localAsIsLazy(Init.silver_compiler_extension_implicit_monads_Case_sv_443_21_mplused__ON__silver_compiler_extension_implicit_monads_mcaseExpr_c),
						context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Expr),
						context.childDecoratedSynthesizedLazy(i_ml, Init.silver_compiler_extension_implicit_monads_mUpSubst__ON__silver_compiler_extension_patternmatching_MRuleList),
						context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_Expr),
						context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_Expr),
						context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_Expr),
						context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_Expr),
						context.contextInheritedLazy(silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_Expr),
						context.contextInheritedLazy(Init.silver_compiler_extension_implicit_monads_expectedMonad__ON__silver_compiler_definition_core_Expr),
						context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_core_isRoot__ON__silver_compiler_definition_core_Expr));
			}
			@Override
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/compiler/extension/implicit_monads/Case.sv"), Integer.valueOf(451), Integer.valueOf(4), Integer.valueOf(454), Integer.valueOf(49), Integer.valueOf(20843), Integer.valueOf(21074));
			}
		};
		// silver:compiler:extension:implicit_monads:monadRewritten[silver:compiler:definition:core:Expr]
		synthesizedAttributes[Init.silver_compiler_extension_implicit_monads_monadRewritten__ON__silver_compiler_definition_core_Expr] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				/* ../grammars/silver/compiler/extension/implicit_monads/Case.sv:456:23 */
				final OriginContext originCtx = context.originCtx;
				// monadRewritten is the applied local with no further change, so every step of the
				// chain runs only when this attribute is demanded.
				return context.localAsIs(Init.silver_compiler_extension_implicit_monads_Case_sv_450_21_applied__ON__silver_compiler_extension_implicit_monads_mcaseExpr_c);
			}
			@Override
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/compiler/extension/implicit_monads/Case.sv"), Integer.valueOf(456), Integer.valueOf(23), Integer.valueOf(456), Integer.valueOf(30), Integer.valueOf(21100), Integer.valueOf(21107));
			}
		};
		// silver:compiler:extension:implicit_monads:mUpSubst[silver:compiler:definition:core:Expr]
		synthesizedAttributes[Init.silver_compiler_extension_implicit_monads_mUpSubst__ON__silver_compiler_definition_core_Expr] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				/* ../grammars/silver/compiler/extension/implicit_monads/Case.sv:457:17 */
				final OriginContext originCtx = context.originCtx;
				// mUpSubst comes straight from the MRuleList child's mUpSubst. The Exprs child
				// contributes nothing to the substitution this node reports upward.
				return context.childDecorated(i_ml).synthesized(Init.silver_compiler_extension_implicit_monads_mUpSubst__ON__silver_compiler_extension_patternmatching_MRuleList);
			}
			@Override
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/compiler/extension/implicit_monads/Case.sv"), Integer.valueOf(457), Integer.valueOf(17), Integer.valueOf(457), Integer.valueOf(28), Integer.valueOf(21126), Integer.valueOf(21137));
			}
		};
		// silver:compiler:extension:implicit_monads:mtyperep[silver:compiler:definition:core:Expr]
		synthesizedAttributes[Init.silver_compiler_extension_implicit_monads_mtyperep__ON__silver_compiler_definition_core_Expr] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				/* ../grammars/silver/compiler/extension/implicit_monads/Case.sv:458:17 */
				final OriginContext originCtx = context.originCtx;
				// mtyperep is built by PmonadOfType from the expected monad and a fresh type from
				// freshType. caseExprs passes this same value to every single-rule case it
				// creates.
				return PmonadOfType.invoke(new OriginContext(context.getNode(), null),
						context.contextInheritedLazy(Init.silver_compiler_extension_implicit_monads_expectedMonad__ON__silver_compiler_definition_core_Expr),
						new Thunk(
								new Thunk.Evaluable<Object>() {
									@Override
									public final Object eval() {
										return PfreshType.invoke(new OriginContext(context.getNode(), null));
									}
								}
						));
			}
			@Override
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/compiler/extension/implicit_monads/Case.sv"), Integer.valueOf(458), Integer.valueOf(17), Integer.valueOf(458), Integer.valueOf(60), Integer.valueOf(21156), Integer.valueOf(21199));
			}
		};
	}

	/**
	 * The reflective entry point for this production. reify rebuilds a node from an AST,
	 * constructDirect builds one from a plain child array, and the remaining getters report the
	 * same six-child, no-annotation shape.
	 */
	public static final class Prodleton extends RTTIManager.Prodleton<PmcaseExpr_c> {
		@Override
		public PmcaseExpr_c reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// reify checks in order that the annotation names and ASTs have equal length, that the
			// result type unifies with Expr, that there are exactly 6 child ASTs, and that there
			// are no annotations. Each failing check after the assert throws a SilverError naming
			// the production.
			assert annotationNames.length == annotationASTs.length;
			/* First, we make sure we are trying to reify a Expr */
			final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:Expr");
			if (!TypeRep.unify(resultType, givenType))
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:implicit_monads:mcaseExpr_c AST.");
			if (childASTs.length != 6)
				throw new SilverError("Production silver:compiler:extension:implicit_monads:mcaseExpr_c expected 6 child(ren), but got " + childASTs.length + ".");
			String[] expectedAnnotationNames;

			/* Make sure we have the right annotations */
			expectedAnnotationNames = new String[0];
			if (!Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new SilverError("Production silver:compiler:extension:implicit_monads:mcaseExpr_c expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");

			Object c_mcaseKw = null;
			Object c_es;
			try {
				// Children are reified one at a time in position order, each against the type its
				// position expects. A failure is rethrown as ChildReifyTraceException carrying the
				// child name, the count 6 and the failing index, so the first bad child stops the
				// others from being reified.
				c_mcaseKw = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:implicit_monads:MCase_kwd"), childASTs[0]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:implicit_monads:mcaseExpr_c", "_G_5", 6, 0, e);
			}

			Object c_ofKw;
			try {
				c_es = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Exprs"), childASTs[1]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:implicit_monads:mcaseExpr_c", "es", 6, 1, e);
			}

			Object c_vbar;
			try {
				c_ofKw = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:patternmatching:Of_kwd"), childASTs[2]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:implicit_monads:mcaseExpr_c", "_G_3", 6, 2, e);
			}

			Object c_ml;
			try {
				c_vbar = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:patternmatching:Opt_Vbar_t"), childASTs[3]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:implicit_monads:mcaseExpr_c", "vbar", 6, 3, e);
			}

			Object c_endKw;
			try {
				c_ml = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:patternmatching:MRuleList"), childASTs[4]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:implicit_monads:mcaseExpr_c", "ml", 6, 4, e);
			}

			try {
				c_endKw = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:End_kwd"), childASTs[5]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:implicit_monads:mcaseExpr_c", "_G_0", 6, 5, e);
			}

			// The rebuilt node's origin records the source AST and the rules with the reification
			// origin kind. The uniqueness flag is left false.
			return new PmcaseExpr_c(new PoriginOriginInfo(origAST, Boolean.valueOf(true), rules, OriginsUtil.SET_FROM_REIFICATION_OIT), c_mcaseKw, c_es, c_ofKw, c_vbar, c_ml, c_endKw);
		}

		@Override
		public PmcaseExpr_c constructDirect(final Object[] children, final Object[] annos) {
			// Reads children[0] through children[5] in constructor order and ignores annos, since
			// the production has no annotations. An array shorter than six throws
			// ArrayIndexOutOfBoundsException. The node gets a null origin.
			int counter = 0;
			final Object c_mcaseKw = children[counter];
			counter++;
			final Object c_es = children[counter];
			counter++;
			final Object c_ofKw = children[counter];
			counter++;
			final Object c_vbar = children[counter];
			counter++;
			final Object c_ml = children[counter];
			counter++;
			final Object c_endKw = children[counter];
			counter++;
			counter = 0;
			return new PmcaseExpr_c(c_mcaseKw, c_es, c_ofKw, c_vbar, c_ml, c_endKw);
		}

		@Override
		public String getName() {
			return "silver:compiler:extension:implicit_monads:mcaseExpr_c";
		}

		@Override
		public RTTIManager.Nonterminalton<NExpr> getNonterminalton() {
			return NExpr.nonterminalton;
		}

		@Override
		public String getTypeUnparse() {
			// Human-readable signature. Its child order matches the index constants at the top of
			// the class.
			return "top::Expr ::= 'case_any' es::Exprs 'of' vbar::Opt_Vbar_t ml::MRuleList 'end' ";
		}

		@Override
		public int getChildCount() {
			// Both counts agree with the rest of the class: six children, which matches
			// getNumberOfChildren, and zero annotations, which matches the empty name list that
			// reify expects.
			return 6;
		}

		@Override
		public int getAnnoCount() {
			return 0;
		}

		public String[] getOccursInh() {
			return PmcaseExpr_c.occurs_inh;
		}

		@Override
		public String[] getChildNames() {
			return childNames;
		}

		@Override
		public String[] getChildTypes() {
			return childTypes;
		}

		@Override
		public Lazy[][] getChildInheritedAttributes() {
			return childInheritedAttributes;
		}
	}

	/**
	 * A single shared instance each. getProdleton returns the same prodleton for every node of
	 * this production.
	 */
	public static final RTTIManager.Prodleton<PmcaseExpr_c> prodleton = new Prodleton();
	public static final NodeFactory<NExpr> factory = new Factory();

	@Override
	public RTTIManager.Prodleton<PmcaseExpr_c> getProdleton() {
		return prodleton;
	}

	public static final class Factory extends NodeFactory<NExpr> {
		@Override
		public final NExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Builds a node whose origin is made from the calling context, passing children[0] to
			// children[5] in position order. Any extra elements are ignored and annotations are
			// not read.
			return new PmcaseExpr_c(originCtx.makeNewConstructionOrigin(true), children[0], children[1], children[2], children[3], children[4], children[5]);
		}

		@Override
		public final AppTypeRep getType() {
			// A curried function type with six argument types in child order, from MCase_kwd
			// through End_kwd, returning Expr.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(6, new String[0]), new BaseTypeRep("silver:compiler:extension:implicit_monads:MCase_kwd")), new BaseTypeRep("silver:compiler:definition:core:Exprs")), new BaseTypeRep("silver:compiler:extension:patternmatching:Of_kwd")), new BaseTypeRep("silver:compiler:extension:patternmatching:Opt_Vbar_t")), new BaseTypeRep("silver:compiler:extension:patternmatching:MRuleList")), new BaseTypeRep("silver:compiler:definition:core:End_kwd")), new BaseTypeRep("silver:compiler:definition:core:Expr"));
		}

		@Override
		public String toString() {
			return "silver:compiler:extension:implicit_monads:mcaseExpr_c";
		}
	}
}
