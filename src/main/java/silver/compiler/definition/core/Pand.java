/*
 * Represents a conjunction expression node with three children: `e1`, a terminal stored at index
 * 1, and `e2`. It is never evaluated on its own. `evalForward` rewrites it into a call of the
 * qualified name `silver:core:conj` with the already-decorated `e1` and `e2` as the two arguments.
 * `unparse` is the one synthesized attribute set here, and it joins the children's unparses around
 * " && ". Children are held lazily and forced on first typed access. Every instance shares the
 * static attribute tables, and `initProductionAttributeDefinitions` must run before any node is
 * decorated. `Prodleton` and `Factory` give two more ways to build nodes: reification from an AST,
 * and construction from an argument array.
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

public final class Pand extends NExpr { 
  /**
   * Child indices; this order must match `childNames`, `childTypes`, `getChild`, reification order
   * and the `Factory` argument order.
   */
  public static final int i_e1 = 0;
  public static final int i__G_1 = 1;
  public static final int i_e2 = 2;
  public static final String[] childNames = new String[]{"e1", "_G_1", "e2"};

  /**
   * Only the two `Expr` children carry a type name here; the middle entry is null even though
   * reification still reifies that child as `And_t`.
   */
  public static final String[] childTypes = new String[]{"silver:compiler:definition:core:Expr", null, "silver:compiler:definition:core:Expr"};

  /**
   * The local attribute count comes from `Init`, and every per-local array below is sized by it,
   * so all of them share one index space.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_and;

  /**
   * The tables from here down are static, so one table serves every `Pand` instance; a node looks
   * up behaviour by index rather than storing it.
   */
  public static final String[] occurs_local = new String[num_local_attrs];

  public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
  /**
   * The outer index is the child index; the static block gives only `e1` and `e2` inner arrays, so
   * index 1 (the terminal) stays null.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[3][];

  public static final boolean[] localDecorable = new boolean[num_local_attrs];

  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];

  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];

  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

  public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];

  public static final boolean[] localIsForward = new boolean[num_local_attrs];

  /**
   * One entry per child, all -1.
   */
  public static final int[] childInhContextTypeVars = new int[]{-1, -1, -1};

  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  static {
    // Each decorable child gets a slot for every inherited attribute; these slots are filled
    // elsewhere before decoration reads them.
    childInheritedAttributes[i_e2] = new Lazy[num_inh_attrs];
    childInheritedAttributes[i_e1] = new Lazy[num_inh_attrs];
  }
  /**
   * Each child field holds either a finished value or a thunk until a typed getter forces it.
   */
  private Object child_e1;
  private Object child__G_1;
  private Object child_e2;
  /**
   * Full constructor; the other three delegate here, defaulting `isUniqueInvocation` to false and
   * `origin` to null.
   */
  public Pand(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_e1, final Object c__G_1, final Object c_e2) {
    super(origin, isUniqueInvocation);
    this.child_e1 = c_e1;
    this.child__G_1 = c__G_1;
    this.child_e2 = c_e2;
  }

  public Pand(final NOriginInfo origin, final Object c_e1, final Object c__G_1, final Object c_e2) {
    this(origin, false, c_e1, c__G_1, c_e2);
  }

  public Pand(final boolean isUniqueInvocation, final Object c_e1, final Object c__G_1, final Object c_e2) {
    this(null, isUniqueInvocation, c_e1, c__G_1, c_e2);
  }

  public Pand(final Object c_e1, final Object c__G_1, final Object c_e2) {
    this(null, c_e1, c__G_1, c_e2);
  }

  public final NExpr getChild_e1() {
    // `Util.demand` forces a possible thunk, and writing the result back means later calls skip
    // evaluation; `getChildLazy` returns whatever is stored at that moment.
    final NExpr result = (NExpr) Util.demand(this.child_e1);
    this.child_e1 = result;
    return result;
  }

  public final TAnd_t getChild__G_1() {
    final TAnd_t result = (TAnd_t) Util.demand(this.child__G_1);
    this.child__G_1 = result;
    return result;
  }

  public final NExpr getChild_e2() {
    final NExpr result = (NExpr) Util.demand(this.child_e2);
    this.child_e2 = result;
    return result;
  }

  @Override
  public boolean isChildDecorable(final int i) {
    switch (i) {
      case i_e1: return true;
      case i__G_1: return false;
      case i_e2: return true;
      default: return false;
    }
  }

  @Override
  public Object getChild(final int i) {
    switch (i) {
      case i_e1: return this.getChild_e1();
      case i__G_1: return this.getChild__G_1();
      case i_e2: return this.getChild_e2();
      default: return null;
    }
  }

  @Override
  public Object getChildLazy(final int i) {
    switch (i) {
      case i_e1: return this.child_e1;
      case i__G_1: return this.child__G_1;
      case i_e2: return this.child_e2;
      default: return null;
    }
  }

  @Override
  public Lazy getChildDecSite(final int i) {
    switch (i) {
      // `e1`'s decoration site lies inside the forward tree. Following `evalForward`'s argument
      // positions: child 2 of the application is the `snoc` argument list, its child 0 is the
      // `oneAppExprs`, that node's child 0 is the `presentAppExpr`, and that node's child 0 is the
      // wrapper around `e1`. Changing the forward's shape requires updating this path.
      case i_e1: return context -> {
        return context.forward().childDecorated(2).childDecorated(0).childDecorated(0).childDecorated(0);
      };
      case i_e2: return context -> {
        // Same idea for `e2`: the application's child 2 (the `snoc` list), then its child 2 (the
        // second `presentAppExpr`), then child 0 (the wrapper around `e2`).
        return context.forward().childDecorated(2).childDecorated(2).childDecorated(0);
      };
      default: return null;
    }
  }

  @Override
  public final int getNumberOfChildren() { 

    // Always three, matching the indices above and the `getChild` switch.
    return 3;
  }

  @Override
  public Lazy getSynthesized(final int i) {

    return synthesizedAttributes[i];
  }

  
  @Override
  public Lazy[] getLocalInheritedAttributes(final int i) {

    return localInheritedAttributes[i];
  }
  @Override
  public Lazy[] getChildInheritedAttributes(final int i) {

    return childInheritedAttributes[i];
  }

  @Override
  public Node evalUndecorate(final DecoratedNode context) {
    // Rebuilds the node from the undecorated forms of the decorable children, passing the terminal
    // through unchanged and keeping this node's origin.
    return new Pand(this.origin, context.childUndecoratedLazy(i_e1), this.child__G_1, context.childUndecoratedLazy(i_e2));
  }

  // Production is Expr ::= e1::Expr '&&' e2::Expr
  @Override
  public boolean hasForward() { 

    // `true`, so any attribute not defined here falls through to the tree built by `evalForward`.
    return true;
  }

  // Production is Expr ::= e1::Expr '&&' e2::Expr
  @Override
  public Node evalForward(final DecoratedNode context) {
    // Builds `silver:core:conj(e1, e2)` as a qualified name: `silver`, `:`, `core`, `:`, then
    // `conj`, followed by parenthesised arguments. Each token's location comes from `fromMaybe`,
    // which uses the ambient parsed origin location when present and otherwise falls back to the
    // fixed `Ploc`. The arguments are `DecorationSiteWrapper`s around
    // `context.childDecorated(e1/e2)`, so the forward reuses those decorations instead of
    // decorating the children again. `duplicateForForwarding` gives the result an origin tied to
    // this node.
    return new PapplicationExpr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), true, new PbaseExpr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new PqNameCons(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new PnameIdLower(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable<Object>() {@Override
public final Object eval() {return new TIdLower_t(new StringCatter("silver"), Util.<NLocation>uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("Expr.sv"), Integer.valueOf(766), Integer.valueOf(28), Integer.valueOf(766), Integer.valueOf(34), Integer.valueOf(25046), Integer.valueOf(25052)), new Thunk(new Thunk.Evaluable<Object>() {@Override
public final Object eval() {return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
}}))));
    }})), new Thunk(new Thunk.Evaluable<Object>() {@Override
public final Object eval() {return new TColon_t(new StringCatter(":"), Util.<NLocation>uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("Expr.sv"), Integer.valueOf(766), Integer.valueOf(34), Integer.valueOf(766), Integer.valueOf(35), Integer.valueOf(25052), Integer.valueOf(25053)), new Thunk(new Thunk.Evaluable<Object>() {@Override
public final Object eval() {return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
}}))));
    }}), new PqNameCons(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new PnameIdLower(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable<Object>() {@Override
public final Object eval() {return new TIdLower_t(new StringCatter("core"), Util.<NLocation>uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("Expr.sv"), Integer.valueOf(766), Integer.valueOf(35), Integer.valueOf(766), Integer.valueOf(39), Integer.valueOf(25053), Integer.valueOf(25057)), new Thunk(new Thunk.Evaluable<Object>() {@Override
public final Object eval() {return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
}}))));
    }})), new Thunk(new Thunk.Evaluable<Object>() {@Override
public final Object eval() {return new TColon_t(new StringCatter(":"), Util.<NLocation>uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("Expr.sv"), Integer.valueOf(766), Integer.valueOf(39), Integer.valueOf(766), Integer.valueOf(40), Integer.valueOf(25057), Integer.valueOf(25058)), new Thunk(new Thunk.Evaluable<Object>() {@Override
public final Object eval() {return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
}}))));
    }}), new PqNameId(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new PnameIdLower(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable<Object>() {@Override
public final Object eval() {return new TIdLower_t(new StringCatter("conj"), Util.<NLocation>uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("Expr.sv"), Integer.valueOf(766), Integer.valueOf(40), Integer.valueOf(766), Integer.valueOf(44), Integer.valueOf(25058), Integer.valueOf(25062)), new Thunk(new Thunk.Evaluable<Object>() {@Override
public final Object eval() {return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
}}))));
    }})))))), new Thunk(new Thunk.Evaluable<Object>() {@Override
public final Object eval() {return new TLParen_t(new StringCatter("("), Util.<NLocation>uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("Expr.sv"), Integer.valueOf(766), Integer.valueOf(44), Integer.valueOf(766), Integer.valueOf(45), Integer.valueOf(25062), Integer.valueOf(25063)), new Thunk(new Thunk.Evaluable<Object>() {@Override
public final Object eval() {return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
}}))));
    }}), new PsnocAppExprs(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), true, new PoneAppExprs(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), true, new PpresentAppExpr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), true, new Thunk(new Thunk.Evaluable<Object>() {@Override
public final Object eval() {return new NExpr.DecorationSiteWrapper(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), context.childDecorated(i_e1));
    }}))), new Thunk(new Thunk.Evaluable<Object>() {@Override
public final Object eval() {return new TComma_t(new StringCatter(","), Util.<NLocation>uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("Expr.sv"), Integer.valueOf(766), Integer.valueOf(55), Integer.valueOf(766), Integer.valueOf(56), Integer.valueOf(25073), Integer.valueOf(25074)), new Thunk(new Thunk.Evaluable<Object>() {@Override
public final Object eval() {return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
}}))));
    }}), new PpresentAppExpr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), true, new Thunk(new Thunk.Evaluable<Object>() {@Override
public final Object eval() {return new NExpr.DecorationSiteWrapper(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), context.childDecorated(i_e2));
    }}))), new Thunk(new Thunk.Evaluable<Object>() {@Override
public final Object eval() {return new TRParen_t(new StringCatter(")"), Util.<NLocation>uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("Expr.sv"), Integer.valueOf(766), Integer.valueOf(67), Integer.valueOf(766), Integer.valueOf(68), Integer.valueOf(25085), Integer.valueOf(25086)), new Thunk(new Thunk.Evaluable<Object>() {@Override
public final Object eval() {return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
}}))));
    }})).duplicateForForwarding(context.getNode(), "Expr.sv:766:14");
  }

  // Production is Expr ::= e1::Expr '&&' e2::Expr
  @Override
  public Lazy[] getForwardInheritedAttributes() { 

    // Shared across instances; entries are indexed by inherited attribute number and sized by
    // `num_inh_attrs`.
    return forwardInheritedAttributes;
  }

  // Production is Expr ::= e1::Expr '&&' e2::Expr
  @Override
  public boolean getLocalIsForward(final int i) { 

    // Indexed like the other local tables; an index at or beyond `num_local_attrs` throws
    // `ArrayIndexOutOfBoundsException`.
    return localIsForward[i];
  }

  // Production is Expr ::= e1::Expr '&&' e2::Expr
  @Override
  public boolean isLocalDecorable(final int i) {

    // Reports whether local `i` is decorated, from the shared static table.
    return localDecorable[i];
  }

  @Override
  public Lazy getLocal(final int i) {

    // Returns the shared evaluator for local `i`; the same object serves every node, and `context`
    // supplies per-node data.
    return localAttributes[i];
  }

  @Override
  public Lazy getLocalDecSite(final int i) {

    // Returns the shared decoration-site evaluator for local `i`, or null if none was set.
    return localDecSites[i];
  }

  @Override
  public final int getNumberOfLocalAttrs() {

    return num_local_attrs;
  }

  @Override
  public final String getNameOfLocalAttr(final int i) {

    // Names come from `occurs_local`, which has one slot per local and is filled elsewhere.
    return occurs_local[i];
  }

  @Override
  public String getName() { 
    return "silver:compiler:definition:core:and";
  }

  @Override
  public NExpr duplicate(final Node redex, final ConsCell notes) {
    final NOriginInfo oi;
    // With a redex, the new origin records both this node and the redex; without one, it records
    // only this node. Both use `notes` and the `SET_AT_NEW_OIT` marker.
    if (redex != null) {
      oi = new PoriginAndRedexOriginInfo(this, redex, notes, true, notes, OriginsUtil.SET_AT_NEW_OIT);
    } else {
      oi = new PoriginOriginInfo(this, true, notes, OriginsUtil.SET_AT_NEW_OIT);
    }
    // Forces and deep-duplicates `e1` and `e2` with a null redex, while the terminal is shared as
    // stored; `isUnique` carries over.
    return new Pand(oi, this.isUnique, this.getChild_e1().duplicate(null, notes), this.child__G_1, this.getChild_e2().duplicate(null, notes));
  }

  @Override
  public NExpr updateOriginInfo(final NOriginInfo oi) {
    // Copies the stored children without forcing them, so pending thunks stay lazy in the new
    // node.
    return new Pand(oi, this.isUnique, this.child_e1, this.child__G_1, this.child_e2);
  }

  @Override
  public final TypeRep getType() {

    return new BaseTypeRep("silver:compiler:definition:core:Expr");
  }

  static void initProductionAttributeDefinitions() {
    // Defines `unparse` as `e1 ++ (" && " ++ e2)` through the String semigroup; the inner append
    // is wrapped in a thunk. For example, child unparses "a" and "b" give "a && b".
    synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr] = new Lazy() {@Override
public final Object eval(final DecoratedNode context) {OriginContext originCtx = context.originCtx;
    return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(i_e1, Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr), new Thunk(new Thunk.Evaluable<Object>() {@Override
public final Object eval() {return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {new StringCatter(" && "), context.childDecoratedSynthesizedLazy(i_e2, Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr)}, null);
    }})}, null);
  }
