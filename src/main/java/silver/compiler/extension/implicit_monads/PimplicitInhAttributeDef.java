/*
 * Defines an inherited-attribute definition statement `dl.attr = e;` whose right-hand side may use
 * implicit monads; `unparse`, `containsPluck`, and empty bases for `forwardExpr` and `returnExpr`
 * are its own equations, and other attributes come from its forward. The `fwrdProd` local decides
 * the forward. It typechecks a fresh copy of `e` (`checkE`) against the attribute's type as the
 * expected monad. It then picks an error definition, a plain inherited definition of the rewritten
 * expression, or one wrapped in `return(...)`. Attribute equations live in static tables keyed by
 * indices from `Init`, shared by every instance and filled by `initProductionAttributeDefinitions`
 * before decoration. Children are held lazily and replaced by their forced value on first access.
 */
package silver.compiler.extension.implicit_monads;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.CollectionAttribute;
import common.ConsCell;
import common.DecoratedNode;
import common.DecoratedTypeRep;
import common.DispatchNodeFactory;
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
import common.Tracked;
import common.TypeRep;
import common.Util;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;

import java.util.Arrays;

import silver.compiler.definition.core.CAforwardExpr;
import silver.compiler.definition.core.CAreturnExpr;
import silver.compiler.definition.core.NDefLHS;
import silver.compiler.definition.core.NExpr;
import silver.compiler.definition.core.NProductionStmt;
import silver.compiler.definition.core.NQNameAttrOccur;
import silver.compiler.definition.core.PapplicationExpr;
import silver.compiler.definition.core.PerrorAttributeDef;
import silver.compiler.definition.core.PinheritedAttributeDef;
import silver.compiler.definition.core.PoneAppExprs;
import silver.compiler.definition.core.PpresentAppExpr;
import silver.compiler.definition.core.PtransformExprAttributeDef;
import silver.compiler.definition.core.TLParen_t;
import silver.compiler.definition.core.TRParen_t;
import silver.compiler.definition.type.NType;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NLocation;
import silver.core.NOriginInfo;
import silver.core.PambientOrigin;
import silver.core.PfromMaybe;
import silver.core.PgetParsedOriginLocation;
import silver.core.Ploc;
import silver.core.Pnothing;
import silver.core.Pnull;
import silver.core.PoriginAndRedexOriginInfo;
import silver.core.PoriginOriginInfo;

