package silver.compiler.definition.flow.driver;

import common.ConsCell;
import common.OriginContext;

/**
 * STAND-IN for silver:compiler:definition:flow:driver:constructAnonymousGraph, the flow analysis
 * that builds the flow graph of an expression standing outside any production. Flow analysis is not
 * part of this program and nothing here reads the graph, so this gives an empty graph (no edges).
 */
public final class PconstructAnonymousGraph {
	public static Object invoke(final OriginContext originCtx, final Object c_flowDefs, final Object c_env, final Object c_prodGraphs, final Object c_flowTypes) {
		return ConsCell.nil;
	}
}
