/*
 * Defines the plus expression node, whose three children are a left operand, the plus token and a
 * right operand. Children are stored as possibly-lazy objects, and the typed getters force them on
 * first access and cache the result. The node gets its meaning by forwarding: evalForward builds a
 * call expression silver:core:add(e1, e2) that reuses the operands already decorated here, and
 * getChildDecSite points each operand at its place inside that forward tree. The unparse attribute
 * is registered in initProductionAttributeDefinitions, while the nested Prodleton and Factory
 * classes build instances from a reified AST or from a plain child array.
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
 * The static tables below are indexed by attribute or child number and are shared by all
 * instances; per-instance state here is just the three child slots plus whatever the superclass
 * keeps.
 */
public final class Pplus extends NExpr {
   /**
    * Child indices used by getChild, getChildLazy, isChildDecorable and the static child tables;
    * the order matches childNames and the Factory's children array.
    */
   public static final int i_e1 = 0;
   public static final int i__G_1 = 1;
   public static final int i_e2 = 2;
   public static final String[] childNames = new String[]{"e1", "_G_1", "e2"};
   /**
    * The middle entry is null because the token child has no nonterminal type, although reify
    * still checks that child against Plus_t.
    */
   public static final String[] childTypes = new String[]{"silver:compiler:definition:core:Expr", null, "silver:compiler:definition:core:Expr"};
   /**
    * Set from Init in the static block, and every local-attribute array below is allocated with
    * this length.
    */
   public static final int num_local_attrs;
   public static final String[] occurs_local;
   public static final Lazy[] synthesizedAttributes;
   public static final Lazy[][] childInheritedAttributes;
   public static final boolean[] localDecorable;
   public static final Lazy[] localAttributes;
   public static final Lazy[] localDecSites;
   public static final Lazy[][] localInheritedAttributes;
   public static final Lazy[] forwardInheritedAttributes;
   public static final boolean[] localIsForward;
   public static final int[] childInhContextTypeVars;
   public static final int[] localInhContextTypeVars;
   /**
    * Each slot may hold a thunk or an evaluated value; the typed getters replace a thunk with its
    * forced result.
    */
   private Object child_e1;
   private Object child__G_1;
   private Object child_e2;
   /**
    * Both are assigned at the end of the static block, after the tables they expose have been
    * allocated.
    */
   public static final RTTIManager.Prodleton<Pplus> prodleton;
   public static final NodeFactory<NExpr> factory;

   /**
    * Primary constructor; the other three delegate here, defaulting the origin to null and
    * isUniqueInvocation to false.
    */
   public Pplus(NOriginInfo origin, boolean isUniqueInvocation, Object c_e1, Object c__G_1, Object c_e2) {
      super(origin, isUniqueInvocation);
      this.child_e1 = c_e1;
      this.child__G_1 = c__G_1;
      this.child_e2 = c_e2;
   }

   public Pplus(NOriginInfo origin, Object c_e1, Object c__G_1, Object c_e2) {
      this(origin, false, c_e1, c__G_1, c_e2);
   }

   public Pplus(boolean isUniqueInvocation, Object c_e1, Object c__G_1, Object c_e2) {
      this(null, isUniqueInvocation, c_e1, c__G_1, c_e2);
   }

   public Pplus(Object c_e1, Object c__G_1, Object c_e2) {
      this(null, c_e1, c__G_1, c_e2);
   }

   /**
    * Forces the stored child with Util.demand, casts it and writes it back, so later calls and
    * getChildLazy see the evaluated node instead of running the thunk again.
    */
   public final NExpr getChild_e1() {
      NExpr undecChild = (NExpr)Util.demand(this.child_e1);
      this.child_e1 = undecChild;
      return undecChild;
   }

   /**
    * Same forcing and caching as getChild_e1, applied to the plus token.
    */
   public final TPlus_t getChild__G_1() {
      TPlus_t undecChild = (TPlus_t)Util.demand(this.child__G_1);
      this.child__G_1 = undecChild;
      return undecChild;
   }

   /**
    * Same forcing and caching as getChild_e1, applied to the right operand.
    */
   public final NExpr getChild_e2() {
      NExpr undecChild = (NExpr)Util.demand(this.child_e2);
      this.child_e2 = undecChild;
      return undecChild;
   }

