/*
 * Represents a Silver expression `e1 % e2` as a tree node whose meaning comes from forwarding to a
 * call `silver:core:mod(e1, e2)`, which evalForward builds afresh. Children are held lazily and
 * forced through the typed getters. The attribute tables are static, so every instance shares
 * them; initProductionAttributeDefinitions fills them with an unparse equation and a piece of the
 * errors collection that warns when the expression's final type is float. The paths in
 * getChildDecSite walk into the forwarded tree to reach where e1 and e2 are placed, so they must
 * change together with the shape built in evalForward.
 */
package silver.compiler.definition.core;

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
import common.PatternLazy;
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

import silver.compiler.definition.type.NType;
import silver.compiler.definition.type.PfloatType;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NLocation;
import silver.core.NOriginInfo;
import silver.core.PambientOrigin;
import silver.core.Perror;
import silver.core.PfromMaybe;
import silver.core.PgetParsedOriginLocation;
import silver.core.Ploc;
import silver.core.PoriginAndRedexOriginInfo;
import silver.core.PoriginOriginInfo;
import silver.langutil.CAerrors;
import silver.langutil.PwrnFromOrigin;

@SuppressWarnings({"all", "unused", "cast", "unchecked"})
public final class Pmodulus extends NExpr {
  // Child slots in declaration order: the left operand, the '%' token and the right operand. Slot
  // 1 is listed as _G_1 in childNames but its value lives in the field child_op.
  public static final int i_e1 = 0;
  public static final int i__G_1 = 1;
  public static final int i_e2 = 2;
  public static final String[] childNames = {"e1","_G_1","e2"};
  // The token child has a null type name here, while both operands are Expr.
  public static final String[] childTypes = {"silver:compiler:definition:core:Expr",null,"silver:compiler:definition:core:Expr"};
  
  // The local count comes from Init, so all of the local tables below are sized before any
  // instance exists.
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_modulus;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
  // Only rows 0 and 2 get inherited-attribute arrays in the static block below; row 1 stays null
  // because the token child is never decorated.
  public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
  static { childInheritedAttributes[i_e1] = new Lazy[num_inh_attrs]; childInheritedAttributes[i_e2] = new Lazy[num_inh_attrs]; }
  public static final boolean localDecorable[] = new boolean[num_local_attrs];
  public static final Lazy localAttributes[] = new Lazy[num_local_attrs];
  public static final Lazy localDecSites[] = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
  public static final boolean localIsForward[] = new boolean[num_local_attrs];
  
