/*
 * Defines the primitive-pattern case that matches a value against a named production, binds that
 * production's children through a list of variable binders, and evaluates a body expression when
 * the match succeeds. Each node holds three children: a qualified name, the binders and the body,
 * in that order, stored lazily and forced on first access. Every attribute equation lives in
 * static tables shared by all instances, which initProductionAttributeDefinitions fills and the
 * overridden getters read back by index. The equations resolve the name to a declaration and take
 * its signature and skolemized type, then pass binding types, names, contexts and environments
 * down to the children. They also type-check the scrutinee against the production's output type
 * and the body against the expected return type, and they gather errors and emit the Java text
 * that tests, casts and binds the scrutinee.
 */
package silver.compiler.modification.primitivepattern;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.CollectionAttribute;
import common.Decorable;
import common.DecoratedNode;
import common.DecoratedTypeRep;
import common.FunctionTypeRep;
import common.NodeFactory;
import common.OriginContext;
import common.OriginsUtil;
import common.RTTIManager;
import common.StringCatter;
import common.TypeRep;

import silver.compiler.definition.env.NNamedSignature;
import silver.compiler.definition.type.NType;
import silver.core.NAST;
import silver.core.NLocation;
import silver.core.NOriginInfo;
import silver.core.Ploc;
import silver.core.PoriginAndRedexOriginInfo;
import silver.core.PoriginOriginInfo;

/**
 * Node class for the production; it has no fields of its own except the three child slots, and it
 * answers the runtime's questions about children, locals and attributes by reading the static
 * tables below using indices from Init.
 */
public final class PprodPatternGadt extends NPrimPattern {

	/**
	 * Child positions. These constants index the child slots, the rows of
	 * childInheritedAttributes, the childASTs array in reify and the entries of childNames, so
	 * their values must stay in step with the constructor argument order qn, ns, e.
	 */
	public static final int i_qn = 0;
	public static final int i_ns = 1;
	public static final int i_e = 2;
	public static final String[] childNames = new String[] { "qn", "ns", "e" };
	/**
	 * Every child type entry is null, but the array's length still counts: getChildCount reports
	 * childTypes.length, which is 3 here.
	 */
	public static final String[] childTypes = new String[] { null, null, null };

	/**
	 * Number of locals this production declares; it sizes every per-local table below, and a key
	 * from Init must be below this count or the table reads throw.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_modification_primitivepattern_prodPatternGadt;

	/**
	 * Names of locals indexed by local key, returned by getNameOfLocalAttr; this class assigns no
	 * entries, so a name is null unless something else writes the slot.
	 */
	public static final String[] occurs_local = new String[num_local_attrs];

	/**
	 * Synthesized equations indexed by attribute number and sized by num_syn_attrs; slots with no
	 * equation stay null, and getSynthesized hands back that null as is.
	 */
	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[num_syn_attrs];
	/**
	 * One row per child, each indexed by the inherited attributes of that child's nonterminal; the
	 * rows are created in the static block below before any equation is stored.
	 */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[3][];
	/**
	 * Whether each local is decorable; no entry is set here, so every local reads as not decorable
	 * through isLocalDecorable.
	 */
	public static final boolean[] localDecorable = new boolean[num_local_attrs];