public final class PimplicitInhAttributeDef extends NProductionStmt {
	/**
	 * Child positions; these index the child fields, the `childDecorated` calls, and the rows of
	 * `childInheritedAttributes`, so they must stay 0, 1 and 2 in the same order as the
	 * constructor arguments.
	 */
	public static final int i_dl = 0;
	public static final int i_attr = 1;
	public static final int i_e = 2;
	/**
	 * Parallel to the child indices. The `dl` and `attr` types are null while `e` names `Expr`;
	 * `getTypeUnparse` marks `dl` and `attr` with `@` as already-decorated children.
	 */
	public static final String[] childNames = {"dl", "attr", "e"};
	public static final String[] childTypes = {null, null, "silver:compiler:definition:core:Expr"};
	/**
	 * The number of locals comes from `Init` and sizes every per-local table below, so a local
	 * index from `Init` must stay below this count.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_implicit_monads_implicitInhAttributeDef;

	/**
	 * Per-local tables indexed by the `Init` keys. `localAttributes` and
	 * `localInheritedAttributes` hold the equations installed in
	 * `initProductionAttributeDefinitions`, and the rest are returned as they stand by the
	 * accessor overrides.
	 */
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[NProductionStmt.num_syn_attrs];
	/**
	 * One row per child, each sized by that child's own nonterminal's inherited-attribute count in
	 * the static block, so keys for `dl`, `attr` and `e` come from different numbering spaces.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
	public static final boolean[] localDecorable = new boolean[num_local_attrs];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	/**
	 * Returned as it stands by `getForwardInheritedAttributes`, and sized by the statement
	 * nonterminal's inherited-attribute count.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NProductionStmt.num_inh_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final int[] childInhContextTypeVars = new int[] {-1, -1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * Each child field first holds whatever the caller passed (possibly a thunk); the typed
	 * getters overwrite it with the demanded value so later reads skip evaluation.
	 */
	private Object child_dl;
	private Object child_attr;
	private Object child_e;
	static {
		// Rows must be allocated before any equation is stored into `childInheritedAttributes`,
		// which is why this runs in the static initializer.
		childInheritedAttributes[i_dl] = new Lazy[NDefLHS.num_inh_attrs];
		childInheritedAttributes[i_attr] = new Lazy[NQNameAttrOccur.num_inh_attrs];
		childInheritedAttributes[i_e] = new Lazy[NExpr.num_inh_attrs];
	}
	/**
	 * Main constructor; the other three delegate here, defaulting `origin` to null and
	 * `isUniqueInvocation` to false.
	 */
	public PimplicitInhAttributeDef(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_dl, final Object c_attr, final Object c_e) {
		super(origin, isUniqueInvocation);
		this.child_dl = c_dl;
		this.child_attr = c_attr;
		this.child_e = c_e;
	}
	public PimplicitInhAttributeDef(final NOriginInfo origin, final Object c_dl, final Object c_attr, final Object c_e) {
		this(origin, false, c_dl, c_attr, c_e);
	}
	public PimplicitInhAttributeDef(final boolean isUniqueInvocation, final Object c_dl, final Object c_attr, final Object c_e) {
		this(null, isUniqueInvocation, c_dl, c_attr, c_e);
	}
	public PimplicitInhAttributeDef(final Object c_dl, final Object c_attr, final Object c_e) {
		this(null, c_dl, c_attr, c_e);
	}
	/**
	 * Forces the stored child through `Util.demand`, casts it to a decorated node and caches the
	 * result back into the field, so a second call returns the same object without re-evaluating.
	 */
	public final DecoratedNode getChild_dl() {
		final DecoratedNode result = (DecoratedNode) Util.demand(child_dl);
		child_dl = result;
		return result;
	}
	public final DecoratedNode getChild_attr() {
		final DecoratedNode result = (DecoratedNode) Util.demand(child_attr);
		child_attr = result;
		return result;
	}
	/**
	 * Unlike the other two children, `e` is held undecorated, so the cast is to `NExpr`;
	 * `duplicate` relies on this to copy `e`.
	 */
	public final NExpr getChild_e() {
		final NExpr result = (NExpr) Util.demand(child_e);
		child_e = result;
		return result;
	}
	@Override
	public boolean isChildDecorable(final int index) {
		switch (index) {
			case i_dl:
				return true;
			case i_attr:
				return true;
			case i_e:
				return true;
			default:
				return false;
		}
	}
	@Override
	public Object getChild(final int index) {
		switch (index) {
			case i_dl:
				return this.getChild_dl();
			case i_attr:
				return this.getChild_attr();
			case i_e:
				return this.getChild_e();
			default:
				return null;
		}
	}
	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
			case i_dl:
				return child_dl;
			case i_attr:
				return child_attr;
			case i_e:
				return child_e;
			default:
				return null;
		}
	}
	@Override
	public Lazy getChildDecSite(final int index) {
		switch (index) {
			case i_dl:
				return (context) -> {
					return context.forward().childDecorated(0); };
			case i_attr:
				return (context) -> {
					return context.forward().childDecorated(1); };
			case i_e:
				return (context) -> {
					return context.forward().childDecorated(2); };
			default:
				return null;
		}
	}
	@Override
	public final int getNumberOfChildren() {
		return 3;
	}
	@Override
	public Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}
	@Override
	public Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}
	@Override
	public Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}
	@Override
	public Node evalUndecorate(final DecoratedNode context) {
		return context.getForwardParent().undecorate();
	}
	@Override
	public boolean hasForward() {
		return true;
	}
	@Override
	public Node evalForward(final DecoratedNode context) {
		return ((NProductionStmt) ((NodeFactory) context.localAsIs(Init.silver_compiler_extension_implicit_monads_ProductionBody_sv_306_8_fwrdProd__ON__silver_compiler_extension_implicit_monads_implicitInhAttributeDef)).invoke(new OriginContext(context.getNode(), null), new Object[] {context.childDecoratedLazy(i_dl), context.childDecoratedLazy(i_attr), new Thunk<Object>(new Thunk.Evaluable<Object>() {
	public final Object eval() {
		// Wrapping the already-decorated `e` lets the forward reuse this node's decoration of `e`
		// instead of decorating a second, unrelated copy.
		return new NExpr.DecorationSiteWrapper(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), context.childDecorated(i_e));	}
})}, null)).duplicateForForwarding(context.getNode(), "ProductionBody.sv:317:14");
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
	public boolean isLocalDecorable(final int key) {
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
		return "silver:compiler:extension:implicit_monads:implicitInhAttributeDef";
	}
	@Override
	public NProductionStmt duplicate(final Node redex, final ConsCell notes) {
		final NOriginInfo oi;
		if (redex != null) {
			oi = new PoriginAndRedexOriginInfo(this, redex, notes, Boolean.valueOf(true), notes, OriginsUtil.SET_AT_NEW_OIT);
		} else {
			oi = new PoriginOriginInfo(this, Boolean.valueOf(true), notes, OriginsUtil.SET_AT_NEW_OIT);
		}
		return new PimplicitInhAttributeDef(oi, isUnique, child_dl, child_attr, this.getChild_e().duplicate(null, notes));
	}
	@Override
	public NProductionStmt updateOriginInfo(final NOriginInfo oi) {
		return new PimplicitInhAttributeDef(oi, isUnique, child_dl, child_attr, child_e);
	}
	@Override
	public final TypeRep getType() {
		return new BaseTypeRep("silver:compiler:definition:core:ProductionStmt");
	}
	public static final RTTIManager.Prodleton<PimplicitInhAttributeDef> prodleton = new Prodleton();
	public static final class Prodleton extends RTTIManager.Prodleton<PimplicitInhAttributeDef> {
		@Override
		public PimplicitInhAttributeDef reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert (annotationNames.length == annotationASTs.length);
			final TypeRep rt = new BaseTypeRep("silver:compiler:definition:core:ProductionStmt");
			if (!TypeRep.unify(resultType, rt)) {
				throw new SilverError ("reify is constructing " + resultType.toString() + ", but found " + rt.toString() + " production silver:compiler:extension:implicit_monads:implicitInhAttributeDef AST.");
			}
			if (childASTs.length != 3) {
				throw new SilverError("Production silver:compiler:extension:implicit_monads:implicitInhAttributeDef expected 3 child(ren), but got " + childASTs.length + ".");
			}
			final String[] expectedAnnotationNames = new String[] {};
			if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:compiler:extension:implicit_monads:implicitInhAttributeDef expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}
			Object c_dl = null;
			try {
				c_dl = Reflection.reify(rules, new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:DefLHS")), childASTs[0]);
			} catch (SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:implicit_monads:implicitInhAttributeDef", "dl", 3, 0, e);
			}
			Object c_attr = null;
			try {
				c_attr = Reflection.reify(rules, new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur")), childASTs[1]);
			} catch (SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:implicit_monads:implicitInhAttributeDef", "attr", 3, 1, e);
			}
			Object c_e = null;
			try {
				c_e = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[2]);
			} catch (SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:implicit_monads:implicitInhAttributeDef", "e", 3, 2, e);
			}
			// Reified nodes get an origin marking them as built by reification, with the rewrite
			// `rules` attached as notes.
			return new PimplicitInhAttributeDef(new PoriginOriginInfo(origAST, Boolean.valueOf(true), rules, OriginsUtil.SET_FROM_REIFICATION_OIT), c_dl, c_attr, c_e);
		}
		@Override
		public PimplicitInhAttributeDef constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			Object c_dl = children[counter];
			counter++;
			Object c_attr = children[counter];
			counter++;
			Object c_e = children[counter];
			counter++;
			counter = 0;
			return new PimplicitInhAttributeDef(c_dl, c_attr, c_e);
		}
		@Override
		public String getName() {
			return "silver:compiler:extension:implicit_monads:implicitInhAttributeDef";
		}
		@Override
		public RTTIManager.Nonterminalton<NProductionStmt> getNonterminalton() {
			return NProductionStmt.nonterminalton;
		}
		@Override
		public String getTypeUnparse() {
			// The `@` before `dl` and `attr` marks them as decorated children, matching the
			// `DecoratedTypeRep` checks in `reify` and `getType`.
			return "top::ProductionStmt ::= @dl::DefLHS @attr::QNameAttrOccur e::Expr ";
		}
		@Override
		public int getChildCount() {
			return 3;
		}
		@Override
		public int getAnnoCount() {
			return 0;
		}
		/**
		 * Returns the inherited-attribute occurrence table declared on the nonterminal side.
		 */
		public String[] getOccursInh() {
			return occurs_inh;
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
	@Override
	public RTTIManager.Prodleton<PimplicitInhAttributeDef> getProdleton() {
		return prodleton;
	}
	public static final NodeFactory<NProductionStmt> factory = new Factory();
	public static final class Factory extends NodeFactory<NProductionStmt> {
		@Override
		public final NProductionStmt invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PimplicitInhAttributeDef(originCtx.makeNewConstructionOrigin(true), children[0], children[1], children[2]);
		}
		@Override
		public final AppTypeRep getType() {
			// The type is a three-argument function applied step by step: decorated `DefLHS`, then
			// decorated `QNameAttrOccur`, then `Expr`, yielding `ProductionStmt`.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[] {}), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:DefLHS"))), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur"))), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:compiler:definition:core:ProductionStmt"));
		}
		@Override
		public final String toString() {
			return "silver:compiler:extension:implicit_monads:implicitInhAttributeDef";
		}
	}
	/**
	 * Installs this production's equations into the static tables. It must run before any instance
	 * is decorated, since lookups read these tables and an unset entry is null.
	 */
	static void initProductionAttributeDefinitions() {
		// `unparse` is built by right-nested string appends, each inner part deferred in a thunk:
		// `dl`'s unparse, ".", `attr`'s unparse, " = ", `e`'s unparse and ";". With `top`, `env`
		// and `x` this gives "top.env = x;".
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ProductionStmt] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(i_dl, silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_DefLHS), new Thunk<Object>(new Thunk.Evaluable<Object>() {
	public final Object eval() {
		return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {new StringCatter("."), new Thunk<Object>(new Thunk.Evaluable<Object>() {
	public final Object eval() {
		return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(i_attr, silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QNameAttrOccur), new Thunk<Object>(new Thunk.Evaluable<Object>() {
	public final Object eval() {
		return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {new StringCatter(" = "), new Thunk<Object>(new Thunk.Evaluable<Object>() {
	public final Object eval() {
		return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(i_e, silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr), new StringCatter(";")}, null);	}
})}, null);	}
})}, null);	}
})}, null);	}
})}, null);			}
			@Override
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/compiler/extension/implicit_monads/ProductionBody.sv"), Integer.valueOf(284), Integer.valueOf(16), Integer.valueOf(284), Integer.valueOf(78), Integer.valueOf(9461), Integer.valueOf(9523));			}
		};
		// checkE: a fresh copy of e, decorated here to typecheck it against the attribute's monad
		localAttributes[Init.silver_compiler_extension_implicit_monads_ProductionBody_sv_286_8_checkE__ON__silver_compiler_extension_implicit_monads_implicitInhAttributeDef] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
