/*
 * Type-checks a constructor pattern q(ps) and reports its errors. q is decorated with the
 * pattern's env and looked up as a value. The local prodType takes the signature of what was
 * found, or a bogus signature when nothing was. The local subPatterns decorates each of ps with
 * env and the input type at its position. patternType is prodType's output, errors combine the
 * lookup's errors, an arity check and the sub-patterns' errors, and defs gathers the sub-patterns'
 * defs.
 */
package silver.compiler.extension.patternmatching;

import common.ConsCell;
import common.Decorable;
import common.DecoratedNode;
import common.Lazy;
import common.StringCatter;
import common.Util;

import java.util.List;

import silver.compiler.definition.core.NQName;
import silver.compiler.definition.core.NQNameLookup;
import silver.compiler.definition.env.NNamedSignature;
import silver.compiler.definition.env.NValueDclInfo;
import silver.compiler.definition.env.PbogusNamedSignature;
import silver.compiler.definition.type.PerrorType;
import silver.compiler.definition.type.PfunctionType;
import silver.core.NOriginInfo;
import silver.langutil.Perr;

/** silver:compiler:extension:patternmatching:prodAppPattern {@code top::Pattern ::= q::QName ps::[Pattern]}: the pattern {@code q(ps)} that matches a tree built by the production {@code q} whose children the patterns {@code ps} match. */
public final class PprodAppPattern extends NPattern {
	/**
	 * Child indices used by getChild, getChildLazy and the attribute tables.
	 */
	public static final int i_q = 0;
	public static final int i_ps = 1;

	private Object child_q;
	private Object child_ps;

	public PprodAppPattern(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_q, final Object c_ps) {
		super(origin, isUniqueInvocation);
		child_q = c_q;
		child_ps = c_ps;
	}

	/**
	 * Forces the child once and keeps the forced value in its field.
	 */
	public final NQName getChild_q() {
		final NQName result = (NQName) Util.demand(child_q);
		child_q = result;
		return result;
	}

	public final ConsCell getChild_ps() {
		final ConsCell result = (ConsCell) Util.demand(child_ps);
		child_ps = result;
		return result;
	}

	/**
	 * Only q is decorated by this node; ps is decorated through the subPatterns local instead.
	 */
	@Override
	public boolean isChildDecorable(final int index) {
		return index == i_q;
	}

	@Override
	public Object getChild(final int index) {
		switch (index) {
		case i_q:
			return getChild_q();
		case i_ps:
			return getChild_ps();
		default:
			return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
		case i_q:
			return child_q;
		case i_ps:
			return child_ps;
		default:
			return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 2;
	}

	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];