   /**
    * Only the two Expr operands are decorable; the token and any out-of-range index give false.
    */
   public boolean isChildDecorable(int i) {
      switch (i) {
         case i_e1:
            return true;
         case i__G_1:
            return false;
         case i_e2:
            return true;
         default:
            return false;
      }
   }

   /**
    * Forces the child through its typed getter; an unknown index returns null rather than
    * throwing.
    */
   public Object getChild(int i) {
      switch (i) {
         case i_e1:
            return this.getChild_e1();
         case i__G_1:
            return this.getChild__G_1();
         case i_e2:
            return this.getChild_e2();
         default:
            return null;
      }
   }

   /**
    * Returns the raw slot without forcing it, so the result is a thunk or, once a getter has run,
    * the cached value.
    */
   public Object getChildLazy(int i) {
      switch (i) {
         case i_e1:
            return this.child_e1;
         case i__G_1:
            return this.child__G_1;
         case i_e2:
            return this.child_e2;
         default:
            return null;
      }
   }

   /**
    * Each path walks the forward built in evalForward. The application's child 2 is the snoc
    * argument list. For e1, that list's child 0 is the one-argument list, whose child 0 is the
    * present argument, whose child 0 is the wrapper holding e1. For e2, the snoc list's child 2 is
    * its present argument, and that argument's child 0 is the wrapper. Any change to the shape of
    * the forward tree must be mirrored in these paths.
    */
   public Lazy getChildDecSite(int i) {
      return switch (i) {
         case i_e1 -> new Lazy() {
            public Object eval(final DecoratedNode context) {
               return context.forward().childDecorated(2).childDecorated(0).childDecorated(0).childDecorated(0);
            }
         };
         case i_e2 -> new Lazy() {
            public Object eval(final DecoratedNode context) {
               return context.forward().childDecorated(2).childDecorated(2).childDecorated(0);
            }
         };
         // The token and any other index have no decoration site, which matches isChildDecorable.
         default -> null;
      };
   }

   public final int getNumberOfChildren() {
      return 3;
   }

   /**
    * Indexed by Init attribute number; any slot that initProductionAttributeDefinitions does not
    * fill stays null.
    */
   public Lazy getSynthesized(int i) {
      return synthesizedAttributes[i];
   }

   public Lazy[] getLocalInheritedAttributes(int i) {
      return localInheritedAttributes[i];
   }

   public Lazy[] getChildInheritedAttributes(int i) {
      return childInheritedAttributes[i];
   }

   /**
    * Rebuilds a plain node from the decorated context: the operands come back as lazily
    * undecorated children, and the origin and token slot are reused as they stand.
    */
   public Node evalUndecorate(DecoratedNode context) {
      return new Pplus(this.origin, context.childUndecoratedLazy(i_e1), this.child__G_1, context.childUndecoratedLazy(i_e2));
   }

   /**
    * Always true; evalForward supplies the forward tree.
    */
   public boolean hasForward() {
      return true;
   }