return (NExpr) ((Tracked) context.childDecorated(i_e).undecorate()).duplicate(new OriginContext(context.getNode(), null));			}
			@Override
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/compiler/extension/implicit_monads/ProductionBody.sv"), Integer.valueOf(286), Integer.valueOf(23), Integer.valueOf(286), Integer.valueOf(25), Integer.valueOf(9549), Integer.valueOf(9551));			}
		};
		// The next six equations pass the statement's own `grammarName`, `compiledGrammars`,
		// `config`, `frame`, `env` and `flowEnv` straight down to `checkE`, so the copy sees the
		// same environment as the statement.
		localInheritedAttributes[Init.silver_compiler_extension_implicit_monads_ProductionBody_sv_286_8_checkE__ON__silver_compiler_extension_implicit_monads_implicitInhAttributeDef][silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_Expr] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ProductionStmt);			}
			@Override
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/compiler/extension/implicit_monads/ProductionBody.sv"), Integer.valueOf(287), Integer.valueOf(23), Integer.valueOf(287), Integer.valueOf(38), Integer.valueOf(9576), Integer.valueOf(9591));			}
		};
		localInheritedAttributes[Init.silver_compiler_extension_implicit_monads_ProductionBody_sv_286_8_checkE__ON__silver_compiler_extension_implicit_monads_implicitInhAttributeDef][silver.compiler.definition.core.Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_Expr] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_ProductionStmt);			}
			@Override
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/compiler/extension/implicit_monads/ProductionBody.sv"), Integer.valueOf(288), Integer.valueOf(28), Integer.valueOf(288), Integer.valueOf(48), Integer.valueOf(9621), Integer.valueOf(9641));			}
		};
		localInheritedAttributes[Init.silver_compiler_extension_implicit_monads_ProductionBody_sv_286_8_checkE__ON__silver_compiler_extension_implicit_monads_implicitInhAttributeDef][silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_Expr] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_ProductionStmt);			}
			@Override
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/compiler/extension/implicit_monads/ProductionBody.sv"), Integer.valueOf(289), Integer.valueOf(18), Integer.valueOf(289), Integer.valueOf(28), Integer.valueOf(9661), Integer.valueOf(9671));			}
		};
		localInheritedAttributes[Init.silver_compiler_extension_implicit_monads_ProductionBody_sv_286_8_checkE__ON__silver_compiler_extension_implicit_monads_implicitInhAttributeDef][silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_Expr] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ProductionStmt);			}
			@Override
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/compiler/extension/implicit_monads/ProductionBody.sv"), Integer.valueOf(290), Integer.valueOf(17), Integer.valueOf(290), Integer.valueOf(26), Integer.valueOf(9690), Integer.valueOf(9699));			}
		};
		// `env` for the copy is the statement's `env` unchanged; no new bindings are introduced
		// around `e`.
		localInheritedAttributes[Init.silver_compiler_extension_implicit_monads_ProductionBody_sv_286_8_checkE__ON__silver_compiler_extension_implicit_monads_implicitInhAttributeDef][silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Expr] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionStmt);			}
			@Override
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/compiler/extension/implicit_monads/ProductionBody.sv"), Integer.valueOf(291), Integer.valueOf(15), Integer.valueOf(291), Integer.valueOf(22), Integer.valueOf(9716), Integer.valueOf(9723));			}
		};
		localInheritedAttributes[Init.silver_compiler_extension_implicit_monads_ProductionBody_sv_286_8_checkE__ON__silver_compiler_extension_implicit_monads_implicitInhAttributeDef][silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_Expr] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
