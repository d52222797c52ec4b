package silver.compiler.extension.strategyattr;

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
import common.RTTIManager;
import common.Reflection;
import common.StringCatter;
import common.Thunk;
import common.Tracked;
import common.TypeRep;
import common.Util;
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;

import java.util.Arrays;

import silver.compiler.definition.core.NExpr;
import silver.compiler.definition.core.NName;
import silver.compiler.definition.core.PapplicationEmpty;
import silver.compiler.definition.core.PapplicationExpr;
import silver.compiler.definition.core.PbaseExpr;
import silver.compiler.definition.core.PbogusContext;
import silver.compiler.definition.core.PerrorExpr;
import silver.compiler.definition.core.PnameIdLower;
import silver.compiler.definition.core.PoneAppExprs;
import silver.compiler.definition.core.PplusPlus;
import silver.compiler.definition.core.PpresentAppExpr;
import silver.compiler.definition.core.PqNameCons;
import silver.compiler.definition.core.PqNameId;
import silver.compiler.definition.core.PstringConst;
import silver.compiler.definition.core.TColonColon_t;
import silver.compiler.definition.core.TColon_t;
import silver.compiler.definition.core.TEnd_kwd;
import silver.compiler.definition.core.TEqual_t;
import silver.compiler.definition.core.TIdLower_t;
import silver.compiler.definition.core.TLParen_t;
import silver.compiler.definition.core.TPlusPlus_t;
import silver.compiler.definition.core.TRParen_t;
import silver.compiler.definition.core.TString_t;
import silver.compiler.definition.env.NNamedSignature;
import silver.compiler.definition.env.PisDecorable;
import silver.compiler.definition.env.PlhsDef;
import silver.compiler.definition.env.PnewScopeEnv;
import silver.compiler.definition.env.PsearchEnvTree;
import silver.compiler.definition.flow.driver.PconstructAnonymousGraph;
import silver.compiler.definition.type.NType;
import silver.compiler.definition.type.PappType;
import silver.compiler.definition.type.PemptySubst;
import silver.compiler.definition.type.PnonterminalType;
import silver.compiler.definition.type.PstarKind;
import silver.compiler.definition.type.Punify;
import silver.compiler.definition.type.syntax.NTypeExpr;
import silver.compiler.definition.type.syntax.PtyperepTypeExpr;
import silver.compiler.extension.patternmatching.NMRuleList;
import silver.compiler.extension.patternmatching.PcaseExpr;
import silver.compiler.metatranslation.PmakeName;
import silver.compiler.modification.let_fix.PassignExpr;
import silver.compiler.modification.let_fix.PassignListSingle;
import silver.compiler.modification.let_fix.Pletp_c;
import silver.compiler.modification.let_fix.TIn_kwd;
import silver.compiler.modification.let_fix.TLet_kwd;
import silver.core.Isilver_core_Monoid_a0_a1;
import silver.core.Isilver_core_Plus_List;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NLocation;
import silver.core.NOriginInfo;
import silver.core.PambientOrigin;
import silver.core.PbogusLoc;
import silver.core.Perror;
import silver.core.PfromMaybe;
import silver.core.PgetParsedOriginLocation;
import silver.core.Phead;
import silver.core.Ploc;
import silver.core.Pnothing;
import silver.core.PoriginAndRedexOriginInfo;
import silver.core.PoriginOriginInfo;
import silver.langutil.CAerrors;
import silver.langutil.PwrnFromOrigin;

/**
 * Node for one rule strategy; it has no forward, so every attribute it supports must come from the
 * static tables filled in initProductionAttributeDefinitions.
 */
public final class PrewriteRule extends NStrategyExpr {
    /**
     * Child positions. The same indices select rows of childInheritedAttributes, cases in
     * getChild, getChildLazy and isChildDecorable, and arguments in the context.childDecorated
     * calls, so they must stay in step with the order of childNames, childTypes and the reify and
     * constructDirect argument order.
     */
    public static final int i_id = 0;
    public static final int i_ty = 1;
    public static final int i_ml = 2;
    /**
     * Names of the three children in index order. getChildNames hands out this array itself rather
     * than a copy, so a caller that writes into it changes it for every node of this kind.
     */
    public static final String[] childNames;
    /**
     * Full nonterminal names of the children in the same order as childNames, so entry 1 is the
     * type of the child at i_ty.
     */
    public static final String[] childTypes;
    /**
     * Number of local attributes, taken from Init; it sizes every per-local table below, so it
     * must be assigned before any of them.
     */
    public static final int num_local_attrs;
    /**
     * Names of the locals indexed by local key, read by getNameOfLocalAttr.
     */
    public static final String[] occurs_local;
    /**
     * Evaluators for synthesized attributes, indexed by the attribute numbers of NStrategyExpr; an
     * entry stays null until initProductionAttributeDefinitions assigns it, and getSynthesized
     * returns that null as it is.
     */
    public static final Lazy[] synthesizedAttributes;
    /**
     * One row per child, each sized to the inherited attribute count of that child's own
     * nonterminal, so the column index must be an attribute number of the child's type, not of
     * StrategyExpr.
     */
    public static final Lazy[][] childInheritedAttributes;
    /**
     * Per-local flags returned by isLocalDecorable.
     */
    public static final boolean[] localDecorable;
    /**
     * Evaluators for the local attributes checkExpr, myFlow, myProds, myFlowGraph, partialRes and
     * totalRes, indexed by the local keys from Init.
     */
    public static final Lazy[] localAttributes;
    /**
     * Decoration-site evaluators per local, returned by getLocalDecSite; left empty here.
     */
    public static final Lazy[] localDecSites;
    /**
     * Per-local arrays of inherited-attribute evaluators used when a local is decorated; only the
     * checkExpr row is written in this class.
     */
    public static final Lazy[][] localInheritedAttributes;
    /**
     * Sized for the inherited attributes of StrategyExpr but never filled here, since hasForward
     * reports false.
     */
    public static final Lazy[] forwardInheritedAttributes;
    /**
     * Per-local flags returned by getLocalIsForward; none are set here, so each stays false.
     */
    public static final boolean[] localIsForward;
    /**
     * One entry per child, all -1, in the same index order as the i_ constants.
     */
    public static final int[] childInhContextTypeVars;
    /**
     * Per-local counterpart of childInhContextTypeVars, left at the Java default of zero.
     */
    public static final int[] localInhContextTypeVars;
    
    static {
        // Static finals are assigned in textual order, so this count has to come first: the
        // following allocations read it.
        num_local_attrs = Init.count_local__ON__silver_compiler_extension_strategyattr_rewriteRule;
        // Every per-local array is allocated with num_local_attrs slots, so a local key from Init
        // must be below that count.
        occurs_local = new String[PrewriteRule.num_local_attrs];
        // Sized by NStrategyExpr.num_syn_attrs so the attribute numbers of the nonterminal index
        // it directly.
        synthesizedAttributes = new Lazy[NStrategyExpr.num_syn_attrs];
        // Order here must match i_id, i_ty and i_ml; reify uses the same three type names for
        // childASTs 0, 1 and 2.
        childTypes = new String[] { "silver:compiler:definition:core:Name", "silver:compiler:definition:type:syntax:TypeExpr", "silver:compiler:extension:patternmatching:MRuleList" };
        childNames = new String[] { "id", "ty", "ml" };
        // Exactly three rows, one per child; the three lines below give each row the length of
        // that child's inherited attribute set.
        childInheritedAttributes = new Lazy[3][];
        // Row for the name child, sized by NName.num_inh_attrs.
        PrewriteRule.childInheritedAttributes[i_id] = new Lazy[NName.num_inh_attrs];
        // Row for the type child, sized by NTypeExpr.num_inh_attrs.
        PrewriteRule.childInheritedAttributes[i_ty] = new Lazy[NTypeExpr.num_inh_attrs];
        // Row for the rule list; its frame slot is filled in initProductionAttributeDefinitions.
        PrewriteRule.childInheritedAttributes[i_ml] = new Lazy[NMRuleList.num_inh_attrs];
        localDecorable = new boolean[PrewriteRule.num_local_attrs];
        localAttributes = new Lazy[PrewriteRule.num_local_attrs];
        localDecSites = new Lazy[PrewriteRule.num_local_attrs];
        localInheritedAttributes = new Lazy[PrewriteRule.num_local_attrs][];
        // Allocated at the StrategyExpr inherited count even though evalForward is never expected
        // to run.
        forwardInheritedAttributes = new Lazy[NStrategyExpr.num_inh_attrs];
        localIsForward = new boolean[PrewriteRule.num_local_attrs];
        // Length three, matching getNumberOfChildren.
        childInhContextTypeVars = new int[] { -1, -1, -1 };
        localInhContextTypeVars = new int[PrewriteRule.num_local_attrs];
        // The singletons are created last, after every table they hand out through getChildNames,
        // getChildTypes and getChildInheritedAttributes exists.
        prodleton = new Prodleton();
        factory = new Factory();
    }
    
    /**
     * Each child field holds either an unforced value or the forced node; the getChild_ accessors
     * overwrite it with the forced result, while getChildLazy and updateOriginInfo pass it on
     * untouched.
     */
    private Object child_id;
    private Object child_ty;
    private Object child_ml;
    /**
     * Single shared Prodleton, returned by getProdleton for runtime reflection on this node kind.
     */
    public static final RTTIManager.Prodleton<PrewriteRule> prodleton;
    /**
     * Shared factory that builds this node from a child array and an annotation array.
     */
    public static final NodeFactory<NStrategyExpr> factory;
    
    /**
     * Full constructor; origin, the uniqueness flag and the genName annotation go to the
     * superclass, and the children are stored without being forced.
     */
    public PrewriteRule(final NOriginInfo origin, final boolean isUniqueInvocation, final Object id, final Object ty, final Object ml, final Object genName) {
        super(origin, isUniqueInvocation, genName);
        this.child_id = id;
        this.child_ty = ty;
        this.child_ml = ml;
    }
    
    /**
     * Shorthand with isUniqueInvocation false.
     */
    public PrewriteRule(final NOriginInfo origin, final Object id, final Object ty, final Object ml, final Object genName) {
        this(origin, false, id, ty, ml, genName);
    }
    
    /**
     * Shorthand with a null origin.
     */
    public PrewriteRule(final boolean isUniqueInvocation, final Object id, final Object ty, final Object ml, final Object genName) {
        this(null, isUniqueInvocation, id, ty, ml, genName);
    }
    
    /**
     * Shorthand with a null origin and isUniqueInvocation false; constructDirect uses it.
     */
    public PrewriteRule(final Object id, final Object ty, final Object ml, final Object genName) {
        this(null, id, ty, ml, genName);
    }
    
    /**
     * Forces the stored child with Util.demand and writes the result back, so the first call pays
     * for evaluation and later calls return the cached node; a value that is not an NName fails
     * the cast with ClassCastException.
     */
    public final NName getChild_id() {
        // Util.demand is applied even when the field already holds a forced node, so a cached
        // child passes through it again on each call.
        final NName result = (NName)Util.demand(this.child_id);
        this.child_id = result;
        return result;
    }
    
