/*
 * Represents a division expression with children e1, the '/' token and e2, and gives it meaning by
 * forwarding to a call of silver:core:div(e1, e2) built in evalForward. Static tables indexed by
 * attribute number hold the attribute equations; initProductionAttributeDefinitions fills the
 * unparse slot, and the runtime reads the tables through the getter overrides. Children are stored
 * as possibly unevaluated objects and forced on first access. The nested Prodleton handles
 * reflection-based reification and direct construction, while Factory builds instances from an
 * origin context and a children array.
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

public final class Pdivide extends NExpr {
	/**
	 * Child indices shared by every switch, getChildLazy, the reify checks and the children
	 * arrays; e1 is 0, the token is 1 and e2 is 2.
	 */
	public static final int i_e1 = 0;
	public static final int i__G_1 = 1;
	public static final int i_e2 = 2;
	public static final String[] childNames = { "e1" , "_G_1" , "e2" };
	/**
	 * The token child has a null type entry, matching its non-decorable status in
	 * isChildDecorable.
	 */
	public static final String[] childTypes = { "silver:compiler:definition:core:Expr" , null , "silver:compiler:definition:core:Expr" };
	/**
	 * The local-attribute tables below are all sized by this count, so each local index must stay
	 * below it.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_divide;
	public static final String [] occurs_local = new String [Pdivide.num_local_attrs];
	/**
	 * Indexed by the Expr synthesized-attribute number; a slot stays null unless an equation is
	 * assigned, as initProductionAttributeDefinitions does for unparse.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[NExpr.num_syn_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
	public static final boolean[] localDecorable = new boolean[Pdivide.num_local_attrs];
	public static final Lazy[] localAttributes = new Lazy[Pdivide.num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[Pdivide.num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[Pdivide.num_local_attrs][];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NExpr.num_inh_attrs];
	public static final boolean[] localIsForward = new boolean[Pdivide.num_local_attrs];
	public static final int[] childInhContextTypeVars = new int[] { -1, -1, -1 };
	public static final int[] localInhContextTypeVars = new int[Pdivide.num_local_attrs];
	static {
		Pdivide.childInheritedAttributes[i_e1] = new Lazy[NExpr.num_inh_attrs];
		Pdivide.childInheritedAttributes[i_e2] = new Lazy[NExpr.num_inh_attrs];
	}
	/**
	 * The children may be thunks; they are kept unevaluated until a getChild_ accessor forces
	 * them.
	 */
	public Pdivide(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_e1, final Object c__G_1, final Object c_e2) {
		super(origin, isUniqueInvocation);
		this.child_e1 = c_e1;
		this.child__G_1 = c__G_1;
		this.child_e2 = c_e2;
	}
	/**
	 * The constructors without isUniqueInvocation pass false, and those without an origin pass
	 * null.
	 */
	public Pdivide(final NOriginInfo origin, final Object c_e1, final Object c__G_1, final Object c_e2) {
		this(origin,
			false, c_e1, c__G_1, c_e2);
	}
	public Pdivide(final boolean isUniqueInvocation, final Object c_e1, final Object c__G_1, final Object c_e2) {
		this(null, isUniqueInvocation, c_e1, c__G_1, c_e2);
	}
	public Pdivide(final Object c_e1, final Object c__G_1, final Object c_e2) {
		this(null, c_e1, c__G_1, c_e2);
	}
	private Object child_e1;
	/**
	 * Forces the stored child with Util.demand and overwrites the field with the result, so the
	 * thunk runs at most once through this accessor and later calls return the cached node.
	 */
	public final NExpr getChild_e1() {
		final NExpr result = (NExpr)Util.demand(this.child_e1);
		this.child_e1 = result;
		return result;
	}
	private Object child__G_1;
	public final TDivide_t getChild__G_1() {
		final TDivide_t result = (TDivide_t)Util.demand(this.child__G_1);
		this.child__G_1 = result;
		return result;
	}
	private Object child_e2;
	public final NExpr getChild_e2() {
		final NExpr result = (NExpr)Util.demand(this.child_e2);
		this.child_e2 = result;
		return result;
	}
	/**
	 * Only the two Expr children can be decorated; the '/' token and any out-of-range index report
	 * false.
	 */
	@Override
	public boolean isChildDecorable(int i) {
		switch(i) {
			case i_e1 : {
				return true;
			}
			case i__G_1 : {
				return false;
			}
			case i_e2 : {
				return true;
			}
			default:
				return false;
		}
	}
	@Override
	public Object getChild(int i) {
		switch(i) {
			case i_e1 : {
				return this.getChild_e1();
			}
			case i__G_1 : {
				return this.getChild__G_1();
			}
			case i_e2 : {
				return this.getChild_e2();
			}
			default:
				return null;
		}
	}
	@Override
	public Object getChildLazy(int i) {
		switch(i) {
			case i_e1 : {
				return this.child_e1;
			}
			case i__G_1 : {
				return this.child__G_1;
			}
			case i_e2 : {
				return this.child_e2;
			}
			default:
				return null;
		}
	}
	/**
	 * Points each Expr child at its decoration site inside the forward tree, so the child is
	 * decorated once, in place there. Tracing evalForward: forward child 2 is the PsnocAppExprs
	 * argument list; its child 0 is PoneAppExprs, whose child 0 is the PpresentAppExpr for e1,
	 * whose child 0 is e1. For e2, the snoc list's child 2 is the PpresentAppExpr for e2, whose
	 * child 0 is e2. Restructuring the forward requires updating these paths.
	 */
	public Lazy getChildDecSite(int i) {
		switch(i) {
			case i_e1: {
				return new Lazy() {
					@Override
					public final DecoratedNode eval(final DecoratedNode context) {
						return context.forward().childDecorated(2).childDecorated(0).childDecorated(0).childDecorated(0);
					}
				};
			}
			case i_e2: {
				return new Lazy() {
					@Override
					public final DecoratedNode eval(final DecoratedNode context) {
						return context.forward().childDecorated(2).childDecorated(2).childDecorated(0);
					}
				};
			}
			// The token child has no decoration site, so it and any unknown index get null.
			default:
				return null;
		}
	}
	public final int getNumberOfChildren() {
		return 3;
	}
	@Override
	public Lazy getSynthesized(int i) { return Pdivide.synthesizedAttributes[i]; }
	@Override
	public Lazy[] getLocalInheritedAttributes(final int i) { return Pdivide.localInheritedAttributes[i]; }
	@Override
	public Lazy[] getChildInheritedAttributes(final int i) { return Pdivide.childInheritedAttributes[i]; }
	@Override
	public Node evalUndecorate(final DecoratedNode context) {
		return new Pdivide(this.origin, context.childUndecoratedLazy(i_e1), this.child__G_1, context.childUndecoratedLazy(i_e2));
	}
	@Override
	public boolean hasForward() { return true; }
	@Override
	public Node evalForward(final DecoratedNode context) {
		return new PapplicationExpr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), true, new PbaseExpr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new PqNameCons(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new PnameIdLower(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable<Object>() {
			public final Object eval() {
				// Each token's location comes from PfromMaybe: the location of the ambient parsed
				// origin when one exists, otherwise the fixed Ploc given here as the default.
				return new TIdLower_t(new StringCatter("silver"),(NLocation)Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("Expr.sv"), Integer.valueOf(891), Integer.valueOf(28), Integer.valueOf(891), Integer.valueOf(34), Integer.valueOf(27833), Integer.valueOf(27839)), new Thunk<Object>(new Thunk.Evaluable<Object>() {
					public final Object eval() {
						return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
					}
				}))));
			}
		})), new Thunk(new Thunk.Evaluable<Object>() {
			public final Object eval() {
				return new TColon_t(new StringCatter(":"),(NLocation)Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("Expr.sv"), Integer.valueOf(891), Integer.valueOf(34), Integer.valueOf(891), Integer.valueOf(35), Integer.valueOf(27839), Integer.valueOf(27840)), new Thunk<Object>(new Thunk.Evaluable<Object>() {
					public final Object eval() {
						return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
					}
				}))));
			}
		}), new PqNameCons(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new PnameIdLower(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable<Object>() {
			public final Object eval() {
				return new TIdLower_t(new StringCatter("core"),(NLocation)Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("Expr.sv"), Integer.valueOf(891), Integer.valueOf(35), Integer.valueOf(891), Integer.valueOf(39), Integer.valueOf(27840), Integer.valueOf(27844)), new Thunk<Object>(new Thunk.Evaluable<Object>() {
					public final Object eval() {
						return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
					}
				}))));
			}
		})), new Thunk(new Thunk.Evaluable<Object>() {
			public final Object eval() {
				return new TColon_t(new StringCatter(":"),(NLocation)Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("Expr.sv"), Integer.valueOf(891), Integer.valueOf(39), Integer.valueOf(891), Integer.valueOf(40), Integer.valueOf(27844), Integer.valueOf(27845)), new Thunk<Object>(new Thunk.Evaluable<Object>() {
					public final Object eval() {
						return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
					}
				}))));
			}
		}), new PqNameId(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new PnameIdLower(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable<Object>() {
			public final Object eval() {
				return new TIdLower_t(new StringCatter("div"),(NLocation)Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("Expr.sv"), Integer.valueOf(891), Integer.valueOf(40), Integer.valueOf(891), Integer.valueOf(43), Integer.valueOf(27845), Integer.valueOf(27848)), new Thunk<Object>(new Thunk.Evaluable<Object>() {
					public final Object eval() {
						return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
					}
				}))));
			}
		})))))), new Thunk(new Thunk.Evaluable<Object>() {
			public final Object eval() {
				return new TLParen_t(new StringCatter("("),(NLocation)Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("Expr.sv"), Integer.valueOf(891), Integer.valueOf(43), Integer.valueOf(891), Integer.valueOf(44), Integer.valueOf(27848), Integer.valueOf(27849)), new Thunk<Object>(new Thunk.Evaluable<Object>() {
					public final Object eval() {
						return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
					}
				}))));
			}
		}), new PsnocAppExprs(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), true, new PoneAppExprs(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), true, new PpresentAppExpr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), true, new Thunk(new Thunk.Evaluable<Object>() {
			public final Object eval() {
				return new NExpr.DecorationSiteWrapper(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), context.childDecorated(i_e1));
			}
		}))), new Thunk(new Thunk.Evaluable<Object>() {
			public final Object eval() {
				return new TComma_t(new StringCatter(","),(NLocation)Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("Expr.sv"), Integer.valueOf(891), Integer.valueOf(54), Integer.valueOf(891), Integer.valueOf(55), Integer.valueOf(27859), Integer.valueOf(27860)), new Thunk<Object>(new Thunk.Evaluable<Object>() {
					public final Object eval() {
						return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
					}
				}))));
			}
		}), new PpresentAppExpr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), true, new Thunk(new Thunk.Evaluable<Object>() {
			public final Object eval() {
				return new NExpr.DecorationSiteWrapper(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), context.childDecorated(i_e2));
			}
		}))), new Thunk(new Thunk.Evaluable<Object>() {
			public final Object eval() {
				return new TRParen_t(new StringCatter(")"),(NLocation)Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("Expr.sv"), Integer.valueOf(891), Integer.valueOf(66), Integer.valueOf(891), Integer.valueOf(67), Integer.valueOf(27871), Integer.valueOf(27872)), new Thunk<Object>(new Thunk.Evaluable<Object>() {
					public final Object eval() {
						return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
					}
				}))));
			}
		})).duplicateForForwarding(context.getNode(), "Expr.sv:891:14");
	}
	@Override
	public Lazy[] getForwardInheritedAttributes() { return Pdivide.forwardInheritedAttributes; }
	@Override
	public boolean getLocalIsForward(int i) { return Pdivide.localIsForward[i]; }
	@Override
	public boolean isLocalDecorable(int i) {
		return Pdivide.localDecorable[i];
	}
	@Override
	public Lazy getLocal(int i) {
		return Pdivide.localAttributes[i];
	}
	@Override
	public Lazy getLocalDecSite(int i) {
		return Pdivide.localDecSites[i];
	}
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	public final String getNameOfLocalAttr(final int index) { return Pdivide.occurs_local[index];
	}
	public String getName() { return "silver:compiler:definition:core:divide"; }
	@Override
	public NExpr duplicate(final Node redex, final ConsCell notes) {
		NOriginInfo oi;
		if (redex != null) {
			oi = new PoriginAndRedexOriginInfo(this, redex, notes, Boolean.valueOf(true), notes,OriginsUtil.SET_AT_NEW_OIT);
		} else {
			oi = new PoriginOriginInfo(this, Boolean.valueOf(true), notes,OriginsUtil.SET_AT_NEW_OIT);
		}
		return new Pdivide(oi, this.isUnique, this.getChild_e1().duplicate(null, notes), this.child__G_1, this.getChild_e2().duplicate(null, notes));
	}
	@Override
	public NExpr updateOriginInfo(final NOriginInfo oi) {
		return new Pdivide(oi, this.isUnique, this.child_e1, this.child__G_1, this.child_e2);
	}
	public final TypeRep getType() { return new BaseTypeRep("silver:compiler:definition:core:Expr"); }
	static void initProductionAttributeDefinitions() {
		// Defines unparse as e1's unparse, then " / ", then e2's unparse, joined with the String
		// semigroup append. For example, children that unparse to "a" and "b" give "a / b". The
		// inner append is wrapped in a thunk, and both child values are fetched lazily.
		Pdivide.synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[]{context.childDecoratedSynthesizedLazy(i_e1, Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr), new Thunk<Object>(new Thunk.Evaluable<Object>() {
					public final Object eval() {
						return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[]{(new StringCatter(" / ")), context.childDecoratedSynthesizedLazy(i_e2, Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr)}, null);
					}
				})}, null);
			}
			@Override
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/compiler/definition/core/Expr.sv"), Integer.valueOf(889), Integer.valueOf(16), Integer.valueOf(889), Integer.valueOf(49), Integer.valueOf(27769), Integer.valueOf(27802));
			}
		};
	}
	/**
	 * Runtime type information for this production, used by reflection to rebuild nodes from AST
	 * values and to describe the production's shape.
	 */
	public static final class Prodleton extends RTTIManager.Prodleton<Pdivide> {
		public Prodleton() { super(); }
		@Override
		public Pdivide reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String [] annotationNames, final NAST [] annotationASTs) {
			assert annotationNames.length == annotationASTs.length;
			final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:Expr");
			if (!TypeRep.unify( resultType, givenType) ) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production " + "silver:compiler:definition:core:divide" + " AST.");
			}
			if (childASTs.length != 3) {
				throw new SilverError("Production " + "silver:compiler:definition:core:divide" + " expected " + Integer.toString(3) + " child(ren), but got " + childASTs.length + ".");
			}
			final String [] expectedAnnotationNames = new String [] {  };
			if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production " + "silver:compiler:definition:core:divide" + " expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}
			Object c_e1 = null;
			Object c__G_1 = null;
			Object c_e2 = null;
			// A failure reifying any child is rethrown with the production name, the child name,
			// the child count and that child's index, so the error points to the child that
			// failed.
			try {
				c_e1 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[0]);
			}
			catch (final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:core:divide", "e1", 3, 0, e);
			}
			try {
				c__G_1 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Divide_t"), childASTs[1]);
			}
			catch (final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:core:divide", "_G_1", 3, 1, e);
			}
			try {
				c_e2 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[2]);
			}
			catch (final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:core:divide", "e2", 3, 2, e);
			}
			// The new node's origin records the source AST and the rules and marks it as set from
			// reification.
			return new Pdivide(new PoriginOriginInfo(origAST, Boolean.valueOf(true), rules, OriginsUtil.SET_FROM_REIFICATION_OIT), c_e1, c__G_1, c_e2);
		}

		@Override
		public Pdivide constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			final Object c_e1 = children[ counter ];
			counter = ( counter + 1 );
			final Object c__G_1 = children[ counter ];
			counter = ( counter + 1 );
			final Object c_e2 = children[ counter ];
			counter = ( counter + 1 );
			counter = 0;
			return new Pdivide(c_e1, c__G_1, c_e2);
		}

		@Override
		public String getName() { return "silver:compiler:definition:core:divide"; }
		@Override
		public RTTIManager.Nonterminalton<NExpr> getNonterminalton() { return NExpr.nonterminalton; }
		@Override
		public String getTypeUnparse() { return "top::Expr ::= e1::Expr '/' e2::Expr "; }
		@Override
		public int getChildCount() { return 3; }
		@Override
		public int getAnnoCount() { return 0; }
		public String[] getOccursInh() { return Pdivide.occurs_inh; }
		public String[] getChildNames() { return Pdivide.childNames; }
		public String[] getChildTypes() { return Pdivide.childTypes; }
		public Lazy[][] getChildInheritedAttributes() { return Pdivide.childInheritedAttributes; }
	}
	public static final RTTIManager.Prodleton<Pdivide> prodleton = new Prodleton();
	public RTTIManager.Prodleton<Pdivide> getProdleton() { return prodleton; }
	public static final NodeFactory<NExpr> factory = new Factory();
	public static final class Factory extends NodeFactory<NExpr> {
		public Factory() { super(); }
		@Override
		public final NExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// The origin comes from the calling context's new construction origin; the children
			// are passed through unforced in the order e1, token, e2.
			return new Pdivide(originCtx.makeNewConstructionOrigin(true), children[0], children[1], children[2]);
		}
		@Override
		public final AppTypeRep getType() {
			// The curried type of the constructor: a three-argument function taking Expr, Divide_t
			// and Expr and returning Expr.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[0]), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:compiler:definition:core:Divide_t")), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:compiler:definition:core:Expr"));
		}
		@Override
		public final String toString() { return "silver:compiler:definition:core:divide"; }
	}
}
