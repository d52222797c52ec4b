/*
 * Represents a greater-than comparison between two Expr operands, with the '>' terminal between
 * them, and gives it meaning by forwarding to an ordinary call of silver:core:gt on the two
 * operands. evalForward builds that call around wrappers of the already decorated operands, and
 * getChildDecSite points back into the same forward tree, so each operand is decorated in one
 * place and shared. The unparse equation lives in a static table shared by every instance and is
 * filled in initProductionAttributeDefinitions; until that runs, getSynthesized returns null for
 * that slot. Prodleton and Factory let reflection and generic code build these nodes from ASTs or
 * argument arrays.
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

public final class PgtOp extends NExpr {
    // Child indices
    public static final int i_e1 = 0;
    /**
     * The '>' terminal sits at index 1; isChildDecorable reports it as not decorable, and it gets
     * no inherited-attribute array and no decoration site.
     */
    public static final int i_op = 1;
    public static final int i_e2 = 2;

    // Children
    private Object child_e1;
    /**
     * Each child field starts as whatever the constructor received, possibly an unevaluated thunk,
     * and is overwritten with the forced value the first time its typed accessor runs.
     */
    private Object child_op;
    private Object child_e2;

    // Child name and occurs on type metadata
    public static final String[] childNames = new String[] { "e1", "op", "e2" };
    /**
     * The op entry is null, while the two operands carry the Expr nonterminal name; reify
     * separately checks op against GT_t.
     */
    public static final String[] childTypes = new String[] { "silver:compiler:definition:core:Expr", null, "silver:compiler:definition:core:Expr" };

    // Trivial constructors
    public PgtOp(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_e1, final Object c_op, final Object c_e2) {
        // Children are stored exactly as passed, without forcing, so construction never evaluates
        // operand thunks.
        super(origin, isUniqueInvocation);
        child_e1 = c_e1;
        child_op = c_op;
        child_e2 = c_e2;
    }
    /**
     * Delegates with isUniqueInvocation set to false.
     */
    public PgtOp(final NOriginInfo origin, final Object c_e1, final Object c_op, final Object c_e2) {
        this(origin, false, c_e1, c_op, c_e2);
    }
    /**
     * Delegates with a null origin.
     */
    public PgtOp(final boolean isUniqueInvocation, final Object c_e1, final Object c_op, final Object c_e2) {
        this(null, isUniqueInvocation, c_e1, c_op, c_e2);
    }
    /**
     * Delegates with a null origin and isUniqueInvocation false, through the constructor above.
     */
    public PgtOp(final Object c_e1, final Object c_op, final Object c_e2) {
        this(null, c_e1, c_op, c_e2);
    }

    // Child accessors
    public final NExpr getChild_e1() {
        // Util.demand forces a thunk, and the result is written back into the field so later calls
        // and getChildLazy see the value rather than re-running the thunk.
        NExpr result = (NExpr) (Util.demand(child_e1));
        child_e1 = result;
        return result;
    }
    public final TGT_t getChild_op() {
        // The cast assumes the demanded value is a GT_t terminal; any other value makes the cast
        // throw ClassCastException.
        TGT_t result = (TGT_t) (Util.demand(child_op));
        child_op = result;
        return result;
    }
    public final NExpr getChild_e2() {
        NExpr result = (NExpr) (Util.demand(child_e2));
        child_e2 = result;
        return result;
    }


    // Decoration getter
    @Override
    public boolean isChildDecorable(final int i) {
        // Only the two Expr operands are decorable; the terminal and any out-of-range index report
        // false.
        switch (i) {
        case i_e1:
            return true;
        case i_op:
            return false;
        case i_e2:
            return true;
        default:
            return false;
        }
    }

    // Child access indexers
    @Override
    public Object getChild(final int index) {
        // Goes through the typed accessors, so asking for a child here forces and caches it;
        // indices outside 0..2 give null.
        switch (index) {
        case i_e1:
            return getChild_e1();
        case i_op:
            return getChild_op();
        case i_e2:
            return getChild_e2();
        default:
            return null;
        }
    }
    @Override
    public Object getChildLazy(final int index) {
        // Returns the raw field without forcing, which may still be a thunk if no accessor has run
        // yet.
        switch (index) {
        case i_e1:
            return child_e1;
        case i_op:
            return child_op;
        case i_e2:
            return child_e2;
        default:
            return null;
        }
    }

    // Child decoration site indexers
    // Children are decorated at their position within the forward's argument list
    @Override
    public Lazy getChildDecSite(final int index) {
        switch (index) {
        case i_e1:
            // e1 is decorated inside the forward: child 2 of the application is the snoc argument
            // list, its child 0 is the one-argument list, that list's child 0 is the present
            // argument, and its child 0 is the wrapper holding e1, which matches the nesting built
            // in evalForward.
            return new Lazy() {
                public final Object eval(final DecoratedNode context) {
                    return context.forward().childDecorated(2).childDecorated(0).childDecorated(0).childDecorated(0);
                }
            };
        case i_e2:
            // e2 is one level shallower: child 2 of the application is the snoc list, whose child
            // 2 is the second present argument, whose child 0 is the wrapper holding e2.
            return new Lazy() {
                public final Object eval(final DecoratedNode context) {
                    return context.forward().childDecorated(2).childDecorated(2).childDecorated(0);
                }
            };
        default:
            // The op terminal and invalid indices have no decoration site, so null is returned.
            return null;
        }
    }

    // Production arity and occurs on type metadata
    @Override
    public final int getNumberOfChildren() {
    	return 3;
    }

    // Synthesized attribute value storage
    public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];

    // Synthesized attribute accessor
    @Override
    public Lazy getSynthesized(final int index) {
        // Reads a static table shared by every PgtOp; an index with no equation yields null.
        return synthesizedAttributes[index];
    }

    // Local attribute value storage
    public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_gtOp;
    /**
     * The local-attribute tables below are all sized by the same Init count, so their indices line
     * up with one another.
     */
    public static final String[] occurs_local = new String[num_local_attrs];
    public static final boolean[] localDecorable = new boolean[num_local_attrs];
    public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
    public static final Lazy[] localDecSites = new Lazy[num_local_attrs];

    // Local attribute accessor
    @Override
    public boolean isLocalDecorable(final int index) {
        return localDecorable[index];
    }
    @Override
    public Lazy getLocal(final int index) {
        return localAttributes[index];
    }
    @Override
    public Lazy getLocalDecSite(final int index) {
        return localDecSites[index];
    }
    @Override
    public final int getNumberOfLocalAttrs() {
    	return num_local_attrs;
    }
    @Override
    public final String getNameOfLocalAttr(final int index) {
    	return occurs_local[index];
    }

    // Inherited attributes for forward
    public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];

    // Forward inherited attribute accessor
    @Override
    public Lazy[] getForwardInheritedAttributes() {
        // Returns the shared static array itself, so a change made through it is seen by every
        // instance.
        return forwardInheritedAttributes;
    }

    // isForward boolean table and accessor
    public static final boolean[] localIsForward = new boolean[num_local_attrs];
    @Override
    public boolean getLocalIsForward(final int i) {
        // Indexed by local-attribute number; every slot starts false until something writes to it.
        return localIsForward[i];
    }

    // Inherited attribute equations for children
    public static final Lazy[][] childInheritedAttributes = new Lazy[3][];

    // Local equations inh contexts
    public static final int[] localInhContextTypeVars = new int[num_local_attrs];

    // Child equations inh contexts
    public static final int[] childInhContextTypeVars = new int[] {
        -1,
        -1,
        -1
        };

    // Returns the inherited attributes for given local
    public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

    // Returns the inherited attributes for given local or child
    @Override
    public Lazy[] getLocalInheritedAttributes(final int index) {
        return localInheritedAttributes[index];
    }
    @Override
    public Lazy[] getChildInheritedAttributes(final int index) {
        return childInheritedAttributes[index];
    }

    // Setup inherited attribute copies
    static {
        // setup childInheritedAttributes
        childInheritedAttributes[i_e1] = new Lazy[num_inh_attrs];
        // Only e1 and e2 receive equation arrays; the op slot stays null, so
        // getChildInheritedAttributes(i_op) returns null.
        childInheritedAttributes[i_e2] = new Lazy[num_inh_attrs];
    }

    // Dispatch to abstract methods while undecorating
    @Override
    public Node evalUndecorate(final common.DecoratedNode context) {
        // Rebuilds a plain node from the undecorated forms of the operands, keeping the same
        // origin and reusing the op terminal unchanged.
        return new PgtOp(origin, context.childUndecoratedLazy(i_e1), child_op, context.childUndecoratedLazy(i_e2));
    }

    // Does this have forwarding contributions for construction?
    @Override
    public boolean hasForward() {
    	// Always true, so decoration evaluates evalForward to learn what this node means.
    	return true;
    }

    // Forward evaluator
    @Override
    public common.Node evalForward(final common.DecoratedNode context) {
        // Builds the tree for gt(e1, e2): a base expression naming silver:core:gt through nested
        // qualified-name nodes, then '(' , a two-argument list and ')'. Each terminal gets its
        // location from the parsed origin of the ambient origin; PfromMaybe falls back to the
        // fixed Ploc when none is found. The arguments are DecorationSiteWrapper nodes around
        // context.childDecorated of e1 and e2, so the forward reuses the operands already
        // decorated here, which getChildDecSite relies on. The finished tree is marked by
        // duplicateForForwarding with this node and a source label.
        return (new PapplicationExpr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), true, new PbaseExpr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new PqNameCons(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new PnameIdLower(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return new TIdLower_t(new StringCatter("silver"), (Util.<NLocation>uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("Expr.sv"), Integer.valueOf(790), Integer.valueOf(28), Integer.valueOf(790), Integer.valueOf(34), Integer.valueOf(25581), Integer.valueOf(25587)), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));} } )))));} } )), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return new TColon_t(new StringCatter(":"), (Util.<NLocation>uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("Expr.sv"), Integer.valueOf(790), Integer.valueOf(34), Integer.valueOf(790), Integer.valueOf(35), Integer.valueOf(25587), Integer.valueOf(25588)), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));} } )))));} } ), new PqNameCons(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new PnameIdLower(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return new TIdLower_t(new StringCatter("core"), (Util.<NLocation>uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("Expr.sv"), Integer.valueOf(790), Integer.valueOf(35), Integer.valueOf(790), Integer.valueOf(39), Integer.valueOf(25588), Integer.valueOf(25592)), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));} } )))));} } )), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return new TColon_t(new StringCatter(":"), (Util.<NLocation>uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("Expr.sv"), Integer.valueOf(790), Integer.valueOf(39), Integer.valueOf(790), Integer.valueOf(40), Integer.valueOf(25592), Integer.valueOf(25593)), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));} } )))));} } ), new PqNameId(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new PnameIdLower(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return new TIdLower_t(new StringCatter("gt"), (Util.<NLocation>uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("Expr.sv"), Integer.valueOf(790), Integer.valueOf(40), Integer.valueOf(790), Integer.valueOf(42), Integer.valueOf(25593), Integer.valueOf(25595)), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));} } )))));} } )))))), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return new TLParen_t(new StringCatter("("), (Util.<NLocation>uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("Expr.sv"), Integer.valueOf(790), Integer.valueOf(42), Integer.valueOf(790), Integer.valueOf(43), Integer.valueOf(25595), Integer.valueOf(25596)), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));} } )))));} } ), new PsnocAppExprs(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), true, new PoneAppExprs(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), true, new PpresentAppExpr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), true, new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return new DecorationSiteWrapper(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), context.childDecorated(i_e1));} } ))), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return new TComma_t(new StringCatter(","), (Util.<NLocation>uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("Expr.sv"), Integer.valueOf(790), Integer.valueOf(53), Integer.valueOf(790), Integer.valueOf(54), Integer.valueOf(25606), Integer.valueOf(25607)), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));} } )))));} } ), new PpresentAppExpr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), true, new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return new DecorationSiteWrapper(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), context.childDecorated(i_e2));} } ))), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return new TRParen_t(new StringCatter(")"), (Util.<NLocation>uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("Expr.sv"), Integer.valueOf(790), Integer.valueOf(65), Integer.valueOf(790), Integer.valueOf(66), Integer.valueOf(25618), Integer.valueOf(25619)), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));} } )))));} } )).duplicateForForwarding(context.getNode(), "Expr.sv:790:14"));
    }

    // Pretty printing function for this node
    @Override
    public String getName() {
        return "silver:compiler:definition:core:gtOp";
    }

    // Duplication
    @Override
    public NExpr duplicate(final common.Node redex, final common.ConsCell notes) {
        // The new origin records this node as the origin, and also records the redex when one is
        // given.
        final NOriginInfo oi;
        if (redex != null) {
            // The redex branch carries notes both for the origin and for the redex, alongside the
            // SET_AT_NEW_OIT marker.
            oi = new PoriginAndRedexOriginInfo(this, redex, notes, true, notes, OriginsUtil.SET_AT_NEW_OIT);
        } else {
            oi = new PoriginOriginInfo(this, true, notes, OriginsUtil.SET_AT_NEW_OIT);
        }
        // Operands are deep-copied with no redex of their own, while the op terminal object is
        // shared between the original and the copy.
        return new PgtOp(oi, isUnique, getChild_e1().duplicate(null, notes), child_op, getChild_e2().duplicate(null, notes));
    }

    // Update origin info and return copy
    @Override
    public NExpr updateOriginInfo(final NOriginInfo oi) {
        // Makes a shallow copy with the new origin, passing the children through unforced and
        // sharing them with this node.
        return new PgtOp(oi, isUnique, child_e1, child_op, child_e2);
    }

    // Trivial type getter
    @Override
    public final TypeRep getType() {
    	// A fresh BaseTypeRep is built on each call.
    	return new BaseTypeRep("silver:compiler:definition:core:Expr");
    }

    // Attribute definition initialization
    static void initProductionAttributeDefinitions() {

        // Equation for silver:langutil:unparse on silver:compiler:definition:core:Expr from silver:compiler:definition:core:gtOp
        synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr] =
            new Lazy() {
                @Override
                public final Object eval(final DecoratedNode context) {
                    final OriginContext originCtx = context.originCtx;
                    // Concatenates e1's unparse, the literal " > " and e2's unparse, with the
                    // right-hand append delayed in a thunk until the outer append needs it. For
                    // example, operands that unparse as "x" and "10" give "x > 10".
                    return (new Isilver_core_Semigroup_String().getMember_append()).invoke(new OriginContext(context.getNode(), null), new Object[]{context.childDecoratedSynthesizedLazy(i_e1, Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr), (new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return (new Isilver_core_Semigroup_String().getMember_append()).invoke(new OriginContext(context.getNode(), null), new Object[]{new StringCatter(" > "), context.childDecoratedSynthesizedLazy(i_e2, Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr)}, null);} } ))}, null);
                }

	        // Source location metadata
	        @Override
	        public final NLocation getSourceLocation() {
	        	// Reports a fixed location in the grammar source for this equation, independent of
	        	// the node being decorated.
	        	return new Ploc(new StringCatter("../grammars/silver/compiler/definition/core/Expr.sv"), Integer.valueOf(788), Integer.valueOf(16), Integer.valueOf(788), Integer.valueOf(49), Integer.valueOf(25517), Integer.valueOf(25550));
	        }
            };
    }

    // RTTI
    public static final RTTIManager.Prodleton<PgtOp> prodleton = new Prodleton();
    public static final class Prodleton extends RTTIManager.Prodleton<PgtOp> {

        public PgtOp reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
        	// Checked only when Java assertions are enabled.
        	assert (annotationNames.length == annotationASTs.length);

        	// Check the return type
            final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:Expr");
            // The requested result type must unify with Expr; otherwise reification fails with a
            // SilverError naming both types.
            if (!TypeRep.unify(resultType, givenType)) {
                throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:gtOp AST.");
            }
            
            // Check arity and annotations
            if (childASTs.length != 3) {
                // Exactly three child ASTs are required, one each for e1, op and e2, in that
                // order.
                throw new SilverError("Production silver:compiler:definition:core:gtOp expected 3 child(ren), but got " + childASTs.length + ".");
            }
            // The expected list is empty, so reification succeeds only when annotationNames is
            // empty too.
            final String expectedAnnotationNames[] = new String[] {  };
            if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
                throw new SilverError("Production silver:compiler:definition:core:gtOp expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
            }

            // Build and return a fresh node
            Object c_e1 = null;
            try {
                // Each child is reified against its own type, Expr for the operands and GT_t for
                // the terminal.
                c_e1 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[0]);
            } catch (final SilverException e) {
                // A failure in a child is rethrown with the production name, the child's name, the
                // child count of 3 and the child's position, so the error shows where in the AST
                // it arose.
                throw new ChildReifyTraceException("silver:compiler:definition:core:gtOp", "e1", 3, 0, e);
            }
            Object c_op = null;
            try {
                c_op = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:GT_t"), childASTs[1]);
            } catch (final SilverException e) {
                throw new ChildReifyTraceException("silver:compiler:definition:core:gtOp", "op", 3, 1, e);
            }
            Object c_e2 = null;
            try {
                c_e2 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[2]);
            } catch (final SilverException e) {
                throw new ChildReifyTraceException("silver:compiler:definition:core:gtOp", "e2", 3, 2, e);
            }
            // The origin points at the source AST and marks the node as produced by reification.
            return new PgtOp(new PoriginOriginInfo(origAST, true, rules, OriginsUtil.SET_FROM_REIFICATION_OIT), c_e1, c_op, c_e2);
        }

        public PgtOp constructDirect(final Object[] children, final Object[] annos) {
            int counter = 0;
            // Children are taken by position: index 0 is e1, 1 is op and 2 is e2; annos is not
            // read, and the node gets a null origin.
            final Object c_e1 = children[counter];
            counter += 1;
            final Object c_op = children[counter];
            counter += 1;
            final Object c_e2 = children[counter];
            counter += 1;
            counter = 0;
            return new PgtOp(c_e1, c_op, c_e2);
        }

        @Override
        public String getName() {
            return "silver:compiler:definition:core:gtOp";
        }

        @Override
        public RTTIManager.Nonterminalton<NExpr> getNonterminalton() {
            return NExpr.nonterminalton;
        }

        @Override
		public String getTypeUnparse() {
            // The signature text shows the terminal by its literal '>' rather than by its type
            // name.
            return "top::Expr ::= e1::Expr op::\'>\' e2::Expr ";
		}

        @Override
        public int getChildCount() {
            return 3;
        }

        @Override
        public int getAnnoCount() {
            return 0;
        }

        public String[] getOccursInh() {
            return PgtOp.occurs_inh;
        }

        @Override
        public String[] getChildNames() {
            return PgtOp.childNames;
        }

        @Override
        public String[] getChildTypes() {
            return PgtOp.childTypes;
        }

        @Override
        public Lazy[][] getChildInheritedAttributes() {
            // Exposes the same static array that the static initializer filled, with null in the
            // op slot.
            return PgtOp.childInheritedAttributes;
        }

	}

    @Override
    public RTTIManager.Prodleton<PgtOp> getProdleton() {
        return prodleton;
    }

	public static final NodeFactory<NExpr> factory = new Factory();
	public static final class Factory extends NodeFactory<NExpr> {
		// Factory for building nodes
		public final NExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Takes the children positionally as e1, op and e2, ignores the annotations array, and
			// builds the origin from the caller's origin context.
			return new PgtOp(originCtx.makeNewConstructionOrigin(true), children[0], children[1], children[2]);
		}

		// Type of this production as a function type
		public final AppTypeRep getType() {
			// The three-argument function constructor is applied to Expr, GT_t and Expr in child
			// order, and finally to Expr, matching the production's Expr ::= Expr '>' Expr shape.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[0]), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:compiler:definition:core:GT_t")), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:compiler:definition:core:Expr"));
		}

		// Name of this production
		public final String toString() {
			return "silver:compiler:definition:core:gtOp";
		}
	}
}
