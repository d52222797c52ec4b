/*
 * Builds a syntax tree for the expression silver:core:just(e), wrapping a given expression in a
 * call to just. invoke nests applicationExpr, baseExpr and qualified-name nodes around the
 * argument. Each token is created inside a Thunk, and its location prefers one recovered from the
 * ambient origin, otherwise falling back to a fixed span. Factory exposes the same function as a
 * one-argument NodeFactory so it can be passed as a value, and its invoke delegates to the static
 * invoke.
 */
package silver.compiler.extension.strategyattr;

@SuppressWarnings("unused")
public final class PasPartial {

	/**
	 * c_e arrives untyped and is placed unchanged as the only argument. Every node asks originCtx
	 * for its own construction origin rather than receiving one from the caller.
	 */
	public static silver.compiler.definition.core.NExpr invoke(final common.OriginContext originCtx, final Object c_e) {
		common.DecoratedNode context = common.TopNode.singleton;
		try {
			// The function part is a right-nested qualified name, qNameCons(silver, :,
			// qNameCons(core, :, qNameId(just))). It is followed by '(', a one-element argument
			// list holding c_e, and ')'.
			return new silver.compiler.definition.core.PapplicationExpr(originCtx.makeNewConstructionOrigin(true), false, 
			new silver.compiler.definition.core.PbaseExpr(originCtx.makeNewConstructionOrigin(true), false, 
			new silver.compiler.definition.core.PqNameCons(originCtx.makeNewConstructionOrigin(true), false, 
			new silver.compiler.definition.core.PnameIdLower(originCtx.makeNewConstructionOrigin(true), false, new common.Thunk(
			new common.Thunk.Evaluable<Object>() {public final Object eval() {
								return new silver.compiler.definition.core.TIdLower_t(new common.StringCatter("silver"), common.Util.<silver.core.NLocation>uncheckedCast(silver.core.PfromMaybe.invoke(originCtx, new silver.core.Ploc(false, new common.StringCatter("StrategyExpr.sv"), 166, 47, 166, 53, 9017, 9023), new common.Thunk<Object>(
													new common.Thunk.Evaluable<Object>() {public final Object eval() {
																		return silver.core.PgetParsedOriginLocation.invoke(originCtx, new silver.core.PambientOrigin(originCtx.makeNewConstructionOrigin(true), false));
												}})		)));
			}}
		)), new common.Thunk(
			new common.Thunk.Evaluable<Object>() {public final Object eval() {
								// The location rule is the same, and each colon token gets its own
								// one-column span, here columns 53 to 54.
								return new silver.compiler.definition.core.TColon_t(new common.StringCatter(":"), common.Util.<silver.core.NLocation>uncheckedCast(silver.core.PfromMaybe.invoke(originCtx, new silver.core.Ploc(false, new common.StringCatter("StrategyExpr.sv"), 166, 53, 166, 54, 9023, 9024), new common.Thunk<Object>(
													new common.Thunk.Evaluable<Object>() {public final Object eval() {
																		return silver.core.PgetParsedOriginLocation.invoke(originCtx, new silver.core.PambientOrigin(originCtx.makeNewConstructionOrigin(true), false));
												}})		)));
			}}
		), new silver.compiler.definition.core.PqNameCons(originCtx.makeNewConstructionOrigin(true), false, 
			new silver.compiler.definition.core.PnameIdLower(originCtx.makeNewConstructionOrigin(true), false, new common.Thunk(
			new common.Thunk.Evaluable<Object>() {public final Object eval() {
								// 'core' covers columns 54 to 58, starting right after the first
								// colon so the fallback spans stay contiguous.
								return new silver.compiler.definition.core.TIdLower_t(new common.StringCatter("core"), common.Util.<silver.core.NLocation>uncheckedCast(silver.core.PfromMaybe.invoke(originCtx, new silver.core.Ploc(false, new common.StringCatter("StrategyExpr.sv"), 166, 54, 166, 58, 9024, 9028), new common.Thunk<Object>(
													new common.Thunk.Evaluable<Object>() {public final Object eval() {
																		return silver.core.PgetParsedOriginLocation.invoke(originCtx, new silver.core.PambientOrigin(originCtx.makeNewConstructionOrigin(true), false));
												}})		)));
			}}
		)), new common.Thunk(
			new common.Thunk.Evaluable<Object>() {public final Object eval() {
								// The second colon occupies columns 58 to 59, offsets 9028 to
								// 9029.
								return new silver.compiler.definition.core.TColon_t(new common.StringCatter(":"), common.Util.<silver.core.NLocation>uncheckedCast(silver.core.PfromMaybe.invoke(originCtx, new silver.core.Ploc(false, new common.StringCatter("StrategyExpr.sv"), 166, 58, 166, 59, 9028, 9029), new common.Thunk<Object>(
													new common.Thunk.Evaluable<Object>() {public final Object eval() {
																		return silver.core.PgetParsedOriginLocation.invoke(originCtx, new silver.core.PambientOrigin(originCtx.makeNewConstructionOrigin(true), false));
												}})		)));
			}}
		), new silver.compiler.definition.core.PqNameId(originCtx.makeNewConstructionOrigin(true), false, 
			new silver.compiler.definition.core.PnameIdLower(originCtx.makeNewConstructionOrigin(true), false, new common.Thunk(
			new common.Thunk.Evaluable<Object>() {public final Object eval() {
								// The last segment uses qNameId instead of qNameCons, which ends
								// the qualified name; 'just' spans columns 59 to 63.
								return new silver.compiler.definition.core.TIdLower_t(new common.StringCatter("just"), common.Util.<silver.core.NLocation>uncheckedCast(silver.core.PfromMaybe.invoke(originCtx, new silver.core.Ploc(false, new common.StringCatter("StrategyExpr.sv"), 166, 59, 166, 63, 9029, 9033), new common.Thunk<Object>(
													new common.Thunk.Evaluable<Object>() {public final Object eval() {
																		return silver.core.PgetParsedOriginLocation.invoke(originCtx, new silver.core.PambientOrigin(originCtx.makeNewConstructionOrigin(true), false));
												}})		)));
			}}
		)))))), new common.Thunk(
			new common.Thunk.Evaluable<Object>() {public final Object eval() {
								// The opening parenthesis follows the name directly at columns 63
								// to 64.
								return new silver.compiler.definition.core.TLParen_t(new common.StringCatter("("), common.Util.<silver.core.NLocation>uncheckedCast(silver.core.PfromMaybe.invoke(originCtx, new silver.core.Ploc(false, new common.StringCatter("StrategyExpr.sv"), 166, 63, 166, 64, 9033, 9034), new common.Thunk<Object>(
													new common.Thunk.Evaluable<Object>() {public final Object eval() {
																		return silver.core.PgetParsedOriginLocation.invoke(originCtx, new silver.core.PambientOrigin(originCtx.makeNewConstructionOrigin(true), false));
												}})		)));
			}}
		), new silver.compiler.definition.core.PoneAppExprs(originCtx.makeNewConstructionOrigin(true), false, 
			new silver.compiler.definition.core.PpresentAppExpr(originCtx.makeNewConstructionOrigin(true), false, 
			c_e)
		), new common.Thunk(
			new common.Thunk.Evaluable<Object>() {public final Object eval() {
								// The closing parenthesis sits at columns 72 to 73, which leaves
								// columns 64 to 72 between the parentheses for the argument.
								return new silver.compiler.definition.core.TRParen_t(new common.StringCatter(")"), common.Util.<silver.core.NLocation>uncheckedCast(silver.core.PfromMaybe.invoke(originCtx, new silver.core.Ploc(false, new common.StringCatter("StrategyExpr.sv"), 166, 72, 166, 73, 9042, 9043), new common.Thunk<Object>(
													new common.Thunk.Evaluable<Object>() {public final Object eval() {
																		return silver.core.PgetParsedOriginLocation.invoke(originCtx, new silver.core.PambientOrigin(originCtx.makeNewConstructionOrigin(true), false));
												}})		)));
			}}
		));
		} catch (final Throwable t) {
			// Wraps any Throwable from building the tree, keeping it as the cause, so the trace
			// names asPartial.
			throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:extension:strategyattr:asPartial", t);
		}
	}

	/**
	 * Factory holds no fields, so this one shared instance serves every caller.
	 */
	public final static common.NodeFactory<silver.compiler.definition.core.NExpr> factory = new Factory();

	public static final class Factory extends common.NodeFactory<silver.compiler.definition.core.NExpr> {
		public Factory() { /*nothing to do*/ }
		/**
		 * Only children[0] is read as the argument; further children and the named-argument array
		 * are ignored. An empty children array fails with an index exception before the static
		 * invoke runs.
		 */
		public final silver.compiler.definition.core.NExpr invoke(final common.OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			return PasPartial.invoke(originCtx, children[0]);
		}
		/**
		 * Describes the type Expr -> Expr: a one-argument FunctionTypeRep is applied first to the
		 * argument type and then to the result type.
		 */
		public final common.AppTypeRep getType() {
			return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]),
			new common.BaseTypeRep("silver:compiler:definition:core:Expr")),
			new common.BaseTypeRep("silver:compiler:definition:core:Expr"));
		}
		/**
		 * Returns the full colon-separated function name, the same name that appears in the
		 * TraceException message from invoke.
		 */
		public final String toString() { return "silver:compiler:extension:strategyattr:asPartial"; }
	}
}
