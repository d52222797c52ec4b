/*
 * Implements the implicit-monads form of a synthesized attribute definition, unparsed as `dl.attr
 * = e;`, as a tree node that forwards to an ordinary definition statement. A local, checkE,
 * decorates a fresh copy of e with the statement's environment and substitutions, and with the
 * attribute's type as expectedMonad. A second local, fwrdProd, uses checkE's results to pick one
 * of three factories: an error definition, a transformed definition with the rewritten expression,
 * or one that wraps the rewritten expression in a monadReturn application. evalForward applies
 * that factory to the three children. Attribute equations live in static tables shared by every
 * instance, and those tables stay empty until initProductionAttributeDefinitions fills them.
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
import common.StringCatter;
import common.Thunk;
import common.Tracked;
import common.TypeRep;
import common.Util;

import java.util.Arrays;

import silver.compiler.definition.core.CAforwardExpr;
import silver.compiler.definition.core.CAreturnExpr;
import silver.compiler.definition.core.NDefLHS;
import silver.compiler.definition.core.NExpr;
import silver.compiler.definition.core.NProductionStmt;
import silver.compiler.definition.core.NQNameAttrOccur;
import silver.compiler.definition.core.PapplicationExpr;
import silver.compiler.definition.core.PerrorAttributeDef;
import silver.compiler.definition.core.PoneAppExprs;
import silver.compiler.definition.core.PpresentAppExpr;
import silver.compiler.definition.core.PsynthesizedAttributeDef;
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

/**
 * Node for one statement with three children: a decorated left-hand side, a decorated attribute
 * occurrence and an undecorated expression. Every attribute lookup goes through the static tables
 * below, indexed by slot numbers from the Init classes.
 */