   /**
    * Builds the tree for the call silver:core:add(e1, e2) from application, base-name,
    * qualified-name and argument-list nodes, then turns it into this node's forward with
    * duplicateForForwarding, passing the node and a source label. Every token is created inside a
    * thunk, so its text and location are computed only when that token is demanded.
    */
   public Node evalForward(final DecoratedNode context) {
      return (new PapplicationExpr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), true, new PbaseExpr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new PqNameCons(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new PnameIdLower(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable<Object>() {
            public final Object eval() {
               // The token's location is PfromMaybe applied to a fixed Expr.sv Ploc and to a thunk
               // giving the parsed origin location of the ambient origin; every token below
               // repeats this pattern.
               return new TIdLower_t(new StringCatter("silver"), (NLocation)Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("Expr.sv"), 867, 28, 867, 34, 27259, 27265), new Thunk(new Thunk.Evaluable<Object>() {
                     public final Object eval() {
                        return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
                     }
                  }))));
            }
         })), new Thunk(new Thunk.Evaluable<Object>() {
            public final Object eval() {
               return new TColon_t(new StringCatter(":"), (NLocation)Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("Expr.sv"), 867, 34, 867, 35, 27265, 27266), new Thunk(new Thunk.Evaluable<Object>() {
                     public final Object eval() {
                        return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
                     }
                  }))));
            }
         }), new PqNameCons(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new PnameIdLower(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable<Object>() {
            public final Object eval() {
               return new TIdLower_t(new StringCatter("core"), (NLocation)Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("Expr.sv"), 867, 35, 867, 39, 27266, 27270), new Thunk(new Thunk.Evaluable<Object>() {
                     public final Object eval() {
                        return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
                     }
                  }))));
            }
         })), new Thunk(new Thunk.Evaluable<Object>() {
            public final Object eval() {
               return new TColon_t(new StringCatter(":"), (NLocation)Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("Expr.sv"), 867, 39, 867, 40, 27270, 27271), new Thunk(new Thunk.Evaluable<Object>() {
                     public final Object eval() {
                        return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
                     }
                  }))));
            }
         }), new PqNameId(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new PnameIdLower(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable<Object>() {
            public final Object eval() {
               // The last name segment, add, is wrapped in PqNameId, which closes the qualified
               // name opened by the two PqNameCons nodes for silver and core.
               return new TIdLower_t(new StringCatter("add"), (NLocation)Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("Expr.sv"), 867, 40, 867, 43, 27271, 27274), new Thunk(new Thunk.Evaluable<Object>() {
                     public final Object eval() {
                        return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
                     }
                  }))));
            }
         })))))), new Thunk(new Thunk.Evaluable<Object>() {
            public final Object eval() {
               return new TLParen_t(new StringCatter("("), (NLocation)Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("Expr.sv"), 867, 43, 867, 44, 27274, 27275), new Thunk(new Thunk.Evaluable<Object>() {
                     public final Object eval() {
                        return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
                     }
                  }))));
            }
         }), new PsnocAppExprs(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), true, new PoneAppExprs(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), true, new PpresentAppExpr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), true, new Thunk(new Thunk.Evaluable<Object>() {
            public final Object eval() {
               // Wraps the already-decorated e1 rather than the undecorated child, so the
               // forward's first argument reuses the decoration this node gave it; the e1 path in
               // getChildDecSite ends at this wrapper.
               return new DecorationSiteWrapper(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), context.childDecorated(i_e1));
            }
         }))), new Thunk(new Thunk.Evaluable<Object>() {
            public final Object eval() {
               return new TComma_t(new StringCatter(","), (NLocation)Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("Expr.sv"), 867, 54, 867, 55, 27285, 27286), new Thunk(new Thunk.Evaluable<Object>() {
                     public final Object eval() {
                        return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
                     }
                  }))));
            }
         }), new PpresentAppExpr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), true, new Thunk(new Thunk.Evaluable<Object>() {
            public final Object eval() {
               // Does the same for e2, which becomes the second argument after the comma token.
               return new DecorationSiteWrapper(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), context.childDecorated(i_e2));
            }
         }))), new Thunk(new Thunk.Evaluable<Object>() {
            public final Object eval() {
               return new TRParen_t(new StringCatter(")"), (NLocation)Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("Expr.sv"), 867, 66, 867, 67, 27297, 27298), new Thunk(new Thunk.Evaluable<Object>() {
                     public final Object eval() {
                        return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
                     }
                  }))));
            }
         }))).duplicateForForwarding(context.getNode(), "Expr.sv:867:14");
   }

   public Lazy[] getForwardInheritedAttributes() {
      return forwardInheritedAttributes;
   }

   public boolean getLocalIsForward(int attr) {
      return localIsForward[attr];
   }

   public boolean isLocalDecorable(int attr) {
      return localDecorable[attr];
   }

   public Lazy getLocal(int attr) {
      return localAttributes[attr];
   }

   public Lazy getLocalDecSite(int attr) {
      return localDecSites[attr];
   }

   public final int getNumberOfLocalAttrs() {
      return num_local_attrs;
   }

   public final String getNameOfLocalAttr(int attr) {
      return occurs_local[attr];
   }

   public String getName() {
      return "silver:compiler:definition:core:plus";
   }

   /**
    * With a redex, the copy's origin records both this node and the redex; without one, it records
    * only this node. oldNotes is carried into either origin. The operands are duplicated
    * recursively with no redex, and the token slot is passed through unchanged.
    */
   public NExpr duplicate(Node redex, ConsCell oldNotes) {
      NOriginInfo oi;
      if (redex != null) {
         oi = new PoriginAndRedexOriginInfo(this, redex, oldNotes, true, oldNotes, OriginsUtil.SET_AT_NEW_OIT);
      } else {
         oi = new PoriginOriginInfo(this, true, oldNotes, OriginsUtil.SET_AT_NEW_OIT);
      }

      return new Pplus(oi, this.isUnique, this.getChild_e1().duplicate(null, oldNotes), this.child__G_1, this.getChild_e2().duplicate(null, oldNotes));
   }

   /**
    * Returns a new node with the given origin, the same uniqueness flag and the same child slots,
    * passed over without forcing them.
    */
   public NExpr updateOriginInfo(NOriginInfo oi) {
      return new Pplus(oi, this.isUnique, this.child_e1, this.child__G_1, this.child_e2);
   }

   public final TypeRep getType() {
      return new BaseTypeRep("silver:compiler:definition:core:Expr");
   }

   /**
    * Fills the synthesized-attribute table. It writes into the array allocated by the static
    * block, which Java always runs before any static method of this class.
    */
   static void initProductionAttributeDefinitions() {
      // The unparse of plus is e1's unparse, then " + ", then e2's unparse, joined with the String
      // Semigroup append. The inner append is passed as a thunk inside the outer one. For example,
      // operands that unparse to a and b give a + b.
      synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr] = new Lazy() {
         public Object eval(final DecoratedNode context) {
            OriginContext originCtx = context.originCtx;
            return (new Isilver_core_Semigroup_String()).getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[]{context.childDecoratedSynthesizedLazy(i_e1, Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr), new Thunk(new Thunk.Evaluable<Object>() {
                  public final Object eval() {
                     return (new Isilver_core_Semigroup_String()).getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[]{new StringCatter(" + "), context.childDecoratedSynthesizedLazy(i_e2, Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr)}, null);
                  }
               })}, null);
         }

         // Fixed source location reported for this attribute definition.
         public final NLocation getSourceLocation() {
            return new Ploc(new StringCatter("../grammars/silver/compiler/definition/core/Expr.sv"), 865, 16, 865, 49, 27195, 27228);
         }
      };
   }

   public RTTIManager.Prodleton<Pplus> getProdleton() {
      return prodleton;
   }

   static {
      // All local-attribute tables take their length from this Init count, so it has to be set
      // before they are allocated.
      num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_plus;
      occurs_local = new String[num_local_attrs];
      synthesizedAttributes = new Lazy[NExpr.num_syn_attrs];
      // One row per child, but only e1 and e2 get rows below; the token's row stays null.
      childInheritedAttributes = new Lazy[3][];
      localDecorable = new boolean[num_local_attrs];
      localAttributes = new Lazy[num_local_attrs];
      localDecSites = new Lazy[num_local_attrs];
      localInheritedAttributes = new Lazy[num_local_attrs][];
      forwardInheritedAttributes = new Lazy[NExpr.num_inh_attrs];
      localIsForward = new boolean[num_local_attrs];
      // One entry per child, each set to -1.
      childInhContextTypeVars = new int[]{-1, -1, -1};
      localInhContextTypeVars = new int[num_local_attrs];
      childInheritedAttributes[i_e1] = new Lazy[NExpr.num_inh_attrs];
      childInheritedAttributes[i_e2] = new Lazy[NExpr.num_inh_attrs];
      prodleton = new Prodleton();
      factory = new Factory();
   }

   /**
    * Runtime descriptor that rebuilds this production from an AST and reports its name, signature,
    * children and inherited-attribute tables.
    */
   public static final class Prodleton extends RTTIManager.Prodleton<Pplus> {
      /**
       * Checks, in order, that the requested type unifies with Expr, that there are exactly three
       * child ASTs and that no annotations were given, throwing SilverError at the first mismatch.
       * It then reifies each child against its expected type and wraps any SilverException in a
       * ChildReifyTraceException that names the production, the child, the child count and the
       * index. The result's origin records the source AST and the rules, with the reification
       * origin kind.
       */
      public Pplus reify(NAST origAST, ConsCell rules, TypeRep resultType, NAST[] childASTs, String[] annotationNames, NAST[] annotationASTs) {
         // Checked only when Java assertions are enabled.
         assert annotationNames.length == annotationASTs.length;

         TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:Expr");
         if (!TypeRep.unify(resultType, givenType)) {
            throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:plus AST.");
         } else if (childASTs.length != 3) {
            throw new SilverError("Production silver:compiler:definition:core:plus expected " + 3 + " child(ren), but got " + childASTs.length + ".");
         } else {
            String[] expectedAnnotationNames = new String[0];
            // The expected list is empty, so any annotation name at all fails this check.
            if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
               throw new SilverError("Production silver:compiler:definition:core:plus expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
            } else {
               Object c_e1 = null;

               Object c__G_1;
               try {
                  // Reified against Expr; a failure here is reported as child e1 at index 0 of 3.
                  c_e1 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[0]);
               } catch (SilverException e) {
                  throw new ChildReifyTraceException("silver:compiler:definition:core:plus", "e1", 3, 0, e);
               }

               Object c_e2;
               try {
                  // The token is reified against Plus_t and reported as index 1 on failure.
                  c__G_1 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Plus_t"), childASTs[1]);
               } catch (SilverException e) {
                  throw new ChildReifyTraceException("silver:compiler:definition:core:plus", "_G_1", 3, 1, e);
               }

               try {
                  c_e2 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[2]);
               } catch (SilverException e) {
                  throw new ChildReifyTraceException("silver:compiler:definition:core:plus", "e2", 3, 2, e);
               }

               return new Pplus(new PoriginOriginInfo(origAST, true, rules, OriginsUtil.SET_FROM_REIFICATION_OIT), c_e1, c__G_1, c_e2);
            }
         }
      }

      /**
       * Takes the children by position in e1, token, e2 order and ignores annos; the node gets a
       * null origin and is not marked unique.
       */
      public Pplus constructDirect(Object[] children, Object[] annos) {
         int i = 0;
         Object c_e1 = children[i];
         i++;
         Object c__G_1 = children[i];
         i++;
         Object c_e2 = children[i];
         i++;
         i = 0;
         return new Pplus(c_e1, c__G_1, c_e2);
      }

      public String getName() {
         return "silver:compiler:definition:core:plus";
      }

      public RTTIManager.Nonterminalton<NExpr> getNonterminalton() {
         return NExpr.nonterminalton;
      }

      public String getTypeUnparse() {
         return "top::Expr ::= e1::Expr '+' e2::Expr ";
      }

      public int getChildCount() {
         return 3;
      }

      public int getAnnoCount() {
         return 0;
      }

      public String[] getOccursInh() {
         return Pplus.occurs_inh;
      }

      public String[] getChildNames() {
         return Pplus.childNames;
      }

      public String[] getChildTypes() {
         return Pplus.childTypes;
      }

      public Lazy[][] getChildInheritedAttributes() {
         return Pplus.childInheritedAttributes;
      }
   }

   public static final class Factory extends NodeFactory<NExpr> {
      /**
       * Unlike constructDirect, gives the node a fresh construction origin from the caller's
       * context. children must hold at least three entries, and annotations are ignored.
       */
      public final NExpr invoke(OriginContext originCtx, Object[] children, Object[] annotations) {
         return new Pplus(originCtx.makeNewConstructionOrigin(true), children[0], children[1], children[2]);
      }

      public final AppTypeRep getType() {
         // Curried type Expr -> Plus_t -> Expr -> Expr, built by applying a three-argument
         // FunctionTypeRep with an empty name array to the operand, token and operand types in
         // turn, and then to the result type.
         return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[0]), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:compiler:definition:core:Plus_t")), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:compiler:definition:core:Expr"));
      }

      public final String toString() {
         return "silver:compiler:definition:core:plus";
      }
   }
}
