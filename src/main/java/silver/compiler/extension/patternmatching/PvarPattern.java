/*
 * Represents a variable pattern, which matches anything and binds the matched value to a name. Its
 * patternType is a fresh type, so it fits any scrutinee, and it reports no errors. Its one
 * definition binds v's name to a monomorphic type taken from the inherited scrutineeType, not from
 * its own fresh patternType.
 */
package silver.compiler.extension.patternmatching;

import common.ConsCell;
import common.Lazy;
import common.Util;

import silver.compiler.definition.core.NName;
import silver.compiler.definition.env.PvalueDcl;
import silver.compiler.definition.env.PvalueDef;
import silver.compiler.definition.type.PfreshType;
import silver.compiler.definition.type.PmonoType;
import silver.core.NOriginInfo;

/** silver:compiler:extension:patternmatching:varPattern {@code top::Pattern ::= v::Name}: the pattern that matches anything and names it {@code v}. */
public final class PvarPattern extends NPattern {
	/**
	 * The only child index; getChild and getChildLazy return null for any other index.
	 */
	public static final int i_v = 0;

	private Object child_v;

	public PvarPattern(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_v) {
		super(origin, isUniqueInvocation);
		child_v = c_v;
	}

	/**
	 * Forces the name child once and caches it in the field.
	 */
	public final NName getChild_v() {
		final NName result = (NName) Util.demand(child_v);
		child_v = result;
		return result;
	}

	/**
	 * v is decorated so that its name attribute can be read for unparse and defs.
	 */
	@Override
	public boolean isChildDecorable(final int index) {
		return index == i_v;
	}

	@Override
	public Object getChild(final int index) {
		return index == i_v ? getChild_v() : null;
	}

	@Override
	public Object getChildLazy(final int index) {
		return index == i_v ? child_v : null;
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
		return "silver:compiler:extension:patternmatching:varPattern";
	}

	/**
	 * unparse and defs both read v.name, so changing the child changes both the printed pattern
	 * and the bound variable. defs is always a one-element list holding a single valueDef whose
	 * type wraps scrutineeType in monoType.
	 */
	static void initProductionAttributeDefinitions() {
		// top.unparse = v.name;
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_extension_patternmatching_Pattern] = context -> context.childDecorated(i_v).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name);
		// top.patternType = freshType();
		synthesizedAttributes[silver.compiler.extension.implicit_monads.Init.silver_compiler_extension_implicit_monads_patternType__ON__silver_compiler_extension_patternmatching_Pattern] = context -> PfreshType.invoke(context.originCtx);
		// top.errors = [];
		synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_extension_patternmatching_Pattern] = context -> ConsCell.nil;
		// top.defs = [valueDef(valueDcl(v.name, monoType(top.scrutineeType)))];
		synthesizedAttributes[Init.silver_compiler_definition_env_defs__ON__silver_compiler_extension_patternmatching_Pattern] = context -> new ConsCell(new PvalueDef(false, new PvalueDcl(false, context.childDecorated(i_v).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name),
				new PmonoType(false, context.contextInheritedLazy(Init.silver_compiler_modification_primitivepattern_scrutineeType__ON__silver_compiler_extension_patternmatching_Pattern)))), ConsCell.nil);
	}
}