return context.inherited(silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_ProductionStmt);			}
			@Override
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/compiler/extension/implicit_monads/ProductionBody.sv"), Integer.valueOf(292), Integer.valueOf(19), Integer.valueOf(292), Integer.valueOf(30), Integer.valueOf(9744), Integer.valueOf(9755));			}
		};
		// Both the ordinary and the monadic typing of `checkE` start from the same incoming
		// substitution, the statement's `downSubst`; this entry seeds the ordinary one.
		localInheritedAttributes[Init.silver_compiler_extension_implicit_monads_ProductionBody_sv_286_8_checkE__ON__silver_compiler_extension_implicit_monads_implicitInhAttributeDef][silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_Expr] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
return context.inherited(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_ProductionStmt);			}
			@Override
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/compiler/extension/implicit_monads/ProductionBody.sv"), Integer.valueOf(293), Integer.valueOf(21), Integer.valueOf(293), Integer.valueOf(34), Integer.valueOf(9778), Integer.valueOf(9791));			}
		};
		// `mDownSubst` is seeded with the statement's ordinary `downSubst`, not with any
		// monad-specific substitution, so the monadic typing of `e` begins from what the
		// surrounding code already inferred.
		localInheritedAttributes[Init.silver_compiler_extension_implicit_monads_ProductionBody_sv_286_8_checkE__ON__silver_compiler_extension_implicit_monads_implicitInhAttributeDef][Init.silver_compiler_extension_implicit_monads_mDownSubst__ON__silver_compiler_definition_core_Expr] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
