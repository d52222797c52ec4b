package silver.compiler.definition.type;

import common.Lazy;
import common.StringCatter;
import common.Util;

import silver.core.NOriginInfo;

/**
 * silver:compiler:definition:type:skolemType {@code top::Type ::= tv::TyVar}: a type constant known only by its number, such
 * as a bound variable of a production's type seen from inside a pattern on it. It unifies only with itself or a type variable.
 */
public final class PskolemType extends NType {
	public static final int i_tv = 0;

	private Object child_tv;

	public PskolemType(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_tv) {
		super(origin, isUniqueInvocation);
		child_tv = c_tv;
	}

	public final Integer getChild_tv() {
		final Integer result = (Integer) Util.demand(child_tv);
		child_tv = result;
		return result;
	}

	/** The number of a type variable or skolem constant; null for any other type. */
	static Integer tyVar(final NType te) {
		return te instanceof PvarType ? ((PvarType) te).getChild_tv() : te instanceof PskolemType ? ((PskolemType) te).getChild_tv() : null;
	}

	@Override
	public boolean isChildDecorable(final int index) {
		return false;
	}

	@Override
	public Object getChild(final int index) {
		return index == i_tv ? getChild_tv() : null;
	}

	@Override
	public Object getChildLazy(final int index) {
		return index == i_tv ? child_tv : null;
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
		return "silver:compiler:definition:type:skolemType";
	}

	static void initProductionAttributeDefinitions() {
		// top.isData = true;
		synthesizedAttributes[Init.silver_compiler_definition_type_isData__ON__silver_compiler_definition_type_Type] = context -> true;
		// top.asDecoratedType = top;
		synthesizedAttributes[Init.silver_compiler_definition_type_asDecoratedType__ON__silver_compiler_definition_type_Type] = context -> context.undecorate();
		// top.transType = "Object";
		synthesizedAttributes[silver.compiler.translation.java.type.Init.silver_compiler_translation_java_type_transType__ON__silver_compiler_definition_type_Type] = context -> new StringCatter("Object");
	}
}
