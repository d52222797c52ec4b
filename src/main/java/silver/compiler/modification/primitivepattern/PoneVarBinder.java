/*
 * Ends a pattern's list of binders, or is the whole list when only one name is bound. Its
 * equations give the single name, a count of 1, one value definition and one Java local
 * declaration. def and translation are package helpers that PconsVarBinder also calls with its own
 * context. For that reason they touch only child 0 and the inherited bindingTypes and
 * bindingIndex, which both productions carry.
 */
package silver.compiler.modification.primitivepattern;

import common.ConsCell;
import common.DecoratedNode;
import common.Lazy;
import common.StringCatter;
import common.Util;

import silver.compiler.definition.core.NName;
import silver.compiler.definition.env.PvalueDcl;
import silver.compiler.definition.env.PvalueDef;
import silver.compiler.definition.type.PerrorType;
import silver.compiler.definition.type.PmonoType;
import silver.core.NOriginInfo;

/** silver:compiler:modification:primitivepattern:oneVarBinder {@code top::VarBinders ::= n::Name}: the last (or only) binder: {@code n} names the child at {@code top.bindingIndex}. */
public final class PoneVarBinder extends NVarBinders {
	public static final int i_n = 0;

	private Object child_n;

	public PoneVarBinder(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_n) {
		super(origin, isUniqueInvocation);
		child_n = c_n;
	}

	/**
	 * Demands the name once and caches it back in the field.
	 */
	public final NName getChild_n() {
		final NName result = (NName) Util.demand(child_n);
		child_n = result;
		return result;
	}

	@Override
	public boolean isChildDecorable(final int index) {
		return index == i_n;
	}

	@Override
	public Object getChild(final int index) {
		return index == i_n ? getChild_n() : null;
	}

	@Override
	public Object getChildLazy(final int index) {
		return index == i_n ? child_n : null;
	}

	@Override
	public final int getNumberOfChildren() {
		return 1;
	}

	/**
	 * Filled by initProductionAttributeDefinitions; this production declares no inherited table
	 * for n.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];

	@Override
	public Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}

	@Override
	public String getName() {
		return "silver:compiler:modification:primitivepattern:oneVarBinder";
	}

	/** The definition of {@code n}: a value of the first binding type, or of the error type where there is none. */
	static Object def(final DecoratedNode context) {
		// Holds the types still unclaimed; each earlier binder has removed one from the front.
		final ConsCell types = (ConsCell) context.inherited(Init.silver_compiler_modification_primitivepattern_bindingTypes__ON__silver_compiler_modification_primitivepattern_VarBinders);
		// If no type is left, as when earlier binders used up the list, n gets the error type.
		// Otherwise n takes the head, wrapped as a monomorphic type: for x with [Integer], x is
		// declared an Integer value.
		return new PvalueDef(false, new PvalueDcl(false, context.childDecorated(0).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name), new PmonoType(false, types.nil() ? new PerrorType(context.originCtx.makeNewConstructionOrigin(true), false) : types.head())));
	}

	/** The Java local {@code n} holding the scrutinee's child at {@code top.bindingIndex}. */
	static StringCatter translation(final DecoratedNode context) {
		// With name x and bindingIndex 2, the result is "final Object x =
		// scrutinee.childAsIs(2);", a declaration in the generated Java code.
		return StringCatter.concat("final Object ", context.childDecorated(0).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name), " = scrutinee.childAsIs(", context.inherited(Init.silver_compiler_modification_primitivepattern_bindingIndex__ON__silver_compiler_modification_primitivepattern_VarBinders), ");");
	}

	/**
	 * Base case of the PconsVarBinder recursion: boundNames is a one-element list, varBinderCount
	 * is the literal 1 that each cons adds to, and defs wraps def's single entry.
	 */
	static void initProductionAttributeDefinitions() {
		// top.unparse = n.unparse;
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_modification_primitivepattern_VarBinders] = context -> context.childDecorated(i_n).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Name);
		// top.boundNames = [n.name];
		synthesizedAttributes[Init.silver_compiler_modification_primitivepattern_boundNames__ON__silver_compiler_modification_primitivepattern_VarBinders] = context -> new ConsCell(context.childDecorated(i_n).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name), ConsCell.nil);
		// top.varBinderCount = 1;
		synthesizedAttributes[Init.silver_compiler_modification_primitivepattern_varBinderCount__ON__silver_compiler_modification_primitivepattern_VarBinders] = context -> 1;
		// top.defs = [valueDef(valueDcl(n.name, monoType(if null(top.bindingTypes) then errorType() else head(top.bindingTypes))))];
		synthesizedAttributes[Init.silver_compiler_definition_env_defs__ON__silver_compiler_modification_primitivepattern_VarBinders] = context -> new ConsCell(def(context), ConsCell.nil);
		// top.translation = "final Object " ++ n.name ++ " = scrutinee.childAsIs(" ++ toString(top.bindingIndex) ++ ");";
		synthesizedAttributes[Init.silver_compiler_translation_java_core_translation__ON__silver_compiler_modification_primitivepattern_VarBinders] = context -> translation(context);
	}
}