public final class PimplicitSynAttributeDef extends NProductionStmt {
public static final int i_dl = 0;
public static final int i_attr = 1;
public static final int i_e = 2;
/**
 * Parallel to the i_ constants, so childNames[i_e] is "e". Only e has a recorded type name; the
 * two decorated children have null.
 */
public static final String[] childNames = {"dl", "attr", "e"};
public static final String[] childTypes = {null, null, "silver:compiler:definition:core:Expr"};
/**
 * Two locals are used below, checkE and fwrdProd. Their slot indices come from Init, and this
 * count sizes every per-local array.
 */
public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_implicit_monads_implicitSynAttributeDef;
public static final String[] occurs_local = new String [PimplicitSynAttributeDef.num_local_attrs];
/**
 * Indexed by the ProductionStmt synthesized-attribute slot numbers. Slots this production never
 * sets stay null.
 */
public static final Lazy[] synthesizedAttributes = new Lazy[NProductionStmt.num_syn_attrs];
/**
 * Outer index is the child position and inner index is that child's inherited-attribute slot. No
 * equations are stored into these tables anywhere in this class.
 */
public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
static {
// Each child's row is sized by its own nonterminal's inherited-attribute count, not by
// ProductionStmt's count.
childInheritedAttributes[i_dl] = new Lazy[NDefLHS.num_inh_attrs];
childInheritedAttributes[i_attr] = new Lazy[NQNameAttrOccur.num_inh_attrs];
childInheritedAttributes[i_e] = new Lazy[NExpr.num_inh_attrs];
}
public static final boolean[] localDecorable = new boolean[PimplicitSynAttributeDef.num_local_attrs];
public static final Lazy[] localAttributes = new Lazy[PimplicitSynAttributeDef.num_local_attrs];
public static final Lazy[] localDecSites = new Lazy[PimplicitSynAttributeDef.num_local_attrs];
/**
 * Rows are created on demand. checkE's row is filled through
 * localInheritedAttributes[checkE][slot] in initProductionAttributeDefinitions, so that row must
 * exist before the method runs.
 */
public static final Lazy[][] localInheritedAttributes = new Lazy[PimplicitSynAttributeDef.num_local_attrs][];
/**
 * Sized by ProductionStmt's inherited count because the forward is itself a ProductionStmt.
 * Nothing here stores into it.
 */
public static final Lazy[] forwardInheritedAttributes = new Lazy[NProductionStmt.num_inh_attrs];
public static final boolean[] localIsForward = new boolean[PimplicitSynAttributeDef.num_local_attrs];
/**
 * Holds -1 for each of the three children.
 */
public static final int[] childInhContextTypeVars = new int[] {-1, -1, -1};
public static final int[] localInhContextTypeVars = new int[PimplicitSynAttributeDef.num_local_attrs];
/**
 * Each child field first holds whatever the constructor received, possibly a thunk. The first
 * getter call replaces it with the demanded value.
 */
private Object child_dl;
private Object child_attr;
private Object child_e;
/**
 * Origin may be null when the short constructors are used. The children are stored unevaluated.
 */
public PimplicitSynAttributeDef(final NOriginInfo origin, boolean isUniqueInvocation, final Object c_dl, final Object c_attr, final Object c_e) {
super(origin, isUniqueInvocation);
this.child_dl = c_dl;
this.child_attr = c_attr;
this.child_e = c_e;
}
public PimplicitSynAttributeDef(final NOriginInfo origin, final Object c_dl, final Object c_attr, final Object c_e) {
this(origin, false, c_dl, c_attr, c_e);
}
public PimplicitSynAttributeDef(final boolean isUniqueInvocation, final Object c_dl, final Object c_attr, final Object c_e) {
this(null, isUniqueInvocation, c_dl, c_attr, c_e);
}
public PimplicitSynAttributeDef(final Object c_dl, final Object c_attr, final Object c_e) {
this(null, c_dl, c_attr, c_e);
}
/**
 * Util.demand forces the stored object, and writing the result back into the field means later
 * calls return the cached node without evaluating again. getChild_attr and getChild_e follow the
 * same pattern.
 */
public final DecoratedNode getChild_dl() {
final DecoratedNode result = (DecoratedNode)(Util.<DecoratedNode>demand(child_dl));
child_dl = result;
return result;
}
public final DecoratedNode getChild_attr() {
final DecoratedNode result = (DecoratedNode)(Util.<DecoratedNode>demand(child_attr));
child_attr = result;
return result;
}
public final NExpr getChild_e() {
final NExpr result = (NExpr)(Util.<NExpr>demand(child_e));
child_e = result;
return result;
}
/**
 * All three children report decorable, including e, which arrives undecorated. Any index outside 0
 * to 2 returns false.
 */
public boolean isChildDecorable(int index) {
switch(index) {
case(i_attr):
return true;
case(i_e):
return true;
case(i_dl):
return true;
default:
return false;
}
}
/**
 * Forces and caches the child through its getter. An unknown index gives null, not an exception.
 */
public Object getChild(int index) {
switch(index) {
case(i_attr):
return getChild_attr();
case(i_e):
return getChild_e();
case(i_dl):
return getChild_dl();
default:
return null;
}
}
/**
 * Returns the raw field without forcing it. Before the first getter call this may still be a
 * thunk.
 */
public Object getChildLazy(int index) {
switch(index) {
case(i_attr):
return child_attr;
case(i_e):
return child_e;
case(i_dl):
return child_dl;
default:
return null;
}
}
/**
 * Every child's decoration site is the matching child of the forward's decoration, with the same
 * index. So the forward, not this node, decides what each child inherits.
 */
public Lazy getChildDecSite(int index) {
switch(index) {
case(i_attr):
return new Lazy() {
public Object eval(final DecoratedNode context) {
return context.forward().childDecorated(1);
}
 };
case(i_e):
return new Lazy() {
public Object eval(final DecoratedNode context) {
return context.forward().childDecorated(2);
}
 };
case(i_dl):
return new Lazy() {
public Object eval(final DecoratedNode context) {
return context.forward().childDecorated(0);
}
 };
default:
return null;
}
}
public final int getNumberOfChildren() {
return 3;
}
public Lazy getSynthesized(int index) {
return synthesizedAttributes[index];
}
public Lazy[] getLocalInheritedAttributes(int key) {
return localInheritedAttributes[key];
}
public Lazy[] getChildInheritedAttributes(final int key) {
return childInheritedAttributes[key];
}
/**
 * Undecorating yields the undecorated node of the forward parent, not a node rebuilt from this
 * production's children.
 */
public Node evalUndecorate(final DecoratedNode context) {
return context.getForwardParent().undecorate();
}
public boolean hasForward() {
return true;
}
/**
 * The local fwrdProd must evaluate to a NodeFactory, which is cast and applied to the three
 * children. dl and attr are passed as lazy decorated references, so the forward shares their
 * decorations. The result is then marked as a forward of this node, tagged with its source
 * position.
 */
public Node evalForward(final DecoratedNode context) {
return ((NProductionStmt)((NodeFactory)context.localAsIs(Init.silver_compiler_extension_implicit_monads_ProductionBody_sv_266_8_fwrdProd__ON__silver_compiler_extension_implicit_monads_implicitSynAttributeDef)).
invoke(new OriginContext(context.getNode(), null), new Object[] {context.childDecoratedLazy(i_dl), context.childDecoratedLazy(i_attr), new Thunk<NExpr>(new Thunk.Evaluable<NExpr>() {
// e is passed as a DecorationSiteWrapper around this node's decorated e, not as a new undecorated
// copy, so the forward's e refers to the existing decoration.
@Override public final NExpr eval() { return new NExpr.DecorationSiteWrapper(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), context.childDecorated(i_e));}}
)}, null)).duplicateForForwarding(context.getNode(), "ProductionBody.sv:277:14");
}
public Lazy[] getForwardInheritedAttributes() {
return forwardInheritedAttributes;
}
public boolean getLocalIsForward(final int key) {
return localIsForward[key];
}
public boolean isLocalDecorable(final int key) {
return localDecorable[key];
}
public Lazy getLocal(int key) {
return localAttributes[key]; }
public Lazy getLocalDecSite(int key) {
return localDecSites[key]; }
public final int getNumberOfLocalAttrs() {
return num_local_attrs; }
public final String getNameOfLocalAttr(int index) {
return occurs_local[index]; }
public String getName() {
return "silver:compiler:extension:implicit_monads:implicitSynAttributeDef";
}
/**
 * With a redex, the copy records both this node and the redex as origins; without one, only this
 * node. Only e is deep-duplicated. dl and attr are passed as the stored fields, which may still be
 * unevaluated.
 */
