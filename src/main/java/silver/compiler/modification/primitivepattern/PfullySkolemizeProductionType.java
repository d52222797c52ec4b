package silver.compiler.modification.primitivepattern;

import common.ConsCell;
import common.Node;
import common.OriginContext;
import common.TopNode;
import common.Util;

import silver.core.NPair;
import silver.core.Ppair;

/**
 * silver:compiler:modification:primitivepattern:fullySkolemizeProductionType: a production's type
 * scheme as a pattern on it sees it, a pair of its contexts and its type. No declaration here has
 * contexts or bound type variables, so the contexts are none and the type is the scheme's typerep.
 */
public final class PfullySkolemizeProductionType {
	public static NPair invoke(final OriginContext originCtx, final Object c_scheme) {
		final Node scheme = (Node) Util.demand(c_scheme);
		return new Ppair(false, ConsCell.nil, scheme.decorate(TopNode.singleton, null, null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_PolyType));
	}
}