return context.inherited(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_ProductionStmt);			}
			@Override
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/compiler/extension/implicit_monads/ProductionBody.sv"), Integer.valueOf(294), Integer.valueOf(22), Integer.valueOf(294), Integer.valueOf(35), Integer.valueOf(9815), Integer.valueOf(9828));			}
		};
		// The final substitution of `checkE` is its own `mUpSubst`, so types inside the copy are
		// resolved against the result of its monadic typing. This reads a synthesized attribute of
		// the same local it feeds and only works because both are evaluated lazily on demand.
		localInheritedAttributes[Init.silver_compiler_extension_implicit_monads_ProductionBody_sv_286_8_checkE__ON__silver_compiler_extension_implicit_monads_implicitInhAttributeDef][silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
return context.localDecorated(Init.silver_compiler_extension_implicit_monads_ProductionBody_sv_286_8_checkE__ON__silver_compiler_extension_implicit_monads_implicitInhAttributeDef).synthesized(Init.silver_compiler_extension_implicit_monads_mUpSubst__ON__silver_compiler_definition_core_Expr);			}
			@Override
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/compiler/extension/implicit_monads/ProductionBody.sv"), Integer.valueOf(295), Integer.valueOf(22), Integer.valueOf(295), Integer.valueOf(37), Integer.valueOf(9852), Integer.valueOf(9867));			}
		};
		// `checkE` is a local copy with no flow-analysis decoration site. Both vertex-info
		// attributes are `nothing` and `alwaysDecorated` is false.
		localInheritedAttributes[Init.silver_compiler_extension_implicit_monads_ProductionBody_sv_286_8_checkE__ON__silver_compiler_extension_implicit_monads_implicitInhAttributeDef][silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_decSiteVertexInfo__ON__silver_compiler_definition_core_Expr] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
