package silver.compiler.definition.env;

import common.ConsCell;
import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.Util;

import java.util.TreeMap;

/** silver:compiler:definition:env:newScopeEnv {@code top::Env ::= d::[Def] e::Env}: the definitions {@code d} in a scope inside {@code e}. */
public final class PnewScopeEnv extends NEnv {
	public static final int i_d = 0;
	public static final int i_e = 1;

	private Object child_d;
	private Object child_e;

	public PnewScopeEnv(final boolean isUniqueInvocation, final Object c_d, final Object c_e) {
		super(isUniqueInvocation);
		child_d = c_d;
		child_e = c_e;
	}

	public final ConsCell getChild_d() {
		final ConsCell result = (ConsCell) Util.demand(child_d);
		child_d = result;
		return result;
	}

	public final NEnv getChild_e() {
		final NEnv result = (NEnv) Util.demand(child_e);
		child_e = result;
		return result;
	}

	@Override
	public boolean isChildDecorable(final int index) {
		return false;
	}

	@Override
	public Object getChild(final int index) {
		switch (index) {
		case i_d:
			return getChild_d();
		case i_e:
			return getChild_e();
		default:
			return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
		case i_d:
			return child_d;
		case i_e:
			return child_e;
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

	@Override
	public String getName() {
		return "silver:compiler:definition:env:newScopeEnv";
	}

	/**
	 * A scope of the declarations that d defines (each Def's list {@code list}), by full name and by
	 * the short name after its grammar's, in front of e's tree {@code tree}.
	 */
	private static ConsCell tree(final DecoratedNode context, final int list, final int fullName, final int tree) {
		final TreeMap<Object, ConsCell> scope = new TreeMap<>();
		for (final Object def : ((ConsCell) context.childAsIs(i_d)).toList()) {
			for (final Object dcl : ((ConsCell) ((NDef) def).synthesized(list)).toList()) {
				final String name = ((Node) dcl).synthesized(fullName).toString();
				scope.merge(name, new ConsCell(dcl, ConsCell.nil), ConsCell::append);
				if (name.contains(":")) {
					scope.merge(name.substring(name.lastIndexOf(':') + 1), new ConsCell(dcl, ConsCell.nil), ConsCell::append);
				}
			}
		}
		return new ConsCell(scope, ((NEnv) context.childAsIs(i_e)).synthesized(tree));
	}

	static void initProductionAttributeDefinitions() {
		// top.valueTree = the values that d defines, by full and short name, in front of e.valueTree;
		synthesizedAttributes[Init.silver_compiler_definition_env_valueTree__ON__silver_compiler_definition_env_Env] = context -> tree(context, Init.silver_compiler_definition_env_valueList__ON__silver_compiler_definition_env_Def, Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_ValueDclInfo, Init.silver_compiler_definition_env_valueTree__ON__silver_compiler_definition_env_Env);
		// top.attrTree = the attributes that d defines, by full and short name, in front of e.attrTree;
		synthesizedAttributes[Init.silver_compiler_definition_env_attrTree__ON__silver_compiler_definition_env_Env] = context -> tree(context, Init.silver_compiler_definition_env_attrList__ON__silver_compiler_definition_env_Def, Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_AttributeDclInfo, Init.silver_compiler_definition_env_attrTree__ON__silver_compiler_definition_env_Env);
	}
}