// Fixed location of this production's declaration, independent of where any instance was parsed.
@Override
public final NLocation getSourceLocation() {return new Ploc(new StringCatter("../grammars/silver/compiler/definition/core/Expr.sv"), Integer.valueOf(764), Integer.valueOf(16), Integer.valueOf(764), Integer.valueOf(50), Integer.valueOf(24981), Integer.valueOf(25015));
  }
};
  }
  /**
   * Runtime descriptor for reflection, used to rebuild an `and` node from an AST or an argument
   * array.
   */
  public static final class Prodleton extends RTTIManager.Prodleton<Pand> { 
    public Pand reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // Names and annotation ASTs are parallel arrays.
      assert (annotationNames.length == annotationASTs.length);
      final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:Expr");
      // The requested result type must unify with `Expr`; otherwise an error names both types.
      if (!TypeRep.unify(resultType, givenType)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:and AST.");
      }
      // Exactly three child ASTs are required, one per child index.
      if (childASTs.length != 3) {
        throw new SilverError("Production silver:compiler:definition:core:and expected 3 child(ren), but got " + childASTs.length + ".");
      }
      // This production declares no annotations, so any non-empty `annotationNames` fails here.
      final String[] expectedAnnotationNames = {};
      if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:compiler:definition:core:and expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }
      Object c_e1 = null;
      Object c__G_1 = null;
      Object c_e2 = null;
      // `counter` walks `childASTs` in index order. Each failure is rethrown with the production
      // name, child name, child count 3 and that child's position.
      int counter = 0;
      try {
        c_e1 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[counter]);
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:definition:core:and", "e1", 3, 0, e);
      }
      counter++;
      try {
        // The terminal child is reified as type `And_t`.
        c__G_1 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:And_t"), childASTs[counter]);
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:definition:core:and", "_G_1", 3, 1, e);
      }
      counter++;
      try {
        c_e2 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[counter]);
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:definition:core:and", "e2", 3, 2, e);
      }
      counter++;
      // The origin points at the source AST and the `rules`, marked with
      // `SET_FROM_REIFICATION_OIT`.
      return new Pand(new PoriginOriginInfo(origAST, true, rules, OriginsUtil.SET_FROM_REIFICATION_OIT), c_e1, c__G_1, c_e2);
    }

    /**
     * Takes the first three entries of `children` in index order and ignores `annos`; the node
     * gets a null origin.
     */
    public Pand constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      final Object c_e1 = children[counter];
      counter++;
      final Object c__G_1 = children[counter];
      counter++;
      final Object c_e2 = children[counter];
      counter++;
      counter = 0;
      return new Pand(c_e1, c__G_1, c_e2);
    }

    public String getName() {
      return "silver:compiler:definition:core:and";
    }

    public RTTIManager.Nonterminalton<NExpr> getNonterminalton() {
      return NExpr.nonterminalton;
    }

    public String getTypeUnparse() {
      // Signature text shown for this production, with the middle child written as the literal
      // '&&'.
      return "top::Expr ::= e1::Expr '&&' e2::Expr ";
    }

    public int getChildCount() {
      // Agrees with `getNumberOfChildren` and the length check in `reify`.
      return 3;
    }

    public int getAnnoCount() {
      // Zero, consistent with the empty expected annotation list in `reify`.
      return 0;
    }

    public String[] getOccursInh() {
      // `occurs_inh` is inherited, not declared in this class.
      return occurs_inh;
    }

    public String[] getChildNames() {
      return childNames;
    }

    public String[] getChildTypes() {
      return childTypes;
    }

    public Lazy[][] getChildInheritedAttributes() {
      return childInheritedAttributes;
    }
  }
  @Override
  public RTTIManager.Prodleton<Pand> getProdleton() {
    return prodleton;
  }
  /**
   * Singletons shared by all nodes; `getProdleton` returns this instance.
   */
  public static final RTTIManager.Prodleton<Pand> prodleton = new Prodleton();
  public static final NodeFactory<NExpr> factory = new Factory();
  public static final class Factory extends NodeFactory<NExpr> { 
    public Factory() { super(); }

     @Override
     public final NExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
        // Children are taken positionally as `e1`, terminal, `e2`; annotations are ignored, and
        // the origin comes from the calling context.
        return new Pand(originCtx.makeNewConstructionOrigin(true), children[0], children[1], children[2]);
     }

     @Override
     public final AppTypeRep getType() {
        // Curried type: a 3-argument function type applied to `Expr`, `And_t` and `Expr` in child
        // order, returning `Expr`.
        return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[]{}), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:compiler:definition:core:And_t")), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:compiler:definition:core:Expr"));
     }

     @Override
     public final String toString() {
        return "silver:compiler:definition:core:and";
     }
  }

}
