package silver.compiler.definition.flow.env;

import common.Node;

/** silver:compiler:definition:flow:env:FlowEnv, what the flow analysis knows of the grammars. */
public abstract class NFlowEnv extends Node {
	protected NFlowEnv(final boolean isUnique) {
		super(isUnique);
	}
}
