/*
 * Represents the '_' pattern, which matches any value and binds nothing. It prints as '_', takes a
 * fresh type as its patternType so any scrutinee type fits, and contributes no errors and no defs.
 * PmatchRule_c treats it, like a variable pattern, as matching every tree.
 */
package silver.compiler.extension.patternmatching;

import common.ConsCell;
import common.Lazy;
import common.StringCatter;
import common.Util;

import silver.compiler.definition.type.PfreshType;
import silver.core.NOriginInfo;

/** silver:compiler:extension:patternmatching:wildcardPattern {@code top::Pattern ::= '_'}: the pattern that matches anything. */
public final class PwildcardPattern extends NPattern {
	/**
	 * The single child is the '_' token itself.
	 */
	public static final int i_underscore = 0;

	private Object child_underscore;

	public PwildcardPattern(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_underscore) {
		super(origin, isUniqueInvocation);
		child_underscore = c_underscore;
	}

	/**
	 * Forces the token child once and stores it back in the field.
	 */
	public final TUnderScore_t getChild_underscore() {
		final TUnderScore_t result = (TUnderScore_t) Util.demand(child_underscore);
		child_underscore = result;
		return result;
	}

	/**
	 * No child is decorated: the only child is a terminal, and unparse prints '_' without reading
	 * it.
	 */
	@Override
	public boolean isChildDecorable(final int index) {
		return false;
	}

	@Override
	public Object getChild(final int index) {
		return index == i_underscore ? getChild_underscore() : null;
	}

	@Override
	public Object getChildLazy(final int index) {
		return index == i_underscore ? child_underscore : null;
	}

	@Override
	public final int getNumberOfChildren() {
		return 1;
	}

	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];

	@Override
	public Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}

	@Override
	public String getName() {
		return "silver:compiler:extension:patternmatching:wildcardPattern";
	}

	/**
	 * Every run of the patternType lambda invokes freshType, so separate wildcards do not share a
	 * type.
	 */
	static void initProductionAttributeDefinitions() {
		// top.unparse = "_";
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_extension_patternmatching_Pattern] = context -> new StringCatter("_");
		// top.patternType = freshType();
		synthesizedAttributes[silver.compiler.extension.implicit_monads.Init.silver_compiler_extension_implicit_monads_patternType__ON__silver_compiler_extension_patternmatching_Pattern] = context -> PfreshType.invoke(context.originCtx);
		// top.errors = [];
		synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_extension_patternmatching_Pattern] = context -> ConsCell.nil;
		// top.defs = [];
		synthesizedAttributes[Init.silver_compiler_definition_env_defs__ON__silver_compiler_extension_patternmatching_Pattern] = context -> ConsCell.nil;
	}
}