    /**
     * Same force-and-cache pattern as getChild_id, for the type expression child.
     */
    public final NTypeExpr getChild_ty() {
        final NTypeExpr result = (NTypeExpr)Util.demand(this.child_ty);
        this.child_ty = result;
        return result;
    }
    
    /**
     * Same force-and-cache pattern, for the match rule list child; evalUndecorate and duplicate
     * rely on these accessors or the decorated context rather than the raw field.
     */
    public final NMRuleList getChild_ml() {
        final NMRuleList result = (NMRuleList)Util.demand(this.child_ml);
        this.child_ml = result;
        return result;
    }
    
    @Override
    public boolean isChildDecorable(final int index) {
        switch (index) {
            case i_id: {
                return true;
            }
            case i_ty: {
                return true;
            }
            case i_ml: {
                return true;
            }
            default: {
                return false;
            }
        }
    }
    
    @Override
    public Object getChild(final int index) {
        switch (index) {
            case i_id: {
                return this.getChild_id();
            }
            case i_ty: {
                return this.getChild_ty();
            }
            case i_ml: {
                return this.getChild_ml();
            }
            default: {
                return null;
            }
        }
    }
    
    @Override
    public Object getChildLazy(final int index) {
        switch (index) {
            case i_id: {
                return this.child_id;
            }
            case i_ty: {
                return this.child_ty;
            }
            case i_ml: {
                return this.child_ml;
            }
            default: {
                return null;
            }
        }
    }
    
    @Override
    public Lazy getChildDecSite(final int index) {
        // The switch has only a default branch, so no child has a decoration site and every index
        // returns null.
        switch (index) {
            default: {
                return null;
            }
        }
    }
    
    @Override
    public final int getNumberOfChildren() {
        // Fixed at three, matching childNames, childTypes and the i_ constants.
        return 3;
    }
    
    @Override
    public Lazy getSynthesized(final int index) {
        // Plain array lookup; an index outside the table throws ArrayIndexOutOfBoundsException and
        // an unset entry comes back as null.
        return PrewriteRule.synthesizedAttributes[index];
    }
    
    @Override
    public Lazy[] getLocalInheritedAttributes(final int key) {
        // Returns the shared row itself, so the returned array is the one the definitions above
        // write into.
        return PrewriteRule.localInheritedAttributes[key];
    }
    
    @Override
    public Lazy[] getChildInheritedAttributes(final int key) {
        // key is a child index, 0 to 2; the returned row is indexed by the child's own inherited
        // attribute numbers.
        return PrewriteRule.childInheritedAttributes[key];
    }
    
    @Override
    public Node evalUndecorate(final DecoratedNode context) {
        // Rebuilds an undecorated node from the undecorated forms of the context's children,
        // keeping this node's origin and genName annotation; isUniqueInvocation falls back to
        // false through the five-argument constructor.
        return new PrewriteRule(this.origin, context.<NName>childUndecoratedLazy(i_id), context.<NTypeExpr>childUndecoratedLazy(i_ty), context.<NMRuleList>childUndecoratedLazy(i_ml), this.anno_silver_compiler_extension_strategyattr_genName);
    }
    
    @Override
    public boolean hasForward() {
        // No forward exists, so attribute lookups that miss the tables cannot fall back to a
        // forwarded tree.
        return false;
    }
    
    @Override
    public Node evalForward(final DecoratedNode context) {
        // Reached only if a caller ignores hasForward returning false; it raises an internal error
        // instead of returning a tree.
        throw new SilverInternalError("Production silver:compiler:extension:strategyattr:rewriteRule erroneously claimed to forward");
    }
    
    @Override
    public Lazy[] getForwardInheritedAttributes() {
        // Returns the allocated but unfilled forward table.
        return PrewriteRule.forwardInheritedAttributes;
    }
    
    @Override
    public boolean getLocalIsForward(final int key) {
        // Read from localIsForward, which is never set here, so this yields false for every valid
        // key.
        return PrewriteRule.localIsForward[key];
    }
    
    @Override
    public boolean isLocalDecorable(final int key) {
        // Index must be below num_local_attrs or the lookup throws.
        return PrewriteRule.localDecorable[key];
    }
    
    @Override
    public Lazy getLocal(final int key) {
        // Returns the evaluator for a local key; the six locals assigned in
        // initProductionAttributeDefinitions are the only non-null entries written here.
        return PrewriteRule.localAttributes[key];
    }
    
    @Override
    public Lazy getLocalDecSite(final int key) {
        // Entries are never written in this class, so the result is null unless another part of
        // the program fills the table.
        return PrewriteRule.localDecSites[key];
    }
    
    @Override
    public final int getNumberOfLocalAttrs() {
        // Same count used to size every per-local table.
        return PrewriteRule.num_local_attrs;
    }
    
    @Override
    public final String getNameOfLocalAttr(final int index) {
        // Name lookup by local key; null where no name was recorded.
        return PrewriteRule.occurs_local[index];
    }
    
    @Override
    public String getName() {
        // Full production name, the same string used by Prodleton.getName, Factory.toString and
        // the reify error messages.
        return "silver:compiler:extension:strategyattr:rewriteRule";
    }
    
    @Override
    public NStrategyExpr duplicate(final Node redex, final ConsCell notes) {
        // Choosing between the two origin kinds is the only place the redex argument is used;
        // children never receive it.
        final NOriginInfo oi = (redex != null) ? new PoriginAndRedexOriginInfo(this, redex, notes, true, notes, OriginsUtil.SET_AT_NEW_OIT) : new PoriginOriginInfo(this, true, notes, OriginsUtil.SET_AT_NEW_OIT);
        return new PrewriteRule(oi, this.isUnique, this.getChild_id().duplicate(null, notes), this.getChild_ty().duplicate(null, notes), this.getChild_ml().duplicate(null, notes), this.anno_silver_compiler_extension_strategyattr_genName);
    }
    
    @Override
    public NStrategyExpr updateOriginInfo(final NOriginInfo oi) {
        return new PrewriteRule(oi, this.isUnique, this.child_id, this.child_ty, this.child_ml, this.anno_silver_compiler_extension_strategyattr_genName);
    }
    
    @Override
    public final TypeRep getType() {
        return new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr");
    }
    
