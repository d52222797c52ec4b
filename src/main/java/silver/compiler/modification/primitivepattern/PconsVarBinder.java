/*
 * Handles every binder but the last in a pattern's list of names for a production's children. Each
 * node binds n to the child at its bindingIndex. It passes bindingIndex plus one and the remaining
 * binding types down to ns, so the list walks the children left to right. Each synthesized
 * equation combines n's own part with the same attribute of ns. It reuses PoneVarBinder's def and
 * translation helpers, which read the name from child 0, so n must stay at index 0.
 */
package silver.compiler.modification.primitivepattern;

import common.ConsCell;
import common.Lazy;
import common.StringCatter;
import common.Util;

import silver.compiler.definition.core.NName;
import silver.core.NOriginInfo;

/** silver:compiler:modification:primitivepattern:consVarBinder {@code top::VarBinders ::= n::Name ns::VarBinders}: {@code n} names the child at {@code top.bindingIndex}, {@code ns} the children after it. */
public final class PconsVarBinder extends NVarBinders {
	public static final int i_n = 0;
	public static final int i_ns = 1;

	private Object child_n;
	private Object child_ns;

	public PconsVarBinder(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_n, final Object c_ns) {
		super(origin, isUniqueInvocation);
		child_n = c_n;
		child_ns = c_ns;
	}

	/**
	 * Demands the name child and writes it back, so the field holds the forced node from then on.
	 */
	public final NName getChild_n() {
		final NName result = (NName) Util.demand(child_n);
		child_n = result;
		return result;
	}

	public final NVarBinders getChild_ns() {
		final NVarBinders result = (NVarBinders) Util.demand(child_ns);
		child_ns = result;
		return result;
	}

	@Override
	public boolean isChildDecorable(final int index) {
		// Both children are decorable: the Name for its name and unparse, the tail for its
		// attributes.
		return index == i_n || index == i_ns;
	}

	@Override
	public Object getChild(final int index) {
		switch (index) {
		case i_n:
			return getChild_n();
		case i_ns:
			return getChild_ns();
		default:
			return null;
		}
	}

	/**
	 * Returns the fields as stored, possibly unforced.
	 */
	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
		case i_n:
			return child_n;
		case i_ns:
			return child_ns;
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
	 * Only ns gets an inherited table, because both inherited equations here target ns; n's slot
	 * stays null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];

	static {
		// Sized by the VarBinders inherited count; the equations for ns go in at the bindingTypes
		// and bindingIndex slots.
		childInheritedAttributes[i_ns] = new Lazy[NVarBinders.num_inh_attrs];
	}

	@Override
	public Lazy[] getChildInheritedAttributes(final int index) {
		return childInheritedAttributes[index];
	}

	@Override
	public String getName() {
		return "silver:compiler:modification:primitivepattern:consVarBinder";
	}

	/**
	 * Example: binders a, b, c at bindingIndex 0 with bindingTypes [Integer, String]. Unparse is
	 * "a, b, c", and boundNames is [a, b, c], with its tail taken lazily from ns. varBinderCount
	 * is 1+1+1 = 3. a gets Integer and b gets String, while c finds the list empty and gets the
	 * error type. Translation is the three declarations for childAsIs(0), (1) and (2), joined by
	 * single spaces. An empty bindingTypes passes [] on rather than taking its tail.
	 */
	static void initProductionAttributeDefinitions() {
		// top.unparse = n.unparse ++ ", " ++ ns.unparse;
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_modification_primitivepattern_VarBinders] = context -> StringCatter.concat(context.childDecorated(i_n).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Name), ", ", context.childDecorated(i_ns).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_modification_primitivepattern_VarBinders));
		// top.boundNames = n.name :: ns.boundNames;
		synthesizedAttributes[Init.silver_compiler_modification_primitivepattern_boundNames__ON__silver_compiler_modification_primitivepattern_VarBinders] = context -> new ConsCell(context.childDecorated(i_n).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name), context.childDecoratedSynthesizedLazy(i_ns, Init.silver_compiler_modification_primitivepattern_boundNames__ON__silver_compiler_modification_primitivepattern_VarBinders));
		// top.varBinderCount = 1 + ns.varBinderCount;
		synthesizedAttributes[Init.silver_compiler_modification_primitivepattern_varBinderCount__ON__silver_compiler_modification_primitivepattern_VarBinders] = context -> 1 + (Integer) context.childDecorated(i_ns).synthesized(Init.silver_compiler_modification_primitivepattern_varBinderCount__ON__silver_compiler_modification_primitivepattern_VarBinders);
		// top.defs = valueDef(valueDcl(n.name, monoType(if null(top.bindingTypes) then errorType() else head(top.bindingTypes)))) :: ns.defs;
		synthesizedAttributes[Init.silver_compiler_definition_env_defs__ON__silver_compiler_modification_primitivepattern_VarBinders] = context -> new ConsCell(PoneVarBinder.def(context), context.childDecoratedSynthesizedLazy(i_ns, Init.silver_compiler_definition_env_defs__ON__silver_compiler_modification_primitivepattern_VarBinders));
		// top.translation = "final Object " ++ n.name ++ " = scrutinee.childAsIs(" ++ toString(top.bindingIndex) ++ "); " ++ ns.translation;
		synthesizedAttributes[Init.silver_compiler_translation_java_core_translation__ON__silver_compiler_modification_primitivepattern_VarBinders] = context -> StringCatter.concat(PoneVarBinder.translation(context), " ", context.childDecorated(i_ns).synthesized(Init.silver_compiler_translation_java_core_translation__ON__silver_compiler_modification_primitivepattern_VarBinders));
		// ns.bindingTypes = if null(top.bindingTypes) then [] else tail(top.bindingTypes);
		childInheritedAttributes[i_ns][Init.silver_compiler_modification_primitivepattern_bindingTypes__ON__silver_compiler_modification_primitivepattern_VarBinders] = context -> ((ConsCell) context.inherited(Init.silver_compiler_modification_primitivepattern_bindingTypes__ON__silver_compiler_modification_primitivepattern_VarBinders)).nil() ? ConsCell.nil : ((ConsCell) context.inherited(Init.silver_compiler_modification_primitivepattern_bindingTypes__ON__silver_compiler_modification_primitivepattern_VarBinders)).tail();
		// ns.bindingIndex = top.bindingIndex + 1;
		childInheritedAttributes[i_ns][Init.silver_compiler_modification_primitivepattern_bindingIndex__ON__silver_compiler_modification_primitivepattern_VarBinders] = context -> (Integer) context.inherited(Init.silver_compiler_modification_primitivepattern_bindingIndex__ON__silver_compiler_modification_primitivepattern_VarBinders) + 1;
	}
}
