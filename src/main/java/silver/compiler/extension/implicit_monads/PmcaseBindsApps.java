/*
 * Builds one nested expression from a list of expressions and a parallel list of binder names,
 * binding each expression's value to its name before a base expression is evaluated. invoke
 * decorates a node that holds the twelve children. When exprs is empty it returns a copy of base;
 * otherwise it types the first expression under the environment, substitution and other context it
 * was given. That expression then either becomes the argument of a monadic bind whose lambda
 * receives the inner value, or is passed straight to a plain lambda. Both lambdas have the local
 * subcall as their body, which is this same function on the tails of both lists with every other
 * child unchanged, so each recursion level consumes one expression until exprs runs out; Factory
 * lets generic code call the function positionally.
 */
package silver.compiler.extension.implicit_monads;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.Decorable;
import common.DecoratedNode;
import common.DecoratedTypeRep;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.StringCatter;
import common.Thunk;
import common.Tracked;
import common.Util;
import common.exceptions.TraceException;

import java.util.TreeMap;

import silver.compiler.definition.core.NBlockContext;
import silver.compiler.definition.core.NExpr;
import silver.compiler.definition.core.PmkStrFunctionInvocation;
import silver.compiler.definition.env.NEnv;
import silver.compiler.definition.flow.env.NFlowEnv;
import silver.compiler.definition.type.NSubstitution;
import silver.compiler.definition.type.NType;
import silver.core.NLocation;
import silver.core.Phead;
import silver.core.Ploc;
import silver.core.Pnothing;
import silver.core.Pnull;

/**
 * Function production whose children are addressed by the i_ constants below; those indices are
 * shared by the getters, the switch methods, the Lazy arrays and Factory's positional mapping, so
 * they must stay in step.
 */
