package silver.compiler.modification.primitivepattern;

import common.ConsCell;
import common.Node;
import common.OriginContext;
import common.TopNode;
import common.Util;

import java.util.Map;
import java.util.TreeMap;

import silver.compiler.definition.type.NType;
import silver.compiler.definition.type.PperformSubstitution;
import silver.compiler.definition.type.PpolyType;
import silver.compiler.definition.type.PskolemType;
import silver.compiler.definition.type.Psubst;
import silver.core.NPair;
import silver.core.PgenInt;
import silver.core.Ppair;

/**
 * silver:compiler:modification:primitivepattern:fullySkolemizeProductionType: a production's type
 * scheme as a pattern on it sees it, a pair of its contexts and its type, where each bound
 * variable of the scheme is a fresh skolem constant: a type known only inside the production,
 * equal to no other. No declaration here has contexts, so the contexts are none.
 */
public final class PfullySkolemizeProductionType {
	public static NPair invoke(final OriginContext originCtx, final Object c_scheme) {
		final Node scheme = (Node) Util.demand(c_scheme);
		if (!(scheme instanceof PpolyType)) {
			return new Ppair(false, ConsCell.nil, scheme.decorate(TopNode.singleton, null, null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_PolyType));
		}
		final Map<Integer, NType> skolems = new TreeMap<>();
		for (final Object tv : ((PpolyType) scheme).getChild_bound().toList()) {
			skolems.put((Integer) tv, new PskolemType(originCtx.makeNewConstructionOrigin(true), false, PgenInt.invoke(originCtx)));
		}
		return new Ppair(false, ConsCell.nil, PperformSubstitution.invoke(originCtx, ((PpolyType) scheme).getChild_ty(), new Psubst(false, false, skolems)));
	}
}