return new Pnothing(false);			}
			@Override
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/compiler/extension/implicit_monads/ProductionBody.sv"), Integer.valueOf(296), Integer.valueOf(29), Integer.valueOf(296), Integer.valueOf(38), Integer.valueOf(9898), Integer.valueOf(9907));			}
		};
		localInheritedAttributes[Init.silver_compiler_extension_implicit_monads_ProductionBody_sv_286_8_checkE__ON__silver_compiler_extension_implicit_monads_implicitInhAttributeDef][silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_alwaysDecorated__ON__silver_compiler_definition_core_Expr] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
return false;			}
			@Override
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/compiler/extension/implicit_monads/ProductionBody.sv"), Integer.valueOf(297), Integer.valueOf(27), Integer.valueOf(297), Integer.valueOf(32), Integer.valueOf(9936), Integer.valueOf(9941));			}
		};
		localInheritedAttributes[Init.silver_compiler_extension_implicit_monads_ProductionBody_sv_286_8_checkE__ON__silver_compiler_extension_implicit_monads_implicitInhAttributeDef][silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_appDecSiteVertexInfo__ON__silver_compiler_definition_core_Expr] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
return new Pnothing(false);			}
			@Override
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/compiler/extension/implicit_monads/ProductionBody.sv"), Integer.valueOf(298), Integer.valueOf(32), Integer.valueOf(298), Integer.valueOf(41), Integer.valueOf(9975), Integer.valueOf(9984));			}
		};
		// The copy is treated as a root expression, since it stands alone as a local rather than
		// as a subexpression.
		localInheritedAttributes[Init.silver_compiler_extension_implicit_monads_ProductionBody_sv_286_8_checkE__ON__silver_compiler_extension_implicit_monads_implicitInhAttributeDef][silver.compiler.definition.core.Init.silver_compiler_definition_core_isRoot__ON__silver_compiler_definition_core_Expr] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
return true;			}
			@Override
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/compiler/extension/implicit_monads/ProductionBody.sv"), Integer.valueOf(299), Integer.valueOf(18), Integer.valueOf(299), Integer.valueOf(22), Integer.valueOf(10004), Integer.valueOf(10008));			}
		};
		// The expected monad for `checkE` is the type of the attribute being defined, read from
		// the `attr` child's `typerep` and copied on access.
		localInheritedAttributes[Init.silver_compiler_extension_implicit_monads_ProductionBody_sv_286_8_checkE__ON__silver_compiler_extension_implicit_monads_implicitInhAttributeDef][Init.silver_compiler_extension_implicit_monads_expectedMonad__ON__silver_compiler_definition_core_Expr] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
return new OriginContext(context.getNode(), null).attrAccessCopy((NType) context.childDecorated(i_attr).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_QNameAttrOccur));			}
			@Override
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/compiler/extension/implicit_monads/ProductionBody.sv"), Integer.valueOf(300), Integer.valueOf(25), Integer.valueOf(300), Integer.valueOf(37), Integer.valueOf(10035), Integer.valueOf(10047));			}
		};
		// This statement never contains a pluck.
		synthesizedAttributes[silver.compiler.modification.copper.Init.silver_compiler_modification_copper_containsPluck__ON__silver_compiler_definition_core_ProductionStmt] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
