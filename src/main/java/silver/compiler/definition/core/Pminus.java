/*
 * Models a binary minus expression node for Silver's attribute-grammar runtime. The node has three
 * children: the left expression, the minus token and the right expression. It defines only the
 * `unparse` attribute itself. Every other attribute reaches it by forwarding to an application of
 * `silver:core:sub(e1, e2)`, which reuses the already-decorated children. Static dispatch tables
 * are shared by all instances and are filled by the static block and
 * `initProductionAttributeDefinitions`. Nodes are built in four ways: directly through the
 * constructors, from a reflected AST via `Prodleton.reify`, from a child array via
 * `constructDirect`, or through `Factory.invoke`.
 */
package silver.compiler.definition.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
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

import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NLocation;
import silver.core.NOriginInfo;
import silver.core.PambientOrigin;
import silver.core.PfromMaybe;
import silver.core.PgetParsedOriginLocation;
import silver.core.Ploc;
import silver.core.PoriginAndRedexOriginInfo;
import silver.core.PoriginOriginInfo;

/**
 * Production node for `top::Expr ::= e1::Expr '-' e2::Expr`. Per-instance state is limited to the
 * three child slots and the origin and uniqueness flag passed to the superclass; attribute
 * equations live in the static tables below.
 */
public final class Pminus extends silver.compiler.definition.core.NExpr {
	/* Child indices */
	public static final int i_e1 = 0;
	/**
	 * Index 1 is the minus token. It is never decorated, and its entry in
	 * `childInheritedAttributes` is left null.
	 */
	public static final int i__G_1 = 1;
	public static final int i_e2 = 2;
	/**
	 * Parallel to the child indices. The token's type entry is null, while the two expression
	 * children name the `Expr` nonterminal.
	 */
	public static final String[] childNames = new String[] { "e1" , "_G_1" , "e2" };
	public static final String[] childTypes = new String[] { "silver:compiler:definition:core:Expr" , null , "silver:compiler:definition:core:Expr" };

	/* Local attributes */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_minus;
	/**
	 * No names are stored into this array in this class, so `getNameOfLocalAttr` returns whatever
	 * other code places here, or null.
	 */
	public static final String[] occurs_local = new String[num_local_attrs];
	