public NProductionStmt duplicate(Node redex, ConsCell notes) {
NOriginInfo oi;
if (redex != null) {
oi = new PoriginAndRedexOriginInfo(this, redex, notes, true, notes, OriginsUtil.SET_AT_NEW_OIT);
} else {
oi = new PoriginOriginInfo(this, true, notes, OriginsUtil.SET_AT_NEW_OIT);
}
return new PimplicitSynAttributeDef(oi, isUnique, child_dl, child_attr, getChild_e().duplicate(null, notes));
}
/**
 * Keeps all three children exactly as stored, forced or not, and changes only the origin
 * information.
 */
public NProductionStmt updateOriginInfo(NOriginInfo oi) {
return new PimplicitSynAttributeDef(oi, isUnique, child_dl, child_attr, child_e);
}
public final TypeRep getType() {
return (new BaseTypeRep("silver:compiler:definition:core:ProductionStmt")); }
/**
 * Rebuilds this production from a reflected AST. It checks the result type, the child count (3)
 * and an empty annotation list before reifying any child.
 */
public static final class Prodleton extends RTTIManager.Prodleton<PimplicitSynAttributeDef> {
public PimplicitSynAttributeDef reify(final NAST origAST, final common.ConsCell rules, TypeRep resultType, NAST[] childASTs, String[] annotationNames, NAST[] annotationASTs) {
assert(annotationNames.length == annotationASTs.length);
final TypeRep givenType = (new BaseTypeRep("silver:compiler:definition:core:ProductionStmt"));
// The fixed result type is ProductionStmt. A caller that asks for any type that does not unify
// with it gets a SilverError naming both types.
if (!(TypeRep.unify(resultType, givenType)))
throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:implicit_monads:implicitSynAttributeDef AST.");
if (childASTs.length != 3)
throw new common.exceptions.SilverError("Production silver:compiler:extension:implicit_monads:implicitSynAttributeDef expected 3 child(ren), but got " + childASTs.length + ".");
// The production has no annotations, so only an empty annotationNames array passes the
// Arrays.equals check.
final String[] expectedAnnotationNames = new String[] {
};
if (!(Arrays.equals(annotationNames, expectedAnnotationNames)))
throw new common.exceptions.SilverError("Production silver:compiler:extension:implicit_monads:implicitSynAttributeDef expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
Object c_dl = null;
Object c_attr = null;
Object c_e = null;
// Each child is reified in its own try so that a failure is rethrown with the production name, the
// child name, the child count and the child's position. For example, a bad e reports "e" at
// position 2 of 3.
try {
// dl and attr are reified as Decorated types, matching the factory's type, while e is reified as a
// plain Expr.
c_dl = common.Reflection.reify(rules, new common.DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:DefLHS")), childASTs[0]);
} catch (common.exceptions.SilverException e) {
throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:implicit_monads:implicitSynAttributeDef", "dl", 3, 0, e);
}
try {
c_attr = common.Reflection.reify(rules, new common.DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur")), childASTs[1]);
} catch (common.exceptions.SilverException e) {
throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:implicit_monads:implicitSynAttributeDef", "attr", 3, 1, e);
}
try {
c_e = common.Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[2]);
} catch (common.exceptions.SilverException e) {
throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:implicit_monads:implicitSynAttributeDef", "e", 3, 2, e);
}
// The origin records the source AST and the rewrite rules, marked as set by reification.
return new PimplicitSynAttributeDef(new PoriginOriginInfo(origAST, true, rules, OriginsUtil.SET_FROM_REIFICATION_OIT), c_dl, c_attr, c_e);
}
/**
 * Takes the children positionally in the order dl, attr, e and ignores annos. The array must hold
 * at least three entries.
 */
public PimplicitSynAttributeDef constructDirect(Object[] children, Object[] annos) {
int counter = 0;
Object c_dl = children[counter];
counter++;
Object c_attr = children[counter];
counter++;
Object c_e = children[counter];
counter++;
counter = 0;
return new PimplicitSynAttributeDef(c_dl, c_attr, c_e);
}
public String getName() {
return "silver:compiler:extension:implicit_monads:implicitSynAttributeDef";
}
public RTTIManager.Nonterminalton<NProductionStmt> getNonterminalton() {
return NProductionStmt.nonterminalton;
}
public String getTypeUnparse() {
return "top::ProductionStmt ::= @dl::DefLHS @attr::QNameAttrOccur e::Expr ";
}
public int getChildCount() {
return 3;
}
public int getAnnoCount() {
return 0;
}
public String[] getOccursInh() {
return PimplicitSynAttributeDef.occurs_inh;
}
public String[] getChildNames() {
return PimplicitSynAttributeDef.childNames;
}
public String[] getChildTypes() {
return PimplicitSynAttributeDef.childTypes;
}
public Lazy[][] getChildInheritedAttributes() {
return PimplicitSynAttributeDef.childInheritedAttributes;
}
}
public RTTIManager.Prodleton<PimplicitSynAttributeDef> getProdleton() {
return  prodleton;
}
public static final RTTIManager.Prodleton<PimplicitSynAttributeDef> prodleton = new Prodleton();
public static final NodeFactory<NProductionStmt> factory = new Factory();
/**
 * Builds the node without forcing any child. The origin comes from the caller's OriginContext, and
 * annotations are ignored.
 */
public static final class Factory extends NodeFactory<NProductionStmt> {
public final NProductionStmt invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
return new PimplicitSynAttributeDef(originCtx.makeNewConstructionOrigin(true), children[0], children[1], children[2]);
}
public final AppTypeRep getType() {
// A three-argument function type with no named arguments: Decorated DefLHS, then Decorated
// QNameAttrOccur, then Expr, returning ProductionStmt.
return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[] { }), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:DefLHS"))), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur"))), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:compiler:definition:core:ProductionStmt"));
}
public final String toString() {
return "silver:compiler:extension:implicit_monads:implicitSynAttributeDef";
}
}
/**
 * Installs every equation for this production into the static tables. It must run before an
 * instance's synthesized attributes, locals or forward are demanded, because until then these
 * slots are null.
 */
