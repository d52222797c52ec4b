/*
 * Childless type node for Integer, with a static attribute table filled by
 * initProductionAttributeDefinitions. Punify matches it only with another intType or a variable.
 */
package silver.compiler.definition.type;

import common.Lazy;
import common.StringCatter;

import silver.core.NOriginInfo;

/** silver:compiler:definition:type:intType {@code top::Type ::=}: the type Integer. */
public final class PintType extends NType {
	public PintType(final NOriginInfo origin, final boolean isUniqueInvocation) {
		super(origin, isUniqueInvocation);
	}

	/**
	 * This table is static, so it is shared by all intType nodes and is indexed by the numbers in
	 * Init.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];

	@Override
	public Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}

	@Override
	public String getName() {
		return "silver:compiler:definition:type:intType";
	}

	/**
	 * Integer is data and is its own decorated form. It translates to Java's boxed Integer, which
	 * the generated code uses for values of this type.
	 */
	static void initProductionAttributeDefinitions() {
		// top.isData = true;
		synthesizedAttributes[Init.silver_compiler_definition_type_isData__ON__silver_compiler_definition_type_Type] = context -> true;
		// top.asDecoratedType = top;
		synthesizedAttributes[Init.silver_compiler_definition_type_asDecoratedType__ON__silver_compiler_definition_type_Type] = context -> context.undecorate();
		// top.transType = "Integer";
		synthesizedAttributes[silver.compiler.translation.java.type.Init.silver_compiler_translation_java_type_transType__ON__silver_compiler_definition_type_Type] = context -> new StringCatter("Integer");
	}
}
