/*
 * Supplies equality for StrategyExpr values by comparing their unparsed text. The eq member
 * decorates each of its two arguments with the top node as parent and null for both trailing
 * decorate arguments. It then reads the unparse synthesized attribute from each and compares the
 * two resulting strings.
 */
package silver.compiler.extension.strategyattr;

import common.Decorable;
import common.NodeFactory;
import common.OriginContext;
import common.StringCatter;

public class Isilver_core_Eq_silver_compiler_extension_strategyattr_StrategyExpr implements silver.core.CEq {
	/**
	 * Shared root used as the parent whenever eq decorates its two arguments.
	 */
	static final common.DecoratedNode context = common.TopNode.singleton;
	public Isilver_core_Eq_silver_compiler_extension_strategyattr_StrategyExpr() {
		
	}
	public common.NodeFactory<Boolean> getMember_eq() {
		return new NodeFactory<Boolean>() {
			
			@Override
			public final Boolean invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
				// Equality is purely textual. Two trees with different structure but the same
				// unparse string compare equal, and String.equals makes the check case-sensitive.
				return ((StringCatter)((Decorable)common.Util.demandIndex(children, 0)).decorate(
									context,
									null, null).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExpr)).toString().equals(((StringCatter)((Decorable)common.Util.demandIndex(children, 1)).decorate(
													context,
													null, null).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExpr)).toString());
			}
			// The type is StrategyExpr -> StrategyExpr -> Boolean, built by applying a
			// two-argument function type to each argument type and then to the result type.
			public final common.TypeRep getType() { return new common.AppTypeRep( new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[0]), new common.BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr")), new common.BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr")), new common.BaseTypeRep("Boolean")); }
			public final String toString() {return "lambda at silver:compiler:extension:strategyattr:StrategyExpr.sv:1159:7";}
		};
	}

}