return false;			}
			@Override
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/compiler/extension/implicit_monads/ProductionBody.sv"), Integer.valueOf(302), Integer.valueOf(22), Integer.valueOf(302), Integer.valueOf(27), Integer.valueOf(10072), Integer.valueOf(10077));			}
		};
		// The collection object is created only when the shared table slot is still empty, so an
		// existing collection with contributions already registered is kept. Its base is then set
		// to the empty list, so this statement adds no forward expression of its own.
		if (synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_forwardExpr__ON__silver_compiler_definition_core_ProductionStmt] == null) {
			synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_forwardExpr__ON__silver_compiler_definition_core_ProductionStmt] = new CAforwardExpr(silver.compiler.definition.core.Init.silver_compiler_definition_core_forwardExpr__ON__silver_compiler_definition_core_ProductionStmt);
		}
		((CollectionAttribute)synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_forwardExpr__ON__silver_compiler_definition_core_ProductionStmt]).setBase(new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
return ConsCell.nil;			}
			@Override
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/compiler/extension/implicit_monads/ProductionBody.sv"), Integer.valueOf(303), Integer.valueOf(21), Integer.valueOf(303), Integer.valueOf(23), Integer.valueOf(10100), Integer.valueOf(10102));			}
		});
		// Same handling for `returnExpr`: keep any existing collection, otherwise create one, and
		// give it an empty base so the statement contributes no return expression itself.
		if (synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_returnExpr__ON__silver_compiler_definition_core_ProductionStmt] == null) {
			synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_returnExpr__ON__silver_compiler_definition_core_ProductionStmt] = new CAreturnExpr(silver.compiler.definition.core.Init.silver_compiler_definition_core_returnExpr__ON__silver_compiler_definition_core_ProductionStmt);
		}
		((CollectionAttribute)synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_returnExpr__ON__silver_compiler_definition_core_ProductionStmt]).setBase(new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
return ConsCell.nil;			}
			@Override
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/compiler/extension/implicit_monads/ProductionBody.sv"), Integer.valueOf(304), Integer.valueOf(20), Integer.valueOf(304), Integer.valueOf(22), Integer.valueOf(10124), Integer.valueOf(10126));			}
		});
		// fwrdProd: report errors if any; otherwise use the rewritten expression directly when the monads
		// match, or wrap it in a return(...) application when they do not
		localAttributes[Init.silver_compiler_extension_implicit_monads_ProductionBody_sv_306_8_fwrdProd__ON__silver_compiler_extension_implicit_monads_implicitInhAttributeDef] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