	/* Attribute dispatch vectors */
	public static final Lazy[] synthesizedAttributes  = new Lazy[NExpr.num_syn_attrs];
	/**
	 * One row per child index. Rows 0 and 2 are allocated in the static block, and row 1 (the
	 * token) stays null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
	public static final boolean[] localDecorable = new boolean[num_local_attrs];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes  = new Lazy[num_local_attrs][];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NExpr.num_inh_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	/**
	 * Each of the three children gets -1 in this table.
	 */
	public static final int[] childInhContextTypeVars = new int[] { -1, -1, -1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	
	
	static {
		/* Each child has inherited attributes (although the vector may be all nulls) */
		childInheritedAttributes[i_e1] = new Lazy[NExpr.num_inh_attrs];
		// Both expression rows are sized to `NExpr.num_inh_attrs`, so any inherited attribute of
		// `Expr` can be given an equation for either operand.
		childInheritedAttributes[i_e2] = new Lazy[NExpr.num_inh_attrs];
	}
	
	/**
	 * Children are held as `Object` so a slot can carry an unevaluated thunk. The getters replace
	 * it with the forced value on first access.
	 */
	private Object child_e1;
	private Object child__G_1;
	private Object child_e2;
	
	/**
	 * Primary constructor; the three overloads below all delegate to it. Children are stored as
	 * given, without forcing or type checks.
	 */
	public Pminus(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_e1, final Object c__G_1, final Object c_e2)  {
		super(origin, isUniqueInvocation);
		this.child_e1 = c_e1;
		this.child__G_1 = c__G_1;
		this.child_e2 = c_e2;
	}
	
	/**
	 * Defaults `isUniqueInvocation` to false.
	 */
	public Pminus(final NOriginInfo origin, final Object c_e1, final Object c__G_1, final Object c_e2)  {
		this(origin, false, c_e1, c__G_1, c_e2);
	}
	
	/**
	 * Leaves the origin null.
	 */
	public Pminus(final boolean isUniqueInvocation, final Object c_e1, final Object c__G_1, final Object c_e2)  {
		this(null, isUniqueInvocation, c_e1, c__G_1, c_e2);
	}
	
	/**
	 * Null origin and non-unique invocation.
	 */
	public Pminus(final Object c_e1, final Object c__G_1, final Object c_e2)  {
		this(null, c_e1, c__G_1, c_e2);
	}
	
	public final silver.compiler.definition.core.NExpr getChild_e1()  {
		// `Util.demand` forces a possible thunk. Writing the result back means later calls skip
		// re-evaluation and return the same object.
		final Object o = Util.demand(child_e1);
		child_e1 = o;
		return (silver.compiler.definition.core.NExpr)o;
	}
	
	public final silver.compiler.definition.core.TMinus_t getChild__G_1()  {
		// Same force-and-cache pattern as `getChild_e1`. A forced value that is not a `TMinus_t`
		// fails at the cast.
		final Object o = Util.demand(child__G_1);
		child__G_1 = o;
		return (silver.compiler.definition.core.TMinus_t)o;
	}
	
	public final silver.compiler.definition.core.NExpr getChild_e2()  {
		final Object o = Util.demand(child_e2);
		child_e2 = o;
		return (silver.compiler.definition.core.NExpr)o;
	}
	
	@Override
	public boolean isChildDecorable(final int cNum) {
		// Only the two `Expr` children are decorable; the token and any out-of-range index report
		// false.
		switch(cNum) {
			case i_e1: return true;
			case i__G_1: return false;
			case i_e2: return true;
		default: return false;
		}
	}
	
	@Override
	public Object getChild(final int cNum) {
		// Forces the child through its typed getter, which also caches it. Unknown indices give
		// null.
		switch(cNum) {
			case i_e1: return getChild_e1();
			case i__G_1: return getChild__G_1();
			case i_e2: return getChild_e2();
			default: return null;
	}}
	
	@Override
	public Object getChildLazy(final int i) {
		switch(i) {
			// Unlike `getChild`, returns the raw slot, which may still be an unevaluated thunk.
			case i_e1: return child_e1;
			case i__G_1: return child__G_1;
			case i_e2: return child_e2;
		default: return null;
	}}
	
	@Override
	public Lazy getChildDecSite(final int i) {
		switch(i) {
			// Both operands are decorated inside the forward tree, not beside it. The forward is
			// `applicationExpr(baseExpr, '(', snocAppExprs, ')')`, so `childDecorated(2)` is the
			// argument list. For e1 the path then goes through `oneAppExprs` (0), `presentAppExpr`
			// (0) and the wrapper expression (0). For e2 it is `snocAppExprs`' third child (2),
			// then the wrapper (0). The token has no decoration site.
			case i_e1: return context -> context.forward().childDecorated(2).childDecorated(0).childDecorated(0).childDecorated(0);
			case i_e2: return context -> context.forward().childDecorated(2).childDecorated(2).childDecorated(0);
		default: return null;
	}}
	
	@Override
	public final int getNumberOfChildren()  {
		// Fixed at three, matching `childNames`, `getChildCount` and the arity checked in `reify`.
		return 3;
	}
	
	@Override
	public Lazy getSynthesized(final int i) {
		return synthesizedAttributes[i];
	}
	
	@Override
	public Lazy[] getLocalInheritedAttributes(int i)  {
		return localInheritedAttributes[i];
	}
	
	@Override
	public Lazy[] getChildInheritedAttributes(final int i)  {
		return childInheritedAttributes[i];
	}
	
	@Override
	public Node evalUndecorate(final DecoratedNode context)  {
		// Rebuilds the node with undecorated operands taken from the context. The token and origin
		// are reused unchanged.
		return new silver.compiler.definition.core.Pminus(origin, context.childUndecoratedLazy(i_e1), child__G_1, context.childUndecoratedLazy(i_e2));
	}
	
	@Override
	public boolean hasForward()  {
		// Always true, so attributes without an equation here are answered by the tree built in
		// `evalForward`.
		return true;
	}
	
	/**
	 * Builds the function application `silver:core:sub(e1, e2)` from concrete-syntax nodes. Each
	 * part gets a fresh construction origin from the current node. The result passes through
	 * `duplicateForForwarding` with the tag `Expr.sv:875:14` before it is returned.
	 */
	@Override
	public Node evalForward(final DecoratedNode context)  {
		// Forwards to the application silver:core:sub(e1, e2)
		return new silver.compiler.definition.core.PapplicationExpr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), true, new PbaseExpr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new PqNameCons(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new PnameIdLower(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk<Object>(new Thunk.Evaluable<Object>() {
				public final Object eval()  {
					// Each synthesized token gets its location from `fromMaybe`. The parsed
					// location of the ambient origin is used when present; otherwise the literal
					// `loc` serves as the default. The lookup is inside a thunk, so it runs only
					// if the location is demanded.
					return (new silver.compiler.definition.core.TIdLower_t(new StringCatter("silver"),common.Util.<silver.core.NLocation>uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), (new silver.core.Ploc(false, new StringCatter("Expr.sv"), Integer.valueOf(875), Integer.valueOf(28), Integer.valueOf(875), Integer.valueOf(34), Integer.valueOf(27449), Integer.valueOf(27455))), new Thunk<Object>(new Thunk.Evaluable<Object>() {
				public final Object eval()  {
					return (PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new silver.core.PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false)));
				}
			})))));
				}
			})), new Thunk<Object>(new Thunk.Evaluable<Object>() {
				// The first colon separator of the qualified name, located the same way as the
				// identifier tokens.
				public final Object eval()  {
					return (new silver.compiler.definition.core.TColon_t(new StringCatter(":"),common.Util.<silver.core.NLocation>uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), (new silver.core.Ploc(false, new StringCatter("Expr.sv"), Integer.valueOf(875), Integer.valueOf(34), Integer.valueOf(875), Integer.valueOf(35), Integer.valueOf(27455), Integer.valueOf(27456))), new Thunk<Object>(new Thunk.Evaluable<Object>() {
				public final Object eval()  {
					return (PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new silver.core.PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false)));
				}
			})))));
				}
			}), new PqNameCons(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new PnameIdLower(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk<Object>(new Thunk.Evaluable<Object>() {
				// Second name segment. The qualified name nests as `qNameCons("silver", ':',
				// qNameCons("core", ':', qNameId("sub")))`.
				public final Object eval()  {
					return (new silver.compiler.definition.core.TIdLower_t(new StringCatter("core"),common.Util.<silver.core.NLocation>uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), (new silver.core.Ploc(false, new StringCatter("Expr.sv"), Integer.valueOf(875), Integer.valueOf(35), Integer.valueOf(875), Integer.valueOf(39), Integer.valueOf(27456), Integer.valueOf(27460))), new Thunk<Object>(new Thunk.Evaluable<Object>() {
				public final Object eval()  {
					return (PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new silver.core.PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false)));
				}
			})))));
				}
			})), new Thunk<Object>(new Thunk.Evaluable<Object>() {
				public final Object eval()  {
					// The colon between `core` and `sub`.
					return (new silver.compiler.definition.core.TColon_t(new StringCatter(":"),common.Util.<silver.core.NLocation>uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), (new silver.core.Ploc(false, new StringCatter("Expr.sv"), Integer.valueOf(875), Integer.valueOf(39), Integer.valueOf(875), Integer.valueOf(40), Integer.valueOf(27460), Integer.valueOf(27461))), new Thunk<Object>(new Thunk.Evaluable<Object>() {
				public final Object eval()  {
					return (PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new silver.core.PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false)));
				}
			})))));
				}
			}), new PqNameId(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new PnameIdLower(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk<Object>(new Thunk.Evaluable<Object>() {
				// The innermost `qNameId` ends the chain, so the looked-up function is
				// `silver:core:sub`.
				public final Object eval()  {
					return (new silver.compiler.definition.core.TIdLower_t(new StringCatter("sub"),common.Util.<silver.core.NLocation>uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), (new silver.core.Ploc(false, new StringCatter("Expr.sv"), Integer.valueOf(875), Integer.valueOf(40), Integer.valueOf(875), Integer.valueOf(43), Integer.valueOf(27461), Integer.valueOf(27464))), new Thunk<Object>(new Thunk.Evaluable<Object>() {
				public final Object eval()  {
					return (PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new silver.core.PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false)));
				}
			})))));
				}
			})))))), new Thunk<Object>(new Thunk.Evaluable<Object>() {
				public final Object eval()  {
					// The open parenthesis is the application's second child, which is why the
					// argument list sits at child index 2 in `getChildDecSite`.
					return (new silver.compiler.definition.core.TLParen_t(new StringCatter("("),common.Util.<silver.core.NLocation>uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), (new silver.core.Ploc(false, new StringCatter("Expr.sv"), Integer.valueOf(875), Integer.valueOf(43), Integer.valueOf(875), Integer.valueOf(44), Integer.valueOf(27464), Integer.valueOf(27465))), new Thunk<Object>(new Thunk.Evaluable<Object>() {
				public final Object eval()  {
					return (PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new silver.core.PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false)));
				}
			})))));
				}
			}), new PsnocAppExprs(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), true, new PoneAppExprs(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), true, new PpresentAppExpr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), true, new Thunk<Object>(new Thunk.Evaluable<Object>() {
				public final Object eval()  {
					// Wraps the already-decorated e1 instead of a fresh copy. Attributes computed
					// on e1 through the forward then come from the same decoration that this node
					// supplies inherited attributes to, matching the decoration-site path.
					return (new silver.compiler.definition.core.NExpr.DecorationSiteWrapper(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), context.childDecorated(i_e1)));
				}
			}))), new Thunk<Object>(new Thunk.Evaluable<Object>() {
				public final Object eval()  {
					// The comma separating the two arguments inside `snocAppExprs`, located by the
					// same `fromMaybe` fallback.
					return (new silver.compiler.definition.core.TComma_t(new StringCatter(","),common.Util.<silver.core.NLocation>uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), (new silver.core.Ploc(false, new StringCatter("Expr.sv"), Integer.valueOf(875), Integer.valueOf(54), Integer.valueOf(875), Integer.valueOf(55), Integer.valueOf(27475), Integer.valueOf(27476))), new Thunk<Object>(new Thunk.Evaluable<Object>() {
				public final Object eval()  {
					return (PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new silver.core.PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false)));
				}
			})))));
				}
			}), new PpresentAppExpr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), true, new Thunk<Object>(new Thunk.Evaluable<Object>() {
				public final Object eval()  {
					// Same decoration-site wrapping for e2, which becomes `snocAppExprs`' last
					// child.
					return (new silver.compiler.definition.core.NExpr.DecorationSiteWrapper(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), context.childDecorated(i_e2)));
				}
			}))), new Thunk<Object>(new Thunk.Evaluable<Object>() {
				public final Object eval()  {
					// The closing parenthesis is the application's last child.
					return (new silver.compiler.definition.core.TRParen_t(new StringCatter(")"),common.Util.<silver.core.NLocation>uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), (new silver.core.Ploc(false, new StringCatter("Expr.sv"), Integer.valueOf(875), Integer.valueOf(66), Integer.valueOf(875), Integer.valueOf(67), Integer.valueOf(27487), Integer.valueOf(27488))), new Thunk<Object>(new Thunk.Evaluable<Object>() {
				public final Object eval()  {
					return (PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new silver.core.PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false)));
				}
			})))));
				}
			})).duplicateForForwarding(context.getNode(), "Expr.sv:875:14");
	}
	
	@Override
	public Lazy[] getForwardInheritedAttributes()  {
		return forwardInheritedAttributes;
	}
	
	/**
	 * These getters index the static tables directly. An index outside `[0, num_local_attrs)`
	 * throws `ArrayIndexOutOfBoundsException`.
	 */
	@Override
	public boolean getLocalIsForward(int i)  {
		return localIsForward[i];
	}
	
	@Override
	public boolean isLocalDecorable(final int i)  {
		return localDecorable[i];
	}
	
	@Override
	public Lazy getLocal(final int i)  {
		return localAttributes[i];
	}
	
	@Override
	public Lazy getLocalDecSite(final int i)  {
		return localDecSites[i];
	}
	
	@Override
	public final int getNumberOfLocalAttrs()  {
		return num_local_attrs;
	}
	
	@Override
	public final String getNameOfLocalAttr(final int i)  {
		return occurs_local[i];
	}
	
	@Override
	public String getName()  {
		// The same full production name is returned by `Prodleton.getName` and `Factory.toString`.
		return "silver:compiler:definition:core:minus";
	}
	
	/**
	 * Copies the node with new origin info. A non-null redex records both this node and the redex;
	 * otherwise only this node is recorded. The `notes` are attached either way.
	 */
	@Override
	public silver.compiler.definition.core.NExpr duplicate(final common.Node redex, final common.ConsCell notes)  {
		final NOriginInfo oi;
		if(redex != null)
			oi = new silver.core.PoriginAndRedexOriginInfo(this, redex, notes,(true), notes,common.OriginsUtil.SET_AT_NEW_OIT);
		else
			oi = new silver.core.PoriginOriginInfo(this,(true), notes,common.OriginsUtil.SET_AT_NEW_OIT);
		// Forces both operands and deep-duplicates them with a null redex. The token object is
		// shared, not copied.
		return new silver.compiler.definition.core.Pminus(oi, isUnique, getChild_e1().duplicate(null, notes),child__G_1, getChild_e2().duplicate(null, notes));
	}
	
	@Override
	public silver.compiler.definition.core.NExpr updateOriginInfo(final NOriginInfo oi)  {
		// Unlike `duplicate`, keeps the raw child slots, so unevaluated children stay unforced and
		// are shared with the new node.
		return new silver.compiler.definition.core.Pminus(oi, isUnique,child_e1,child__G_1,child_e2);
	}
	
	@Override
	public final TypeRep getType() {
		return new BaseTypeRep("silver:compiler:definition:core:Expr");
	}
	
	/**
	 * Installs the only equation defined directly on this production. Until this runs, the
	 * `unparse` slot in `synthesizedAttributes` is null.
	 */
	static void initProductionAttributeDefinitions() {
		// top.unparse = e1.unparse ++ " - " ++ e2.unparse
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// The append is nested to the right as `e1 ++ (" - " ++ e2)`, and the inner part
				// is a thunk. For example, operands unparsing to `"a"` and `"b"` give `"a" ++ (" -
				// " ++ "b")` = `"a - b"`.
				return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[]{context.childDecoratedSynthesizedLazy(i_e1, silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr), new Thunk<Object>(new Thunk.Evaluable<Object>() {
				public final Object eval()  {
					return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[]{new StringCatter(" - "), context.childDecoratedSynthesizedLazy(i_e2, silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr)}, null);
				}
			})}, null);
			}
			
			@Override
			public final NLocation getSourceLocation() {
				// Location attached to this equation for reporting, independent of the node's own
				// origin.
				return new Ploc(new StringCatter("../grammars/silver/compiler/definition/core/Expr.sv"), Integer.valueOf(873), Integer.valueOf(16), Integer.valueOf(873), Integer.valueOf(49), Integer.valueOf(27385), Integer.valueOf(27418));
			}
		};
	}
	
	/**
	 * Single shared runtime-type descriptor, also returned by `getProdleton` on every instance.
	 */
	public static final Prodleton prodleton = new Prodleton();
	
	public static final class Prodleton extends RTTIManager.Prodleton<silver.compiler.definition.core.Pminus> {
		@Override
		public RTTIManager.Nonterminalton<silver.compiler.definition.core.NExpr> getNonterminalton() { return silver.compiler.definition.core.NExpr.nonterminalton; }
		
		public Prodleton()  {
			super();
		}
		
		@Override
		public Pminus reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs)  {
			assert annotationNames.length == annotationASTs.length;
			final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:Expr");
			// The requested type must unify with `Expr`. Asking for any unrelated nonterminal
			// fails here, before any child is touched.
			if(!TypeRep.unify(resultType, givenType))
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:minus AST.");
			if(childASTs.length != 3)
				throw new SilverError("Production silver:compiler:definition:core:minus expected 3 child(ren), but got " + childASTs.length + ".");
			final String[] expectedAnnotationNames = new String[0];
			// The expected list is empty, so any annotation name at all fails the equality check.
			if(!Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new SilverError("Production silver:compiler:definition:core:minus expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
			Object c_e1 = null;
			try {
				// A child failure is rethrown with the production name, the child name, the total
				// of 3 and the failing index (0 here). The error shows where in the AST
				// reification broke.
				c_e1 = common.Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[0]);
			} catch(final common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:minus", "e1", 3, 0, e); }
			Object c__G_1 = null;
			try {
				c__G_1 = common.Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Minus_t"), childASTs[1]);
			} catch(final common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:minus", "_G_1", 3, 1, e); }
			Object c_e2 = null;
			try {
				c_e2 = common.Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[2]);
			} catch(final common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:minus", "e2", 3, 2, e); }
			// The origin records the AST the node came from and is flagged as set by reification.
			// No uniqueness flag is passed, so the node is non-unique.
			return new silver.compiler.definition.core.Pminus(new PoriginOriginInfo(origAST,(true), rules, OriginsUtil.SET_FROM_REIFICATION_OIT), c_e1,c__G_1,c_e2);
		}
		
		@Override
		public Pminus constructDirect(final Object[] children, final Object[] annos)  {
			int counter = 0;
			// Children are read positionally from indices 0, 1 and 2, so `children` needs at least
			// three entries. `annos` is not read.
			final Object c_e1 = children[counter];
			++counter;
			final Object c__G_1 = children[counter];
			++counter;
			final Object c_e2 = children[counter];
			++counter;
			counter = 0;
			return new silver.compiler.definition.core.Pminus(c_e1,c__G_1,c_e2);
		}
		
		@Override
		public String getName()  {
			return "silver:compiler:definition:core:minus";
		}
		
		@Override
		public String getTypeUnparse()  {
			// Signature shown for this production; its child order matches `childNames`.
			return "top::Expr ::= e1::Expr '-' e2::Expr ";
		}
		
		@Override
		public int getChildCount()  {
			return 3;
		}
		
		@Override
		public int getAnnoCount()  {
			return 0;
		}
		
		public String[] getOccursInh()  {
			return Pminus.occurs_inh;
		}
		
		@Override
		public String[] getChildNames()  {
			return silver.compiler.definition.core.Pminus.childNames;
		}
		
		@Override
		public String[] getChildTypes()  {
			return silver.compiler.definition.core.Pminus.childTypes;
		}
		
		@Override
		public Lazy[][] getChildInheritedAttributes()  {
			return Pminus.childInheritedAttributes;
		}
		
	}
	
	@Override
	public RTTIManager.Prodleton<silver.compiler.definition.core.Pminus> getProdleton() {
		return prodleton;
	}
	
	public static final NodeFactory<NExpr> factory = new Factory();
	
	public static final class Factory extends NodeFactory<NExpr> {
		
		public Factory()  {
			super();
		}
		
		@Override
		public final NExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations)  {
			// Origin comes from the caller's context. Children are passed through unforced, and
			// annotations are ignored.
			return new silver.compiler.definition.core.Pminus(originCtx.makeNewConstructionOrigin(true),children[0],children[1],children[2]);
		}
		
		@Override
		public final AppTypeRep getType()  {
			// Curried function type taking `Expr`, `Minus_t` and `Expr` in turn and yielding
			// `Expr`. `FunctionTypeRep(3, new String[0])` gives three positional parameters and no
			// named ones.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[0]), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:compiler:definition:core:Minus_t")), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:compiler:definition:core:Expr"));
		}
		
		@Override
		public final String toString() {
			return "silver:compiler:definition:core:minus";
		}
		
	}
}