	/**
	 * Equations for the production's locals, indexed by the local keys from Init and assigned in
	 * initProductionAttributeDefinitions.
	 */
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	/**
	 * Decoration sites for locals; nothing in this class assigns an entry, so getLocalDecSite
	 * returns null for every key.
	 */
	public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];

	/**
	 * Inherited equations supplied to locals, indexed by local key and then by attribute;
	 * initProductionAttributeDefinitions writes into the rows for the errCheck1 and errCheck2
	 * locals, so those rows must already exist when it runs, because this class allocates none.
	 */
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];

	/**
	 * Inherited equations for a forward tree, sized by num_inh_attrs; it is exposed through
	 * getForwardInheritedAttributes even though this production never forwards.
	 */
	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[num_inh_attrs];
	/**
	 * Whether each local is a forward; every entry keeps the default false.
	 */
	public static final boolean[] localIsForward = new boolean[num_local_attrs];

	/**
	 * Context type-variable slot per child; -1 is stored for each of the three children.
	 */
	public static final int[] childInhContextTypeVars = new int[] { -1, -1, -1 };

	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	static {
		// Each child row is sized by the inherited-attribute count of that child's nonterminal
		// (QName, VarBinders, Expr), so the row index matches the child position constants above.
		childInheritedAttributes[i_qn] = new common.Lazy[silver.compiler.definition.core.NQName.num_inh_attrs];
		childInheritedAttributes[i_ns] = new common.Lazy[silver.compiler.modification.primitivepattern.NVarBinders.num_inh_attrs];
		childInheritedAttributes[i_e] = new common.Lazy[silver.compiler.definition.core.NExpr.num_inh_attrs];
	}

	/**
	 * Main constructor. The children are kept exactly as given, which may be unevaluated thunks;
	 * the getters force and replace them later, and the origin and uniqueness flag go to the
	 * superclass.
	 */
	public PprodPatternGadt(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_qn, final Object c_ns, final Object c_e) {
		super(origin, isUniqueInvocation);

		this.child_qn = c_qn;
		this.child_ns = c_ns;
		this.child_e = c_e;
	}
	/**
	 * Defaults the uniqueness flag to false.
	 */
	public PprodPatternGadt(final NOriginInfo origin, final Object c_qn, final Object c_ns, final Object c_e) {
		this(origin, false,c_qn,c_ns,c_e);
	}
	/**
	 * Leaves the origin null while keeping the given uniqueness flag.
	 */
	public PprodPatternGadt(final boolean isUniqueInvocation, final Object c_qn, final Object c_ns, final Object c_e) {
		this(null, isUniqueInvocation,c_qn,c_ns,c_e);
	}
	/**
	 * Plain form with no origin and the uniqueness flag false, as used by constructDirect.
	 */
	public PprodPatternGadt(final Object c_qn, final Object c_ns, final Object c_e) {
		this(null,c_qn,c_ns,c_e);
	}

	/**
	 * Holds either the raw argument or, once forced, the DecoratedNode for the qualified name.
	 */
	private Object child_qn;
	public final DecoratedNode getChild_qn() {
		// demand evaluates the stored value if it is lazy; writing the result back means later
		// calls skip the evaluation and getChildLazy then returns the forced node.
		final DecoratedNode result = (DecoratedNode) common.Util.demand(child_qn);
		child_qn = result;
		return result;
	}

	private Object child_ns;
	public final DecoratedNode getChild_ns() {
		// Same force-and-cache pattern for the binders child.
		final DecoratedNode result = (DecoratedNode) common.Util.demand(child_ns);
		child_ns = result;
		return result;
	}

	private Object child_e;
	public final DecoratedNode getChild_e() {
		// Same force-and-cache pattern for the body expression child.
		final DecoratedNode result = (DecoratedNode) common.Util.demand(child_e);
		child_e = result;
		return result;
	}

	@Override
	public boolean isChildDecorable(final int index) {
		// All three children are decorable; any other index answers false rather than throwing.
		switch(index) {
		case i_qn: return true;
		case i_ns: return true;
		case i_e: return true;
		default: return false;
		}
	}

	@Override
	public common.Lazy getChildDecSite(final int index) {
		// No child has a decoration site, so the switch has only a default branch and returns null
		// for every index.
		switch(index) {
		default: return null;
		}
	}

	@Override
	public Object getChild(final int index) {
		// Forces the child through its getter, so the slot is cached afterwards; an index outside
		// 0 to 2 gives null.
		switch(index) {
		case i_qn: return getChild_qn();
		case i_ns: return getChild_ns();
		case i_e: return getChild_e();
		default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		// Returns the slot without forcing it, so the caller may get a thunk or an already forced
		// node depending on earlier calls.
		switch(index) {
		case i_qn: return child_qn;
		case i_ns: return child_ns;
		case i_e: return child_e;
		default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		// Fixed at three, matching the constructor, childNames and the count check in reify.
		return 3;
	}

	@Override
	public common.Lazy getSynthesized(final int index) {
		// Plain array read; an index at or above num_syn_attrs throws
		// ArrayIndexOutOfBoundsException instead of returning null.
		return synthesizedAttributes[index];
	}

	@Override
	public common.Lazy[] getLocalInheritedAttributes(final int key) {
		// Returns the whole row for a local, which stays null unless that row was allocated and
		// filled.
		return localInheritedAttributes[key];
	}

	@Override
	public common.Lazy[] getChildInheritedAttributes(final int key) {
		// Returns the row prepared in the static block for the given child position.
		return childInheritedAttributes[key];
	}

	@Override
	public common.Node evalUndecorate(common.DecoratedNode context) {
		// Undecorating this node defers to the forward parent, so the result is whatever that
		// parent undecorates to rather than a rebuilt copy of this node.
		return context.getForwardParent().undecorate();
	}

	@Override
	public boolean hasForward() {
		// The production defines every attribute itself and never forwards, which is why
		// evalForward below throws.
		return false;
	}

	@Override
	public common.Node evalForward(final common.DecoratedNode context) {
		// Reaching this means a caller asked for a forward despite hasForward returning false, so
		// it fails with an internal error naming the production.
		throw new common.exceptions.SilverInternalError("Production silver:compiler:modification:primitivepattern:prodPatternGadt erroneously claimed to forward");
	}

	@Override
	public common.Lazy[] getForwardInheritedAttributes() {
		// Shared static array; this production writes no forward equations into it.
		return forwardInheritedAttributes;
	}

	@Override
	public boolean getLocalIsForward(final int key) {
		// Always false with the defaults left in localIsForward.
		return localIsForward[key];
	}

	@Override
	public boolean isLocalDecorable(final int key) {
		return localDecorable[key];
	}

	@Override
	public common.Lazy getLocal(final int key) {
		return localAttributes[key];
	}

	@Override
	public common.Lazy getLocalDecSite(final int key) {
		return localDecSites[key];
	}

	@Override
	public final int getNumberOfLocalAttrs() { return num_local_attrs; }

	@Override
	public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }

	public final String getName() {
		// Fully qualified production name, also used in reify error messages and by the Prodleton
		// and Factory.
		return "silver:compiler:modification:primitivepattern:prodPatternGadt";
	}

	@Override
	public NPrimPattern duplicate(final common.Node redex, final common.ConsCell notes) {
		final NOriginInfo oi;
		if (redex != null) {
			// With a redex both the node and the redex are recorded; the notes list is passed for
			// both roles.
			oi = new PoriginAndRedexOriginInfo(this, redex, notes, Boolean.valueOf(true), notes, OriginsUtil.SET_AT_NEW_OIT);
		} else {
			oi = new PoriginOriginInfo(this, Boolean.valueOf(true), notes, OriginsUtil.SET_AT_NEW_OIT);
		}
		return new PprodPatternGadt(oi, isUnique, child_qn, child_ns, child_e);
	}

	@Override
	public NPrimPattern updateOriginInfo(NOriginInfo oi) {
		// Same children and uniqueness flag, with only the origin replaced.
		return new PprodPatternGadt(oi, isUnique, child_qn, child_ns, child_e);
	}

	@Override
	public final TypeRep getType() {
		// Every instance has the PrimPattern nonterminal type; the production adds no type
		// parameters.
		return new BaseTypeRep("silver:compiler:modification:primitivepattern:PrimPattern");
	}

	/**
	 * Single shared runtime-type handle for this production, returned by getProdleton.
	 */
	public static final RTTIManager.Prodleton<PprodPatternGadt> prodleton = new Prodleton();
	public static final class Prodleton extends RTTIManager.Prodleton<PprodPatternGadt> {
		@Override
		public PprodPatternGadt reify(final NAST origAST, final common.ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// Only active when assertions are enabled; the names and AST arrays must pair up one
			// to one.
			assert annotationNames.length == annotationASTs.length;
			final TypeRep givenType = new BaseTypeRep("silver:compiler:modification:primitivepattern:PrimPattern");
			// The requested result type must unify with PrimPattern; for example, asking for an
			// Expr fails here before any child is looked at.
			if (!TypeRep.unify(resultType, givenType)) { throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:modification:primitivepattern:prodPatternGadt AST."); }
			// For example, a two-child AST gives "expected 3 child(ren), but got 2." and nothing
			// gets reified.
			if (childASTs.length != 3) { throw new common.exceptions.SilverError("Production silver:compiler:modification:primitivepattern:prodPatternGadt expected 3 child(ren), but got " + childASTs.length + "."); }
			final String[] expectedAnnotationNames = new String[] {  };
			// The expected list is empty, so any annotation at all makes Arrays.equals false and
			// raises an error listing the names received.
			if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) { throw new common.exceptions.SilverError("Production silver:compiler:modification:primitivepattern:prodPatternGadt expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + "."); }
			Object c_qn = null;
			// Each child is reified as a decorated value of its nonterminal; a failure is wrapped
			// with the child's name, the child count and its position so the trace shows which
			// child broke.
			try { c_qn = common.Reflection.reify(rules, new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QName")), childASTs[i_qn]);
			} catch(common.exceptions.SilverException e) { throw new common.exceptions.ChildReifyTraceException("silver:compiler:modification:primitivepattern:prodPatternGadt", "qn", 3, i_qn, e); }
			Object c_ns = null;
			try { c_ns = common.Reflection.reify(rules, new DecoratedTypeRep(new BaseTypeRep("silver:compiler:modification:primitivepattern:VarBinders")), childASTs[i_ns]);
			} catch(common.exceptions.SilverException e) { throw new common.exceptions.ChildReifyTraceException("silver:compiler:modification:primitivepattern:prodPatternGadt", "ns", 3, i_ns, e); }
			Object c_e = null;
			try { c_e = common.Reflection.reify(rules, new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:Expr")), childASTs[i_e]);
			} catch(common.exceptions.SilverException e) { throw new common.exceptions.ChildReifyTraceException("silver:compiler:modification:primitivepattern:prodPatternGadt", "e", 3, i_e, e); }
			// The origin records the source AST and the rules and is marked as coming from
			// reification.
			return new PprodPatternGadt(new PoriginOriginInfo(origAST, Boolean.valueOf(true), rules, OriginsUtil.SET_FROM_REIFICATION_OIT), c_qn, c_ns, c_e);
		}

		@Override
		public PprodPatternGadt constructDirect(final Object[] children, final Object[] annotations) {
			int counter = 0;
			final Object c_qn = children[counter];
			counter++;
			final Object c_ns = children[counter];
			counter++;
			final Object c_e = children[counter];
			counter++;
			// The counter is reset after the last child is read; nothing reads it afterwards.
			counter = 0;
			return new PprodPatternGadt(c_qn, c_ns, c_e);
		}

		@Override
		public String getName() {
			return "silver:compiler:modification:primitivepattern:prodPatternGadt";
		}

		@Override
		public RTTIManager.Nonterminalton<NPrimPattern> getNonterminalton() {
			// Links the production to the PrimPattern nonterminal handle.
			return NPrimPattern.nonterminalton;
		}

		public String[] getOccursInh () {
			// Returns the inherited-attribute names from occurs_inh, which this class uses without
			// qualification.
			return occurs_inh;
		}

		@Override
		public String getTypeUnparse() {
			// Human-readable signature; its three children match, in order, the decorated child
			// types used in reify and Factory.getType.
			return "top::PrimPattern ::= @qn::QName @ns::VarBinders @e::Expr ";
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
		public common.Lazy[][] getChildInheritedAttributes() {
			return childInheritedAttributes;
		}

		@Override
		public int getChildCount() {
			// Derived from childTypes, so it gives 3.
			return childTypes.length;
		}

		@Override
		public int getAnnoCount() {
			// Zero, consistent with the empty expected annotation list in reify.
			return 0;
		}
	}

	@Override
	public RTTIManager.Prodleton<PprodPatternGadt> getProdleton() {
		return prodleton;
	}

	/**
	 * Constructor-function value for this production, used where the production is called like a
	 * function.
	 */
	public static final NodeFactory<NPrimPattern> factory = new Factory();

	public static final class Factory extends NodeFactory<NPrimPattern> {
		@Override
		public final NPrimPattern invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Children are taken by position 0, 1 and 2; the origin comes from the calling context
			// and is marked as a new construction.
			return new PprodPatternGadt(originCtx.makeNewConstructionOrigin(true), children[0], children[1], children[2]);
		}

		@Override
		public final AppTypeRep getType() {
			// Curried function type: three decorated arguments (QName, VarBinders, Expr) applied
			// in order to a three-argument function type whose result is PrimPattern.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(
				new FunctionTypeRep(3, new String[0]),
				new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QName"))),
				new DecoratedTypeRep(new BaseTypeRep("silver:compiler:modification:primitivepattern:VarBinders"))),
				new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:Expr"))),
				new BaseTypeRep("silver:compiler:modification:primitivepattern:PrimPattern"));
		}

		@Override
		public final String toString() {
			// Prints the production's full name when the factory value is shown.
			return "silver:compiler:modification:primitivepattern:prodPatternGadt";
		}
	}

	/**
	 * Fills the static equation tables. Each entry is a Lazy run later against a DecoratedNode, so
	 * assignment order here sets no evaluation order. Collection attributes such as errors and
	 * freeVars are created on first use and then extended, so several pieces from this method can
	 * add to the same attribute.
	 */
	static void initProductionAttributeDefinitions() {

		// Unparse joins four parts: the name, "(", the binders, and ") -> " followed by the body.
		// For example, if the name unparses to foo, the binders to "a, b" and the body to x, the
		// result is "foo(a, b) -> x".
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_modification_primitivepattern_PrimPattern] = new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(i_qn, silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QName), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
					public final Object eval() {
						return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {new common.StringCatter("("), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
							public final Object eval() {
								return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(i_ns, silver.compiler.modification.primitivepattern.Init.silver_langutil_unparse__ON__silver_compiler_modification_primitivepattern_VarBinders), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
									public final Object eval() {
										return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {new common.StringCatter(") -> "), context.childDecoratedSynthesizedLazy(i_e, silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr)}, null);
									}
								})}, null);
							}
						})}, null);
					}
				})}, null);
			}
			// Source span of the equation, used to place runtime diagnostics raised while it is
			// evaluated.
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/compiler/modification/primitivepattern/PrimitiveMatch.sv"), Integer.valueOf(300), Integer.valueOf(16), Integer.valueOf(300), Integer.valueOf(71), Integer.valueOf(13011), Integer.valueOf(13066));
			}
		};
		// Created only when no freeVars collection exists yet, so an earlier definition is kept;
		// setBase then supplies the base value that the pieces are combined with.
		if(synthesizedAttributes[Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_modification_primitivepattern_PrimPattern] == null) { synthesizedAttributes[Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_modification_primitivepattern_PrimPattern] = new silver.compiler.definition.core.CAfreeVars(Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_modification_primitivepattern_PrimPattern); };
		((CollectionAttribute)synthesizedAttributes[Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_modification_primitivepattern_PrimPattern]).setBase(new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				// Free variables of the pattern are the body's free variables after removing the
				// names the binders bind. For example, a body using x and y under binders that
				// bind x leaves just y.
				return silver.util.treeset.PremoveAll.invoke(new common.OriginContext(context.getNode(), null), context.childDecoratedSynthesizedLazy(i_ns, silver.compiler.modification.primitivepattern.Init.silver_compiler_modification_primitivepattern_boundNames__ON__silver_compiler_modification_primitivepattern_VarBinders), context.childDecoratedSynthesizedLazy(i_e, silver.compiler.definition.core.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr));
			}
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/compiler/modification/primitivepattern/PrimitiveMatch.sv"), Integer.valueOf(302), Integer.valueOf(18), Integer.valueOf(302), Integer.valueOf(57), Integer.valueOf(13089), Integer.valueOf(13128));
			}
		});

		// The chk local holds the arity error list, which the error piece below returns when the
		// name resolves to a production.
		localAttributes[Init.silver_compiler_modification_primitivepattern_PrimitiveMatch_sv_304_8_chk__ON__silver_compiler_modification_primitivepattern_prodPatternGadt] = new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				// The && short-circuits: when the lookup finds no declarations the arity of
				// prod_type is never demanded, and the result is the empty list, leaving
				// unresolved names to the lookup's own errors.
				return (!silver.core.Pnull.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
					public final Object eval() {
						return new common.OriginContext(context.getNode(), null).attrAccessCopy(((silver.compiler.definition.core.NQNameLookup) context.childDecorated(i_qn).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupValue__ON__silver_compiler_definition_core_QName))).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_dcls__ON__silver_compiler_definition_core_QNameLookup);
					}
				})).booleanValue() && ((Integer) context.childDecorated(i_ns).synthesized(silver.compiler.modification.primitivepattern.Init.silver_compiler_modification_primitivepattern_varBinderCount__ON__silver_compiler_modification_primitivepattern_VarBinders)).intValue() != ((Integer) context.localDecorated(silver.compiler.modification.primitivepattern.Init.silver_compiler_modification_primitivepattern_prod_type__ON__silver_compiler_modification_primitivepattern_prodPatternGadt).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_arity__ON__silver_compiler_definition_type_Type)).intValue()) ? new common.ConsCell(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
					public final Object eval() {
						return silver.langutil.PerrFromOrigin.invoke(new common.OriginContext(context.getNode(), null), context.childDecoratedLazy(i_qn), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
							public final Object eval() {
								return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(i_qn, silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
									public final Object eval() {
										return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {new common.StringCatter(" has "), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
											public final Object eval() {
												return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
													public final Object eval() {
														return new silver.core.Isilver_core_ConvertiblePrim_Integer().getMember_toString().invoke(new common.OriginContext(context.getNode(), null), new Object[] {new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
															public final Object eval() {
																return context.localDecorated(silver.compiler.modification.primitivepattern.Init.silver_compiler_modification_primitivepattern_prod_type__ON__silver_compiler_modification_primitivepattern_prodPatternGadt).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_arity__ON__silver_compiler_definition_type_Type);
															}
														})}, null);
													}
												}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
													public final Object eval() {
														return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {new common.StringCatter(" parameters but "), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
															public final Object eval() {
																return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
																	public final Object eval() {
																		return new silver.core.Isilver_core_ConvertiblePrim_Integer().getMember_toString().invoke(new common.OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(i_ns, silver.compiler.modification.primitivepattern.Init.silver_compiler_modification_primitivepattern_varBinderCount__ON__silver_compiler_modification_primitivepattern_VarBinders)}, null);
																	}
																}), new common.StringCatter(" patterns were provided")}, null);
															}
														})}, null);
													}
												})}, null);
											}
										})}, null);
									}
								})}, null);
							}
						}));
					}
				}), common.ConsCell.nil) : common.ConsCell.nil;
			}
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/compiler/modification/primitivepattern/PrimitiveMatch.sv"), Integer.valueOf(305), Integer.valueOf(4), Integer.valueOf(306), Integer.valueOf(159), Integer.valueOf(13164), Integer.valueOf(13400));
			}
		};
		// Passes the name lookup's own errors through unchanged, such as the message for an
		// undeclared name.
		if(synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_modification_primitivepattern_PrimPattern] == null) { synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_modification_primitivepattern_PrimPattern] = new silver.langutil.CAerrors(Init.silver_langutil_errors__ON__silver_compiler_modification_primitivepattern_PrimPattern); };
		((CollectionAttribute)synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_modification_primitivepattern_PrimPattern]).addPiece(new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return new common.OriginContext(context.getNode(), null).attrAccessCopy(((silver.compiler.definition.core.NQNameLookup) context.childDecorated(i_qn).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupValue__ON__silver_compiler_definition_core_QName))).synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_QNameLookup);
			}
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/compiler/modification/primitivepattern/PrimitiveMatch.sv"), Integer.valueOf(308), Integer.valueOf(16), Integer.valueOf(308), Integer.valueOf(37), Integer.valueOf(13421), Integer.valueOf(13442));
			}
		});

		if(synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_modification_primitivepattern_PrimPattern] == null) { synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_modification_primitivepattern_PrimPattern] = new silver.langutil.CAerrors(Init.silver_langutil_errors__ON__silver_compiler_modification_primitivepattern_PrimPattern); };
		((CollectionAttribute)synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_modification_primitivepattern_PrimPattern]).addPiece(new common.Lazy() {
			// Error piece: the name must resolve to a production, possibly reached through
			// forwarding. When it does, the piece is the arity check chk: one error when the number
			// of binders differs from the production's arity. When it resolves to something else,
			// the piece is one error on the name, built as the name followed by " is not a
			// production." For example, a name that resolves to a function declaration gives "foo
			// is not a production.".
			public final Object eval(final DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
					public final common.ConsCell eval() {
						// The scrutinee of this inner match is the list of declarations the lookup
						// found for the name.
						final common.Thunk<common.ConsCell> matchExpr = new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
							public final common.ConsCell eval() {
								return ((common.ConsCell) new common.OriginContext(context.getNode(), null).attrAccessCopy(((silver.compiler.definition.core.NQNameLookup) context.childDecorated(i_qn).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupValue__ON__silver_compiler_definition_core_QName))).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_dcls__ON__silver_compiler_definition_core_QNameLookup));
							}
						});
						return new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
							public final common.ConsCell eval() {
								// Fallback used whenever the declaration is not a production; it
								// builds the single "is not a production." error on the name.
								final common.Thunk<common.ConsCell> matchFail = new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
									public final common.ConsCell eval() {
										return new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
											public final common.ConsCell eval() {
												new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
													public final common.ConsCell eval() {
														return common.Util.<common.ConsCell>uncheckedCast(silver.core.Perror.invoke(new common.OriginContext(context.getNode(), null), new common.StringCatter("Error: pattern match failed at silver:compiler:modification:primitivepattern:PrimitiveMatch.sv:310:4\n")));
													}
												});
												return new common.ConsCell(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
													public final Object eval() {
														return silver.langutil.PerrFromOrigin.invoke(new common.OriginContext(context.getNode(), null), context.childDecoratedLazy(i_qn), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
															public final Object eval() {
																return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(i_qn, silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName), new common.StringCatter(" is not a production.")}, null);
															}
														}));
													}
												}), common.ConsCell.nil);
											}
										}).eval();
									}
								});
								return new common.PatternLazy<common.ConsCell, common.ConsCell>() {
									public final common.ConsCell eval(final DecoratedNode context, final common.ConsCell scrutineeIter) {
										final common.ConsCell scrutinee = scrutineeIter;
										// Only the head declaration is examined; when the name
										// resolves to several, the rest of the list is not looked
										// at.
										if(!scrutineeIter.nil()) {
											final common.Thunk<silver.compiler.definition.env.NValueDclInfo> svTmpPv = new common.Thunk<silver.compiler.definition.env.NValueDclInfo>(new common.Thunk.Evaluable<silver.compiler.definition.env.NValueDclInfo>() {
												public final silver.compiler.definition.env.NValueDclInfo eval() {
													return (silver.compiler.definition.env.NValueDclInfo) scrutinee.head();
												}
											});
											new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
												public final common.ConsCell eval() {
													return scrutinee.tail();
												}
											});
											return new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
												public final common.ConsCell eval() {
													final common.Thunk<common.ConsCell> matchFail2 = new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
														public final common.ConsCell eval() {
															return matchFail.eval();
														}
													});
													return new common.PatternLazy<DecoratedNode, common.ConsCell>() {
														public final common.ConsCell eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
															// Walk down the forwarding chain until a production declaration is found
															while(true) {
																final DecoratedNode scrutinee = scrutineeIter;
																final common.Node scrutineeNode = scrutinee.getNode();
																// A production declaration ends the walk; its
																// children are not needed, since the result is
																// simply the chk list.
																if(scrutineeNode instanceof silver.compiler.definition.env.PprodDcl) {
																	new common.Thunk<silver.compiler.definition.env.NNamedSignature>(new common.Thunk.Evaluable<silver.compiler.definition.env.NNamedSignature>() {
																		public final silver.compiler.definition.env.NNamedSignature eval() {
																			return (silver.compiler.definition.env.NNamedSignature) scrutinee.childAsIs(0);
																		}
																	});
																	new common.Thunk<silver.core.NMaybe>(new common.Thunk.Evaluable<silver.core.NMaybe>() {
																		public final silver.core.NMaybe eval() {
																			return (silver.core.NMaybe) scrutinee.childAsIs(1);
																		}
																	});
																	new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
																		public final Boolean eval() {
																			return (Boolean) scrutinee.childAsIs(2);
																		}
																	});
																	return new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
																		public final common.ConsCell eval() {
																			final common.Thunk<common.ConsCell> matchFail3 = new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
																				public final common.ConsCell eval() {
																					return matchFail2.eval();
																				}
																			});
																			return new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
																				public final common.ConsCell eval() {
																					final common.Thunk<common.ConsCell> matchFail4 = new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
																						public final common.ConsCell eval() {
																							return matchFail3.eval();
																						}
																					});
																					return new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
																						public final common.ConsCell eval() {
																							final common.Thunk<common.ConsCell> matchFail5 = new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
																								public final common.ConsCell eval() {
																									return matchFail4.eval();
																								}
																							});
																							return new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
																								public final common.ConsCell eval() {
																									new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
																										public final common.ConsCell eval() {
																											return matchFail5.eval();
																										}
																									});
																									// Reads the chk local, which is the empty list
																									// unless the binder count differs from the arity.
																									return (common.ConsCell) context.localAsIs(silver.compiler.modification.primitivepattern.Init.silver_compiler_modification_primitivepattern_PrimitiveMatch_sv_304_8_chk__ON__silver_compiler_modification_primitivepattern_prodPatternGadt);
																								}
																							}).eval();
																						}
																					}).eval();
																				}
																			}).eval();
																		}
																	}).eval();
																}
																// Once the chain ends without reaching a production
																// declaration, the not-a-production error is
																// returned.
																if(!scrutineeIter.getNode().hasForward()) {
																	return matchFail2.eval();
																}
																scrutineeIter = scrutineeIter.forward();
															}
														}
													}.eval(context,((Decorable) svTmpPv.eval()).decorate(context, null, null));
												}
											}).eval();
										}
										// An empty declaration list gives no error here, because
										// the lookup errors piece above already reports it.
										if(scrutinee.nil()) {return common.ConsCell.nil;}
										return matchFail.eval();
									}
								}.eval(context,matchExpr.eval());
							}
						}).eval();
					}
				}).eval();
			}
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/compiler/modification/primitivepattern/PrimitiveMatch.sv"), Integer.valueOf(310), Integer.valueOf(4), Integer.valueOf(314), Integer.valueOf(7), Integer.valueOf(13464), Integer.valueOf(13616));
			}
		});

		// The sig local is the declaration's named signature when the lookup succeeded, otherwise
		// a bogus signature, so the locals built from it always have a value to work with, even
		// for an unknown name.
		localAttributes[Init.silver_compiler_modification_primitivepattern_PrimitiveMatch_sv_316_8_sig__ON__silver_compiler_modification_primitivepattern_prodPatternGadt] = new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return (((Boolean) new common.OriginContext(context.getNode(), null).attrAccessCopy(((silver.compiler.definition.core.NQNameLookup) context.childDecorated(i_qn).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupValue__ON__silver_compiler_definition_core_QName))).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_found__ON__silver_compiler_definition_core_QNameLookup)).booleanValue()) ? ((Decorable) new common.OriginContext(context.getNode(), null).attrAccessCopy(((silver.compiler.definition.core.NQNameLookup) context.childDecorated(i_qn).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupValue__ON__silver_compiler_definition_core_QName))).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_dcl__ON__silver_compiler_definition_core_QNameLookup)).decorate(context, null,null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_namedSignature__ON__silver_compiler_definition_env_ValueDclInfo) : silver.compiler.definition.env.PbogusNamedSignature.invoke(new common.OriginContext(context.getNode(), null));
			}
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/compiler/modification/primitivepattern/PrimitiveMatch.sv"), Integer.valueOf(317), Integer.valueOf(4), Integer.valueOf(319), Integer.valueOf(30), Integer.valueOf(13655), Integer.valueOf(13752));
			}
		};

		// Skolemizes the signature's type scheme, giving a pair of the production's contexts and
		// its type; prod_contexts and prod_type below read the two halves.
		localAttributes[Init.silver_compiler_modification_primitivepattern_PrimitiveMatch_sv_321_8_prod_contexts_type__ON__silver_compiler_modification_primitivepattern_prodPatternGadt] = new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return PfullySkolemizeProductionType.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
					public final Object eval() {
						return new common.OriginContext(context.getNode(), null).attrAccessCopy((silver.compiler.definition.type.NPolyType) ((NNamedSignature) context.localAsIs(silver.compiler.modification.primitivepattern.Init.silver_compiler_modification_primitivepattern_PrimitiveMatch_sv_316_8_sig__ON__silver_compiler_modification_primitivepattern_prodPatternGadt)).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_NamedSignature));
					}
				}));
			}
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/compiler/modification/primitivepattern/PrimitiveMatch.sv"), Integer.valueOf(321), Integer.valueOf(53), Integer.valueOf(321), Integer.valueOf(97), Integer.valueOf(13808), Integer.valueOf(13852));
			}
		};

		localAttributes[Init.silver_compiler_modification_primitivepattern_prod_contexts__ON__silver_compiler_modification_primitivepattern_prodPatternGadt] = new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				// First half of the pair: the skolemized contexts, consumed by contextOccursDefs,
				// contextDefs and the translation's check for an empty list.
				return common.Util.<common.ConsCell>uncheckedCast(((silver.core.Afst) context.localAsIs(silver.compiler.modification.primitivepattern.Init.silver_compiler_modification_primitivepattern_PrimitiveMatch_sv_321_8_prod_contexts_type__ON__silver_compiler_modification_primitivepattern_prodPatternGadt)).getAnno_silver_core_fst());
			}
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/compiler/modification/primitivepattern/PrimitiveMatch.sv"), Integer.valueOf(322), Integer.valueOf(42), Integer.valueOf(322), Integer.valueOf(64), Integer.valueOf(13951), Integer.valueOf(13973));
			}
		};

		localAttributes[Init.silver_compiler_modification_primitivepattern_prod_type__ON__silver_compiler_modification_primitivepattern_prodPatternGadt] = new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				// Second half: the skolemized production type, from which arity, input types and
				// output type are read.
				return common.Util.<silver.compiler.definition.type.NType>uncheckedCast(((silver.core.Asnd) context.localAsIs(silver.compiler.modification.primitivepattern.Init.silver_compiler_modification_primitivepattern_PrimitiveMatch_sv_321_8_prod_contexts_type__ON__silver_compiler_modification_primitivepattern_prodPatternGadt)).getAnno_silver_core_snd());
			}
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/compiler/modification/primitivepattern/PrimitiveMatch.sv"), Integer.valueOf(323), Integer.valueOf(33), Integer.valueOf(323), Integer.valueOf(55), Integer.valueOf(14008), Integer.valueOf(14030));
			}
		};

		// Pairs each signature input element with the matching input type of prod_type; a shared
		// element gets the type's decoratedType, any other element gets the type as is. zipWith
		// stops at the shorter list, so extra binders get no type from here.
		childInheritedAttributes[i_ns][Init.silver_compiler_modification_primitivepattern_bindingTypes__ON__silver_compiler_modification_primitivepattern_VarBinders] = new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return silver.core.PzipWith.invoke(new common.OriginContext(context.getNode(), null), new NodeFactory<NType>() {
					public final NType invoke(final common.OriginContext originCtx, final Object[] args, final Object[] namedargs) {
						return (((Boolean) ((Decorable) common.Util.demandIndex(args, 0)).decorate(context, null,null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_elementShared__ON__silver_compiler_definition_env_NamedSignatureElement)).booleanValue()) ? originCtx.attrAccessCopy((silver.compiler.definition.type.NType) ((Decorable) common.Util.demandIndex(args, 1)).decorate(context, null,null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_decoratedType__ON__silver_compiler_definition_type_Type)) : (silver.compiler.definition.type.NType) common.Util.demandIndex(args, 1);
					}
					public final TypeRep getType() {
						return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new BaseTypeRep("silver:compiler:definition:env:NamedSignatureElement")), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("silver:compiler:definition:type:Type"));
					}
					public final String toString() {
						return "lambda at silver:compiler:modification:primitivepattern:PrimitiveMatch.sv:326:4";
					}
				}, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
					public final Object eval() {
						return ((NNamedSignature) context.localAsIs(silver.compiler.modification.primitivepattern.Init.silver_compiler_modification_primitivepattern_PrimitiveMatch_sv_316_8_sig__ON__silver_compiler_modification_primitivepattern_prodPatternGadt)).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_inputElements__ON__silver_compiler_definition_env_NamedSignature);
					}
				}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
					public final Object eval() {
						return context.localDecorated(silver.compiler.modification.primitivepattern.Init.silver_compiler_modification_primitivepattern_prod_type__ON__silver_compiler_modification_primitivepattern_prodPatternGadt).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_inputTypes__ON__silver_compiler_definition_type_Type);
					}
				}));
			}
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/compiler/modification/primitivepattern/PrimitiveMatch.sv"), Integer.valueOf(325), Integer.valueOf(20), Integer.valueOf(327), Integer.valueOf(44), Integer.valueOf(14055), Integer.valueOf(14200));
			}
		};

		childInheritedAttributes[i_ns][Init.silver_compiler_modification_primitivepattern_bindingIndex__ON__silver_compiler_modification_primitivepattern_VarBinders] = new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				// Binders are numbered from zero, so the first binder corresponds to the
				// production's first input.
				return 0;
			}
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/compiler/modification/primitivepattern/PrimitiveMatch.sv"), Integer.valueOf(328), Integer.valueOf(20), Integer.valueOf(328), Integer.valueOf(21), Integer.valueOf(14222), Integer.valueOf(14223));
			}
		};

		childInheritedAttributes[i_ns][Init.silver_compiler_modification_primitivepattern_bindingNames__ON__silver_compiler_modification_primitivepattern_VarBinders] = new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				// With no declarations the binders get no names; otherwise they get the input
				// names of the declaration's signature, taken from the declaration directly rather
				// than through the sig local.
				return (silver.core.Pnull.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
					public final Object eval() {
						return new common.OriginContext(context.getNode(), null).attrAccessCopy(((silver.compiler.definition.core.NQNameLookup) context.childDecorated(i_qn).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupValue__ON__silver_compiler_definition_core_QName))).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_dcls__ON__silver_compiler_definition_core_QNameLookup);
					}
				}))).booleanValue() ? common.ConsCell.nil : (((NNamedSignature) ((Decorable) new common.OriginContext(context.getNode(), null).attrAccessCopy(((silver.compiler.definition.core.NQNameLookup) context.childDecorated(i_qn).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupValue__ON__silver_compiler_definition_core_QName))).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_dcl__ON__silver_compiler_definition_core_QNameLookup)).decorate(context, null,null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_namedSignature__ON__silver_compiler_definition_env_ValueDclInfo)).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_inputNames__ON__silver_compiler_definition_env_NamedSignature));
			}
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/compiler/modification/primitivepattern/PrimitiveMatch.sv"), Integer.valueOf(329), Integer.valueOf(20), Integer.valueOf(329), Integer.valueOf(106), Integer.valueOf(14245), Integer.valueOf(14331));
			}
		};

		childInheritedAttributes[i_ns][Init.silver_compiler_modification_primitivepattern_matchingAgainst__ON__silver_compiler_modification_primitivepattern_VarBinders] = new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				// Nothing when the lookup is empty, otherwise just the declaration, so the binders
				// can tell whether they are matching against a known production.
				return (silver.core.Pnull.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
					public final Object eval() {
						return new common.OriginContext(context.getNode(), null).attrAccessCopy(((silver.compiler.definition.core.NQNameLookup) context.childDecorated(i_qn).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupValue__ON__silver_compiler_definition_core_QName))).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_dcls__ON__silver_compiler_definition_core_QNameLookup);
					}
				}))).booleanValue() ? new silver.core.Pnothing(false) : new silver.core.Pjust(false, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
					public final Object eval() {
						return new common.OriginContext(context.getNode(), null).attrAccessCopy(((silver.compiler.definition.core.NQNameLookup) context.childDecorated(i_qn).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupValue__ON__silver_compiler_definition_core_QName))).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_dcl__ON__silver_compiler_definition_core_QNameLookup);
					}
				}));
			}
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/compiler/modification/primitivepattern/PrimitiveMatch.sv"), Integer.valueOf(330), Integer.valueOf(23), Integer.valueOf(330), Integer.valueOf(96), Integer.valueOf(14356), Integer.valueOf(14429));
			}
		};

		localAttributes[Init.silver_compiler_modification_primitivepattern_PrimitiveMatch_sv_333_8_contextOccursDefs__ON__silver_compiler_modification_primitivepattern_prodPatternGadt] = new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				// Pairs each skolemized production context with the signature's matching context;
				// each pair's first context supplies a function that is applied to the second
				// context, the signature's free variables, the scrutinee name, the name's location
				// and the grammar name, and the resulting occurs-declaration lists are
				// concatenated.
				return ((NodeFactory) common.Util.uncheckedCast(new silver.core.Isilver_core_Monoid_a0_a1(new silver.core.Isilver_core_Plus_List()).getMember_concat())).invoke(new common.OriginContext(context.getNode(), null), new Object[] {new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
					public final Object eval() {
						return silver.core.PzipWith.invoke(new common.OriginContext(context.getNode(), null), new NodeFactory<common.ConsCell>() {
							public final common.ConsCell invoke(final common.OriginContext originCtx, final Object[] args, final Object[] namedargs) {
								return (common.ConsCell) ((NodeFactory) ((Decorable) common.Util.demandIndex(args, 0)).decorate(context, null,null).synthesized(silver.compiler.modification.primitivepattern.Init.silver_compiler_modification_primitivepattern_contextPatternOccursDefs__ON__silver_compiler_definition_type_Context)).invoke(originCtx, new Object[] {new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
									public final Object eval() {
										return common.Util.demandIndex(args, 1);
									}
								}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
									public final Object eval() {
										// An empty lookup gives an empty free-variable list in
										// place of the signature's.
										return silver.core.Pnull.invoke(originCtx, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
											public final Object eval() {
												return originCtx.attrAccessCopy(((silver.compiler.definition.core.NQNameLookup) context.childDecorated(i_qn).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupValue__ON__silver_compiler_definition_core_QName))).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_dcls__ON__silver_compiler_definition_core_QNameLookup);
											}
										})).booleanValue() ? common.ConsCell.nil : (((NNamedSignature) ((Decorable) originCtx.attrAccessCopy(((silver.compiler.definition.core.NQNameLookup) context.childDecorated(i_qn).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupValue__ON__silver_compiler_definition_core_QName))).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_dcl__ON__silver_compiler_definition_core_QNameLookup)).decorate(context, null,null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_namedSignature__ON__silver_compiler_definition_env_ValueDclInfo)).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_env_NamedSignature));
									}
								}), context.localAsIsLazy(silver.compiler.modification.primitivepattern.Init.silver_compiler_modification_primitivepattern_PrimitiveMatch_sv_378_8_scrutineeName__ON__silver_compiler_modification_primitivepattern_prodPatternGadt), context.childDecoratedSynthesizedLazy(i_qn, silver.compiler.definition.core.Init.silver_compiler_definition_core_nameLoc__ON__silver_compiler_definition_core_QName), context.contextInheritedLazy(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_modification_primitivepattern_PrimPattern)}, null);
							}
							public final TypeRep getType() {
								return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new BaseTypeRep("silver:compiler:definition:type:Context")), new BaseTypeRep("silver:compiler:definition:type:Context")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:env:OccursDclInfo")));
							}
							public final String toString() {
								return "lambda at silver:compiler:modification:primitivepattern:PrimitiveMatch.sv:335:6";
							}
						}, context.localAsIsLazy(silver.compiler.modification.primitivepattern.Init.silver_compiler_modification_primitivepattern_prod_contexts__ON__silver_compiler_modification_primitivepattern_prodPatternGadt), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
							public final Object eval() {
								// With no declarations the signature context list is empty, so
								// zipWith yields nothing and the concatenation is the empty list.
								return silver.core.Pnull.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
									public final Object eval() {
										return new common.OriginContext(context.getNode(), null).attrAccessCopy(((silver.compiler.definition.core.NQNameLookup) context.childDecorated(i_qn).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupValue__ON__silver_compiler_definition_core_QName))).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_dcls__ON__silver_compiler_definition_core_QNameLookup);
									}
								})).booleanValue() ? common.ConsCell.nil : (((NNamedSignature) ((Decorable) new common.OriginContext(context.getNode(), null).attrAccessCopy(((silver.compiler.definition.core.NQNameLookup) context.childDecorated(i_qn).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupValue__ON__silver_compiler_definition_core_QName))).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_dcl__ON__silver_compiler_definition_core_QNameLookup)).decorate(context, null,null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_namedSignature__ON__silver_compiler_definition_env_ValueDclInfo)).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_type_contexts__ON__silver_compiler_definition_env_NamedSignature));
							}
						}));
					}
				})}, null);
			}
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/compiler/modification/primitivepattern/PrimitiveMatch.sv"), Integer.valueOf(333), Integer.valueOf(45), Integer.valueOf(340), Integer.valueOf(107), Integer.valueOf(14577), Integer.valueOf(14945));
			}
		};

		childInheritedAttributes[i_ns][Init.silver_compiler_definition_env_env__ON__silver_compiler_modification_primitivepattern_VarBinders] = new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				// The binders see the occurs declarations from the production's contexts layered
				// over the pattern's own environment.
				return (new silver.compiler.definition.env.PoccursEnv(false, context.localAsIsLazy(silver.compiler.modification.primitivepattern.Init.silver_compiler_modification_primitivepattern_PrimitiveMatch_sv_333_8_contextOccursDefs__ON__silver_compiler_modification_primitivepattern_prodPatternGadt), context.contextInheritedLazy(Init.silver_compiler_definition_env_env__ON__silver_compiler_modification_primitivepattern_PrimPattern)));
			}
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/compiler/modification/primitivepattern/PrimitiveMatch.sv"), Integer.valueOf(341), Integer.valueOf(11), Integer.valueOf(341), Integer.valueOf(48), Integer.valueOf(14958), Integer.valueOf(14995));
			}
		};

		localAttributes[Init.silver_compiler_modification_primitivepattern_expectedScrutineeType__ON__silver_compiler_modification_primitivepattern_prodPatternGadt] = new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				// A data output type is used as is; any other output type is wrapped as a
				// decorated type with a fresh inherited set. For example, a nonterminal output
				// type Expr that is not data becomes a decorated Expr whose inherited set is a new
				// variable.
				return (((Boolean) ((Decorable) new common.OriginContext(context.getNode(), null).attrAccessCopy((silver.compiler.definition.type.NType) context.localDecorated(silver.compiler.modification.primitivepattern.Init.silver_compiler_modification_primitivepattern_prod_type__ON__silver_compiler_modification_primitivepattern_prodPatternGadt).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_outputType__ON__silver_compiler_definition_type_Type))).decorate(context, null,null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_isData__ON__silver_compiler_definition_type_Type)).booleanValue()) ? new common.OriginContext(context.getNode(), null).attrAccessCopy((silver.compiler.definition.type.NType) context.localDecorated(silver.compiler.modification.primitivepattern.Init.silver_compiler_modification_primitivepattern_prod_type__ON__silver_compiler_modification_primitivepattern_prodPatternGadt).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_outputType__ON__silver_compiler_definition_type_Type)) : (new silver.compiler.definition.type.PdecoratedType(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
					public final Object eval() {
						return new common.OriginContext(context.getNode(), null).attrAccessCopy((silver.compiler.definition.type.NType) context.localDecorated(silver.compiler.modification.primitivepattern.Init.silver_compiler_modification_primitivepattern_prod_type__ON__silver_compiler_modification_primitivepattern_prodPatternGadt).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_outputType__ON__silver_compiler_definition_type_Type));
					}
				}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
					public final Object eval() {
						return silver.compiler.definition.type.PfreshInhSet.invoke(new common.OriginContext(context.getNode(), null));
					}
				})));
			}
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/compiler/modification/primitivepattern/PrimitiveMatch.sv"), Integer.valueOf(344), Integer.valueOf(4), Integer.valueOf(346), Integer.valueOf(59), Integer.valueOf(15060), Integer.valueOf(15180));
			}
		};

		// The errCheck1 local's final substitution is errCheck2's output substitution composed
		// with the final substitution given to the pattern.
		localInheritedAttributes[Init.silver_compiler_modification_primitivepattern_PrimitiveMatch_sv_348_18_errCheck1__ON__silver_compiler_modification_primitivepattern_prodPatternGadt][silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_analysis_typechecking_core_TypeCheck] = new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return silver.compiler.definition.type.PcomposeSubst.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
					public final Object eval() {
						return context.localDecorated(silver.compiler.modification.primitivepattern.Init.silver_compiler_modification_primitivepattern_PrimitiveMatch_sv_349_18_errCheck2__ON__silver_compiler_modification_primitivepattern_prodPatternGadt).synthesized(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_analysis_typechecking_core_TypeCheck);
					}
				}), context.contextInheritedLazy(Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_modification_primitivepattern_PrimPattern));
			}
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/compiler/modification/primitivepattern/PrimitiveMatch.sv"), Integer.valueOf(348), Integer.valueOf(65), Integer.valueOf(348), Integer.valueOf(112), Integer.valueOf(15248), Integer.valueOf(15295));
			}
		};

		// The errCheck2 local uses the same composition as errCheck1, so both checks print their
		// types under one substitution.
		localInheritedAttributes[Init.silver_compiler_modification_primitivepattern_PrimitiveMatch_sv_349_18_errCheck2__ON__silver_compiler_modification_primitivepattern_prodPatternGadt][silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_analysis_typechecking_core_TypeCheck] = new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return silver.compiler.definition.type.PcomposeSubst.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
					public final Object eval() {
						return context.localDecorated(silver.compiler.modification.primitivepattern.Init.silver_compiler_modification_primitivepattern_PrimitiveMatch_sv_349_18_errCheck2__ON__silver_compiler_modification_primitivepattern_prodPatternGadt).synthesized(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_analysis_typechecking_core_TypeCheck);
					}
				}), context.contextInheritedLazy(Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_modification_primitivepattern_PrimPattern));
			}
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/compiler/modification/primitivepattern/PrimitiveMatch.sv"), Integer.valueOf(349), Integer.valueOf(65), Integer.valueOf(349), Integer.valueOf(112), Integer.valueOf(15377), Integer.valueOf(15424));
			}
		};

		localAttributes[Init.silver_compiler_modification_primitivepattern_PrimitiveMatch_sv_348_18_errCheck1__ON__silver_compiler_modification_primitivepattern_prodPatternGadt] = new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				// Compares the expected scrutinee type with the scrutinee type inherited from the
				// enclosing match.
				return new silver.compiler.analysis.typechecking.core.Pcheck(false, context.localAsIsLazy(silver.compiler.modification.primitivepattern.Init.silver_compiler_modification_primitivepattern_expectedScrutineeType__ON__silver_compiler_modification_primitivepattern_prodPatternGadt), context.contextInheritedLazy(silver.compiler.modification.primitivepattern.Init.silver_compiler_modification_primitivepattern_scrutineeType__ON__silver_compiler_modification_primitivepattern_PrimPattern));
			}
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/compiler/modification/primitivepattern/PrimitiveMatch.sv"), Integer.valueOf(351), Integer.valueOf(14), Integer.valueOf(351), Integer.valueOf(61), Integer.valueOf(15461), Integer.valueOf(15508));
			}
		};

		if(synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_modification_primitivepattern_PrimPattern] == null) { synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_modification_primitivepattern_PrimPattern] = new silver.langutil.CAerrors(Init.silver_langutil_errors__ON__silver_compiler_modification_primitivepattern_PrimPattern); };
		((CollectionAttribute)synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_modification_primitivepattern_PrimPattern]).addPiece(new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				// On a mismatch one error is placed on the whole pattern, naming the production,
				// the expected type and the scrutinee type, as in "foo has type Expr but we're
				// trying to match against Stmt".
				return ((Boolean) context.localDecorated(silver.compiler.modification.primitivepattern.Init.silver_compiler_modification_primitivepattern_PrimitiveMatch_sv_348_18_errCheck1__ON__silver_compiler_modification_primitivepattern_prodPatternGadt).synthesized(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_typeerror__ON__silver_compiler_analysis_typechecking_core_TypeCheck)).booleanValue() ? new common.ConsCell(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
					public final Object eval() {
						return silver.langutil.PerrFromOrigin.invoke(new common.OriginContext(context.getNode(), null), context, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
							public final Object eval() {
								return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(i_qn, silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
									public final Object eval() {
										return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {new common.StringCatter(" has type "), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
											public final Object eval() {
												return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
													public final Object eval() {
														return context.localDecorated(silver.compiler.modification.primitivepattern.Init.silver_compiler_modification_primitivepattern_PrimitiveMatch_sv_348_18_errCheck1__ON__silver_compiler_modification_primitivepattern_prodPatternGadt).synthesized(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_leftpp__ON__silver_compiler_analysis_typechecking_core_TypeCheck);
													}
												}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
													public final Object eval() {
														return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {new common.StringCatter(" but we're trying to match against "), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
															public final Object eval() {
																return context.localDecorated(silver.compiler.modification.primitivepattern.Init.silver_compiler_modification_primitivepattern_PrimitiveMatch_sv_348_18_errCheck1__ON__silver_compiler_modification_primitivepattern_prodPatternGadt).synthesized(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_rightpp__ON__silver_compiler_analysis_typechecking_core_TypeCheck);
															}
														})}, null);
													}
												})}, null);
											}
										})}, null);
									}
								})}, null);
							}
						}));
					}
				}), common.ConsCell.nil) : common.ConsCell.nil;
			}
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/compiler/modification/primitivepattern/PrimitiveMatch.sv"), Integer.valueOf(352), Integer.valueOf(16), Integer.valueOf(354), Integer.valueOf(23), Integer.valueOf(15526), Integer.valueOf(15721));
			}
		});

		localAttributes[Init.silver_compiler_modification_primitivepattern_PrimitiveMatch_sv_349_18_errCheck2__ON__silver_compiler_modification_primitivepattern_prodPatternGadt] = new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				// Compares the body's type with the return type inherited from the enclosing
				// match.
				return new silver.compiler.analysis.typechecking.core.Pcheck(false, context.childDecoratedSynthesizedLazy(i_e, silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr), context.contextInheritedLazy(silver.compiler.modification.primitivepattern.Init.silver_compiler_modification_primitivepattern_returnType__ON__silver_compiler_modification_primitivepattern_PrimPattern));
			}
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/compiler/modification/primitivepattern/PrimitiveMatch.sv"), Integer.valueOf(356), Integer.valueOf(14), Integer.valueOf(356), Integer.valueOf(46), Integer.valueOf(15740), Integer.valueOf(15772));
			}
		};

		if(synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_modification_primitivepattern_PrimPattern] == null) { synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_modification_primitivepattern_PrimPattern] = new silver.langutil.CAerrors(Init.silver_langutil_errors__ON__silver_compiler_modification_primitivepattern_PrimPattern); };
		((CollectionAttribute)synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_modification_primitivepattern_PrimPattern]).addPiece(new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				// On a mismatch the error is placed on the body expression, printing the required
				// return type first and then the body's actual type.
				return ((Boolean) context.localDecorated(silver.compiler.modification.primitivepattern.Init.silver_compiler_modification_primitivepattern_PrimitiveMatch_sv_349_18_errCheck2__ON__silver_compiler_modification_primitivepattern_prodPatternGadt).synthesized(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_typeerror__ON__silver_compiler_analysis_typechecking_core_TypeCheck)).booleanValue() ? new common.ConsCell(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
					public final Object eval() {
						return silver.langutil.PerrFromOrigin.invoke(new common.OriginContext(context.getNode(), null), context.childDecoratedLazy(i_e), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
							public final Object eval() {
								return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {new common.StringCatter("pattern expression should have type "), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
									public final Object eval() {
										return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
											public final Object eval() {
												return context.localDecorated(silver.compiler.modification.primitivepattern.Init.silver_compiler_modification_primitivepattern_PrimitiveMatch_sv_349_18_errCheck2__ON__silver_compiler_modification_primitivepattern_prodPatternGadt).synthesized(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_rightpp__ON__silver_compiler_analysis_typechecking_core_TypeCheck);
											}
										}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
											public final Object eval() {
												return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {new common.StringCatter(" instead it has type "), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
													public final Object eval() {
														return context.localDecorated(silver.compiler.modification.primitivepattern.Init.silver_compiler_modification_primitivepattern_PrimitiveMatch_sv_349_18_errCheck2__ON__silver_compiler_modification_primitivepattern_prodPatternGadt).synthesized(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_leftpp__ON__silver_compiler_analysis_typechecking_core_TypeCheck);
													}
												})}, null);
											}
										})}, null);
									}
								})}, null);
							}
						}));
					}
				}), common.ConsCell.nil) : common.ConsCell.nil;
			}
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/compiler/modification/primitivepattern/PrimitiveMatch.sv"), Integer.valueOf(357), Integer.valueOf(16), Integer.valueOf(359), Integer.valueOf(23), Integer.valueOf(15790), Integer.valueOf(15984));
			}
		});

		synthesizedAttributes[Init.silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_modification_primitivepattern_PrimPattern] = new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				// The substitution passes through unchanged, so the refinement and the two checks
				// below never reach the enclosing match.
				return context.inherited(Init.silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_modification_primitivepattern_PrimPattern);
			}
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/compiler/modification/primitivepattern/PrimitiveMatch.sv"), Integer.valueOf(365), Integer.valueOf(16), Integer.valueOf(365), Integer.valueOf(29), Integer.valueOf(16264), Integer.valueOf(16277));
			}
		};

		childInheritedAttributes[i_ns][Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_modification_primitivepattern_VarBinders] = new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				// The binders get the pattern's final substitution directly.
				return context.inherited(Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_modification_primitivepattern_PrimPattern);
			}
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/compiler/modification/primitivepattern/PrimitiveMatch.sv"), Integer.valueOf(366), Integer.valueOf(18), Integer.valueOf(366), Integer.valueOf(32), Integer.valueOf(16297), Integer.valueOf(16311));
			}
		};

		localInheritedAttributes[Init.silver_compiler_modification_primitivepattern_PrimitiveMatch_sv_348_18_errCheck1__ON__silver_compiler_modification_primitivepattern_prodPatternGadt][silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_analysis_typechecking_core_TypeCheck] = new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				// The first check starts from the final substitution composed with the refinement
				// produced by unifying the scrutinee type with the expected type, so type facts
				// learned from the match are in force inside this case.
				return silver.compiler.definition.type.PcomposeSubst.invoke(new common.OriginContext(context.getNode(), null), context.contextInheritedLazy(Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_modification_primitivepattern_PrimPattern), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
					public final Object eval() {
						return PproduceRefinement.invoke(new common.OriginContext(context.getNode(), null), context.contextInheritedLazy(silver.compiler.modification.primitivepattern.Init.silver_compiler_modification_primitivepattern_scrutineeType__ON__silver_compiler_modification_primitivepattern_PrimPattern), context.localAsIsLazy(silver.compiler.modification.primitivepattern.Init.silver_compiler_modification_primitivepattern_expectedScrutineeType__ON__silver_compiler_modification_primitivepattern_prodPatternGadt));
					}
				}));
			}
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/compiler/modification/primitivepattern/PrimitiveMatch.sv"), Integer.valueOf(369), Integer.valueOf(24), Integer.valueOf(369), Integer.valueOf(113), Integer.valueOf(16478), Integer.valueOf(16567));
			}
		};

		childInheritedAttributes[i_e][silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				// The substitution is threaded in the order errCheck1, then the body, then
				// errCheck2; the body starts from errCheck1's output.
				return context.localDecorated(silver.compiler.modification.primitivepattern.Init.silver_compiler_modification_primitivepattern_PrimitiveMatch_sv_348_18_errCheck1__ON__silver_compiler_modification_primitivepattern_prodPatternGadt).synthesized(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_analysis_typechecking_core_TypeCheck);
			}
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/compiler/modification/primitivepattern/PrimitiveMatch.sv"), Integer.valueOf(370), Integer.valueOf(16), Integer.valueOf(370), Integer.valueOf(33), Integer.valueOf(16585), Integer.valueOf(16602));
			}
		};

		localInheritedAttributes[Init.silver_compiler_modification_primitivepattern_PrimitiveMatch_sv_349_18_errCheck2__ON__silver_compiler_modification_primitivepattern_prodPatternGadt][silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_analysis_typechecking_core_TypeCheck] = new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				// errCheck2 continues from the body's output substitution.
				return context.childDecorated(i_e).synthesized(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_Expr);
			}
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/compiler/modification/primitivepattern/PrimitiveMatch.sv"), Integer.valueOf(371), Integer.valueOf(24), Integer.valueOf(371), Integer.valueOf(33), Integer.valueOf(16628), Integer.valueOf(16637));
			}
		};

		childInheritedAttributes[i_e][silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				// The body's final substitution is errCheck2's output, the end of the chain.
				return context.localDecorated(silver.compiler.modification.primitivepattern.Init.silver_compiler_modification_primitivepattern_PrimitiveMatch_sv_349_18_errCheck2__ON__silver_compiler_modification_primitivepattern_prodPatternGadt).synthesized(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_analysis_typechecking_core_TypeCheck);
			}
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/compiler/modification/primitivepattern/PrimitiveMatch.sv"), Integer.valueOf(373), Integer.valueOf(17), Integer.valueOf(373), Integer.valueOf(34), Integer.valueOf(16697), Integer.valueOf(16714));
			}
		};

		localAttributes[Init.silver_compiler_modification_primitivepattern_PrimitiveMatch_sv_378_8_scrutineeName__ON__silver_compiler_modification_primitivepattern_prodPatternGadt] = new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				// The scrutinee name is "__scrutinee_" followed by a generated integer, for
				// example "__scrutinee_42"; contextOccursDefs, contextDefs and the translation all
				// read this local, so they must see the same value.
				return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {new common.StringCatter("__scrutinee_"), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
					public final Object eval() {
						return new silver.core.Isilver_core_ConvertiblePrim_Integer().getMember_toString().invoke(new common.OriginContext(context.getNode(), null), new Object[] {new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
							public final Object eval() {
								return silver.core.PgenInt.invoke(new common.OriginContext(context.getNode(), null));
							}
						})}, null);
					}
				})}, null);
			}
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/compiler/modification/primitivepattern/PrimitiveMatch.sv"), Integer.valueOf(378), Integer.valueOf(32), Integer.valueOf(378), Integer.valueOf(68), Integer.valueOf(16915), Integer.valueOf(16951));
			}
		};

		localAttributes[Init.silver_compiler_modification_primitivepattern_PrimitiveMatch_sv_379_8_contextDefs__ON__silver_compiler_modification_primitivepattern_prodPatternGadt] = new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				// Like contextOccursDefs, but each skolemized context is first substituted with
				// the body's final substitution, and its contextPatternDefs function produces
				// environment definitions; the per-pair lists are concatenated.
				return ((NodeFactory) common.Util.uncheckedCast(new silver.core.Isilver_core_Monoid_a0_a1(new silver.core.Isilver_core_Plus_List()).getMember_concat())).invoke(new common.OriginContext(context.getNode(), null), new Object[] {new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
					public final Object eval() {
						return silver.core.PzipWith.invoke(new common.OriginContext(context.getNode(), null), new NodeFactory<common.ConsCell>() {
							public final common.ConsCell invoke(final common.OriginContext originCtx, final Object[] args, final Object[] namedargs) {
								return (common.ConsCell) ((NodeFactory) silver.compiler.definition.type.PperformContextSubstitution.invoke(originCtx, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
									public final Object eval() {
										return common.Util.demandIndex(args, 0);
									}
								}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
									public final Object eval() {
										return context.childDecorated(i_e).inherited(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr);
									}
								})).decorate(context, null,null).synthesized(silver.compiler.modification.primitivepattern.Init.silver_compiler_modification_primitivepattern_contextPatternDefs__ON__silver_compiler_definition_type_Context)).invoke(originCtx, new Object[] {new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
									public final Object eval() {
										return common.Util.demandIndex(args, 1);
									}
								}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
									public final Object eval() {
										return silver.core.Pnull.invoke(originCtx, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
											public final Object eval() {
												return originCtx.attrAccessCopy(((silver.compiler.definition.core.NQNameLookup) context.childDecorated(i_qn).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupValue__ON__silver_compiler_definition_core_QName))).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_dcls__ON__silver_compiler_definition_core_QNameLookup);
											}
										})).booleanValue() ? common.ConsCell.nil : (((NNamedSignature) ((Decorable) originCtx.attrAccessCopy(((silver.compiler.definition.core.NQNameLookup) context.childDecorated(i_qn).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupValue__ON__silver_compiler_definition_core_QName))).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_dcl__ON__silver_compiler_definition_core_QNameLookup)).decorate(context, null,null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_namedSignature__ON__silver_compiler_definition_env_ValueDclInfo)).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_env_NamedSignature));
									}
								}), context.localAsIsLazy(silver.compiler.modification.primitivepattern.Init.silver_compiler_modification_primitivepattern_PrimitiveMatch_sv_378_8_scrutineeName__ON__silver_compiler_modification_primitivepattern_prodPatternGadt), context.childDecoratedSynthesizedLazy(i_qn, silver.compiler.definition.core.Init.silver_compiler_definition_core_nameLoc__ON__silver_compiler_definition_core_QName), context.contextInheritedLazy(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_modification_primitivepattern_PrimPattern)}, null);
							}
							public final TypeRep getType() {
								return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new BaseTypeRep("silver:compiler:definition:type:Context")), new BaseTypeRep("silver:compiler:definition:type:Context")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:env:Def")));
							}
							public final String toString() {
								return "lambda at silver:compiler:modification:primitivepattern:PrimitiveMatch.sv:381:6";
							}
						}, context.localAsIsLazy(silver.compiler.modification.primitivepattern.Init.silver_compiler_modification_primitivepattern_prod_contexts__ON__silver_compiler_modification_primitivepattern_prodPatternGadt), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
							public final Object eval() {
								return silver.core.Pnull.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
									public final Object eval() {
										return new common.OriginContext(context.getNode(), null).attrAccessCopy(((silver.compiler.definition.core.NQNameLookup) context.childDecorated(i_qn).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupValue__ON__silver_compiler_definition_core_QName))).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_dcls__ON__silver_compiler_definition_core_QNameLookup);
									}
								})).booleanValue() ? common.ConsCell.nil : (((NNamedSignature) ((Decorable) new common.OriginContext(context.getNode(), null).attrAccessCopy(((silver.compiler.definition.core.NQNameLookup) context.childDecorated(i_qn).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupValue__ON__silver_compiler_definition_core_QName))).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_dcl__ON__silver_compiler_definition_core_QNameLookup)).decorate(context, null,null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_namedSignature__ON__silver_compiler_definition_env_ValueDclInfo)).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_type_contexts__ON__silver_compiler_definition_env_NamedSignature));
							}
						}));
					}
				})}, null);
			}
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/compiler/modification/primitivepattern/PrimitiveMatch.sv"), Integer.valueOf(379), Integer.valueOf(29), Integer.valueOf(386), Integer.valueOf(107), Integer.valueOf(16982), Integer.valueOf(17386));
			}
		};

		childInheritedAttributes[i_e][silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return (new silver.compiler.definition.env.PnewScopeEnv(false, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
					public final Object eval() {
						// The body's scope holds the context definitions followed by the binders'
						// definitions, opened on top of the binders' own environment, so the
						// occurs declarations given to the binders are visible too.
						return ((NodeFactory) common.Util.uncheckedCast(new silver.core.Isilver_core_Semigroup_a0_a1(new silver.core.Isilver_core_Alt_List()).getMember_append())).invoke(new common.OriginContext(context.getNode(), null), new Object[] {context.localAsIsLazy(silver.compiler.modification.primitivepattern.Init.silver_compiler_modification_primitivepattern_PrimitiveMatch_sv_379_8_contextDefs__ON__silver_compiler_modification_primitivepattern_prodPatternGadt), context.childDecoratedSynthesizedLazy(i_ns, silver.compiler.modification.primitivepattern.Init.silver_compiler_definition_env_defs__ON__silver_compiler_modification_primitivepattern_VarBinders)}, null);
					}
				}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
					public final Object eval() {
						return context.childDecorated(i_ns).inherited(silver.compiler.modification.primitivepattern.Init.silver_compiler_definition_env_env__ON__silver_compiler_modification_primitivepattern_VarBinders);
					}
				})));
			}
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/compiler/modification/primitivepattern/PrimitiveMatch.sv"), Integer.valueOf(387), Integer.valueOf(10), Integer.valueOf(387), Integer.valueOf(53), Integer.valueOf(17398), Integer.valueOf(17441));
			}
		};

		childInheritedAttributes[i_e][silver.compiler.definition.core.Init.silver_compiler_definition_core_isRoot__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				// The body is not the root expression of its enclosing definition.
				return false;
			}
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/compiler/modification/primitivepattern/PrimitiveMatch.sv"), Integer.valueOf(389), Integer.valueOf(13), Integer.valueOf(389), Integer.valueOf(18), Integer.valueOf(17457), Integer.valueOf(17462));
			}
		};

		synthesizedAttributes[Init.silver_compiler_translation_java_core_translation__ON__silver_compiler_modification_primitivepattern_PrimPattern] = new common.Lazy() {
			public final Object eval(final DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				// Produces "if(scrutineeNode instanceof P) { ...binders... return (T)body; }". For
				// example, if the production name is Pfoo, there are no contexts, the binders
				// translate to X, the return type translates to Object and the body to y, the text
				// is "if(scrutineeNode instanceof Pfoo) { X return (Object)y; }".
				return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {new common.StringCatter("if(scrutineeNode instanceof "), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
					public final Object eval() {
						return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
							public final Object eval() {
								return silver.compiler.translation.java.core.PmakeProdName.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
									public final Object eval() {
										return new common.OriginContext(context.getNode(), null).attrAccessCopy(((silver.compiler.definition.core.NQNameLookup) context.childDecorated(i_qn).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupValue__ON__silver_compiler_definition_core_QName))).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_core_QNameLookup);
									}
								}));
							}
						}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
							public final Object eval() {
								return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {new common.StringCatter(") { "), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
									public final Object eval() {
										return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
											public final Object eval() {
												// A typed local is declared only when the production
												// has contexts, for example "final Pfoo
												// __scrutinee_3 = (Pfoo)scrutineeNode; "; with no
												// contexts this part is the empty string.
												return (silver.core.Pnull.invoke(new common.OriginContext(context.getNode(), null), context.localAsIsLazy(silver.compiler.modification.primitivepattern.Init.silver_compiler_modification_primitivepattern_prod_contexts__ON__silver_compiler_modification_primitivepattern_prodPatternGadt)).booleanValue()) ? new common.StringCatter("") : new common.StringCatter(new common.StringCatter("final "), new common.StringCatter(silver.compiler.translation.java.core.PmakeProdName.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
													public final Object eval() {
														return new common.OriginContext(context.getNode(), null).attrAccessCopy((silver.compiler.definition.core.NQNameLookup) context.childDecorated(i_qn).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupValue__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_core_QNameLookup);
													}
												})), new common.StringCatter(new common.StringCatter(" "), new common.StringCatter((common.StringCatter) context.localAsIs(silver.compiler.modification.primitivepattern.Init.silver_compiler_modification_primitivepattern_PrimitiveMatch_sv_378_8_scrutineeName__ON__silver_compiler_modification_primitivepattern_prodPatternGadt), new common.StringCatter(new common.StringCatter(" = ("), new common.StringCatter(silver.compiler.translation.java.core.PmakeProdName.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
													public final Object eval() {
														return new common.OriginContext(context.getNode(), null).attrAccessCopy((silver.compiler.definition.core.NQNameLookup) context.childDecorated(i_qn).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupValue__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_core_QNameLookup);
													}
												})), new common.StringCatter(")scrutineeNode; ")))))));
											}
										}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
											public final Object eval() {
												return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(i_ns, Init.silver_compiler_translation_java_core_translation__ON__silver_compiler_modification_primitivepattern_VarBinders), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
													public final Object eval() {
														return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {new common.StringCatter(" return ("), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
															public final Object eval() {
																return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
																	public final Object eval() {
																		// The return cast uses the return type after
																		// applying the final substitution, so type variables
																		// resolved during checking appear in their solved
																		// form.
																		return silver.compiler.definition.type.PperformSubstitution.invoke(new common.OriginContext(context.getNode(), null), context.contextInheritedLazy(silver.compiler.modification.primitivepattern.Init.silver_compiler_modification_primitivepattern_returnType__ON__silver_compiler_modification_primitivepattern_PrimPattern), context.contextInheritedLazy(Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_modification_primitivepattern_PrimPattern)).decorate(context, null,null).synthesized(silver.compiler.translation.java.type.Init.silver_compiler_translation_java_type_transType__ON__silver_compiler_definition_type_Type);
																	}
																}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
																	public final Object eval() {
																		return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {new common.StringCatter(")"), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
																			public final Object eval() {
																				return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(i_e, silver.compiler.translation.java.core.Init.silver_compiler_translation_java_core_translation__ON__silver_compiler_definition_core_Expr), new common.StringCatter("; }")}, null);
																			}
																		})}, null);
																	}
																})}, null);
															}
														})}, null);
													}
												})}, null);
											}
										})}, null);
									}
								})}, null);
							}
						})}, null);
					}
				})}, null);
			}
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/compiler/modification/primitivepattern/PrimitiveMatch.sv"), Integer.valueOf(391), Integer.valueOf(20), Integer.valueOf(393), Integer.valueOf(131), Integer.valueOf(17487), Integer.valueOf(17875));
			}
		};

	}

}