    /**
     * Fills the shared tables once for all instances; because it is a static method, calling it
     * first runs the static initializer, so the arrays it writes into are already allocated.
     */
    static void initProductionAttributeDefinitions() {
        // unparse joins seven pieces with String append: "rule on ", the name, "::", the type's
        // unparse, " of ", the rule list's unparse and " end". For a rule named x on type Expr
        // whose rules unparse as R it yields "rule on x::Expr of R end". Each right-hand piece
        // sits in a Thunk, so a child's unparse is only computed when the string is actually
        // demanded.
        PrewriteRule.synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
            @Override
            public final Object eval(final DecoratedNode context) {
                // Each append nests the rest of the string as its second argument, so the pieces
                // are joined right to left while keeping left-to-right order in the result.
                return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] { new StringCatter("rule on "), new Thunk(new Thunk.Evaluable<Object>() {
                    @Override
                    public final Object eval() {
                        // The name child is decorated here only for its name attribute; the lazy
                        // read means an unused unparse never decorates it.
                        return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] { context.childDecoratedSynthesizedLazy(i_id, silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name), new Thunk(new Thunk.Evaluable<Object>() {
                            @Override
                            public final Object eval() {
                                return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] { new StringCatter("::"), new Thunk(new Thunk.Evaluable<Object>() {
                                    @Override
                                    public final Object eval() {
                                        // Uses the type expression's own unparse rather than its
                                        // typerep, so the text keeps the type as the user wrote
                                        // it.
                                        return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] { context.childDecoratedSynthesizedLazy(i_ty, silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExpr), new Thunk(new Thunk.Evaluable<Object>() {
                                            @Override
                                            public final Object eval() {
                                                return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] { new StringCatter(" of "), new Thunk(new Thunk.Evaluable<Object>() {
                                                    @Override
                                                    public final Object eval() {
                                                        // The innermost append ends the chain with " end",
                                                        // so the rule list's unparse is always followed by
                                                        // that suffix.
                                                        return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] { context.childDecoratedSynthesizedLazy(i_ml, silver.compiler.extension.patternmatching.Init.silver_langutil_unparse__ON__silver_compiler_extension_patternmatching_MRuleList), new StringCatter(" end") }, null);
                                                    }
                                                }) }, null);
                                            }
                                        }) }, null);
                                    }
                                }) }, null);
                            }
                        }) }, null);
                    }
                }) }, null);
            }
            
            @Override
            public final NLocation getSourceLocation() {
                // Span of this equation in the grammar source, returned through getSourceLocation;
                // the other getSourceLocation overrides below do the same for their own equations.
                return new Ploc(new StringCatter("../grammars/silver/compiler/extension/strategyattr/StrategyExpr.sv"), 784, 16, 784, 93, 32891, 32968);
            }
        };
        // The rule list inherits this node's frame unchanged, so its own translations see the same
        // enclosing production signature that partialTranslation and totalTranslation read.
        PrewriteRule.childInheritedAttributes[i_ml][silver.compiler.extension.patternmatching.Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_patternmatching_MRuleList] = new Lazy() {
            @Override
            public final Object eval(final DecoratedNode context) {
                // Reads the frame inherited by this StrategyExpr; if the parent supplies none, the
                // failure surfaces only when the rule list demands it.
                return context.<Object>inherited(Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_strategyattr_StrategyExpr);
            }
            
            @Override
            public final NLocation getSourceLocation() {
                return new Ploc(new StringCatter("../grammars/silver/compiler/extension/strategyattr/StrategyExpr.sv"), 785, 2, 785, 36, 32972, 33006);
            }
        };
        // liftedStrategies is a collection attribute; the collection object is created only when
        // the slot is still empty, so an existing collection and the pieces already added to it
        // are kept.
        if (PrewriteRule.synthesizedAttributes[Init.silver_compiler_extension_strategyattr_liftedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExpr] == null) {
            // The collection is keyed by the same attribute number used as its slot.
            PrewriteRule.synthesizedAttributes[Init.silver_compiler_extension_strategyattr_liftedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new CAliftedStrategies(Init.silver_compiler_extension_strategyattr_liftedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExpr);
        }
        ((CollectionAttribute)PrewriteRule.synthesizedAttributes[Init.silver_compiler_extension_strategyattr_liftedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExpr]).setBase(new Lazy() {
            @Override
            public final Object eval(final DecoratedNode context) {
                // The base is mempty of the List monoid, an empty list, so this production adds no
                // lifted strategies of its own and the collected result holds only pieces added
                // elsewhere.
                return Util.<Object>uncheckedCast(new Isilver_core_Monoid_a0_a1(new Isilver_core_Plus_List()).getMember_mempty());
            }
            
            @Override
            public final NLocation getSourceLocation() {
                return new Ploc(new StringCatter("../grammars/silver/compiler/extension/strategyattr/StrategyExpr.sv"), 19, 0, 19, 86, 921, 1007);
            }
        });
        // Totality of the rule is delegated wholesale to the rule list's isTotalInProd, with no
        // change made here.
        PrewriteRule.synthesizedAttributes[Init.silver_compiler_extension_strategyattr_isTotalInProd__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
            @Override
            public final Object eval(final DecoratedNode context) {
                // Decorating the rule list child for this read uses the inherited attributes set
                // in childInheritedAttributes, including the frame copied above.
                return context.childDecorated(i_ml).<Object>synthesized(Init.silver_compiler_extension_strategyattr_isTotalInProd__ON__silver_compiler_extension_patternmatching_MRuleList);
            }
            
            @Override
            public final NLocation getSourceLocation() {
                return new Ploc(new StringCatter("../grammars/silver/compiler/extension/strategyattr/StrategyExpr.sv"), 787, 22, 787, 38, 33030, 33046);
            }
        };
        // Case expression over the rules, built only to type-check them and report their errors
        PrewriteRule.localAttributes[Init.silver_compiler_extension_strategyattr_checkExpr__ON__silver_compiler_extension_strategyattr_rewriteRule] = new Lazy() {
            @Override
            public final Object eval(final DecoratedNode context) {
                // Builds caseExpr with one scrutinee, the rule's type wrapped by hackLHSExprType;
                // its rule list is a fresh copy of ml turned into match rules; its failure
                // expression is an errorExpr with no errors; and its result type is the type
                // child's typerep. The boolean after the rules is passed as false.
                return new PcaseExpr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new ConsCell(new PhackLHSExprType(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable<Object>() {
                    @Override
                    public final Object eval() {
                        // Scrutinee type: the typerep of the type child with asDecoratedType
                        // applied, so for a nonterminal type the case sees the decorated form the
                        // rule will match against; attrAccessCopy is applied both before
                        // decorating the type and to the result.
                        return new OriginContext(context.getNode(), null).attrAccessCopy((NType)((Decorable)new OriginContext(context.getNode(), null).attrAccessCopy((NType)context.childDecorated(i_ty).synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr))).decorate(context, null, null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_asDecoratedType__ON__silver_compiler_definition_type_Type));
                    }
                })), ConsCell.nil), new Thunk(new Thunk.Evaluable<Object>() {
                    @Override
                    public final Object eval() {
                        // ml is undecorated and duplicated first so that this copy is decorated
                        // separately from the ml child, with its own inherited attributes;
                        // populateInh pairs the five attribute numbers with the five evaluators
                        // below by position, so the two lists must keep the same order.
                        return ((NMRuleList)((Tracked)context.childDecorated(i_ml).undecorate()).duplicate(new OriginContext(context.getNode(), null))).decorate(context, Util.populateInh(NMRuleList.num_inh_attrs, new int[] { silver.compiler.extension.patternmatching.Init.silver_compiler_definition_env_env__ON__silver_compiler_extension_patternmatching_MRuleList, silver.compiler.extension.patternmatching.Init.silver_compiler_definition_env_config__ON__silver_compiler_extension_patternmatching_MRuleList, silver.compiler.extension.patternmatching.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_extension_patternmatching_MRuleList, silver.compiler.extension.patternmatching.Init.silver_compiler_extension_patternmatching_matchRulePatternSize__ON__silver_compiler_extension_patternmatching_MRuleList, silver.compiler.extension.patternmatching.Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_patternmatching_MRuleList }, new Lazy[] { new Lazy() {
                            @Override
                            public final Object eval(final DecoratedNode context) {
                                // env for the copied rules is this node's inherited env, not the
                                // scoped env that checkExpr itself receives.
                                return context.<Object>inherited(Init.silver_compiler_definition_env_env__ON__silver_compiler_extension_strategyattr_StrategyExpr);
                            }
                            
                            @Override
                            public final NLocation getSourceLocation() {
                                return new Ploc(new StringCatter("../grammars/silver/compiler/extension/strategyattr/StrategyExpr.sv"), 797, 14, 797, 21, 33483, 33490);
                            }
                        }, new Lazy() {
                            @Override
                            public final Object eval(final DecoratedNode context) {
                                // Passes this node's config through unchanged.
                                return context.<Object>inherited(Init.silver_compiler_definition_env_config__ON__silver_compiler_extension_strategyattr_StrategyExpr);
                            }
                            
                            @Override
                            public final NLocation getSourceLocation() {
                                return new Ploc(new StringCatter("../grammars/silver/compiler/extension/strategyattr/StrategyExpr.sv"), 798, 17, 798, 27, 33509, 33519);
                            }
                        }, new Lazy() {
                            @Override
                            public final Object eval(final DecoratedNode context) {
                                // Passes the inherited grammar name through unchanged.
                                return context.<Object>inherited(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_extension_strategyattr_StrategyExpr);
                            }
                            
                            @Override
                            public final NLocation getSourceLocation() {
                                return new Ploc(new StringCatter("../grammars/silver/compiler/extension/strategyattr/StrategyExpr.sv"), 799, 22, 799, 37, 33543, 33558);
                            }
                        }, new Lazy() {
                            @Override
                            public final Object eval(final DecoratedNode context) {
                                // Pattern size 1 matches the single scrutinee in the case built
                                // above; with two scrutinees this would have to be 2.
                                return 1;
                            }
                            
                            @Override
                            public final NLocation getSourceLocation() {
                                return new Ploc(new StringCatter("../grammars/silver/compiler/extension/strategyattr/StrategyExpr.sv"), 800, 31, 800, 32, 33592, 33593);
                            }
                        }, new Lazy() {
                            @Override
                            public final Object eval(final DecoratedNode context) {
                                // frame for the copied rules is an error value, so obtaining
                                // matchRuleList must not demand it; if anything does, evaluation
                                // stops with "not needed".
                                return Util.<Object>uncheckedCast(Perror.invoke(new OriginContext(context.getNode(), null), new StringCatter("not needed")));
                            }
                            
                            @Override
                            public final NLocation getSourceLocation() {
                                return new Ploc(new StringCatter("../grammars/silver/compiler/extension/strategyattr/StrategyExpr.sv"), 801, 16, 801, 35, 33611, 33630);
                            }
                        } }), null).<Object>synthesized(silver.compiler.extension.patternmatching.Init.silver_compiler_extension_patternmatching_matchRuleList__ON__silver_compiler_extension_patternmatching_MRuleList);
                    }
                }), false, new PerrorExpr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, ConsCell.nil), context.<Object>childDecoratedSynthesizedLazy(i_ty, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr));
            }
            
            @Override
            public final NLocation getSourceLocation() {
                return new Ploc(new StringCatter("../grammars/silver/compiler/extension/strategyattr/StrategyExpr.sv"), 792, 4, 804, 17, 33217, 33700);
            }
        };
        // The attribute numbers in this block come from the core Expr nonterminal, since checkExpr
        // is a case expression; they index the checkExpr row of localInheritedAttributes.
        PrewriteRule.localInheritedAttributes[Init.silver_compiler_extension_strategyattr_checkExpr__ON__silver_compiler_extension_strategyattr_rewriteRule][silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Expr] = new Lazy() {
            @Override
            public final Object eval(final DecoratedNode context) {
                // checkExpr's env is a new scope holding one definition over the inherited env, so
                // inside the case the rule's name resolves as a left-hand-side name while every
                // other name resolves as before.
                return new PnewScopeEnv(false, new ConsCell(new Thunk(new Thunk.Evaluable<Object>() {
                    @Override
                    public final Object eval() {
                        // lhsDef is built from the grammar name, the name's location, its text and
                        // the type child's typerep; with name x and type Expr, x is bound with
                        // type Expr in the new scope.
                        return PlhsDef.invoke(new OriginContext(context.getNode(), null), context.contextInheritedLazy(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_extension_strategyattr_StrategyExpr), context.<Object>childDecoratedSynthesizedLazy(i_id, silver.compiler.definition.core.Init.silver_compiler_definition_core_nameLoc__ON__silver_compiler_definition_core_Name), context.<Object>childDecoratedSynthesizedLazy(i_id, silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name), context.<Object>childDecoratedSynthesizedLazy(i_ty, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr));
                    }
                }), ConsCell.nil), context.contextInheritedLazy(Init.silver_compiler_definition_env_env__ON__silver_compiler_extension_strategyattr_StrategyExpr));
            }
            
            @Override
            public final NLocation getSourceLocation() {
                return new Ploc(new StringCatter("../grammars/silver/compiler/extension/strategyattr/StrategyExpr.sv"), 806, 4, 806, 84, 33724, 33804);
            }
        };
        PrewriteRule.localInheritedAttributes[Init.silver_compiler_extension_strategyattr_checkExpr__ON__silver_compiler_extension_strategyattr_rewriteRule][silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_Expr] = new Lazy() {
            @Override
            public final Object eval(final DecoratedNode context) {
                // Flow environment passes through unchanged from this node.
                return context.<Object>inherited(Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_extension_strategyattr_StrategyExpr);
            }
            
            @Override
            public final NLocation getSourceLocation() {
                return new Ploc(new StringCatter("../grammars/silver/compiler/extension/strategyattr/StrategyExpr.sv"), 807, 22, 807, 33, 33828, 33839);
            }
        };
        PrewriteRule.localInheritedAttributes[Init.silver_compiler_extension_strategyattr_checkExpr__ON__silver_compiler_extension_strategyattr_rewriteRule][silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_decSiteVertexInfo__ON__silver_compiler_definition_core_Expr] = new Lazy() {
            @Override
            public final Object eval(final DecoratedNode context) {
                // Both decoration-site inputs below are nothing, so checkExpr's flow analysis gets
                // no vertex for where it is decorated.
                return new Pnothing(false);
            }
            
            @Override
            public final NLocation getSourceLocation() {
                return new Ploc(new StringCatter("../grammars/silver/compiler/extension/strategyattr/StrategyExpr.sv"), 808, 32, 808, 41, 33873, 33882);
            }
        };
        PrewriteRule.localInheritedAttributes[Init.silver_compiler_extension_strategyattr_checkExpr__ON__silver_compiler_extension_strategyattr_rewriteRule][silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_alwaysDecorated__ON__silver_compiler_definition_core_Expr] = new Lazy() {
            @Override
            public final Object eval(final DecoratedNode context) {
                // checkExpr is not treated as always decorated.
                return false;
            }
            
            @Override
            public final NLocation getSourceLocation() {
                return new Ploc(new StringCatter("../grammars/silver/compiler/extension/strategyattr/StrategyExpr.sv"), 809, 30, 809, 35, 33914, 33919);
            }
        };
        PrewriteRule.localInheritedAttributes[Init.silver_compiler_extension_strategyattr_checkExpr__ON__silver_compiler_extension_strategyattr_rewriteRule][silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_appDecSiteVertexInfo__ON__silver_compiler_definition_core_Expr] = new Lazy() {
            @Override
            public final Object eval(final DecoratedNode context) {
                // Like decSiteVertexInfo, the application decoration-site info is nothing.
                return new Pnothing(false);
            }
            
            @Override
            public final NLocation getSourceLocation() {
                return new Ploc(new StringCatter("../grammars/silver/compiler/extension/strategyattr/StrategyExpr.sv"), 810, 35, 810, 44, 33956, 33965);
            }
        };
        PrewriteRule.localInheritedAttributes[Init.silver_compiler_extension_strategyattr_checkExpr__ON__silver_compiler_extension_strategyattr_rewriteRule][silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_Expr] = new Lazy() {
            @Override
            public final Object eval(final DecoratedNode context) {
                // Type checking of checkExpr starts from an empty substitution, so no bindings
                // from elsewhere flow in.
                return PemptySubst.invoke(new OriginContext(context.getNode(), null));
            }
            
            @Override
            public final NLocation getSourceLocation() {
                return new Ploc(new StringCatter("../grammars/silver/compiler/extension/strategyattr/StrategyExpr.sv"), 811, 24, 811, 36, 33991, 34003);
            }
        };
        PrewriteRule.localInheritedAttributes[Init.silver_compiler_extension_strategyattr_checkExpr__ON__silver_compiler_extension_strategyattr_rewriteRule][silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_downSubst2__ON__silver_compiler_definition_core_Expr] = new Lazy() {
            @Override
            public final Object eval(final DecoratedNode context) {
                // The second pass starts from the substitution the first pass produced; both read
                // checkExpr's own synthesized attributes, which works because each Lazy runs only
                // when its value is demanded.
                return context.localDecorated(Init.silver_compiler_extension_strategyattr_checkExpr__ON__silver_compiler_extension_strategyattr_rewriteRule).<Object>synthesized(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_Expr);
            }
            
            @Override
            public final NLocation getSourceLocation() {
                return new Ploc(new StringCatter("../grammars/silver/compiler/extension/strategyattr/StrategyExpr.sv"), 812, 25, 812, 42, 34030, 34047);
            }
        };
        PrewriteRule.localInheritedAttributes[Init.silver_compiler_extension_strategyattr_checkExpr__ON__silver_compiler_extension_strategyattr_rewriteRule][silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr] = new Lazy() {
            @Override
            public final Object eval(final DecoratedNode context) {
                // The final substitution is the output of the second pass, so types are resolved
                // against everything both passes learned.
                return context.localDecorated(Init.silver_compiler_extension_strategyattr_checkExpr__ON__silver_compiler_extension_strategyattr_rewriteRule).<Object>synthesized(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_upSubst2__ON__silver_compiler_definition_core_Expr);
            }
            
            @Override
            public final NLocation getSourceLocation() {
                return new Ploc(new StringCatter("../grammars/silver/compiler/extension/strategyattr/StrategyExpr.sv"), 813, 25, 813, 43, 34074, 34092);
            }
        };
        PrewriteRule.localInheritedAttributes[Init.silver_compiler_extension_strategyattr_checkExpr__ON__silver_compiler_extension_strategyattr_rewriteRule][silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_Expr] = new Lazy() {
            @Override
            public final Object eval(final DecoratedNode context) {
                // grammarName passes through unchanged; lhsDef above and bogusContext below read
                // the same inherited value.
                return context.<Object>inherited(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_extension_strategyattr_StrategyExpr);
            }
            
            @Override
            public final NLocation getSourceLocation() {
                return new Ploc(new StringCatter("../grammars/silver/compiler/extension/strategyattr/StrategyExpr.sv"), 814, 26, 814, 41, 34120, 34135);
            }
        };
        PrewriteRule.localInheritedAttributes[Init.silver_compiler_extension_strategyattr_checkExpr__ON__silver_compiler_extension_strategyattr_rewriteRule][silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_Expr] = new Lazy() {
            @Override
            public final Object eval(final DecoratedNode context) {
                // config passes through unchanged.
                return context.<Object>inherited(Init.silver_compiler_definition_env_config__ON__silver_compiler_extension_strategyattr_StrategyExpr);
            }
            
            @Override
            public final NLocation getSourceLocation() {
                return new Ploc(new StringCatter("../grammars/silver/compiler/extension/strategyattr/StrategyExpr.sv"), 815, 21, 815, 31, 34158, 34168);
            }
        };
        PrewriteRule.localInheritedAttributes[Init.silver_compiler_extension_strategyattr_checkExpr__ON__silver_compiler_extension_strategyattr_rewriteRule][silver.compiler.definition.core.Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_Expr] = new Lazy() {
            @Override
            public final Object eval(final DecoratedNode context) {
                // compiledGrammars passes through; myFlow and myProds search it for this grammar.
                return context.<Object>inherited(Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_extension_strategyattr_StrategyExpr);
            }
            
            @Override
            public final NLocation getSourceLocation() {
                return new Ploc(new StringCatter("../grammars/silver/compiler/extension/strategyattr/StrategyExpr.sv"), 816, 31, 816, 51, 34201, 34221);
            }
        };
        PrewriteRule.localInheritedAttributes[Init.silver_compiler_extension_strategyattr_checkExpr__ON__silver_compiler_extension_strategyattr_rewriteRule][silver.compiler.definition.core.Init.silver_compiler_definition_core_originRules__ON__silver_compiler_definition_core_Expr] = new Lazy() {
            @Override
            public final Object eval(final DecoratedNode context) {
                // originRules is the empty list, so checkExpr's nodes get no origin rules from
                // here.
                return ConsCell.nil;
            }
            
            @Override
            public final NLocation getSourceLocation() {
                return new Ploc(new StringCatter("../grammars/silver/compiler/extension/strategyattr/StrategyExpr.sv"), 817, 26, 817, 28, 34249, 34251);
            }
        };
        PrewriteRule.localInheritedAttributes[Init.silver_compiler_extension_strategyattr_checkExpr__ON__silver_compiler_extension_strategyattr_rewriteRule][silver.compiler.definition.core.Init.silver_compiler_definition_core_isRoot__ON__silver_compiler_definition_core_Expr] = new Lazy() {
            @Override
            public final Object eval(final DecoratedNode context) {
                // checkExpr is decorated as a non-root expression.
                return false;
            }
            
            @Override
            public final NLocation getSourceLocation() {
                return new Ploc(new StringCatter("../grammars/silver/compiler/extension/strategyattr/StrategyExpr.sv"), 818, 21, 818, 26, 34274, 34279);
            }
        };
        // myFlow takes the first result of searching compiledGrammars for the current grammar name
        // and reads its grammarFlowTypes; if the search returns an empty list, head fails when
        // this local is demanded.
        PrewriteRule.localAttributes[Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_822_8_myFlow__ON__silver_compiler_extension_strategyattr_rewriteRule] = new Lazy() {
            @Override
            public final Object eval(final DecoratedNode context) {
                // The uncheckedCast to DecoratedNode is what lets inherited be called on the head
                // of the list.
                return Util.<DecoratedNode>uncheckedCast(Phead.invoke(new OriginContext(context.getNode(), null), new Thunk(new Thunk.Evaluable<Object>() {
                    @Override
                    public final Object eval() {
                        return PsearchEnvTree.invoke(new OriginContext(context.getNode(), null), context.contextInheritedLazy(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_extension_strategyattr_StrategyExpr), context.contextInheritedLazy(Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_extension_strategyattr_StrategyExpr));
                    }
                }))).<Object>inherited(silver.compiler.driver.util.Init.silver_compiler_definition_env_grammarFlowTypes__ON__silver_compiler_driver_util_RootSpec);
            }
            
            @Override
            public final NLocation getSourceLocation() {
                return new Ploc(new StringCatter("../grammars/silver/compiler/extension/strategyattr/StrategyExpr.sv"), 822, 38, 822, 113, 34474, 34549);
            }
        };
        // myProds repeats the same search as myFlow but reads productionFlowGraphs from the found
        // root spec; both locals depend on that lookup yielding at least one entry.
        PrewriteRule.localAttributes[Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_823_8_myProds__ON__silver_compiler_extension_strategyattr_rewriteRule] = new Lazy() {
            @Override
            public final Object eval(final DecoratedNode context) {
                return Util.<DecoratedNode>uncheckedCast(Phead.invoke(new OriginContext(context.getNode(), null), new Thunk(new Thunk.Evaluable<Object>() {
                    @Override
                    public final Object eval() {
                        return PsearchEnvTree.invoke(new OriginContext(context.getNode(), null), context.contextInheritedLazy(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_extension_strategyattr_StrategyExpr), context.contextInheritedLazy(Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_extension_strategyattr_StrategyExpr));
                    }
                }))).<Object>inherited(silver.compiler.driver.util.Init.silver_compiler_definition_env_productionFlowGraphs__ON__silver_compiler_driver_util_RootSpec);
            }
            
            @Override
            public final NLocation getSourceLocation() {
                return new Ploc(new StringCatter("../grammars/silver/compiler/extension/strategyattr/StrategyExpr.sv"), 823, 46, 823, 125, 34597, 34676);
            }
        };
        // myFlowGraph builds an anonymous flow graph from checkExpr's flowDefs, the inherited env,
        // myProds and myFlow; myProds and myFlow are passed as lazy local reads, so they are
        // computed only if the graph construction needs them.
        PrewriteRule.localAttributes[Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_824_8_myFlowGraph__ON__silver_compiler_extension_strategyattr_rewriteRule] = new Lazy() {
            @Override
            public final Object eval(final DecoratedNode context) {
                return PconstructAnonymousGraph.invoke(new OriginContext(context.getNode(), null), new Thunk(new Thunk.Evaluable<Object>() {
                    @Override
                    public final Object eval() {
                        // Reading flowDefs decorates checkExpr, which in turn gets its frame from
                        // myFlowGraph below; the two refer to each other and rely on lazy
                        // evaluation to avoid a cycle between the values themselves.
                        return context.<DecoratedNode>localDecorated(Init.silver_compiler_extension_strategyattr_checkExpr__ON__silver_compiler_extension_strategyattr_rewriteRule).<Object>synthesized(silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_flowDefs__ON__silver_compiler_definition_core_Expr);
                    }
                }), context.contextInheritedLazy(Init.silver_compiler_definition_env_env__ON__silver_compiler_extension_strategyattr_StrategyExpr), context.<Object>localAsIsLazy(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_823_8_myProds__ON__silver_compiler_extension_strategyattr_rewriteRule), context.<Object>localAsIsLazy(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_822_8_myFlow__ON__silver_compiler_extension_strategyattr_rewriteRule));
            }
            
            @Override
            public final NLocation getSourceLocation() {
                return new Ploc(new StringCatter("../grammars/silver/compiler/extension/strategyattr/StrategyExpr.sv"), 824, 41, 824, 110, 34719, 34788);
            }
        };
        PrewriteRule.localInheritedAttributes[Init.silver_compiler_extension_strategyattr_checkExpr__ON__silver_compiler_extension_strategyattr_rewriteRule][silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_Expr] = new Lazy() {
            @Override
            public final Object eval(final DecoratedNode context) {
                // checkExpr's frame is a bogusContext over myFlowGraph and the grammar name, so
                // the case is checked without the frame of a real enclosing production.
                return new PbogusContext(false, context.<Object>localAsIsLazy(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_824_8_myFlowGraph__ON__silver_compiler_extension_strategyattr_rewriteRule), context.contextInheritedLazy(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_extension_strategyattr_StrategyExpr));
            }
            
            @Override
            public final NLocation getSourceLocation() {
                return new Ploc(new StringCatter("../grammars/silver/compiler/extension/strategyattr/StrategyExpr.sv"), 825, 20, 825, 76, 34810, 34866);
            }
        };
        // The errors collection is created only if absent; each of the three contributions below
        // repeats this check so it does not depend on which runs first.
        if (PrewriteRule.synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_extension_strategyattr_StrategyExpr] == null) {
            PrewriteRule.synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new CAerrors(Init.silver_langutil_errors__ON__silver_compiler_extension_strategyattr_StrategyExpr);
        }
        ((CollectionAttribute)PrewriteRule.synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_extension_strategyattr_StrategyExpr]).setBase(new Lazy() {
            @Override
            public final Object eval(final DecoratedNode context) {
                // Base of errors is the whole error list of checkExpr, so type errors in the rules
                // and their patterns are reported through this node.
                return context.localDecorated(Init.silver_compiler_extension_strategyattr_checkExpr__ON__silver_compiler_extension_strategyattr_rewriteRule).<Object>synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr);
            }
            
            @Override
            public final NLocation getSourceLocation() {
                return new Ploc(new StringCatter("../grammars/silver/compiler/extension/strategyattr/StrategyExpr.sv"), 827, 16, 827, 32, 34887, 34903);
            }
        });
        // Second contribution to errors; the same guarded creation keeps it from replacing the
        // collection set up above.
        if (PrewriteRule.synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_extension_strategyattr_StrategyExpr] == null) {
            PrewriteRule.synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new CAerrors(Init.silver_langutil_errors__ON__silver_compiler_extension_strategyattr_StrategyExpr);
        }
        ((CollectionAttribute)PrewriteRule.synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_extension_strategyattr_StrategyExpr]).addPiece(new Lazy() {
            @Override
            public final Object eval(final DecoratedNode context) {
                // Adds one warning when the type child's typerep is not decorable in the inherited
                // env, and adds nothing otherwise; the thunk means the warning value is built only
                // when the list element is read.
                return !PisDecorable.invoke(new OriginContext(context.getNode(), null), context.<Object>childDecoratedSynthesizedLazy(i_ty, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr), context.contextInheritedLazy(Init.silver_compiler_definition_env_env__ON__silver_compiler_extension_strategyattr_StrategyExpr)) ? new ConsCell(new Thunk(new Thunk.Evaluable<Object>() {
                    @Override
                    public final Object eval() {
                        // The warning takes its position from the type child's origin, so it
                        // points at the type the user wrote rather than at the whole rule.
                        return PwrnFromOrigin.invoke(new OriginContext(context.getNode(), null), context.childDecoratedLazy(i_ty), new StringCatter("Only rules on nonterminals can have an effect"));
                    }
                }), ConsCell.nil) : ConsCell.nil;
            }
            
            @Override
            public final NLocation getSourceLocation() {
                return new Ploc(new StringCatter("../grammars/silver/compiler/extension/strategyattr/StrategyExpr.sv"), 829, 4, 831, 11, 34925, 35051);
            }
        });
        // Third contribution, guarded the same way as the two before it.
        if (PrewriteRule.synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_extension_strategyattr_StrategyExpr] == null) {
            PrewriteRule.synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new CAerrors(Init.silver_langutil_errors__ON__silver_compiler_extension_strategyattr_StrategyExpr);
        }
        ((CollectionAttribute)PrewriteRule.synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_extension_strategyattr_StrategyExpr]).addPiece(new Lazy() {
            @Override
            public final Object eval(final DecoratedNode context) {
                // Adds the type child's errorsKindStar list, the errors reported for its type when
                // a type of kind star is expected.
                return context.childDecorated(i_ty).<Object>synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_errorsKindStar__ON__silver_compiler_definition_type_syntax_TypeExpr);
            }
            
            @Override
            public final NLocation getSourceLocation() {
                return new Ploc(new StringCatter("../grammars/silver/compiler/extension/strategyattr/StrategyExpr.sv"), 832, 16, 832, 33, 35069, 35086);
            }
        });
        // partialRes is a case over the enclosing production's output name, with ml's
        // partialTranslation as its rules, the call silver:core:nothing() as its failure
        // expression, and Maybe of the type child's typerep as its result type; a value that no
        // rule matches therefore yields nothing.
        PrewriteRule.localAttributes[Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_834_21_partialRes__ON__silver_compiler_extension_strategyattr_rewriteRule] = new Lazy() {
            @Override
            public final Object eval(final DecoratedNode context) {
                return new PcaseExpr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new ConsCell(new PbaseExpr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new PqNameId(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable<Object>() {
                    @Override
                    public final Object eval() {
                        return PmakeName.invoke(new OriginContext(context.getNode(), null), new Thunk(new Thunk.Evaluable<Object>() {
                            @Override
                            public final Object eval() {
                                // Output name lookup: decorate the inherited frame, take its
                                // signature, take that signature's output element, decorate it and
                                // read elementName. The same chain reappears in each translation
                                // equation below.
                                return ((Decorable)((NNamedSignature)((Decorable)context.inherited(Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_strategyattr_StrategyExpr)).decorate(context, null, null).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext)).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_outputElement__ON__silver_compiler_definition_env_NamedSignature)).decorate(context, null, null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_elementName__ON__silver_compiler_definition_env_NamedSignatureElement);
                            }
                        }), new Ploc(false, new StringCatter("StrategyExpr.sv"), 836, 21, 836, 73, 35166, 35218));
                    }
                }))), ConsCell.nil), context.<Object>childDecoratedSynthesizedLazy(i_ml, Init.silver_compiler_extension_strategyattr_partialTranslation__ON__silver_compiler_extension_patternmatching_MRuleList), false, new PapplicationEmpty(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new PbaseExpr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new PqNameCons(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new PnameIdLower(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable<Object>() {
                    @Override
                    public final Object eval() {
                        // Tokens here get the ambient origin's parsed location when one exists and
                        // fall back to the fixed location given first otherwise; all tokens of the
                        // silver:core:nothing() call follow this pattern.
                        return new TIdLower_t(new StringCatter("silver"), Util.<NLocation>uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("StrategyExpr.sv"), 838, 20, 838, 26, 35279, 35285), new Thunk(new Thunk.Evaluable<Object>() {
                            @Override
                            public final Object eval() {
                                return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
                            }
                        }))));
                    }
                })), new Thunk(new Thunk.Evaluable<Object>() {
                    @Override
                    public final Object eval() {
                        // First ":" of the qualified name; the name is assembled from the tokens
                        // silver, ":", core, ":" and nothing, nested right to left through
                        // qNameCons.
                        return new TColon_t(new StringCatter(":"), Util.<NLocation>uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("StrategyExpr.sv"), 838, 26, 838, 27, 35285, 35286), new Thunk(new Thunk.Evaluable<Object>() {
                            @Override
                            public final Object eval() {
                                return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
                            }
                        }))));
                    }
                }), new PqNameCons(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new PnameIdLower(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable<Object>() {
                    @Override
                    public final Object eval() {
                        return new TIdLower_t(new StringCatter("core"), Util.<NLocation>uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("StrategyExpr.sv"), 838, 27, 838, 31, 35286, 35290), new Thunk(new Thunk.Evaluable<Object>() {
                            @Override
                            public final Object eval() {
                                return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
                            }
                        }))));
                    }
                })), new Thunk(new Thunk.Evaluable<Object>() {
                    @Override
                    public final Object eval() {
                        return new TColon_t(new StringCatter(":"), Util.<NLocation>uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("StrategyExpr.sv"), 838, 31, 838, 32, 35290, 35291), new Thunk(new Thunk.Evaluable<Object>() {
                            @Override
                            public final Object eval() {
                                return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
                            }
                        }))));
                    }
                }), new PqNameId(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new PnameIdLower(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable<Object>() {
                    @Override
                    public final Object eval() {
                        // Last segment of the qualified name, ending the nested qNameCons chain
                        // with a qNameId.
                        return new TIdLower_t(new StringCatter("nothing"), Util.<NLocation>uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("StrategyExpr.sv"), 838, 32, 838, 39, 35291, 35298), new Thunk(new Thunk.Evaluable<Object>() {
                            @Override
                            public final Object eval() {
                                return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
                            }
                        }))));
                    }
                })))))), new Thunk(new Thunk.Evaluable<Object>() {
                    @Override
                    public final Object eval() {
                        // Opening parenthesis of the empty application, so the name is called with
                        // no arguments.
                        return new TLParen_t(new StringCatter("("), Util.<NLocation>uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("StrategyExpr.sv"), 838, 39, 838, 40, 35298, 35299), new Thunk(new Thunk.Evaluable<Object>() {
                            @Override
                            public final Object eval() {
                                return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
                            }
                        }))));
                    }
                }), new Thunk(new Thunk.Evaluable<Object>() {
                    @Override
                    public final Object eval() {
                        // Closing parenthesis of nothing().
                        return new TRParen_t(new StringCatter(")"), Util.<NLocation>uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("StrategyExpr.sv"), 838, 40, 838, 41, 35299, 35300), new Thunk(new Thunk.Evaluable<Object>() {
                            @Override
                            public final Object eval() {
                                return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
                            }
                        }))));
                    }
                })), new PappType(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new PnonterminalType(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new StringCatter("silver:core:Maybe"), new ConsCell(new PstarKind(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false), ConsCell.nil), true, false), context.<Object>childDecoratedSynthesizedLazy(i_ty, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr)));
            }
            
            @Override
            public final NLocation getSourceLocation() {
                return new Ploc(new StringCatter("../grammars/silver/compiler/extension/strategyattr/StrategyExpr.sv"), 835, 4, 839, 91, 35135, 35395);
            }
        };
        // partialTranslation picks one of four results: nothing() when the rule's type does not
        // unify with the output type; partialRes alone when the output name equals the rule's
        // name; a let binding the rule's name to the output with the written type when that type
        // is data; and the same let with the decorated type otherwise.
        PrewriteRule.synthesizedAttributes[Init.silver_compiler_extension_strategyattr_partialTranslation__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
            @Override
            public final Object eval(final DecoratedNode context) {
                // Unifies the type child's typerep with the output element's typerep and inspects
                // failure on the resulting substitution; true means this rule can never apply to
                // the production's output.
                return ((Boolean)Punify.invoke(new OriginContext(context.getNode(), null), context.<Object>childDecoratedSynthesizedLazy(i_ty, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr), new Thunk(new Thunk.Evaluable<Object>() {
                    @Override
                    public final Object eval() {
                        return new OriginContext(context.getNode(), null).attrAccessCopy((NType)((Decorable)((NNamedSignature)((Decorable)context.inherited(Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_strategyattr_StrategyExpr)).decorate(context, null, null).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext)).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_outputElement__ON__silver_compiler_definition_env_NamedSignature)).decorate(context, null, null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_env_NamedSignatureElement));
                    }
                })).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_failure__ON__silver_compiler_definition_type_Substitution)).booleanValue() ? new PapplicationEmpty(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new PbaseExpr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new PqNameCons(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new PnameIdLower(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable<Object>() {
                    @Override
                    public final Object eval() {
                        // Tokens of this second nothing() call use the same fallback pattern, with
                        // their own fixed locations.
                        return new TIdLower_t(new StringCatter("silver"), Util.<NLocation>uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("StrategyExpr.sv"), 842, 23, 842, 29, 35523, 35529), new Thunk(new Thunk.Evaluable<Object>() {
                            @Override
                            public final Object eval() {
                                return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
                            }
                        }))));
                    }
                })), new Thunk(new Thunk.Evaluable<Object>() {
                    @Override
                    public final Object eval() {
                        return new TColon_t(new StringCatter(":"), Util.<NLocation>uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("StrategyExpr.sv"), 842, 29, 842, 30, 35529, 35530), new Thunk(new Thunk.Evaluable<Object>() {
                            @Override
                            public final Object eval() {
                                return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
                            }
                        }))));
                    }
                }), new PqNameCons(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new PnameIdLower(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable<Object>() {
                    @Override
                    public final Object eval() {
                        return new TIdLower_t(new StringCatter("core"), Util.<NLocation>uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("StrategyExpr.sv"), 842, 30, 842, 34, 35530, 35534), new Thunk(new Thunk.Evaluable<Object>() {
                            @Override
                            public final Object eval() {
                                return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
                            }
                        }))));
                    }
                })), new Thunk(new Thunk.Evaluable<Object>() {
                    @Override
                    public final Object eval() {
                        return new TColon_t(new StringCatter(":"), Util.<NLocation>uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("StrategyExpr.sv"), 842, 34, 842, 35, 35534, 35535), new Thunk(new Thunk.Evaluable<Object>() {
                            @Override
                            public final Object eval() {
                                return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
                            }
                        }))));
                    }
                }), new PqNameId(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new PnameIdLower(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable<Object>() {
                    @Override
                    public final Object eval() {
                        return new TIdLower_t(new StringCatter("nothing"), Util.<NLocation>uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("StrategyExpr.sv"), 842, 35, 842, 42, 35535, 35542), new Thunk(new Thunk.Evaluable<Object>() {
                            @Override
                            public final Object eval() {
                                return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
                            }
                        }))));
                    }
                })))))), new Thunk(new Thunk.Evaluable<Object>() {
                    @Override
                    public final Object eval() {
                        return new TLParen_t(new StringCatter("("), Util.<NLocation>uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("StrategyExpr.sv"), 842, 42, 842, 43, 35542, 35543), new Thunk(new Thunk.Evaluable<Object>() {
                            @Override
                            public final Object eval() {
                                return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
                            }
                        }))));
                    }
                }), new Thunk(new Thunk.Evaluable<Object>() {
                    @Override
                    public final Object eval() {
                        return new TRParen_t(new StringCatter(")"), Util.<NLocation>uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("StrategyExpr.sv"), 842, 43, 842, 44, 35543, 35544), new Thunk(new Thunk.Evaluable<Object>() {
                            @Override
                            public final Object eval() {
                                return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
                            }
                        }))));
                    }
                })) : ((StringCatter)((Decorable)((NNamedSignature)((Decorable)context.inherited(Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_strategyattr_StrategyExpr)).decorate(context, null, null).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext)).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_outputElement__ON__silver_compiler_definition_env_NamedSignature)).decorate(context, null, null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_elementName__ON__silver_compiler_definition_env_NamedSignatureElement)).toString().equals(((StringCatter)context.childDecorated(i_id).<StringCatter>synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name)).toString()) ? ((NExpr)context.<Object>localAsIs(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_834_21_partialRes__ON__silver_compiler_extension_strategyattr_rewriteRule)) : (((Boolean)((Decorable)new OriginContext(context.getNode(), null).attrAccessCopy((NType)((Decorable)((NNamedSignature)((Decorable)context.inherited(Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_strategyattr_StrategyExpr)).decorate(context, null, null).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext)).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_outputElement__ON__silver_compiler_definition_env_NamedSignature)).decorate(context, null, null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_env_NamedSignatureElement))).decorate(context, null, null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_isData__ON__silver_compiler_definition_type_Type)).booleanValue() ? new Pletp_c(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable<Object>() {
                    @Override
                    public final Object eval() {
                        return new TLet_kwd(new StringCatter("let"), Util.<NLocation>uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("StrategyExpr.sv"), 847, 6, 847, 9, 35726, 35729), new Thunk(new Thunk.Evaluable<Object>() {
                            @Override
                            public final Object eval() {
                                return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
                            }
                        }))));
                    }
                }), new PassignListSingle(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new PassignExpr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, Thunk.<NName>transformUndecorate(context.childDecoratedLazy(i_id), new OriginContext(context.getNode(), null)), new Thunk(new Thunk.Evaluable<Object>() {
                    @Override
                    public final Object eval() {
                        return new TColonColon_t(new StringCatter("::"), Util.<NLocation>uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("StrategyExpr.sv"), 847, 20, 847, 22, 35740, 35742), new Thunk(new Thunk.Evaluable<Object>() {
                            @Override
                            public final Object eval() {
                                return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
                            }
                        }))));
                    }
                }), Thunk.<Object>transformUndecorate(context.childDecoratedLazy(i_ty), new OriginContext(context.getNode(), null)), new Thunk(new Thunk.Evaluable<Object>() {
                    @Override
                    public final Object eval() {
                        return new TEqual_t(new StringCatter("="), Util.<NLocation>uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("StrategyExpr.sv"), 847, 37, 847, 38, 35757, 35758), new Thunk(new Thunk.Evaluable<Object>() {
                            @Override
                            public final Object eval() {
                                return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
                            }
                        }))));
                    }
                }), new PbaseExpr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new PqNameId(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable<Object>() {
                    @Override
                    public final Object eval() {
                        return PmakeName.invoke(new OriginContext(context.getNode(), null), new Thunk(new Thunk.Evaluable<Object>() {
                            @Override
                            public final Object eval() {
                                // Right-hand side of the binding is the output name, turned into a
                                // name node by makeName, so the rule's name becomes an alias of
                                // the output.
                                return ((Decorable)((NNamedSignature)((Decorable)context.inherited(Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_strategyattr_StrategyExpr)).decorate(context, null, null).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext)).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_outputElement__ON__silver_compiler_definition_env_NamedSignature)).decorate(context, null, null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_elementName__ON__silver_compiler_definition_env_NamedSignatureElement);
                            }
                        }), new Ploc(false, new StringCatter("StrategyExpr.sv"), 847, 39, 847, 91, 35759, 35811));
                    }
                }))))), new Thunk(new Thunk.Evaluable<Object>() {
                    @Override
                    public final Object eval() {
                        return new TIn_kwd(new StringCatter("in"), Util.<NLocation>uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("StrategyExpr.sv"), 848, 6, 848, 8, 35818, 35820), new Thunk(new Thunk.Evaluable<Object>() {
                            @Override
                            public final Object eval() {
                                return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
                            }
                        }))));
                    }
                }), context.<Object>localAsIsLazy(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_834_21_partialRes__ON__silver_compiler_extension_strategyattr_rewriteRule), new Thunk(new Thunk.Evaluable<Object>() {
                    @Override
                    public final Object eval() {
                        return new TEnd_kwd(new StringCatter("end"), Util.<NLocation>uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("StrategyExpr.sv"), 849, 6, 849, 9, 35845, 35848), new Thunk(new Thunk.Evaluable<Object>() {
                            @Override
                            public final Object eval() {
                                return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
                            }
                        }))));
                    }
                })) : new Pletp_c(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable<Object>() {
                    @Override
                    public final Object eval() {
                        return new TLet_kwd(new StringCatter("let"), Util.<NLocation>uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("StrategyExpr.sv"), 852, 6, 852, 9, 35884, 35887), new Thunk(new Thunk.Evaluable<Object>() {
                            @Override
                            public final Object eval() {
                                return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
                            }
                        }))));
                    }
                }), new PassignListSingle(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new PassignExpr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, Thunk.<NName>transformUndecorate(context.childDecoratedLazy(i_id), new OriginContext(context.getNode(), null)), new Thunk(new Thunk.Evaluable<Object>() {
                    @Override
                    public final Object eval() {
                        return new TColonColon_t(new StringCatter("::"), Util.<NLocation>uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("StrategyExpr.sv"), 852, 20, 852, 22, 35898, 35900), new Thunk(new Thunk.Evaluable<Object>() {
                            @Override
                            public final Object eval() {
                                return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
                            }
                        }))));
                    }
                }), new PtyperepTypeExpr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable<Object>() {
                    @Override
                    public final Object eval() {
                        // Same double attrAccessCopy and asDecoratedType computation as the
                        // checkExpr scrutinee type, wrapped as a typerep type expression.
                        return new OriginContext(context.getNode(), null).attrAccessCopy((NType)((Decorable)new OriginContext(context.getNode(), null).attrAccessCopy((NType)context.childDecorated(i_ty).synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr))).decorate(context, null, null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_asDecoratedType__ON__silver_compiler_definition_type_Type));
                    }
                })), new Thunk(new Thunk.Evaluable<Object>() {
                    @Override
                    public final Object eval() {
                        return new TEqual_t(new StringCatter("="), Util.<NLocation>uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("StrategyExpr.sv"), 852, 77, 852, 78, 35955, 35956), new Thunk(new Thunk.Evaluable<Object>() {
                            @Override
                            public final Object eval() {
                                return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
                            }
                        }))));
                    }
                }), new PbaseExpr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new PqNameId(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable<Object>() {
                    @Override
                    public final Object eval() {
                        return PmakeName.invoke(new OriginContext(context.getNode(), null), new Thunk(new Thunk.Evaluable<Object>() {
                            @Override
                            public final Object eval() {
                                // Same output name chain as the data branch; the two branches
                                // differ only in the declared type of the binding.
                                return ((Decorable)((NNamedSignature)((Decorable)context.inherited(Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_strategyattr_StrategyExpr)).decorate(context, null, null).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext)).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_outputElement__ON__silver_compiler_definition_env_NamedSignature)).decorate(context, null, null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_elementName__ON__silver_compiler_definition_env_NamedSignatureElement);
                            }
                        }), new Ploc(false, new StringCatter("StrategyExpr.sv"), 853, 8, 853, 60, 35965, 36017));
                    }
                }))))), new Thunk(new Thunk.Evaluable<Object>() {
                    @Override
                    public final Object eval() {
                        return new TIn_kwd(new StringCatter("in"), Util.<NLocation>uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("StrategyExpr.sv"), 854, 6, 854, 8, 36024, 36026), new Thunk(new Thunk.Evaluable<Object>() {
                            @Override
                            public final Object eval() {
                                return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
                            }
                        }))));
                    }
                }), context.<Object>localAsIsLazy(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_834_21_partialRes__ON__silver_compiler_extension_strategyattr_rewriteRule), new Thunk(new Thunk.Evaluable<Object>() {
                    @Override
                    public final Object eval() {
                        return new TEnd_kwd(new StringCatter("end"), Util.<NLocation>uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("StrategyExpr.sv"), 855, 6, 855, 9, 36051, 36054), new Thunk(new Thunk.Evaluable<Object>() {
                            @Override
                            public final Object eval() {
                                return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
                            }
                        }))));
                    }
                })));
            }
            
            @Override
            public final NLocation getSourceLocation() {
                return new Ploc(new StringCatter("../grammars/silver/compiler/extension/strategyattr/StrategyExpr.sv"), 841, 4, 856, 5, 35428, 36060);
            }
        };
        // totalRes is a case over the output name with ml's totalTranslation as rules and the type
        // child's typerep as result type, with no Maybe; if no rule matches, its failure
        // expression calls silver:core:error with a message that names this rule.
        PrewriteRule.localAttributes[Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_857_23_totalRes__ON__silver_compiler_extension_strategyattr_rewriteRule] = new Lazy() {
            @Override
            public final Object eval(final DecoratedNode context) {
                return new PcaseExpr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new ConsCell(new PbaseExpr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new PqNameId(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable<Object>() {
                    @Override
                    public final Object eval() {
                        return PmakeName.invoke(new OriginContext(context.getNode(), null), new Thunk(new Thunk.Evaluable<Object>() {
                            @Override
                            public final Object eval() {
                                // Scrutinee is the output name, found through the same frame,
                                // signature and output element chain.
                                return ((Decorable)((NNamedSignature)((Decorable)context.inherited(Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_strategyattr_StrategyExpr)).decorate(context, null, null).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext)).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_outputElement__ON__silver_compiler_definition_env_NamedSignature)).decorate(context, null, null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_elementName__ON__silver_compiler_definition_env_NamedSignatureElement);
                            }
                        }), new Ploc(false, new StringCatter("StrategyExpr.sv"), 859, 23, 859, 75, 36141, 36193));
                    }
                }))), ConsCell.nil), context.<Object>childDecoratedSynthesizedLazy(i_ml, Init.silver_compiler_extension_strategyattr_totalTranslation__ON__silver_compiler_extension_patternmatching_MRuleList), false, new PapplicationExpr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new PbaseExpr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new PqNameCons(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new PnameIdLower(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable<Object>() {
                    @Override
                    public final Object eval() {
                        return new TIdLower_t(new StringCatter("silver"), Util.<NLocation>uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("StrategyExpr.sv"), 861, 22, 861, 28, 36256, 36262), new Thunk(new Thunk.Evaluable<Object>() {
                            @Override
                            public final Object eval() {
                                return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
                            }
                        }))));
                    }
                })), new Thunk(new Thunk.Evaluable<Object>() {
                    @Override
                    public final Object eval() {
                        return new TColon_t(new StringCatter(":"), Util.<NLocation>uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("StrategyExpr.sv"), 861, 28, 861, 29, 36262, 36263), new Thunk(new Thunk.Evaluable<Object>() {
                            @Override
                            public final Object eval() {
                                return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
                            }
                        }))));
                    }
                }), new PqNameCons(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new PnameIdLower(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable<Object>() {
                    @Override
                    public final Object eval() {
                        return new TIdLower_t(new StringCatter("core"), Util.<NLocation>uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("StrategyExpr.sv"), 861, 29, 861, 33, 36263, 36267), new Thunk(new Thunk.Evaluable<Object>() {
                            @Override
                            public final Object eval() {
                                return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
                            }
                        }))));
                    }
                })), new Thunk(new Thunk.Evaluable<Object>() {
                    @Override
                    public final Object eval() {
                        return new TColon_t(new StringCatter(":"), Util.<NLocation>uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("StrategyExpr.sv"), 861, 33, 861, 34, 36267, 36268), new Thunk(new Thunk.Evaluable<Object>() {
                            @Override
                            public final Object eval() {
                                return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
                            }
                        }))));
                    }
                }), new PqNameId(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new PnameIdLower(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable<Object>() {
                    @Override
                    public final Object eval() {
                        // The called function is silver:core:error, assembled from qualified-name
                        // tokens like nothing in partialRes.
                        return new TIdLower_t(new StringCatter("error"), Util.<NLocation>uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("StrategyExpr.sv"), 861, 34, 861, 39, 36268, 36273), new Thunk(new Thunk.Evaluable<Object>() {
                            @Override
                            public final Object eval() {
                                return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
                            }
                        }))));
                    }
                })))))), new Thunk(new Thunk.Evaluable<Object>() {
                    @Override
                    public final Object eval() {
                        return new TLParen_t(new StringCatter("("), Util.<NLocation>uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("StrategyExpr.sv"), 861, 39, 861, 40, 36273, 36274), new Thunk(new Thunk.Evaluable<Object>() {
                            @Override
                            public final Object eval() {
                                return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
                            }
                        }))));
                    }
                }), new PoneAppExprs(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new PpresentAppExpr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new PplusPlus(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new PstringConst(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable<Object>() {
                    @Override
                    public final Object eval() {
                        // The token text includes its surrounding double quotes, as a string
                        // literal in source would.
                        return new TString_t(new StringCatter("\"Internal error: total rule did not match: \""), Util.<NLocation>uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("StrategyExpr.sv"), 861, 40, 861, 84, 36274, 36318), new Thunk(new Thunk.Evaluable<Object>() {
                            @Override
                            public final Object eval() {
                                return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
                            }
                        }))));
                    }
                })), new Thunk(new Thunk.Evaluable<Object>() {
                    @Override
                    public final Object eval() {
                        return new TPlusPlus_t(new StringCatter("++"), Util.<NLocation>uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("StrategyExpr.sv"), 861, 85, 861, 87, 36319, 36321), new Thunk(new Thunk.Evaluable<Object>() {
                            @Override
                            public final Object eval() {
                                return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
                            }
                        }))));
                    }
                }), new PstringConst(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable<Object>() {
                    @Override
                    public final Object eval() {
                        // Backslashes are escaped before quotes; in the other order, the backslash
                        // added before each quote would be doubled. An unparse of rule on x::T of
                        // "a" end becomes the literal "rule on x::T of \"a\" end". Its location
                        // falls back to bogusLoc when the ambient origin has none.
                        return new TString_t(new StringCatter(new StringCatter("\""), new StringCatter(new StringCatter(context.<StringCatter>synthesized(Init.silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExpr).toString().replace("\\", "\\\\").replace("\"", "\\\"")), new StringCatter("\""))), Util.<NLocation>uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Thunk(new Thunk.Evaluable<Object>() {
                            @Override
                            public final Object eval() {
                                return PbogusLoc.invoke(new OriginContext(context.getNode(), null));
                            }
                        }), new Thunk(new Thunk.Evaluable<Object>() {
                            @Override
                            public final Object eval() {
                                return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
                            }
                        }))));
                    }
                }))))), new Thunk(new Thunk.Evaluable<Object>() {
                    @Override
                    public final Object eval() {
                        // Closing parenthesis of the error call.
                        return new TRParen_t(new StringCatter(")"), Util.<NLocation>uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("StrategyExpr.sv"), 861, 149, 861, 150, 36383, 36384), new Thunk(new Thunk.Evaluable<Object>() {
                            @Override
                            public final Object eval() {
                                return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
                            }
                        }))));
                    }
                })), context.<Object>childDecoratedSynthesizedLazy(i_ty, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr));
            }
            
            @Override
            public final NLocation getSourceLocation() {
                return new Ploc(new StringCatter("../grammars/silver/compiler/extension/strategyattr/StrategyExpr.sv"), 858, 6, 862, 19, 36108, 36407);
            }
        };
        // totalTranslation follows partialTranslation without the unification test: it yields
        // totalRes when the output name equals the rule's name, otherwise a let binding that name
        // to the output, typed by the written type expression when the output type is data and by
        // the decorated type otherwise.
        PrewriteRule.synthesizedAttributes[Init.silver_compiler_extension_strategyattr_totalTranslation__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
            @Override
            public final Object eval(final DecoratedNode context) {
                // The output type's isData flag decides the let's type annotation; the name
                // comparison is done first, so a matching name never reaches the isData check.
                return ((StringCatter)((Decorable)((NNamedSignature)((Decorable)context.inherited(Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_strategyattr_StrategyExpr)).decorate(context, null, null).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext)).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_outputElement__ON__silver_compiler_definition_env_NamedSignature)).decorate(context, null, null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_elementName__ON__silver_compiler_definition_env_NamedSignatureElement)).toString().equals(((StringCatter)context.childDecorated(i_id).<StringCatter>synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name)).toString()) ? context.<Object>localAsIs(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_857_23_totalRes__ON__silver_compiler_extension_strategyattr_rewriteRule) : (((Boolean)((Decorable)new OriginContext(context.getNode(), null).attrAccessCopy((NType)((Decorable)((NNamedSignature)((Decorable)context.inherited(Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_strategyattr_StrategyExpr)).decorate(context, null, null).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext)).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_outputElement__ON__silver_compiler_definition_env_NamedSignature)).decorate(context, null, null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_env_NamedSignatureElement))).decorate(context, null, null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_isData__ON__silver_compiler_definition_type_Type)).booleanValue() ? new Pletp_c(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable<Object>() {
                    @Override
                    public final Object eval() {
                        return new TLet_kwd(new StringCatter("let"), Util.<NLocation>uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("StrategyExpr.sv"), 868, 8, 868, 11, 36618, 36621), new Thunk(new Thunk.Evaluable<Object>() {
                            @Override
                            public final Object eval() {
                                return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
                            }
                        }))));
                    }
                }), new PassignListSingle(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new PassignExpr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, Thunk.<NName>transformUndecorate(context.childDecoratedLazy(i_id), new OriginContext(context.getNode(), null)), new Thunk(new Thunk.Evaluable<Object>() {
                    @Override
                    public final Object eval() {
                        return new TColonColon_t(new StringCatter("::"), Util.<NLocation>uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("StrategyExpr.sv"), 868, 22, 868, 24, 36632, 36634), new Thunk(new Thunk.Evaluable<Object>() {
                            @Override
                            public final Object eval() {
                                return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
                            }
                        }))));
                    }
                }), Thunk.<Object>transformUndecorate(context.childDecoratedLazy(i_ty), new OriginContext(context.getNode(), null)), new Thunk(new Thunk.Evaluable<Object>() {
                    @Override
                    public final Object eval() {
                        return new TEqual_t(new StringCatter("="), Util.<NLocation>uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("StrategyExpr.sv"), 868, 39, 868, 40, 36649, 36650), new Thunk(new Thunk.Evaluable<Object>() {
                            @Override
                            public final Object eval() {
                                return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
                            }
                        }))));
                    }
                }), new PbaseExpr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new PqNameId(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable<Object>() {
                    @Override
                    public final Object eval() {
                        return PmakeName.invoke(new OriginContext(context.getNode(), null), new Thunk(new Thunk.Evaluable<Object>() {
                            @Override
                            public final Object eval() {
                                // The bound value is the output's name as a name node, which makes
                                // the rule's name refer to the production's output.
                                return ((Decorable)((NNamedSignature)((Decorable)context.inherited(Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_strategyattr_StrategyExpr)).decorate(context, null, null).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext)).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_outputElement__ON__silver_compiler_definition_env_NamedSignature)).decorate(context, null, null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_elementName__ON__silver_compiler_definition_env_NamedSignatureElement);
                            }
                        }), new Ploc(false, new StringCatter("StrategyExpr.sv"), 868, 41, 868, 93, 36651, 36703));
                    }
                }))))), new Thunk(new Thunk.Evaluable<Object>() {
                    @Override
                    public final Object eval() {
                        return new TIn_kwd(new StringCatter("in"), Util.<NLocation>uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("StrategyExpr.sv"), 869, 8, 869, 10, 36712, 36714), new Thunk(new Thunk.Evaluable<Object>() {
                            @Override
                            public final Object eval() {
                                return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
                            }
                        }))));
                    }
                }), context.<Object>localAsIsLazy(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_857_23_totalRes__ON__silver_compiler_extension_strategyattr_rewriteRule), new Thunk(new Thunk.Evaluable<Object>() {
                    @Override
                    public final Object eval() {
                        return new TEnd_kwd(new StringCatter("end"), Util.<NLocation>uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("StrategyExpr.sv"), 870, 8, 870, 11, 36739, 36742), new Thunk(new Thunk.Evaluable<Object>() {
                            @Override
                            public final Object eval() {
                                return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
                            }
                        }))));
                    }
                })) : new Pletp_c(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable<Object>() {
                    @Override
                    public final Object eval() {
                        return new TLet_kwd(new StringCatter("let"), Util.<NLocation>uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("StrategyExpr.sv"), 873, 8, 873, 11, 36784, 36787), new Thunk(new Thunk.Evaluable<Object>() {
                            @Override
                            public final Object eval() {
                                return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
                            }
                        }))));
                    }
                }), new PassignListSingle(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new PassignExpr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, Thunk.<NName>transformUndecorate(context.childDecoratedLazy(i_id), new OriginContext(context.getNode(), null)), new Thunk(new Thunk.Evaluable<Object>() {
                    @Override
                    public final Object eval() {
                        return new TColonColon_t(new StringCatter("::"), Util.<NLocation>uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("StrategyExpr.sv"), 873, 22, 873, 24, 36798, 36800), new Thunk(new Thunk.Evaluable<Object>() {
                            @Override
                            public final Object eval() {
                                return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
                            }
                        }))));
                    }
                }), new PtyperepTypeExpr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable<Object>() {
                    @Override
                    public final Object eval() {
                        // asDecoratedType is applied to a copy of the type child's typerep and the
                        // result copied again, mirroring the partialTranslation branch.
                        return new OriginContext(context.getNode(), null).attrAccessCopy((NType)((Decorable)new OriginContext(context.getNode(), null).attrAccessCopy((NType)context.childDecorated(i_ty).synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr))).decorate(context, null, null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_asDecoratedType__ON__silver_compiler_definition_type_Type));
                    }
                })), new Thunk(new Thunk.Evaluable<Object>() {
                    @Override
                    public final Object eval() {
                        return new TEqual_t(new StringCatter("="), Util.<NLocation>uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("StrategyExpr.sv"), 873, 79, 873, 80, 36855, 36856), new Thunk(new Thunk.Evaluable<Object>() {
                            @Override
                            public final Object eval() {
                                return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
                            }
                        }))));
                    }
                }), new PbaseExpr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new PqNameId(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable<Object>() {
                    @Override
                    public final Object eval() {
                        return PmakeName.invoke(new OriginContext(context.getNode(), null), new Thunk(new Thunk.Evaluable<Object>() {
                            @Override
                            public final Object eval() {
                                return ((Decorable)((NNamedSignature)((Decorable)context.inherited(Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_strategyattr_StrategyExpr)).decorate(context, null, null).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext)).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_outputElement__ON__silver_compiler_definition_env_NamedSignature)).decorate(context, null, null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_elementName__ON__silver_compiler_definition_env_NamedSignatureElement);
                            }
                        }), new Ploc(false, new StringCatter("StrategyExpr.sv"), 874, 10, 874, 62, 36867, 36919));
                    }
                }))))), new Thunk(new Thunk.Evaluable<Object>() {
                    @Override
                    public final Object eval() {
                        return new TIn_kwd(new StringCatter("in"), Util.<NLocation>uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("StrategyExpr.sv"), 875, 8, 875, 10, 36928, 36930), new Thunk(new Thunk.Evaluable<Object>() {
                            @Override
                            public final Object eval() {
                                return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
                            }
                        }))));
                    }
                }), context.<Object>localAsIsLazy(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_857_23_totalRes__ON__silver_compiler_extension_strategyattr_rewriteRule), new Thunk(new Thunk.Evaluable<Object>() {
                    @Override
                    public final Object eval() {
                        return new TEnd_kwd(new StringCatter("end"), Util.<NLocation>uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Ploc(false, new StringCatter("StrategyExpr.sv"), 876, 8, 876, 11, 36955, 36958), new Thunk(new Thunk.Evaluable<Object>() {
                            @Override
                            public final Object eval() {
                                return PgetParsedOriginLocation.invoke(new OriginContext(context.getNode(), null), new PambientOrigin(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false));
                            }
                        }))));
                    }
                })));
            }
            
            @Override
            public final NLocation getSourceLocation() {
                return new Ploc(new StringCatter("../grammars/silver/compiler/extension/strategyattr/StrategyExpr.sv"), 864, 6, 877, 7, 36442, 36966);
            }
        };
    }
    
    /**
     * Runtime descriptor used for reflection: reify rebuilds a node from ASTs, constructDirect
     * from positional arrays, and the getters expose the static child and attribute tables.
     */
    public static final class Prodleton extends RTTIManager.Prodleton<PrewriteRule>
    {
        @Override
        public PrewriteRule reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
            // Java assertions are off unless the JVM enables them, so the length check on the two
            // annotation arrays may not run.
            assert annotationNames.length == annotationASTs.length;
            final int ia_genName = 0;
            final TypeRep givenType = new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr");
            // Only the type check by unification is done; a result type that is a variable unifies
            // and passes.
            if (!TypeRep.unify(resultType, givenType)) {
                throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:strategyattr:rewriteRule AST.");
            }
            if (childASTs.length != 3) {
                throw new SilverError("Production silver:compiler:extension:strategyattr:rewriteRule expected 3 child(ren), but got " + childASTs.length + ".");
            }
            final String[] expectedAnnotationNames = { "silver:compiler:extension:strategyattr:genName" };
            // Arrays.equals compares element by element in order, so the right name in a different
            // position or an extra annotation both fail.
            if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
                throw new SilverError("Production silver:compiler:extension:strategyattr:rewriteRule expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
            }
            Object id = null;
            Object ty = null;
            Object ml = null;
            Object genName = null;
            try {
                // Child ASTs are taken by position, so childASTs[0] must describe the Name, 1 the
                // TypeExpr and 2 the MRuleList.
                id = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Name"), childASTs[0]);
            }
            catch (final SilverException e) {
                // The trace exception records the production, the child name, the child count and
                // this child's index before rethrowing.
                throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:rewriteRule", "id", 3, 0, e);
            }
            try {
                ty = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), childASTs[1]);
            }
            catch (final SilverException e) {
                throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:rewriteRule", "ty", 3, 1, e);
            }
            try {
                ml = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:patternmatching:MRuleList"), childASTs[2]);
            }
            catch (final SilverException e) {
                throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:rewriteRule", "ml", 3, 2, e);
            }
            try {
                // genName is reified as a String from the single annotation AST.
                genName = Reflection.reify(rules, new BaseTypeRep("String"), annotationASTs[0]);
            }
            catch (final SilverException e) {
                throw new AnnotationReifyTraceException("silver:compiler:extension:strategyattr:rewriteRule", "silver:compiler:extension:strategyattr:genName", e);
            }
            // The origin records the source AST and rules with the reification marker;
            // isUniqueInvocation is false through the five-argument constructor.
            return new PrewriteRule(new PoriginOriginInfo(origAST, true, rules, OriginsUtil.SET_FROM_REIFICATION_OIT), id, ty, ml, genName);
        }
        
        @Override
        public PrewriteRule constructDirect(final Object[] children, final Object[] annos) {
            int counter = 0;
            final Object id = children[counter];
            ++counter;
            final Object ty = children[counter];
            ++counter;
            final Object ml = children[counter];
            ++counter;
            // The counter restarts at zero because annotations have their own array.
            counter = 0;
            final Object genName = annos[counter];
            ++counter;
            return new PrewriteRule(id, ty, ml, genName);
        }
        
        @Override
        public String getName() {
            return "silver:compiler:extension:strategyattr:rewriteRule";
        }
        
        @Override
        public RTTIManager.Nonterminalton<NStrategyExpr> getNonterminalton() {
            return NStrategyExpr.nonterminalton;
        }
        
        @Override
        public String getTypeUnparse() {
            // Signature text in the form top::StrategyExpr ::= followed by each child and its
            // type.
            return "top::StrategyExpr ::= id::Name ty::TypeExpr ml::MRuleList ";
        }
        
        @Override
        public int getChildCount() {
            // Agrees with getNumberOfChildren and with the three-child check in reify.
            return 3;
        }
        
        @Override
        public int getAnnoCount() {
            // genName is the only annotation, matching expectedAnnotationNames in reify.
            return 1;
        }
        
        public String[] getOccursInh() {
            return PrewriteRule.occurs_inh;
        }
        
        @Override
        public String[] getChildNames() {
            return PrewriteRule.childNames;
        }
        
        @Override
        public String[] getChildTypes() {
            return PrewriteRule.childTypes;
        }
        
        @Override
        public Lazy[][] getChildInheritedAttributes() {
            return PrewriteRule.childInheritedAttributes;
        }
    }
    
    @Override
    public RTTIManager.Prodleton<PrewriteRule> getProdleton() {
        return PrewriteRule.prodleton;
    }
    
    /**
     * Builds this node from an argument array, for callers that construct a StrategyExpr through a
     * NodeFactory.
     */
    public static final class Factory extends NodeFactory<NStrategyExpr>
    {
        @Override
        public final NStrategyExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
            // Children 0 to 2 and annotation 0 are stored unforced; the origin is a new
            // construction origin made from the caller's origin context.
            return new PrewriteRule(originCtx.makeNewConstructionOrigin(true), children[0], children[1], children[2], annotations[0]);
        }
        
        @Override
        public final AppTypeRep getType() {
            // Curried type of the factory: the applications add the Name, TypeExpr and MRuleList
            // child types, then String for the genName annotation, and end with the StrategyExpr
            // result.
            return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[] { "genName" }), new BaseTypeRep("silver:compiler:definition:core:Name")), new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr")), new BaseTypeRep("silver:compiler:extension:patternmatching:MRuleList")), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr"));
        }
        
        @Override
        public final String toString() {
            // Shows the full production name, the same string as getName.
            return "silver:compiler:extension:strategyattr:rewriteRule";
        }
    }
}