static void initProductionAttributeDefinitions() {
// unparse joins the pieces with nested String appends, each tail deferred in a Thunk. For example,
// dl "top", attr "value" and e "x" give "top" + "." + "value" + " = " + "x" + ";", which is
// "top.value = x;".
synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ProductionStmt] = new Lazy() {
public final Object eval(final DecoratedNode context) {
final OriginContext originCtx = context.originCtx;
return (new Isilver_core_Semigroup_String()).getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(i_dl, silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_DefLHS), new Thunk<Object>(new Thunk.Evaluable<Object>() {
@Override public final Object eval() { return (new Isilver_core_Semigroup_String()).getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {new StringCatter("."), new Thunk<Object>(new Thunk.Evaluable<Object>() {
@Override public final Object eval() { return (new Isilver_core_Semigroup_String()).getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(i_attr, silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QNameAttrOccur), new Thunk<Object>(new Thunk.Evaluable<Object>() {
@Override public final Object eval() { return (new Isilver_core_Semigroup_String()).getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {new StringCatter(" = "), new Thunk<Object>(new Thunk.Evaluable<Object>() {
@Override public final Object eval() { return (new Isilver_core_Semigroup_String()).getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(i_e, silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr), new StringCatter(";")}, null); }})}, null); }})}, null); }})}, null); }})}, null); }
public final NLocation getSourceLocation() {
return new Ploc(new StringCatter("../grammars/silver/compiler/extension/implicit_monads/ProductionBody.sv"), 244, 16, 244, 78, 8161, 8223);
}
};
// checkE is a fresh duplicate of e's undecorated tree, not e's own decoration. It can therefore be
// decorated again under the inherited equations that follow, without affecting the decoration of
// the child e.
PimplicitSynAttributeDef.localAttributes[Init.silver_compiler_extension_implicit_monads_ProductionBody_sv_246_8_checkE__ON__silver_compiler_extension_implicit_monads_implicitSynAttributeDef] = new Lazy() {
public final Object eval(final DecoratedNode context) {
final OriginContext originCtx = context.originCtx;
return (NExpr)(((Tracked)(context.childDecorated(i_e).undecorate())).duplicate(new OriginContext(context.getNode(), null)));
}
public final NLocation getSourceLocation() {
return new Ploc(new StringCatter("../grammars/silver/compiler/extension/implicit_monads/ProductionBody.sv"), 246, 23, 246, 25, 8249, 8251);
}
};
// grammarName, compiledGrammars, config, frame, env, flowEnv and downSubst for checkE are each
// copied straight from this statement's own inherited attribute of the same name.
PimplicitSynAttributeDef.localInheritedAttributes[Init.silver_compiler_extension_implicit_monads_ProductionBody_sv_246_8_checkE__ON__silver_compiler_extension_implicit_monads_implicitSynAttributeDef][silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_Expr] = new Lazy() {
public final Object eval(final DecoratedNode context) {
final OriginContext originCtx = context.originCtx;
return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ProductionStmt);
}
public final NLocation getSourceLocation() {
return new Ploc(new StringCatter("../grammars/silver/compiler/extension/implicit_monads/ProductionBody.sv"), 247, 23, 247, 38, 8276, 8291);
}
};
PimplicitSynAttributeDef.localInheritedAttributes[Init.silver_compiler_extension_implicit_monads_ProductionBody_sv_246_8_checkE__ON__silver_compiler_extension_implicit_monads_implicitSynAttributeDef][silver.compiler.definition.core.Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_Expr] = new Lazy() {
public final Object eval(final DecoratedNode context) {
final OriginContext originCtx = context.originCtx;
return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_ProductionStmt);
}
public final NLocation getSourceLocation() {
return new Ploc(new StringCatter("../grammars/silver/compiler/extension/implicit_monads/ProductionBody.sv"), 248, 28, 248, 48, 8321, 8341);
}
};
PimplicitSynAttributeDef.localInheritedAttributes[Init.silver_compiler_extension_implicit_monads_ProductionBody_sv_246_8_checkE__ON__silver_compiler_extension_implicit_monads_implicitSynAttributeDef][silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_Expr] = new Lazy() {
public final Object eval(final DecoratedNode context) {
final OriginContext originCtx = context.originCtx;
return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_ProductionStmt);
}
public final NLocation getSourceLocation() {
return new Ploc(new StringCatter("../grammars/silver/compiler/extension/implicit_monads/ProductionBody.sv"), 249, 18, 249, 28, 8361, 8371);
}
};
PimplicitSynAttributeDef.localInheritedAttributes[Init.silver_compiler_extension_implicit_monads_ProductionBody_sv_246_8_checkE__ON__silver_compiler_extension_implicit_monads_implicitSynAttributeDef][silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_Expr] = new Lazy() {
public final Object eval(final DecoratedNode context) {
final OriginContext originCtx = context.originCtx;
return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ProductionStmt);
}
public final NLocation getSourceLocation() {
return new Ploc(new StringCatter("../grammars/silver/compiler/extension/implicit_monads/ProductionBody.sv"), 250, 17, 250, 26, 8390, 8399);
}
};
PimplicitSynAttributeDef.localInheritedAttributes[Init.silver_compiler_extension_implicit_monads_ProductionBody_sv_246_8_checkE__ON__silver_compiler_extension_implicit_monads_implicitSynAttributeDef][silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Expr] = new Lazy() {
public final Object eval(final DecoratedNode context) {
final OriginContext originCtx = context.originCtx;
return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionStmt);
}
public final NLocation getSourceLocation() {
return new Ploc(new StringCatter("../grammars/silver/compiler/extension/implicit_monads/ProductionBody.sv"), 251, 15, 251, 22, 8416, 8423);
}
};
PimplicitSynAttributeDef.localInheritedAttributes[Init.silver_compiler_extension_implicit_monads_ProductionBody_sv_246_8_checkE__ON__silver_compiler_extension_implicit_monads_implicitSynAttributeDef][silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_Expr] = new Lazy() {
public final Object eval(final DecoratedNode context) {
final OriginContext originCtx = context.originCtx;
return context.inherited(silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_ProductionStmt);
}
public final NLocation getSourceLocation() {
return new Ploc(new StringCatter("../grammars/silver/compiler/extension/implicit_monads/ProductionBody.sv"), 252, 19, 252, 30, 8444, 8455);
}
};
PimplicitSynAttributeDef.localInheritedAttributes[Init.silver_compiler_extension_implicit_monads_ProductionBody_sv_246_8_checkE__ON__silver_compiler_extension_implicit_monads_implicitSynAttributeDef][silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_Expr] = new Lazy() {
public final Object eval(final DecoratedNode context) {
final OriginContext originCtx = context.originCtx;
return context.inherited(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_ProductionStmt);
}
public final NLocation getSourceLocation() {
return new Ploc(new StringCatter("../grammars/silver/compiler/extension/implicit_monads/ProductionBody.sv"), 253, 21, 253, 34, 8478, 8491);
}
};
// mDownSubst receives the statement's ordinary downSubst, the same value as checkE's downSubst.
PimplicitSynAttributeDef.localInheritedAttributes[Init.silver_compiler_extension_implicit_monads_ProductionBody_sv_246_8_checkE__ON__silver_compiler_extension_implicit_monads_implicitSynAttributeDef][Init.silver_compiler_extension_implicit_monads_mDownSubst__ON__silver_compiler_definition_core_Expr] = new Lazy() {
public final Object eval(final DecoratedNode context) {
final OriginContext originCtx = context.originCtx;
return context.inherited(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_ProductionStmt);
}
public final NLocation getSourceLocation() {
return new Ploc(new StringCatter("../grammars/silver/compiler/extension/implicit_monads/ProductionBody.sv"), 254, 22, 254, 35, 8515, 8528);
}
};
// checkE's finalSubst is fed from checkE's own synthesized mUpSubst. It is the substitution the
// expression's monadic typing produces, reused as its final one.
PimplicitSynAttributeDef.localInheritedAttributes[Init.silver_compiler_extension_implicit_monads_ProductionBody_sv_246_8_checkE__ON__silver_compiler_extension_implicit_monads_implicitSynAttributeDef][silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr] = new Lazy() {
public final Object eval(final DecoratedNode context) {
final OriginContext originCtx = context.originCtx;
return context.localDecorated(Init.silver_compiler_extension_implicit_monads_ProductionBody_sv_246_8_checkE__ON__silver_compiler_extension_implicit_monads_implicitSynAttributeDef).synthesized(Init.silver_compiler_extension_implicit_monads_mUpSubst__ON__silver_compiler_definition_core_Expr);
}
public final NLocation getSourceLocation() {
return new Ploc(new StringCatter("../grammars/silver/compiler/extension/implicit_monads/ProductionBody.sv"), 255, 22, 255, 37, 8552, 8567);
}
};
// checkE gets no decoration-site vertex information, and is marked not always decorated.
PimplicitSynAttributeDef.localInheritedAttributes[Init.silver_compiler_extension_implicit_monads_ProductionBody_sv_246_8_checkE__ON__silver_compiler_extension_implicit_monads_implicitSynAttributeDef][silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_decSiteVertexInfo__ON__silver_compiler_definition_core_Expr] = new Lazy() {
public final Object eval(final DecoratedNode context) {
final OriginContext originCtx = context.originCtx;
return new Pnothing(false);
}
public final NLocation getSourceLocation() {
return new Ploc(new StringCatter("../grammars/silver/compiler/extension/implicit_monads/ProductionBody.sv"), 256, 29, 256, 38, 8598, 8607);
}
};
PimplicitSynAttributeDef.localInheritedAttributes[Init.silver_compiler_extension_implicit_monads_ProductionBody_sv_246_8_checkE__ON__silver_compiler_extension_implicit_monads_implicitSynAttributeDef][silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_alwaysDecorated__ON__silver_compiler_definition_core_Expr] = new Lazy() {
public final Object eval(final DecoratedNode context) {
final OriginContext originCtx = context.originCtx;
return false;
}
public final NLocation getSourceLocation() {
return new Ploc(new StringCatter("../grammars/silver/compiler/extension/implicit_monads/ProductionBody.sv"), 257, 27, 257, 32, 8636, 8641);
}
};
PimplicitSynAttributeDef.localInheritedAttributes[Init.silver_compiler_extension_implicit_monads_ProductionBody_sv_246_8_checkE__ON__silver_compiler_extension_implicit_monads_implicitSynAttributeDef][silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_appDecSiteVertexInfo__ON__silver_compiler_definition_core_Expr] = new Lazy() {
public final Object eval(final DecoratedNode context) {
final OriginContext originCtx = context.originCtx;
return new Pnothing(false);
}
public final NLocation getSourceLocation() {
return new Ploc(new StringCatter("../grammars/silver/compiler/extension/implicit_monads/ProductionBody.sv"), 258, 32, 258, 41, 8675, 8684);
}
};
// checkE is decorated as a root expression.
PimplicitSynAttributeDef.localInheritedAttributes[Init.silver_compiler_extension_implicit_monads_ProductionBody_sv_246_8_checkE__ON__silver_compiler_extension_implicit_monads_implicitSynAttributeDef][silver.compiler.definition.core.Init.silver_compiler_definition_core_isRoot__ON__silver_compiler_definition_core_Expr] = new Lazy() {
public final Object eval(final DecoratedNode context) {
final OriginContext originCtx = context.originCtx;
return true;
}
public final NLocation getSourceLocation() {
return new Ploc(new StringCatter("../grammars/silver/compiler/extension/implicit_monads/ProductionBody.sv"), 259, 18, 259, 22, 8704, 8708);
}
};
// The expected monad is the declared type of the attribute occurrence, copied through
// attrAccessCopy before use.
PimplicitSynAttributeDef.localInheritedAttributes[Init.silver_compiler_extension_implicit_monads_ProductionBody_sv_246_8_checkE__ON__silver_compiler_extension_implicit_monads_implicitSynAttributeDef][Init.silver_compiler_extension_implicit_monads_expectedMonad__ON__silver_compiler_definition_core_Expr] = new Lazy() {
public final Object eval(final DecoratedNode context) {
final OriginContext originCtx = context.originCtx;
return (new OriginContext(context.getNode(), null)).attrAccessCopy((NType)(context.childDecorated(i_attr).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_QNameAttrOccur)));
}
public final NLocation getSourceLocation() {
return new Ploc(new StringCatter("../grammars/silver/compiler/extension/implicit_monads/ProductionBody.sv"), 260, 25, 260, 37, 8735, 8747);
}
};
// This statement never contains a pluck.
PimplicitSynAttributeDef.synthesizedAttributes[silver.compiler.modification.copper.Init.silver_compiler_modification_copper_containsPluck__ON__silver_compiler_definition_core_ProductionStmt] = new Lazy() {
public final Object eval(final DecoratedNode context) {
final OriginContext originCtx = context.originCtx;
return false;
}
public final NLocation getSourceLocation() {
return new Ploc(new StringCatter("../grammars/silver/compiler/extension/implicit_monads/ProductionBody.sv"), 262, 22, 262, 27, 8772, 8777);
}
};
// forwardExpr and returnExpr are collection attributes. The collection object is created only if
// the slot is still empty, so an object installed earlier is kept, and setBase then makes the
// empty list this production's base value.
if (PimplicitSynAttributeDef.synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_forwardExpr__ON__silver_compiler_definition_core_ProductionStmt] == null) { PimplicitSynAttributeDef.synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_forwardExpr__ON__silver_compiler_definition_core_ProductionStmt] = new CAforwardExpr(silver.compiler.definition.core.Init.silver_compiler_definition_core_forwardExpr__ON__silver_compiler_definition_core_ProductionStmt); }
((CollectionAttribute)(PimplicitSynAttributeDef.synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_forwardExpr__ON__silver_compiler_definition_core_ProductionStmt])).setBase(new Lazy() {
public final Object eval(final DecoratedNode context) {
final OriginContext originCtx = context.originCtx;
return ConsCell.nil;
}
public final NLocation getSourceLocation() {
return new Ploc(new StringCatter("../grammars/silver/compiler/extension/implicit_monads/ProductionBody.sv"), 263, 21, 263, 23, 8800, 8802);
}
});
if (PimplicitSynAttributeDef.synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_returnExpr__ON__silver_compiler_definition_core_ProductionStmt] == null) { PimplicitSynAttributeDef.synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_returnExpr__ON__silver_compiler_definition_core_ProductionStmt] = new CAreturnExpr(silver.compiler.definition.core.Init.silver_compiler_definition_core_returnExpr__ON__silver_compiler_definition_core_ProductionStmt); }
((CollectionAttribute)(PimplicitSynAttributeDef.synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_returnExpr__ON__silver_compiler_definition_core_ProductionStmt])).setBase(new Lazy() {
public final Object eval(final DecoratedNode context) {
final OriginContext originCtx = context.originCtx;
return ConsCell.nil;
}
public final NLocation getSourceLocation() {
return new Ploc(new StringCatter("../grammars/silver/compiler/extension/implicit_monads/ProductionBody.sv"), 264, 20, 264, 22, 8824, 8826);
}
});
// Chooses the factory that evalForward applies. If checkE reports any merrors, it is an error
// definition carrying those messages. Otherwise it looks at monadsMatch of the attribute type,
// checkE's mtyperep and mUpSubst. A match uses checkE's monadRewritten directly, and a mismatch
// wraps it as monadReturn(monadRewritten). Each branch binds only its leading arguments, leaving
// the three children to evalForward.
PimplicitSynAttributeDef.localAttributes[Init.silver_compiler_extension_implicit_monads_ProductionBody_sv_266_8_fwrdProd__ON__silver_compiler_extension_implicit_monads_implicitSynAttributeDef] = new Lazy() {
public final Object eval(final DecoratedNode context) {
final OriginContext originCtx = context.originCtx;
// null on merrors decides the first branch. The list is demanded twice, once here and once in the
// error branch, each time through checkE's decoration.
return ((!((Boolean)((Pnull.invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() {
@Override public final Object eval() { return context.localDecorated(Init.silver_compiler_extension_implicit_monads_ProductionBody_sv_246_8_checkE__ON__silver_compiler_extension_implicit_monads_implicitSynAttributeDef).synthesized(Init.silver_compiler_extension_implicit_monads_merrors__ON__silver_compiler_definition_core_Expr); }})))).booleanValue()))? 
(new DispatchNodeFactory<NProductionStmt>(PerrorAttributeDef.factory, 3)).invoke(new OriginContext(context.getNode(), null), new Object[] {new Thunk<Object>(new Thunk.Evaluable<Object>() {
@Override public final Object eval() { return context.localDecorated(Init.silver_compiler_extension_implicit_monads_ProductionBody_sv_246_8_checkE__ON__silver_compiler_extension_implicit_monads_implicitSynAttributeDef).synthesized(Init.silver_compiler_extension_implicit_monads_merrors__ON__silver_compiler_definition_core_Expr); }})}, null):
((((((Util.<NodeFactory<Boolean>>uncheckedCast(silver.core.Init.global_fst.eval())))).invoke(new OriginContext(context.getNode(), null), new Object[] {new Thunk<Object>(new Thunk.Evaluable<Object>() {
@Override public final Object eval() { return PmonadsMatch.invoke(new OriginContext(context.getNode(), null), context.childDecoratedSynthesizedLazy(i_attr, silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_QNameAttrOccur), new Thunk<Object>(new Thunk.Evaluable<Object>() {
@Override public final Object eval() { return (new OriginContext(context.getNode(), null)).attrAccessCopy((NType)(context.localDecorated(Init.silver_compiler_extension_implicit_monads_ProductionBody_sv_246_8_checkE__ON__silver_compiler_extension_implicit_monads_implicitSynAttributeDef).synthesized(Init.silver_compiler_extension_implicit_monads_mtyperep__ON__silver_compiler_definition_core_Expr))); }}), new Thunk<Object>(new Thunk.Evaluable<Object>() {
@Override public final Object eval() { return context.localDecorated(Init.silver_compiler_extension_implicit_monads_ProductionBody_sv_246_8_checkE__ON__silver_compiler_extension_implicit_monads_implicitSynAttributeDef).synthesized(Init.silver_compiler_extension_implicit_monads_mUpSubst__ON__silver_compiler_definition_core_Expr); }})); }})}, null)).booleanValue())? 
(new DispatchNodeFactory<NProductionStmt>(PtransformExprAttributeDef.factory, 3)).invoke(new OriginContext(context.getNode(), null), new Object[] {PsynthesizedAttributeDef.factory, new Thunk<Object>(new Thunk.Evaluable<Object>() {
@Override public final Object eval() { return (new OriginContext(context.getNode(), null)).attrAccessCopy((NExpr)(context.localDecorated(Init.silver_compiler_extension_implicit_monads_ProductionBody_sv_246_8_checkE__ON__silver_compiler_extension_implicit_monads_implicitSynAttributeDef).synthesized(Init.silver_compiler_extension_implicit_monads_monadRewritten__ON__silver_compiler_definition_core_Expr))); }})}, null):
(new DispatchNodeFactory<NProductionStmt>(PtransformExprAttributeDef.factory, 3)).invoke(new OriginContext(context.getNode(), null), new Object[] {PsynthesizedAttributeDef.factory, new PapplicationExpr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk<Object>(new Thunk.Evaluable<Object>() {
@Override public final Object eval() { return PmonadReturn.invoke(new OriginContext(context.getNode(), null)); }}
), new Thunk<Object>(new Thunk.Evaluable<Object>() {
// The parentheses take their location from the ambient origin's parsed location when one exists.
// Otherwise fromMaybe falls back to the fixed position given in the Ploc.
@Override public final Object eval() { return new TLParen_t(new StringCatter("("), (Util.<NLocation>uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("ProductionBody.sv"), 274, 12, 274, 13, 9223, 9224), new Thunk<Object>(new Thunk.Evaluable<Object>() {
@Override public final Object eval() { return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin((new OriginContext(context.getNode(), null)).makeNewConstructionOrigin(true), false)); }}
))))); }}
), new PoneAppExprs(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new PpresentAppExpr((new OriginContext(context.getNode(), null)).makeNewConstructionOrigin(true), false, new Thunk<Object>(new Thunk.Evaluable<Object>() {
@Override public final Object eval() { return (new OriginContext(context.getNode(), null)).attrAccessCopy((NExpr)(context.localDecorated(Init.silver_compiler_extension_implicit_monads_ProductionBody_sv_246_8_checkE__ON__silver_compiler_extension_implicit_monads_implicitSynAttributeDef).synthesized(Init.silver_compiler_extension_implicit_monads_monadRewritten__ON__silver_compiler_definition_core_Expr))); }}
))), new Thunk<Object>(new Thunk.Evaluable<Object>() {
// The closing parenthesis resolves its location the same way as the opening one, with its own
// fallback column.
@Override public final Object eval() { return new TRParen_t(new StringCatter(")"), (Util.<NLocation>uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("ProductionBody.sv"), 274, 42, 274, 43, 9253, 9254), new Thunk<Object>(new Thunk.Evaluable<Object>() {
@Override public final Object eval() { return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin((new OriginContext(context.getNode(), null)).makeNewConstructionOrigin(true), false)); }}
))))); }}
))}, null)));
}
// Each getSourceLocation reports the span of the corresponding equation in the grammar source, as
// file, start and end line and column, then character offsets. This one covers the whole fwrdProd
// definition.
public final NLocation getSourceLocation() {
return new Ploc(new StringCatter("../grammars/silver/compiler/extension/implicit_monads/ProductionBody.sv"), 267, 5, 275, 9, 8868, 9264);
}
};
}
}