	@Override
	public Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}

	/**
	 * There are two slots, one per child, and only q's is allocated, so the ps slot stays null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];

	static {
		childInheritedAttributes[i_q] = new Lazy[NQName.num_inh_attrs];
	}

	@Override
	public Lazy[] getChildInheritedAttributes(final int index) {
		return childInheritedAttributes[index];
	}

	@Override
	public String getName() {
		return "silver:compiler:extension:patternmatching:prodAppPattern";
	}

	/**
	 * Holds this production's locals, prodType and subPatterns among them, each stored by index
	 * and filled in initProductionAttributeDefinitions.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_patternmatching_prodAppPattern;
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];

	@Override
	public Lazy getLocal(final int index) {
		return localAttributes[index];
	}

	@Override
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}

	private static NQNameLookup lookup(final DecoratedNode context) {
		// This is the result of looking q up as a value in the env given to q; lookup, found and
		// fullName all read it.
		return (NQNameLookup) context.childDecorated(i_q).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupValue__ON__silver_compiler_definition_core_QName);
	}

	private static boolean found(final DecoratedNode context) {
		// Whether q named a declared value; it picks the signature for prodType and gates the
		// arity error.
		return (Boolean) lookup(context).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_found__ON__silver_compiler_definition_core_QNameLookup);
	}

	/** The full name of the production that the decorated pattern {@code q(ps)} names. */
	static Object fullName(final DecoratedNode context) {
		// The context must be the decorated prodAppPattern itself; PmatchRule_c checks the node's
		// class before calling this.
		return lookup(context).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_core_QNameLookup);
	}

	private static PfunctionType prodType(final DecoratedNode context) {
		// The cast expects the local to hold a function type, whose params and out supply the
		// sub-pattern types, the arity and patternType.
		return (PfunctionType) context.localAsIs(Init.silver_compiler_extension_patternmatching_prodType__ON__silver_compiler_extension_patternmatching_prodAppPattern);
	}

	@SuppressWarnings("unchecked")
	private static List<DecoratedNode> subPatterns(final DecoratedNode context) {
		// The decorated ps, in order, one for each pattern written.
		return (List<DecoratedNode>) context.localAsIs(Init.silver_compiler_extension_patternmatching_subPatterns__ON__silver_compiler_extension_patternmatching_prodAppPattern);
	}

	/**
	 * Fills the static tables; each lambda receives the decorated prodAppPattern as its context.
	 */
	static void initProductionAttributeDefinitions() {
		// q.env = top.env;
		childInheritedAttributes[i_q][silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_QName] = context -> context.inherited(Init.silver_compiler_definition_env_env__ON__silver_compiler_extension_patternmatching_Pattern);
		// local prodType = the type of the production's signature, its variables fresh (bogusNamedSignature's if q is undeclared): (output ::= inputs);
		localAttributes[Init.silver_compiler_extension_patternmatching_prodType__ON__silver_compiler_extension_patternmatching_prodAppPattern] = context -> {
			// When q is undeclared, the bogus signature still gives prodType a function type, so
			// patternType and subPatterns can be computed and the lookup reports the missing name.
			final NNamedSignature sig = found(context) ? (NNamedSignature) ((NValueDclInfo) lookup(context).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_dcl__ON__silver_compiler_definition_core_QNameLookup)).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_namedSignature__ON__silver_compiler_definition_env_ValueDclInfo) : PbogusNamedSignature.invoke(context.originCtx);
			// The type scheme is decorated in this context and its typerep is read, which gives
			// the (output ::= inputs) function type.
			return ((Decorable) sig.synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_NamedSignature)).decorate(context, null, null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_PolyType);
		};
		// local subPatterns = ps, each decorated with top.env and the production's input type at its position (the error type past them);
		localAttributes[Init.silver_compiler_extension_patternmatching_subPatterns__ON__silver_compiler_extension_patternmatching_prodAppPattern] = context -> decorateAll(context, context.childAsIs(i_ps), context.contextInheritedLazy(Init.silver_compiler_definition_env_env__ON__silver_compiler_extension_patternmatching_Pattern), i -> {
			// Parameter types in declaration order; position i of ps is matched against element i.
			final List<Object> params = prodType(context).getChild_params().toList();
			// For a production with two inputs and three patterns, positions 0 and 1 get those
			// input types and position 2 gets a new error type, so the extra pattern still
			// decorates.
			return i < params.size() ? params.get(i) : new PerrorType(context.originCtx.makeNewConstructionOrigin(true), false);
		});
		// top.unparse = q.unparse ++ "(" ++ implode(", ", map((.unparse), ps)) ++ ")";
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_extension_patternmatching_Pattern] = context -> StringCatter.concat(context.childDecorated(i_q).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QName), "(", unparseAll(context.childAsIs(i_ps)), ")");
		// top.patternType = the production's output type;
		synthesizedAttributes[silver.compiler.extension.implicit_monads.Init.silver_compiler_extension_implicit_monads_patternType__ON__silver_compiler_extension_patternmatching_Pattern] = context -> prodType(context).getChild_out();
		// top.errors = q.lookupValue.errors ++ (if q is found and length(ps) is not the number of its inputs: "q has n parameters but m patterns were provided") ++ the errors of ps;
		synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_extension_patternmatching_Pattern] = context -> {
			// With q found, 2 parameters and 3 sub-patterns, the arity list holds 'q has 2
			// parameters but 3 patterns were provided', placed at q's nameLoc.
			final int params = prodType(context).getChild_params().toList().size();
			final int patterns = subPatterns(context).size();
			// When q is not found, no arity error is added, because prodType then has the bogus
			// signature's parameters rather than q's.
			final ConsCell arity = !found(context) || params == patterns ? ConsCell.nil
					: new ConsCell(new Perr(context.childDecorated(i_q).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_nameLoc__ON__silver_compiler_definition_core_QName), StringCatter.concat(context.childDecorated(i_q).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName), " has ", params, " parameters but ", patterns, " patterns were provided")), ConsCell.nil);
			// Errors come in this order: the lookup's errors, then the arity error, then each
			// sub-pattern's errors.
			return ConsCell.append((ConsCell) lookup(context).synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_QNameLookup), ConsCell.append(arity, concat(subPatterns(context), Init.silver_langutil_errors__ON__silver_compiler_extension_patternmatching_Pattern)));
		};
		// top.defs = the defs of ps;
		synthesizedAttributes[Init.silver_compiler_definition_env_defs__ON__silver_compiler_extension_patternmatching_Pattern] = context -> concat(subPatterns(context), Init.silver_compiler_definition_env_defs__ON__silver_compiler_extension_patternmatching_Pattern);
	}
}