// A non-empty `merrors` list selects the error branch. `PerrorAttributeDef` is partly applied to
// those errors and still awaits `dl`, `attr` and `e` from `evalForward`.
return !Pnull.invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() {
	public final Object eval() {
		return context.localDecorated(Init.silver_compiler_extension_implicit_monads_ProductionBody_sv_286_8_checkE__ON__silver_compiler_extension_implicit_monads_implicitInhAttributeDef).synthesized(Init.silver_compiler_extension_implicit_monads_merrors__ON__silver_compiler_definition_core_Expr);	}
})).booleanValue() ? new DispatchNodeFactory<NProductionStmt>(PerrorAttributeDef.factory, 3).invoke(new OriginContext(context.getNode(), null), new Object[] {new Thunk<Object>(new Thunk.Evaluable<Object>() {
	public final Object eval() {
		return context.localDecorated(Init.silver_compiler_extension_implicit_monads_ProductionBody_sv_286_8_checkE__ON__silver_compiler_extension_implicit_monads_implicitInhAttributeDef).synthesized(Init.silver_compiler_extension_implicit_monads_merrors__ON__silver_compiler_definition_core_Expr);	}
})}, null) : ((Boolean) ((NodeFactory) Util.uncheckedCast(silver.core.Init.global_fst.eval())).invoke(new OriginContext(context.getNode(), null), new Object[] {new Thunk<Object>(new Thunk.Evaluable<Object>() {
	public final Object eval() {
		return PmonadsMatch.invoke(new OriginContext(context.getNode(), null), context.childDecoratedSynthesizedLazy(i_attr, silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_QNameAttrOccur), new Thunk<Object>(new Thunk.Evaluable<Object>() {
	public final Object eval() {
		return new OriginContext(context.getNode(), null).attrAccessCopy((NType) context.localDecorated(Init.silver_compiler_extension_implicit_monads_ProductionBody_sv_286_8_checkE__ON__silver_compiler_extension_implicit_monads_implicitInhAttributeDef).synthesized(Init.silver_compiler_extension_implicit_monads_mtyperep__ON__silver_compiler_definition_core_Expr));	}
}), new Thunk<Object>(new Thunk.Evaluable<Object>() {
	public final Object eval() {
		return context.localDecorated(Init.silver_compiler_extension_implicit_monads_ProductionBody_sv_286_8_checkE__ON__silver_compiler_extension_implicit_monads_implicitInhAttributeDef).synthesized(Init.silver_compiler_extension_implicit_monads_mUpSubst__ON__silver_compiler_definition_core_Expr);	}
}));	}
})}, null)).booleanValue() ? new DispatchNodeFactory<NProductionStmt>(PtransformExprAttributeDef.factory, 3).invoke(new OriginContext(context.getNode(), null), new Object[] {PinheritedAttributeDef.factory, new Thunk<Object>(new Thunk.Evaluable<Object>() {
	public final Object eval() {
		return new OriginContext(context.getNode(), null).attrAccessCopy((NExpr) context.localDecorated(Init.silver_compiler_extension_implicit_monads_ProductionBody_sv_286_8_checkE__ON__silver_compiler_extension_implicit_monads_implicitInhAttributeDef).synthesized(Init.silver_compiler_extension_implicit_monads_monadRewritten__ON__silver_compiler_definition_core_Expr));	}
})}, null) : new DispatchNodeFactory<NProductionStmt>(PtransformExprAttributeDef.factory, 3).invoke(new OriginContext(context.getNode(), null), new Object[] {PinheritedAttributeDef.factory, new PapplicationExpr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk<Object>(new Thunk.Evaluable<Object>() {
	public final Object eval() {
		return PmonadReturn.invoke(new OriginContext(context.getNode(), null));	}
}), new Thunk<Object>(new Thunk.Evaluable<Object>() {
	public final Object eval() {
		// Each parenthesis token gets the parsed location of the ambient origin if there is one,
		// falling back to a fixed location in the grammar file otherwise, so the synthetic call
		// always has a location.
		return new TLParen_t(new StringCatter("("), Util.<NLocation>uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("ProductionBody.sv"), Integer.valueOf(314), Integer.valueOf(12), Integer.valueOf(314), Integer.valueOf(13), Integer.valueOf(10519), Integer.valueOf(10520)), new Thunk<Object>(new Thunk.Evaluable<Object>() {
	public final Object eval() {
		return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));	}
}))));	}
}), new PoneAppExprs(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new PpresentAppExpr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk<Object>(new Thunk.Evaluable<Object>() {
	public final Object eval() {
		return new OriginContext(context.getNode(), null).attrAccessCopy((NExpr) context.localDecorated(Init.silver_compiler_extension_implicit_monads_ProductionBody_sv_286_8_checkE__ON__silver_compiler_extension_implicit_monads_implicitInhAttributeDef).synthesized(Init.silver_compiler_extension_implicit_monads_monadRewritten__ON__silver_compiler_definition_core_Expr));	}
}))), new Thunk<Object>(new Thunk.Evaluable<Object>() {
	public final Object eval() {
		return new TRParen_t(new StringCatter(")"), Util.<NLocation>uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("ProductionBody.sv"), Integer.valueOf(314), Integer.valueOf(42), Integer.valueOf(314), Integer.valueOf(43), Integer.valueOf(10549), Integer.valueOf(10550)), new Thunk<Object>(new Thunk.Evaluable<Object>() {
	public final Object eval() {
		return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));	}
}))));	}
}))}, null);			}
			@Override
			public final NLocation getSourceLocation() {
				// The reported span covers the whole conditional that chooses among the three
				// forward shapes.
				return new Ploc(new StringCatter("../grammars/silver/compiler/extension/implicit_monads/ProductionBody.sv"), Integer.valueOf(307), Integer.valueOf(5), Integer.valueOf(315), Integer.valueOf(9), Integer.valueOf(10168), Integer.valueOf(10560));			}
		};
	}
}