  // One entry per child. Each entry is -1.
  public static final int[] childInhContextTypeVars = {-1,-1,-1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  
  // Each child field may hold an unevaluated thunk until its getter demands it, and the getter
  // then overwrites the field with the forced value.
  private Object child_e1;
  private Object child_op;
  private Object child_e2;
  
  // Full constructor; the other three constructors fill in a null origin and/or isUnique = false
  // before reaching this one.
  public Pmodulus(final NOriginInfo origin, final boolean isUnique, final Object c_e1, final Object c_op, final Object c_e2) {
    super(origin, isUnique);
    this.child_e1 = c_e1;
    this.child_op = c_op;
    this.child_e2 = c_e2;
  }
  
  public Pmodulus(final NOriginInfo origin, final Object c_e1, final Object c_op, final Object c_e2) {
    this(origin, false, c_e1, c_op, c_e2);
  }
  public Pmodulus(final boolean isUnique, final Object c_e1, final Object c_op, final Object c_e2) {
    this(null, isUnique, c_e1, c_op, c_e2);
  }
  public Pmodulus(final Object c_e1, final Object c_op, final Object c_e2) {
    this(null, c_e1, c_op, c_e2);
  }
  
  // Forces the stored value with Util.demand, casts it and caches it back into the field, so later
  // calls skip the thunk and return the same object.
  public final NExpr getChild_e1() {
    final NExpr undec = (NExpr) Util.demand(this.child_e1); this.child_e1 = undec; return undec;
  }
  public final TModulus_t getChild__G_1() {
    final TModulus_t undec = (TModulus_t) Util.demand(this.child_op); this.child_op = undec; return undec;
  }
  public final NExpr getChild_e2() {
    final NExpr undec = (NExpr) Util.demand(this.child_e2); this.child_e2 = undec; return undec;
  }
  
  // Only the two Expr operands can be decorated; the token and any out-of-range index report
  // false.
  @Override
  public boolean isChildDecorable(final int i) {
    switch(i) {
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
  
  // Goes through the typed getters, so a thunk child is forced here; an unknown index gives null
  // rather than an exception.
  @Override
  public Object getChild(final int i) {
    switch(i) {
	    case i_e1:
	      return getChild_e1();
	    case i__G_1:
	      return getChild__G_1();
	    case i_e2:
	      return getChild_e2();
	    default:
	      return null;
    }
  }
  
  // Unlike getChild, this hands back the raw field, which may still be an unforced thunk.
  @Override
  public Object getChildLazy(final int i) {
    switch(i) {
	    case i_e1:
	      return this.child_e1;
	    case i__G_1:
	      return this.child_op;
	    case i_e2:
	      return this.child_e2;
	    default:
	      return null;
    }
  }
  
  // The path must match the tree evalForward builds. Child 2 of the application is the snoc
  // argument list. For e1, its child 0 is the one-argument list, whose child 0 is the present
  // argument, whose child 0 is the wrapper holding e1. For e2, child 2 of the snoc list is the
  // present argument, and its child 0 is the wrapper.
  @Override
  public Lazy getChildDecSite(final int i) {
    switch(i) {
	    case i_e1:
	      return new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        // e1 is decorated as the first argument of the forwarded application
        return context.forward().childDecorated(2).childDecorated(0).childDecorated(0).childDecorated(0);
      }
    }
            ;
	    case i_e2:
	      return new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        // e2 is decorated as the last argument of the forwarded application
        return context.forward().childDecorated(2).childDecorated(2).childDecorated(0);
      }
    }
            ;
	    default:
	      return null;
    }
  }
  
  @Override
  public final int getNumberOfChildren() { return 3; }
  
  // Looks up a slot in the shared table; the index i is one of the Init constants, and an
  // attribute with no equation here yields null.
  @Override
  public Lazy getSynthesized(final int i) {
    return Pmodulus.synthesizedAttributes[i];
  }
  
  @Override
  public Lazy[] getLocalInheritedAttributes(final int i) {
    return Pmodulus.localInheritedAttributes[i];
  }
  
  @Override
  public Lazy[] getChildInheritedAttributes(final int i) {
    return Pmodulus.childInheritedAttributes[i];
  }
  
  // Rebuilds an undecorated copy from the children's undecorated forms, keeping this node's
  // origin; the token is reused as stored because it was never decorated.
  @Override
  public Node evalUndecorate(final DecoratedNode context) {
    return new Pmodulus(
           this.origin,
           context.childUndecoratedLazy(Pmodulus.i_e1),
           this.child_op,
           context.childUndecoratedLazy(Pmodulus.i_e2)
           );
  }
  
  @Override
  public boolean hasForward() { return true; }
  
  // Builds the application silver:core:mod(e1, e2) as syntax: a qualified name made of three
  // identifier tokens and two colon tokens, then '(', the two arguments separated by ',', and ')'.
  // Each node gets a fresh construction origin tied to this node, and duplicateForForwarding marks
  // the result as this node's forward.
  @Override
  public Node evalForward(final DecoratedNode context) {
    return (
		new PapplicationExpr(
		new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true),
		true  		,
		new PbaseExpr(
		new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true),
		false  		,
		new PqNameCons(
		new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true),
		false  		,
		new PnameIdLower(
		new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true),
		false  		,
		new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return
		new TIdLower_t(
		new StringCatter("silver")  		,
		(NLocation)Util.uncheckedCast(PfromMaybe.invoke(
		new OriginContext(context.getNode(), null),
		new Ploc(
		false  		,
		new StringCatter("Expr.sv")  		,
		Integer.valueOf(905)  		,
		Integer.valueOf(28)  		,
		Integer.valueOf(905)  		,
		Integer.valueOf(34)  		,
		Integer.valueOf(28169)  		,
		Integer.valueOf(28175)  		),
		new Thunk(
		new Thunk.Evaluable<Object>() { 
		 // The token's location is what PfromMaybe picks: the parsed location of the ambient
		 // origin when one exists, otherwise the fixed Ploc passed just above as the default.
		 public final Object eval() { return
		PgetParsedOriginLocation.invoke(
		new OriginContext(context.getNode(), null),
		new PambientOrigin(
		new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true),
		false ));
	}
	}))));
	}
	})), 
		new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return
		new TColon_t(
		new StringCatter(":")  		,
		(NLocation)Util.uncheckedCast(PfromMaybe.invoke(
		new OriginContext(context.getNode(), null),
		new Ploc(
		false  		,
		new StringCatter("Expr.sv")  		,
		Integer.valueOf(905)  		,
		Integer.valueOf(34)  		,
		Integer.valueOf(905)  		,
		Integer.valueOf(35)  		,
		Integer.valueOf(28175)  		,
		Integer.valueOf(28176)  		),
		new Thunk(
		new Thunk.Evaluable<Object>() { 
		 public final Object eval() { return
		PgetParsedOriginLocation.invoke(
		new OriginContext(context.getNode(), null),
		new PambientOrigin(
		new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true),
		false ));
	}
	}))));
	}
	}), 
		new PqNameCons(
		new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true),
		false  		,
		new PnameIdLower(
		new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true),
		false  		,
		new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return
		new TIdLower_t(
		new StringCatter("core")  		,
		(NLocation)Util.uncheckedCast(PfromMaybe.invoke(
		new OriginContext(context.getNode(), null),
		new Ploc(
		false  		,
		new StringCatter("Expr.sv")  		,
		Integer.valueOf(905)  		,
		Integer.valueOf(35)  		,
		Integer.valueOf(905)  		,
		Integer.valueOf(39)  		,
		Integer.valueOf(28176)  		,
		Integer.valueOf(28180)  		),
		new Thunk(
		new Thunk.Evaluable<Object>() { 
		 public final Object eval() { return
		PgetParsedOriginLocation.invoke(
		new OriginContext(context.getNode(), null),
		new PambientOrigin(
		new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true),
		false ));
	}
	}))));
	}
	})), 
		new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return
		new TColon_t(
		new StringCatter(":")  		,
		(NLocation)Util.uncheckedCast(PfromMaybe.invoke(
		new OriginContext(context.getNode(), null),
		new Ploc(
		false  		,
		new StringCatter("Expr.sv")  		,
		Integer.valueOf(905)  		,
		Integer.valueOf(39)  		,
		Integer.valueOf(905)  		,
		Integer.valueOf(40)  		,
		Integer.valueOf(28180)  		,
		Integer.valueOf(28181)  		),
		new Thunk(
		new Thunk.Evaluable<Object>() { 
		 public final Object eval() { return
		PgetParsedOriginLocation.invoke(
		new OriginContext(context.getNode(), null),
		new PambientOrigin(
		new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true),
		false ));
	}
	}))));
	}
	}), 
		new PqNameId(
		new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true),
		false  		,
		new PnameIdLower(
		new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true),
		false  		,
		new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return
		new TIdLower_t(
		new StringCatter("mod")  		,
		(NLocation)Util.uncheckedCast(PfromMaybe.invoke(
		new OriginContext(context.getNode(), null),
		new Ploc(
		false  		,
		new StringCatter("Expr.sv")  		,
		Integer.valueOf(905)  		,
		Integer.valueOf(40)  		,
		Integer.valueOf(905)  		,
		Integer.valueOf(43)  		,
		Integer.valueOf(28181)  		,
		Integer.valueOf(28184)  		),
		new Thunk(
		new Thunk.Evaluable<Object>() { 
		 // This identifier is the last name segment, so PqNameId ends the chain that began with
		 // the two PqNameCons nodes and the name reads silver:core:mod.
		 public final Object eval() { return
		PgetParsedOriginLocation.invoke(
		new OriginContext(context.getNode(), null),
		new PambientOrigin(
		new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true),
		false ));
	}
	}))));
	}
	})))))), 
		new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return
		new TLParen_t(
		new StringCatter("(")  		,
		(NLocation)Util.uncheckedCast(PfromMaybe.invoke(
		new OriginContext(context.getNode(), null),
		new Ploc(
		false  		,
		new StringCatter("Expr.sv")  		,
		Integer.valueOf(905)  		,
		Integer.valueOf(43)  		,
		Integer.valueOf(905)  		,
		Integer.valueOf(44)  		,
		Integer.valueOf(28184)  		,
		Integer.valueOf(28185)  		),
		new Thunk(
		new Thunk.Evaluable<Object>() { 
		 // After the '(' token come the arguments. Each is a DecorationSiteWrapper around this
		 // node's decorated child rather than the bare child, and getChildDecSite names exactly
		 // those wrapper positions.
		 public final Object eval() { return
		PgetParsedOriginLocation.invoke(
		new OriginContext(context.getNode(), null),
		new PambientOrigin(
		new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true),
		false ));
	}
	}))));
	}
	}), 
		new PsnocAppExprs(
		new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true),
		true  		,
		new PoneAppExprs(
		new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true),
		true  		,
		new PpresentAppExpr(
		new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true),
		true  		,
		new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return
		new NExpr.DecorationSiteWrapper(
		new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true),
		context.childDecorated(i_e1));
	}
	}))), 
		new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return
		new TComma_t(
		new StringCatter(",")  		,
		(NLocation)Util.uncheckedCast(PfromMaybe.invoke(
		new OriginContext(context.getNode(), null),
		new Ploc(
		false  		,
		new StringCatter("Expr.sv")  		,
		Integer.valueOf(905)  		,
		Integer.valueOf(54)  		,
		Integer.valueOf(905)  		,
		Integer.valueOf(55)  		,
		Integer.valueOf(28195)  		,
		Integer.valueOf(28196)  		),
		new Thunk(
		new Thunk.Evaluable<Object>() { 
		 // The comma token sits between the one-argument list holding e1 and the present argument
		 // holding e2, as child 1 of the snoc list.
		 public final Object eval() { return
		PgetParsedOriginLocation.invoke(
		new OriginContext(context.getNode(), null),
		new PambientOrigin(
		new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true),
		false ));
	}
	}))));
	}
	}), 
		new PpresentAppExpr(
		new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true),
		true  		,
		new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return
		new NExpr.DecorationSiteWrapper(
		new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true),
		context.childDecorated(i_e2));
	}
	}))), 
		new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return
		new TRParen_t(
		new StringCatter(")")  		,
		(NLocation)Util.uncheckedCast(PfromMaybe.invoke(
		new OriginContext(context.getNode(), null),
		new Ploc(
		false  		,
		new StringCatter("Expr.sv")  		,
		Integer.valueOf(905)  		,
		Integer.valueOf(66)  		,
		Integer.valueOf(905)  		,
		Integer.valueOf(67)  		,
		Integer.valueOf(28207)  		,
		Integer.valueOf(28208)  		),
		new Thunk(
		new Thunk.Evaluable<Object>() { 
		 // The closing ')' is the last child of the application; the string passed to
		 // duplicateForForwarding after it labels where this forward is defined.
		 public final Object eval() { return
		PgetParsedOriginLocation.invoke(
		new OriginContext(context.getNode(), null),
		new PambientOrigin(
		new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true),
		false ));
	}
	}))));
	}
	})
		)).duplicateForForwarding(context.getNode(), "Expr.sv:905:14");
  }
  
  // Returns the shared table of inherited equations given to the forward, filled by code outside
  // this class, if at all.
  @Override
  public Lazy[] getForwardInheritedAttributes() {
    return Pmodulus.forwardInheritedAttributes;
  }
  
  @Override
  public boolean getLocalIsForward(final int i) {
    return Pmodulus.localIsForward[i];
  }
  
  @Override
  public boolean isLocalDecorable(final int i) {
    return Pmodulus.localDecorable[i];
  }
  
  @Override
  public Lazy getLocal(final int i) {
    return Pmodulus.localAttributes[i];
  }
  
  @Override
  public Lazy getLocalDecSite(final int i) {
    return Pmodulus.localDecSites[i];
  }
  
  @Override
  public final int getNumberOfLocalAttrs() { return Pmodulus.num_local_attrs; }
  
  @Override
  public final String getNameOfLocalAttr(final int i) { return Pmodulus.occurs_local[i]; }
  
  // Full production name, the same string the Prodleton and Factory report.
  @Override
  public String getName() {
    return "silver:compiler:definition:core:modulus";
  }
  
  // Builds a new origin record: with a redex it records both this node and the redex, otherwise
  // only this node. The operands are deep-duplicated with a null redex, while the token is shared
  // unchanged.
  @Override
  public NExpr duplicate(final Node redex, final ConsCell notes) {
    NOriginInfo oi = null;
    if (redex!= null) {
       oi = new PoriginAndRedexOriginInfo(this, redex, notes, Boolean.valueOf(true), notes, OriginsUtil.SET_AT_NEW_OIT);
    }
    else {
       oi = new PoriginOriginInfo(this, Boolean.valueOf(true), notes, OriginsUtil.SET_AT_NEW_OIT);
    }
    return new Pmodulus(
            oi,
            this.isUnique,                 getChild_e1().duplicate(null, notes),
           this.child_op,
                 getChild_e2().duplicate(null, notes) );
  }
  
  // Shallow copy carrying the new origin. The child fields are passed as stored, so thunks are not
  // forced and the children are shared with this node.
  @Override
  public NExpr updateOriginInfo(final NOriginInfo oi) {
    return new Pmodulus(
            oi,
            this.isUnique,
           this.child_e1,
           this.child_op,
           this.child_e2 );
  }
  
  // Every instance has the fixed, non-parameterised type Expr.
  @Override
  public final TypeRep getType() {
  	return new BaseTypeRep("silver:compiler:definition:core:Expr");
  }
  
  // Installs this production's equations into the static tables. It must run before any instance
  // is decorated and asks for these attributes.
  static void initProductionAttributeDefinitions() {
    // The unparse joins the children's unparses around " % ", with the right half in its own
    // thunk: for children unparsing to "a" and "b" the result is "a % b".
    Pmodulus.synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr] = 
    new Lazy() {
    	@Override
    	public final Object eval(final DecoratedNode context) {
    	    final OriginContext originCtx = context.originCtx;
    	    final Node node = context.getNode();
    	    
    	    return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(node, null),
            new Object[]{
            context.childDecoratedSynthesizedLazy(i_e1, Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr),
          new Thunk<>(
            new Thunk.Evaluable<Object>() { 
            	 public final Object eval() {
            	return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(node, null),
             new Object[]{
             new StringCatter(" % "),
            context.childDecoratedSynthesizedLazy(i_e2, Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr)
            }, null);
            	 }
            	})
            }, null);
    	}
    	
    	// Reports the grammar source span where the unparse equation is written.
    	@Override
    	public final NLocation getSourceLocation() {
    	  return        new Ploc(
                          new StringCatter("../grammars/silver/compiler/definition/core/Expr.sv"),
                          Integer.valueOf(897),
                          Integer.valueOf(16),
                          Integer.valueOf(897),
                          Integer.valueOf(49),
                          Integer.valueOf(27961),
                          Integer.valueOf(27994)
                );
    	  }
    	};
    // The errors attribute is a collection, so the CAerrors holder is created only when no earlier
    // contributor made one, and this production's piece is then appended to it.
    if (Pmodulus.synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr] == null) {
      Pmodulus.synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr] = new CAerrors(Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr);
    }
    ((CollectionAttribute)Pmodulus.synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr]).
    addPiece(new Lazy() {
    	// Evaluates the piece as a match on the expression's final type, yielding a one-warning
    	// list for float and an empty list otherwise.
    	@Override
    	public final Object eval(final DecoratedNode context) {
    	    final OriginContext originCtx = context.originCtx;
    	    final Node node = context.getNode();
    	    
    	    return 
             new Thunk<ConsCell>(
    new Thunk.Evaluable<ConsCell>() { 
    	 public final ConsCell eval() {
// The scrutinee is this Expr's finalType attribute, read lazily and copied with attrAccessCopy
// before being decorated for the match.
final Thunk<NType> matchExpr =
          new Thunk<NType>(
            new Thunk.Evaluable<NType>() { 
            	 public final NType eval() {
            	return 
             new OriginContext(node, null).attrAccessCopy((NType)context.synthesized(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_finalType__ON__silver_compiler_definition_core_Expr));
    	}
    	})
            ;
    	    return 
             new Thunk<ConsCell>(
    new Thunk.Evaluable<ConsCell>() { 
    	 public final ConsCell eval() {
// Used when no pattern matches. Its result is the empty list, so any non-float type adds no
// errors.
final Thunk<ConsCell> matchFail =
             new Thunk<ConsCell>(
    new Thunk.Evaluable<ConsCell>() { 
    	 public final ConsCell eval() {
  
    	    return 
             new Thunk<ConsCell>(
    new Thunk.Evaluable<ConsCell>() { 
    	 public final ConsCell eval() {
    	// the failure thunk is built but never forced
    	new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
    	    return (ConsCell)Util.uncheckedCast(Perror.invoke(new OriginContext(node, null),
    	        new StringCatter("Error: pattern match failed at silver:compiler:definition:core:Expr.sv:900:4\n")));
    	}
    	});
    	    return 
                  ConsCell.nil;
    	}
    	}).eval();
    	    	  }
    	});return

    	  new PatternLazy<DecoratedNode,ConsCell>() {
            	 // Loops over the decorated type. If the node is not PfloatType but forwards, the
            	 // match moves to the forward and tries again, so a type that forwards to float
            	 // still warns; a node with no forward ends in matchFail.
            	 public final ConsCell eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
            	while(true) {
            	  final DecoratedNode scrutinee = scrutineeIter;
            	  final Node scrutineeNode = scrutinee.getNode();
            	  {
                      if (scrutineeNode instanceof PfloatType)
                      {
                        // The warning is created from this node's origin with the message "Float
                        // modulo always returns zero" and is wrapped in a thunk, so it is built
                        // only when the list is read.
                        return new ConsCell(
                      new Thunk<>(
                      new Thunk.Evaluable<Object>() { 
                       public final Object eval() { return
                      PwrnFromOrigin.invoke(
                      new OriginContext(context.getNode(), null),
                       context, 
                      new StringCatter("Float modulo always returns zero")
                      );
                      
                  }
                  })
                  , ConsCell.nil);
                      
                      }
                  
                 else if(!scrutineeIter.getNode().hasForward())
                return matchFail.eval();
                
                 else
                scrutineeIter = scrutineeIter.forward();
                
                }}
    	}
    	}.eval(context, 
      ((Decorable)matchExpr.eval()).decorate(context, null, null)
      );  }
    	}).eval();
    	}
    	}).eval();
    	}
    	
    	// Source span of the errors equation, covering the whole match expression.
    	@Override
    	public final NLocation getSourceLocation() {
    	  return        new Ploc(
                          new StringCatter("../grammars/silver/compiler/definition/core/Expr.sv"),
                          Integer.valueOf(900),
                          Integer.valueOf(4),
                          Integer.valueOf(903),
                          Integer.valueOf(7),
                          Integer.valueOf(28017),
                          Integer.valueOf(28138)
                );
    	  }
    	});
  }
  
  public static final class Prodleton extends RTTIManager.Prodleton<Pmodulus> {
    
    /**
     * Rebuilds a node from an AST. The requested type must unify with Expr, there must be exactly
     * three child ASTs and no annotations, and each child is reified against its own expected
     * type.
     */
    @Override
    public Pmodulus reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      assert annotationNames.length == annotationASTs.length;
      
      final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:Expr");
      // unify can bind type variables in resultType, so a request for a still-unknown type is
      // accepted here and fixed to Expr.
      if(!TypeRep.unify(resultType, givenType)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:modulus AST.");
      }
      
      if(childASTs.length != 3) {
        throw new SilverError("Production silver:compiler:definition:core:modulus expected 3 child(ren), but got " + childASTs.length + ".");
      }
      // No annotations are expected, so any non-empty annotationNames fails the check below with
      // both lists named in the message.
      String[] expectedAnnotationNames = {
        };
      
      if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:compiler:definition:core:modulus expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }
      
      
      final Object c_e1;
      try {
        // A failure while reifying a child is rethrown with the production name, the child's name,
        // the child count and its index, so the error can point at the faulty child.
        c_e1 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[0]);
      } catch(SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:definition:core:modulus", "e1", 3, 0, e);
      }
      
      final Object c_op;
      try {
        // The operator token is reified as a Modulus_t terminal, not as an Expr.
        c_op = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Modulus_t"), childASTs[1]);
      } catch(SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:definition:core:modulus", "_G_1", 3, 1, e);
      }
      
      final Object c_e2;
      try {
        c_e2 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[2]);
      } catch(SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:definition:core:modulus", "e2", 3, 2, e);
      }
      
      
      // The new node's origin records the source AST and the rules, marked as coming from
      // reification.
      return new silver.compiler.definition.core.Pmodulus(new PoriginOriginInfo(origAST, Boolean.valueOf(true), rules, OriginsUtil.SET_FROM_REIFICATION_OIT)
        , c_e1
        , c_op
        , c_e2
        );
    }
    
    /**
     * Takes the three children positionally from the array and ignores annos; the node is built
     * with a null origin and isUnique = false.
     */
    @Override
    public Pmodulus constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      
      final Object c_e1 = children[counter];
      counter++;
      final Object c_op = children[counter];
      counter++;
      final Object c_e2 = children[counter];
      counter++;
      
      counter = 0;
      
      return new Pmodulus(c_e1, c_op, c_e2);
    }
    
    @Override
    public String getName() {
      return "silver:compiler:definition:core:modulus";
    }
    
    @Override
    public RTTIManager.Nonterminalton<NExpr> getNonterminalton() {
      return NExpr.nonterminalton;
    }
    
    /**
     * Human-readable signature of the production, naming both operand types and the '%' token.
     */
    @Override
    public String getTypeUnparse() {
      return "top::Expr ::= e1::Expr '%' e2::Expr ";
    }
    
    @Override
    public int getChildCount() {
      return 3;
    }
    
    @Override
    public int getAnnoCount() {
      // Returns the class's occurs_inh array, which is not declared in this class.
      return 0;
    }public String[] getOccursInh() {
      return Pmodulus.occurs_inh;
    }
    
    @Override
    public String[] getChildNames() {
      return Pmodulus.childNames;
    }
    
    @Override
    public String[] getChildTypes() {
      return Pmodulus.childTypes;
    }
    
    @Override
    public Lazy[][] getChildInheritedAttributes() {
      return Pmodulus.childInheritedAttributes;
    }
    
  }
  
  // Every instance returns the same static Prodleton.
  @Override
  public RTTIManager.Prodleton<Pmodulus> getProdleton() {
    return prodleton;
  }public static final RTTIManager.Prodleton<Pmodulus> prodleton = new Prodleton();
  
  public static final NodeFactory<NExpr> factory = new Factory();
  
  public static final class Factory extends NodeFactory<NExpr> {
    /**
     * Builds a node from positional children 0 to 2 with a fresh construction origin from
     * originCtx. Annotations are ignored, since the production declares none.
     */
    @Override
    public final NExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new Pmodulus(originCtx.makeNewConstructionOrigin(true), children[0], children[1], children[2]);
    }
    
    /**
     * A curried function type: the arity-3 function constructor applied in turn to Expr, Modulus_t
     * and Expr, matching the three children, and finally to Expr, the result type.
     */
    @Override
    public final AppTypeRep getType() {
      return new AppTypeRep(
    		  new AppTypeRep(
    				  new AppTypeRep(
    						  new AppTypeRep(
    								  new FunctionTypeRep(
    										  3,
    										  new String[0]
    										  ),
    								  new BaseTypeRep("silver:compiler:definition:core:Expr")),
    						  new BaseTypeRep("silver:compiler:definition:core:Modulus_t")),
    				  new BaseTypeRep("silver:compiler:definition:core:Expr")),
    		  new BaseTypeRep("silver:compiler:definition:core:Expr")
      );
    }
    
    @Override
    public final String toString() { return "silver:compiler:definition:core:modulus"; }
  }
}