public final class PmcaseBindsApps extends FunctionNode {
  public static final int i_exprs = 0;
  public static final int i_names = 1;
  public static final int i_base = 2;
  public static final int i_env = 3;
  public static final int i_sub = 4;
  public static final int i_f = 5;
  public static final int i_gn = 6;
  public static final int i_cg = 7;
  public static final int i_c = 8;
  public static final int i_fe = 9;
  public static final int i_em = 10;
  public static final int i_iR = 11;
  /**
   * Number of production locals, taken from the generated Init registry; every local-attribute
   * array below is sized by it and indexed by the Init slot constants, such as the one used for
   * subcall.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_implicit_monads_mcaseBindsApps;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * One slot per child, twelve in all; only the decorable children base, f and em get an
   * inherited-attribute array in the static block, and the others stay null.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[12][];
  /**
   * Per-local tables filled by index; localAttributes receives its subcall entry in
   * initProductionAttributeDefinitions.
   */
  public static final boolean[] localDecorable = new boolean[num_local_attrs];
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = new int[] {-1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  /**
   * Each child field starts as whatever the caller passed, possibly an unevaluated thunk; the
   * matching getter forces it once and stores the forced value back into the field.
   */
  private Object child_exprs;
  private Object child_names;
  private Object child_base;
  private Object child_env;
  private Object child_sub;
  private Object child_f;
  private Object child_gn;
  private Object child_cg;
  private Object child_c;
  private Object child_fe;
  private Object child_em;
  private Object child_iR;
  /**
   * Shared NodeFactory through which this function can be invoked from an argument array.
   */
  public static final NodeFactory<NExpr> factory;

  static {
    // Arrays are sized by the inherited-attribute count of each child's nonterminal (Expr,
    // BlockContext, Type), matching the children that isChildDecorable reports as decorable.
    childInheritedAttributes[i_base] = new common.Lazy[silver.compiler.definition.core.NExpr.num_inh_attrs];
    childInheritedAttributes[i_f] = new common.Lazy[silver.compiler.definition.core.NBlockContext.num_inh_attrs];
    childInheritedAttributes[i_em] = new common.Lazy[silver.compiler.definition.type.NType.num_inh_attrs];
    factory = new Factory();
  }
  /**
   * Stores the twelve arguments unforced, so no argument is evaluated until a getter or the
   * decorated context asks for it.
   */
  public PmcaseBindsApps(final Object c_exprs, final Object c_names, final Object c_base, final Object c_env, final Object c_sub, final Object c_f, final Object c_gn, final Object c_cg, final Object c_c, final Object c_fe, final Object c_em, final Object c_iR) {
    super();
    this.child_exprs = c_exprs;
    this.child_names = c_names;
    this.child_base = c_base;
    this.child_env = c_env;
    this.child_sub = c_sub;
    this.child_f = c_f;
    this.child_gn = c_gn;
    this.child_cg = c_cg;
    this.child_c = c_c;
    this.child_fe = c_fe;
    this.child_em = c_em;
    this.child_iR = c_iR;
  }
  /**
   * Forces the stored value through Util.demand and caches the result in the field, so later calls
   * return the same object without forcing again; the getters below all follow this pattern.
   */
  public final ConsCell getChild_exprs() {
    ConsCell result;
    result = (ConsCell) Util.<ConsCell>demand(this.child_exprs);
    this.child_exprs = result;
    return result;
  }
  public final ConsCell getChild_names() {
    ConsCell result;
    result = (ConsCell) Util.<ConsCell>demand(this.child_names);
    this.child_names = result;
    return result;
  }
  public final NExpr getChild_base() {
    NExpr result;
    result = (NExpr) Util.<NExpr>demand(this.child_base);
    this.child_base = result;
    return result;
  }
  public final NEnv getChild_env() {
    NEnv result;
    result = (NEnv) Util.<NEnv>demand(this.child_env);
    this.child_env = result;
    return result;
  }
  public final NSubstitution getChild_sub() {
    NSubstitution result;
    result = (NSubstitution) Util.<NSubstitution>demand(this.child_sub);
    this.child_sub = result;
    return result;
  }
  public final NBlockContext getChild_f() {
    NBlockContext result;
    result = (NBlockContext) Util.<NBlockContext>demand(this.child_f);
    this.child_f = result;
    return result;
  }
  public final StringCatter getChild_gn() {
    StringCatter result;
    result = (StringCatter) Util.<StringCatter>demand(this.child_gn);
    this.child_gn = result;
    return result;
  }
  /**
   * The map arrives as an untyped value and is cast raw to TreeMap before being returned with its
   * generic type.
   */
  public final TreeMap<Object, ConsCell> getChild_cg() {
    TreeMap<Object, ConsCell> result;
    result = (TreeMap) Util.<TreeMap<Object, ConsCell>>demand(this.child_cg);
    this.child_cg = result;
    return result;
  }
  public final DecoratedNode getChild_c() {
    DecoratedNode result;
    result = (DecoratedNode) Util.<DecoratedNode>demand(this.child_c);
    this.child_c = result;
    return result;
  }
  public final NFlowEnv getChild_fe() {
    NFlowEnv result;
    result = (NFlowEnv) Util.<NFlowEnv>demand(this.child_fe);
    this.child_fe = result;
    return result;
  }
  public final NType getChild_em() {
    NType result;
    result = (NType) Util.<NType>demand(this.child_em);
    this.child_em = result;
    return result;
  }
  public final Boolean getChild_iR() {
    Boolean result;
    result = (Boolean) Util.<Boolean>demand(this.child_iR);
    this.child_iR = result;
    return result;
  }
  /**
   * Only base, f and em are treated as decorable trees; the rest are passed around as plain
   * values.
   */
  @Override
  public boolean isChildDecorable(final int i) {
    switch (i) {
    case i_exprs: return false;
    case i_names: return false;
    case i_base: return true;
    case i_env: return false;
    case i_sub: return false;
    case i_f: return true;
    case i_gn: return false;
    case i_cg: return false;
    case i_c: return false;
    case i_fe: return false;
    case i_em: return true;
    case i_iR: return false;
    // Indices outside 0 to 11 fall through to false rather than failing.
    default: return false;
    }
  }
  /**
   * Returns the forced child value through its getter, which also caches it; an unknown index
   * yields null.
   */
  @Override
  public Object getChild(final int i) {
    switch (i) {
    case i_exprs: return this.getChild_exprs();
    case i_names: return this.getChild_names();
    case i_base: return this.getChild_base();
    case i_env: return this.getChild_env();
    case i_sub: return this.getChild_sub();
    case i_f: return this.getChild_f();
    case i_gn: return this.getChild_gn();
    case i_cg: return this.getChild_cg();
    case i_c: return this.getChild_c();
    case i_fe: return this.getChild_fe();
    case i_em: return this.getChild_em();
    case i_iR: return this.getChild_iR();
    default: return null;
    }
  }
  /**
   * Unlike getChild, returns the field as it stands, which may still be a thunk if the child was
   * never demanded.
   */
  @Override
  public Object getChildLazy(final int i) {
    switch (i) {
    case i_exprs: return this.child_exprs;
    case i_names: return this.child_names;
    case i_base: return this.child_base;
    case i_env: return this.child_env;
    case i_sub: return this.child_sub;
    case i_f: return this.child_f;
    case i_gn: return this.child_gn;
    case i_cg: return this.child_cg;
    case i_c: return this.child_c;
    case i_fe: return this.child_fe;
    case i_em: return this.child_em;
    case i_iR: return this.child_iR;
    default: return null;
    }
  }
  /**
   * No child has a decoration site, so every index yields null.
   */
  @Override
  public Lazy getChildDecSite(final int i) {
    switch (i) {
    default: return null;
    }
  }
  public final int getNumberOfChildren() {
    return 12;
  }
  public common.Lazy[] getLocalInheritedAttributes(final int i) {
    return localInheritedAttributes[i];
  }
  public common.Lazy[] getChildInheritedAttributes(final int i) {
    return childInheritedAttributes[i];
  }
  public boolean isLocalDecorable(final int localAttr) {
    return localDecorable[localAttr];
  }
  public common.Lazy getLocal(final int localAttr) {
    return localAttributes[localAttr];
  }
  public common.Lazy getLocalDecSite(final int localAttr) {
    return localDecSites[localAttr];
  }
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }
  public final String getNameOfLocalAttr(final int i) {
    return occurs_local[i];
  }
  public String getName() {
    return "silver:compiler:extension:implicit_monads:mcaseBindsApps";
  }
  /**
   * Registers the lazy subcall local: it reinvokes this function with tail(exprs) and tail(names)
   * wrapped in thunks and forwards every other child lazily, so the recursive call is built only
   * when a lambda body that reads subcall is demanded.
   */
  static void initProductionAttributeDefinitions() {
    // local subcall :: Expr = mcaseBindsApps(tail(exprs), tail(names), base, env, sub, f, gn, cg, c, fe, em, iR);
    localAttributes[Init.silver_compiler_extension_implicit_monads_Case_sv_477_21_subcall__ON__silver_compiler_extension_implicit_monads_mcaseBindsApps] = context -> PmcaseBindsApps.invoke(context.originCtx,
        new Thunk<Object>(() -> silver.core.Ptail.invoke(context.originCtx, context.childAsIsLazy(i_exprs))), new Thunk<Object>(() -> silver.core.Ptail.invoke(context.originCtx, context.childAsIsLazy(i_names))),
        context.childAsIsLazy(i_base), context.childAsIsLazy(i_env), context.childAsIsLazy(i_sub), context.childAsIsLazy(i_f), context.childAsIsLazy(i_gn), context.childAsIsLazy(i_cg),
        context.childAsIsLazy(i_c), context.childAsIsLazy(i_fe), context.childAsIsLazy(i_em), context.childAsIsLazy(i_iR));
  }
  /**
   * Entry point: arguments are positional and match the i_ constants; the result is the rewritten
   * Expr.
   */
  public static NExpr invoke(final common.OriginContext originCtx, final Object c_exprs, final Object c_names, final Object c_base, final Object c_env, final Object c_sub, final Object c_f, final Object c_gn, final Object c_cg, final Object c_c, final Object c_fe, final Object c_em, final Object c_iR) {
    try {
      // Decorating the fresh node gives access to children lazily, as decorated trees, and to the
      // subcall local, all through the same context.
      DecoratedNode context = new PmcaseBindsApps(c_exprs, c_names, c_base, c_env, c_sub, c_f, c_gn, c_cg, c_c, c_fe, c_em, c_iR).decorate(originCtx);
      // Base case: when exprs is empty the result is a duplicate of the undecorated base, so the
      // returned tree is a copy rather than the child object itself. The check covers exprs only,
      // so names needs at least as many entries as exprs, because head(names) is taken at every
      // non-empty level.
      return ((Pnull.invoke(originCtx, context.childAsIsLazy(i_exprs)))).booleanValue() ? (NExpr)(((Tracked)(context.childDecorated(i_base).undecorate())).duplicate(originCtx)) : (new Thunk<NExpr>(new Thunk.Evaluable<NExpr>() {
        public final NExpr eval() {
          // Type of the first expression, wrapped lazily so it is computed only on the non-empty
          // path; the monad test and both result branches below all read this one value.
          Thunk<NType> ety = new Thunk<NType>(new Thunk.Evaluable<NType>() {
            public final NType eval() {
              // head(exprs) is decorated as an Expr with fourteen inherited attributes, the ids
              // and the Lazy array paired by position: env from env, mDownSubst from sub, frame
              // from f, grammarName from gn, downSubst and finalSubst both from sub,
              // compiledGrammars from cg, config from c, flowEnv from fe, expectedMonad from a
              // copy of em, isRoot from iR, the two vertex-info attributes as nothing and
              // alwaysDecorated as false; its mtyperep attribute is then read. Reordering either
              // list would feed values into the wrong attributes.
              return (originCtx.attrAccessCopy(((NType)((Decorable)(Util.uncheckedCast(Phead.invoke(originCtx, context.childAsIsLazy(i_exprs))))).decorate(context, Util.<Lazy>populateInh(silver.compiler.definition.core.NExpr.num_inh_attrs, new int[] {silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Expr, Init.silver_compiler_extension_implicit_monads_mDownSubst__ON__silver_compiler_definition_core_Expr, silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_Expr, silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_Expr, silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_Expr, silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr, silver.compiler.definition.core.Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_Expr, silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_Expr, silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_Expr, Init.silver_compiler_extension_implicit_monads_expectedMonad__ON__silver_compiler_definition_core_Expr, silver.compiler.definition.core.Init.silver_compiler_definition_core_isRoot__ON__silver_compiler_definition_core_Expr, silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_decSiteVertexInfo__ON__silver_compiler_definition_core_Expr, silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_alwaysDecorated__ON__silver_compiler_definition_core_Expr, silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_appDecSiteVertexInfo__ON__silver_compiler_definition_core_Expr}, new common.Lazy[] {new common.Lazy() {
                // Each Lazy below computes one inherited value with this node as context, reading
                // the child at the named index.
                public final Object eval(final DecoratedNode context) {
                  OriginContext originCtx = context.originCtx;
                  return context.childAsIs(PmcaseBindsApps.i_env);
                }
                // Source position reported for this attribute value when evaluating it raises an
                // error; each Lazy here carries its own.
                public final NLocation getSourceLocation() {
                  return new Ploc(new StringCatter("../grammars/silver/compiler/extension/implicit_monads/Case.sv"), Integer.valueOf(484), Integer.valueOf(34), Integer.valueOf(484), Integer.valueOf(37), Integer.valueOf(22193), Integer.valueOf(22196));
                }
              }
            , new common.Lazy() {
                public final Object eval(final DecoratedNode context) {
                  OriginContext originCtx = context.originCtx;
                  return context.childAsIs(PmcaseBindsApps.i_sub);
                }
                public final NLocation getSourceLocation() {
                  return new Ploc(new StringCatter("../grammars/silver/compiler/extension/implicit_monads/Case.sv"), Integer.valueOf(484), Integer.valueOf(50), Integer.valueOf(484), Integer.valueOf(53), Integer.valueOf(22209), Integer.valueOf(22212));
                }
              }
            , new common.Lazy() {
                public final Object eval(final DecoratedNode context) {
                  OriginContext originCtx = context.originCtx;
                  // frame receives the BlockContext undecorated again, because the child is held
                  // decorated on this node.
                  return (NBlockContext)(context.childDecorated(PmcaseBindsApps.i_f).undecorate());
                }
                public final NLocation getSourceLocation() {
                  return new Ploc(new StringCatter("../grammars/silver/compiler/extension/implicit_monads/Case.sv"), Integer.valueOf(484), Integer.valueOf(61), Integer.valueOf(484), Integer.valueOf(63), Integer.valueOf(22220), Integer.valueOf(22222));
                }
              }
            , new common.Lazy() {
                public final Object eval(final DecoratedNode context) {
                  OriginContext originCtx = context.originCtx;
                  return context.childAsIs(PmcaseBindsApps.i_gn);
                }
                public final NLocation getSourceLocation() {
                  return new Ploc(new StringCatter("../grammars/silver/compiler/extension/implicit_monads/Case.sv"), Integer.valueOf(484), Integer.valueOf(77), Integer.valueOf(484), Integer.valueOf(79), Integer.valueOf(22236), Integer.valueOf(22238));
                }
              }
            , new common.Lazy() {
                // The same substitution child also supplies downSubst and, in the next entry,
                // finalSubst.
                public final Object eval(final DecoratedNode context) {
                  OriginContext originCtx = context.originCtx;
                  return context.childAsIs(PmcaseBindsApps.i_sub);
                }
                public final NLocation getSourceLocation() {
                  return new Ploc(new StringCatter("../grammars/silver/compiler/extension/implicit_monads/Case.sv"), Integer.valueOf(485), Integer.valueOf(40), Integer.valueOf(485), Integer.valueOf(43), Integer.valueOf(22280), Integer.valueOf(22283));
                }
              }
            , new common.Lazy() {
                public final Object eval(final DecoratedNode context) {
                  OriginContext originCtx = context.originCtx;
                  return context.childAsIs(PmcaseBindsApps.i_sub);
                }
                public final NLocation getSourceLocation() {
                  return new Ploc(new StringCatter("../grammars/silver/compiler/extension/implicit_monads/Case.sv"), Integer.valueOf(485), Integer.valueOf(56), Integer.valueOf(485), Integer.valueOf(59), Integer.valueOf(22296), Integer.valueOf(22299));
                }
              }
            , new common.Lazy() {
                public final Object eval(final DecoratedNode context) {
                  OriginContext originCtx = context.originCtx;
                  return context.childAsIs(PmcaseBindsApps.i_cg);
                }
                public final NLocation getSourceLocation() {
                  return new Ploc(new StringCatter("../grammars/silver/compiler/extension/implicit_monads/Case.sv"), Integer.valueOf(486), Integer.valueOf(47), Integer.valueOf(486), Integer.valueOf(49), Integer.valueOf(22348), Integer.valueOf(22350));
                }
              }
            , new common.Lazy() {
                public final Object eval(final DecoratedNode context) {
                  OriginContext originCtx = context.originCtx;
                  return context.childAsIs(PmcaseBindsApps.i_c);
                }
                public final NLocation getSourceLocation() {
                  return new Ploc(new StringCatter("../grammars/silver/compiler/extension/implicit_monads/Case.sv"), Integer.valueOf(486), Integer.valueOf(58), Integer.valueOf(486), Integer.valueOf(59), Integer.valueOf(22359), Integer.valueOf(22360));
                }
              }
            , new common.Lazy() {
                public final Object eval(final DecoratedNode context) {
                  OriginContext originCtx = context.originCtx;
                  return context.childAsIs(PmcaseBindsApps.i_fe);
                }
                public final NLocation getSourceLocation() {
                  return new Ploc(new StringCatter("../grammars/silver/compiler/extension/implicit_monads/Case.sv"), Integer.valueOf(486), Integer.valueOf(69), Integer.valueOf(486), Integer.valueOf(71), Integer.valueOf(22370), Integer.valueOf(22372));
                }
              }
            , new common.Lazy() {
                public final Object eval(final DecoratedNode context) {
                  OriginContext originCtx = context.originCtx;
                  // expectedMonad receives a duplicate of the undecorated em type, so the
                  // decorated child on this node is not handed over directly.
                  return (NType)(((Tracked)(context.childDecorated(PmcaseBindsApps.i_em).undecorate())).duplicate(originCtx));
                }
                public final NLocation getSourceLocation() {
                  return new Ploc(new StringCatter("../grammars/silver/compiler/extension/implicit_monads/Case.sv"), Integer.valueOf(487), Integer.valueOf(44), Integer.valueOf(487), Integer.valueOf(47), Integer.valueOf(22418), Integer.valueOf(22421));
                }
              }
            , new common.Lazy() {
                public final Object eval(final DecoratedNode context) {
                  OriginContext originCtx = context.originCtx;
                  return context.childAsIs(PmcaseBindsApps.i_iR);
                }
                public final NLocation getSourceLocation() {
                  return new Ploc(new StringCatter("../grammars/silver/compiler/extension/implicit_monads/Case.sv"), Integer.valueOf(488), Integer.valueOf(39), Integer.valueOf(488), Integer.valueOf(41), Integer.valueOf(22462), Integer.valueOf(22464));
                }
              }
            , new common.Lazy() {
                // The remaining three entries are constants that do not depend on any child:
                // nothing, false and nothing.
                public final Object eval(final DecoratedNode context) {
                  OriginContext originCtx = context.originCtx;
                  return new Pnothing(false);
                }
                public final NLocation getSourceLocation() {
                  return new Ploc(new StringCatter("../grammars/silver/compiler/extension/implicit_monads/Case.sv"), Integer.valueOf(488), Integer.valueOf(63), Integer.valueOf(488), Integer.valueOf(72), Integer.valueOf(22486), Integer.valueOf(22495));
                }
              }
            , new common.Lazy() {
                public final Object eval(final DecoratedNode context) {
                  OriginContext originCtx = context.originCtx;
                  return Boolean.valueOf(false);
                }
                public final NLocation getSourceLocation() {
                  return new Ploc(new StringCatter("../grammars/silver/compiler/extension/implicit_monads/Case.sv"), Integer.valueOf(488), Integer.valueOf(92), Integer.valueOf(488), Integer.valueOf(97), Integer.valueOf(22515), Integer.valueOf(22520));
                }
              }
            , new common.Lazy() {
                public final Object eval(final DecoratedNode context) {
                  OriginContext originCtx = context.originCtx;
                  return new Pnothing(false);
                }
                public final NLocation getSourceLocation() {
                  return new Ploc(new StringCatter("../grammars/silver/compiler/extension/implicit_monads/Case.sv"), Integer.valueOf(489), Integer.valueOf(53), Integer.valueOf(489), Integer.valueOf(62), Integer.valueOf(22575), Integer.valueOf(22584));
                }
              }
            }), null).synthesized(silver.compiler.extension.implicit_monads.Init.silver_compiler_extension_implicit_monads_mtyperep__ON__silver_compiler_definition_core_Expr))));
            }
          });
          // Bind path only when ety is a monad in env and the first component of monadsMatch(ety,
          // em, sub) is true; && stops early, so monadsMatch is never called for a non-monadic
          // type. Example: a first expression whose type matches the expected monad gives bind(e1,
          // \x -> subcall), while a plain value e1 gives (\x -> subcall)(e1).
          return ((((PisMonad.invoke(originCtx, ety, context.childAsIsLazy(i_env)))).booleanValue() && ((Boolean)(((Util.<NodeFactory<Object>>uncheckedCast((silver.core.Init.global_fst).eval()))).invoke(originCtx, new Object[] {new Thunk<Object>(new Thunk.Evaluable<Object>() {
            public final Object eval() {
              // em is passed undecorated, taken lazily from its decorated child, and the
              // substitution is passed as given.
              return PmonadsMatch.invoke(originCtx, ety, Thunk.transformUndecorate(context.childDecoratedLazy(i_em), originCtx), context.childAsIsLazy(i_sub));
            }
          }
          )}, null))).booleanValue())) ? PbuildApplication.invoke(originCtx, new Thunk<Object>(new Thunk.Evaluable<Object>() {
            public final Object eval() {
              return PmonadBind.invoke(originCtx);
            }
          }
          ), new ConsCell(new Thunk<Object>(new Thunk.Evaluable<Object>() {
            public final Object eval() {
              // If ety is a decorated type, head(exprs) is wrapped in a call to silver:core:new
              // before it is bound; otherwise the expression is passed unchanged.
              return ((Boolean)(((Decorable)(ety).eval()).decorate(context, null, null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_isDecorated__ON__silver_compiler_definition_type_Type))).booleanValue() ? PmkStrFunctionInvocation.invoke(originCtx, new StringCatter("silver:core:new"), new ConsCell(new Thunk<Object>(new Thunk.Evaluable<Object>() {
                public final Object eval() {
                  return (Util.uncheckedCast(Phead.invoke(originCtx, context.childAsIsLazy(PmcaseBindsApps.i_exprs))));
                }
              }
              ), ConsCell.nil)) : (NExpr)(Util.uncheckedCast(Phead.invoke(originCtx, context.childAsIsLazy(PmcaseBindsApps.i_exprs))));
            }
          }
          ), new ConsCell(new Thunk<Object>(new Thunk.Evaluable<Object>() {
            public final Object eval() {
              // Continuation: a lambda binding head(names) at the monad's inner type, whose body
              // is the subcall for the remaining expressions, so the later bindings are nested
              // inside this one.
              return PbuildLambda.invoke(originCtx, new Thunk<Object>(new Thunk.Evaluable<Object>() {
                public final Object eval() {
                  return (Util.uncheckedCast(Phead.invoke(originCtx, context.childAsIsLazy(PmcaseBindsApps.i_names))));
                }
              }
              ), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                public final Object eval() {
                  return PmonadInnerType.invoke(originCtx, ety);
                }
              }
              ), context.localAsIsLazy(Init.silver_compiler_extension_implicit_monads_Case_sv_477_21_subcall__ON__silver_compiler_extension_implicit_monads_mcaseBindsApps));
            }
          }
          ), ConsCell.nil))) : PbuildApplication.invoke(originCtx, new Thunk<Object>(new Thunk.Evaluable<Object>() {
            public final Object eval() {
              return PbuildLambda.invoke(originCtx, new Thunk<Object>(new Thunk.Evaluable<Object>() {
                public final Object eval() {
                  return (Util.uncheckedCast(Phead.invoke(originCtx, context.childAsIsLazy(PmcaseBindsApps.i_names))));
                }
              }
              ), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                public final Object eval() {
                  // The parameter type is ety with any decorated wrapper dropped, unlike the bind
                  // path, which uses the monad's inner type.
                  return PdropDecorated.invoke(originCtx, ety);
                }
              }
              ), context.localAsIsLazy(Init.silver_compiler_extension_implicit_monads_Case_sv_477_21_subcall__ON__silver_compiler_extension_implicit_monads_mcaseBindsApps));
            }
          }
          ), new ConsCell(new Thunk<Object>(new Thunk.Evaluable<Object>() {
            public final Object eval() {
              // The single argument is head(exprs) itself, not wrapped in new even when its type
              // is decorated.
              return (Util.uncheckedCast(Phead.invoke(originCtx, context.childAsIsLazy(PmcaseBindsApps.i_exprs))));
            }
          }
          ), ConsCell.nil));
        }
      }
      ).eval());
    } catch (final Throwable t) {
      // Any failure while evaluating the body, including a failing head on a names list that is
      // too short, is rethrown wrapped with this function's name.
      throw new TraceException("Error while evaluating function " + "silver:compiler:extension:implicit_monads:mcaseBindsApps", t);
    }
  }
  /**
   * Adapts the static invoke to the generic NodeFactory interface used for function values.
   */
  public static final class Factory extends NodeFactory<NExpr> {
    public final NExpr invoke(final common.OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
      // children must hold exactly twelve entries in i_ order; named arguments are ignored.
      return PmcaseBindsApps.invoke(originCtx, children[0], children[1], children[2], children[3], children[4], children[5], children[6], children[7], children[8], children[9], children[10], children[11]);
    }
    public final AppTypeRep getType() {
      // Describes the function as a twelve-argument type applied one argument at a time in child
      // order: [Expr], [String], Expr, Env, Substitution, BlockContext, String, a String map to
      // decorated RootSpec, decorated CmdArgs, FlowEnv, Type and Boolean, with Expr as the result.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(12, new String[] {}), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:core:Expr"))), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String"))), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:compiler:definition:env:Env")), new BaseTypeRep("silver:compiler:definition:type:Substitution")), new BaseTypeRep("silver:compiler:definition:core:BlockContext")), new BaseTypeRep("String")), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:util:treemap:Map"), new BaseTypeRep("String")), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:driver:util:RootSpec")))), new DecoratedTypeRep(new BaseTypeRep("silver:util:cmdargs:CmdArgs"))), new BaseTypeRep("silver:compiler:definition:flow:env:FlowEnv")), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("Boolean")), new BaseTypeRep("silver:compiler:definition:core:Expr"));
    }
    public final String toString() {
      return "silver:compiler:extension:implicit_monads:mcaseBindsApps";
    }
  }
}
