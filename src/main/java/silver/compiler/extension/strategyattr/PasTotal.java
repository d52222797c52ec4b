/*
 * Builds, without evaluating anything, the expression tree of `let res :: T =
 * silver:core:error("Total result demanded when partial strategy failed") in
 * silver:core:fromMaybe(res, expr) end`, where T comes from the `type` argument and `expr` from
 * the second argument. By the usual fromMaybe meaning, a present value in `expr` is returned and
 * an absent one falls back to `res`, the error call. Each terminal token is created lazily inside
 * a Thunk, and its location is resolved only when that thunk is forced. The Factory exposes the
 * same construction through the generic NodeFactory interface, and the static invoke does the
 * actual building.
 */
package silver.compiler.extension.strategyattr;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.NodeFactory;
import common.OriginContext;
import common.StringCatter;
import common.Thunk;
import common.TopNode;
import common.Util;
import common.exceptions.TraceException;

import silver.compiler.definition.core.NExpr;
import silver.compiler.definition.core.PapplicationExpr;
import silver.compiler.definition.core.PbaseExpr;
import silver.compiler.definition.core.PnameIdLower;
import silver.compiler.definition.core.PoneAppExprs;
import silver.compiler.definition.core.PpresentAppExpr;
import silver.compiler.definition.core.PqNameCons;
import silver.compiler.definition.core.PqNameId;
import silver.compiler.definition.core.PsnocAppExprs;
import silver.compiler.definition.core.PstringConst;
import silver.compiler.definition.core.TColonColon_t;
import silver.compiler.definition.core.TColon_t;
import silver.compiler.definition.core.TComma_t;
import silver.compiler.definition.core.TEnd_kwd;
import silver.compiler.definition.core.TEqual_t;
import silver.compiler.definition.core.TIdLower_t;
import silver.compiler.definition.core.TLParen_t;
import silver.compiler.definition.core.TRParen_t;
import silver.compiler.definition.core.TString_t;
import silver.compiler.definition.type.syntax.PtyperepTypeExpr;
import silver.compiler.modification.let_fix.PassignExpr;
import silver.compiler.modification.let_fix.PassignListSingle;
import silver.compiler.modification.let_fix.Pletp_c;
import silver.compiler.modification.let_fix.TIn_kwd;
import silver.compiler.modification.let_fix.TLet_kwd;
import silver.core.NLocation;
import silver.core.PambientOrigin;
import silver.core.PfromMaybe;
import silver.core.PgetParsedOriginLocation;
import silver.core.Ploc;

/**
 * Holds no instance state; the shared factory and the static invoke are its only entry points.
 */
public final class PasTotal {
/**
 * Adapts the generic node-construction call to this function, so callers holding only a
 * NodeFactory<NExpr> can build the same let-expression.
 */
public static final class Factory extends NodeFactory<NExpr> {
	public Factory() {}
	@Override
	public final NExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
		// Positional children are read as children[0] = type and children[1] = expr, matching the
		// argument order in getType. namedNotApplicable is ignored because the declared function
		// type has no named parameters.
		return PasTotal.invoke(originCtx, children[0], children[1]);
	}
	@Override
	public final AppTypeRep getType() {
		// Describes a two-argument function with an empty named-parameter list, applied in turn to
		// Type, then Expr, and finally yielding Expr. The first two applications must stay in the
		// same order as the children indices read by invoke.
		return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[]{}), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:compiler:definition:core:Expr"));
	}
	@Override
	public final String toString() {
		// The fully qualified name is what gets printed when the factory itself is shown.
		return "silver:compiler:extension:strategyattr:asTotal";
	}
}
/**
 * A single shared instance is enough, because the factory keeps no state between calls.
 */
public static final NodeFactory<NExpr> factory = new Factory();
/**
 * Neither argument is inspected here. `type` becomes the annotation of the let binding and `expr`
 * becomes the second argument of fromMaybe, each placed into the tree exactly as received.
 */
public static NExpr invoke(final OriginContext originCtx, final Object type, final Object expr) {
	final DecoratedNode context = TopNode.singleton;
	// Any Throwable raised while building the tree, including errors from token or origin
	// construction, is rethrown as a TraceException naming this function, with the original
	// failure kept as its cause.
	try {
		// Children of the let node come in this fixed order: `let` keyword, the single assignment,
		// `in` keyword, the body expression, and the `end` keyword. Every node gets its own fresh
		// construction origin from originCtx.
		return new Pletp_c(
		originCtx.makeNewConstructionOrigin(true), false,
		new Thunk(new Thunk.Evaluable<Object>() {
			@Override
			public final Object eval() {
				return new TLet_kwd(new StringCatter("let"), (NLocation)Util.uncheckedCast(
			PfromMaybe.invoke(originCtx,
				new Ploc(false, new StringCatter("StrategyExpr.sv"), 171, 4, 171, 7, 9154, 9157),
				new Thunk<Object>(new Thunk.Evaluable<Object>(){
					@Override
					public final Object eval() {
						// Kept inside its own thunk, so the ambient-origin lookup happens only if
						// fromMaybe demands the maybe value.
						return PgetParsedOriginLocation.invoke(originCtx,
				new PambientOrigin(originCtx.makeNewConstructionOrigin(true), false)
						);
					}
					}
				)))
			);
			}
		}
		),
		new PassignListSingle(
		originCtx.makeNewConstructionOrigin(true), false,
		new PassignExpr(
		originCtx.makeNewConstructionOrigin(true), false,
		new PnameIdLower(
		originCtx.makeNewConstructionOrigin(true), false,
		new Thunk(new Thunk.Evaluable<Object>() {
			@Override
			public final Object eval() {
				// The bound name is `res`, at span 171:8–11 (offsets 9158–9161). The body refers
				// to it by the same string further down, so renaming one occurrence without the
				// other leaves the body referring to a name the let does not bind.
				return new TIdLower_t(new StringCatter("res"), (NLocation)Util.uncheckedCast(
			PfromMaybe.invoke(originCtx,
				new Ploc(false, new StringCatter("StrategyExpr.sv"), 171, 8, 171, 11, 9158, 9161),
				new Thunk<Object>(new Thunk.Evaluable<Object>(){
					@Override
					public final Object eval() {
						return PgetParsedOriginLocation.invoke(originCtx,
				new PambientOrigin(originCtx.makeNewConstructionOrigin(true), false)
						);
					}
					}
				)))
			);
			}
		}
		)),
		new Thunk(new Thunk.Evaluable<Object>() {
			@Override
			public final Object eval() {
				// The `::` token separates the bound name from its type annotation. Its span,
				// 171:11–13, starts exactly where `res` ends.
				return new TColonColon_t(new StringCatter("::"), (NLocation)Util.uncheckedCast(
			PfromMaybe.invoke(originCtx,
				new Ploc(false, new StringCatter("StrategyExpr.sv"), 171, 11, 171, 13, 9161, 9163),
				new Thunk<Object>(new Thunk.Evaluable<Object>(){
					@Override
					public final Object eval() {
						return PgetParsedOriginLocation.invoke(originCtx,
				new PambientOrigin(originCtx.makeNewConstructionOrigin(true), false)
						);
					}
					}
				)))
			);
			}
		}
		),
		new PtyperepTypeExpr(
		originCtx.makeNewConstructionOrigin(true), false,
		type),
		new Thunk(new Thunk.Evaluable<Object>() {
			@Override
			public final Object eval() {
				// The annotation between `::` and `=` is the caller's `type`, wrapped in
				// PtyperepTypeExpr; it has no token and so no fixed span. That is why `=` sits at
				// column 43, leaving columns 13 to 43 for the type text.
				return new TEqual_t(new StringCatter("="), (NLocation)Util.uncheckedCast(
			PfromMaybe.invoke(originCtx,
				new Ploc(false, new StringCatter("StrategyExpr.sv"), 171, 43, 171, 44, 9193, 9194),
				new Thunk<Object>(new Thunk.Evaluable<Object>(){
					@Override
					public final Object eval() {
						return PgetParsedOriginLocation.invoke(originCtx,
				new PambientOrigin(originCtx.makeNewConstructionOrigin(true), false)
						);
					}
					}
				)))
			);
			}
		}
		),
		new PapplicationExpr(
		originCtx.makeNewConstructionOrigin(true), false,
		new PbaseExpr(
		originCtx.makeNewConstructionOrigin(true), false,
		new PqNameCons(
		originCtx.makeNewConstructionOrigin(true), false,
		new PnameIdLower(
		originCtx.makeNewConstructionOrigin(true), false,
		new Thunk(new Thunk.Evaluable<Object>() {
			@Override
			public final Object eval() {
				// Begins the qualified name silver:core:error as a right-nested chain. PqNameCons
				// holds a segment, a colon and the remainder, and PqNameId ends the chain with the
				// last segment. Here the first segment `silver` spans 172:8–14.
				return new TIdLower_t(new StringCatter("silver"), (NLocation)Util.uncheckedCast(
			PfromMaybe.invoke(originCtx,
				new Ploc(false, new StringCatter("StrategyExpr.sv"), 172, 8, 172, 14, 9203, 9209),
				new Thunk<Object>(new Thunk.Evaluable<Object>(){
					@Override
					public final Object eval() {
						return PgetParsedOriginLocation.invoke(originCtx,
				new PambientOrigin(originCtx.makeNewConstructionOrigin(true), false)
						);
					}
					}
				)))
			);
			}
		}
		)),
		new Thunk(new Thunk.Evaluable<Object>() {
			@Override
			public final Object eval() {
				// The colon after `silver` spans 172:14–15, one column directly after the segment
				// it follows.
				return new TColon_t(new StringCatter(":"), (NLocation)Util.uncheckedCast(
			PfromMaybe.invoke(originCtx,
				new Ploc(false, new StringCatter("StrategyExpr.sv"), 172, 14, 172, 15, 9209, 9210),
				new Thunk<Object>(new Thunk.Evaluable<Object>(){
					@Override
					public final Object eval() {
						return PgetParsedOriginLocation.invoke(originCtx,
				new PambientOrigin(originCtx.makeNewConstructionOrigin(true), false)
						);
					}
					}
				)))
			);
			}
		}
		),
		new PqNameCons(
		originCtx.makeNewConstructionOrigin(true), false,
		new PnameIdLower(
		originCtx.makeNewConstructionOrigin(true), false,
		new Thunk(new Thunk.Evaluable<Object>() {
			@Override
			public final Object eval() {
				// The middle segment `core` at 172:15–19 is wrapped in a second PqNameCons, so the
				// chain nests two levels before the final name.
				return new TIdLower_t(new StringCatter("core"), (NLocation)Util.uncheckedCast(
			PfromMaybe.invoke(originCtx,
				new Ploc(false, new StringCatter("StrategyExpr.sv"), 172, 15, 172, 19, 9210, 9214),
				new Thunk<Object>(new Thunk.Evaluable<Object>(){
					@Override
					public final Object eval() {
						return PgetParsedOriginLocation.invoke(originCtx,
				new PambientOrigin(originCtx.makeNewConstructionOrigin(true), false)
						);
					}
					}
				)))
			);
			}
		}
		)),
		new Thunk(new Thunk.Evaluable<Object>() {
			@Override
			public final Object eval() {
				return new TColon_t(new StringCatter(":"), (NLocation)Util.uncheckedCast(
			PfromMaybe.invoke(originCtx,
				new Ploc(false, new StringCatter("StrategyExpr.sv"), 172, 19, 172, 20, 9214, 9215),
				new Thunk<Object>(new Thunk.Evaluable<Object>(){
					@Override
					public final Object eval() {
						return PgetParsedOriginLocation.invoke(originCtx,
				new PambientOrigin(originCtx.makeNewConstructionOrigin(true), false)
						);
					}
					}
				)))
			);
			}
		}
		),
		new PqNameId(
		originCtx.makeNewConstructionOrigin(true), false,
		new PnameIdLower(
		originCtx.makeNewConstructionOrigin(true), false,
		new Thunk(new Thunk.Evaluable<Object>() {
			@Override
			public final Object eval() {
				// `error` is the last segment, so it sits in PqNameId rather than PqNameCons. The
				// closing parentheses on this line close, in order, the name node, PqNameId, both
				// PqNameCons levels and PbaseExpr.
				return new TIdLower_t(new StringCatter("error"), (NLocation)Util.uncheckedCast(
			PfromMaybe.invoke(originCtx,
				new Ploc(false, new StringCatter("StrategyExpr.sv"), 172, 20, 172, 25, 9215, 9220),
				new Thunk<Object>(new Thunk.Evaluable<Object>(){
					@Override
					public final Object eval() {
						return PgetParsedOriginLocation.invoke(originCtx,
				new PambientOrigin(originCtx.makeNewConstructionOrigin(true), false)
						);
					}
					}
				)))
			);
			}
		}
		)))))),
		new Thunk(new Thunk.Evaluable<Object>() {
			@Override
			public final Object eval() {
				// Opens the argument list of the error call. The list holds exactly one element,
				// built with PoneAppExprs and PpresentAppExpr.
				return new TLParen_t(new StringCatter("("), (NLocation)Util.uncheckedCast(
			PfromMaybe.invoke(originCtx,
				new Ploc(false, new StringCatter("StrategyExpr.sv"), 172, 25, 172, 26, 9220, 9221),
				new Thunk<Object>(new Thunk.Evaluable<Object>(){
					@Override
					public final Object eval() {
						return PgetParsedOriginLocation.invoke(originCtx,
				new PambientOrigin(originCtx.makeNewConstructionOrigin(true), false)
						);
					}
					}
				)))
			);
			}
		}
		),
		new PoneAppExprs(
		originCtx.makeNewConstructionOrigin(true), false,
		new PpresentAppExpr(
		originCtx.makeNewConstructionOrigin(true), false,
		new PstringConst(
		originCtx.makeNewConstructionOrigin(true), false,
		new Thunk(new Thunk.Evaluable<Object>() {
			@Override
			public final Object eval() {
				// The string token text includes its surrounding quotes. Its fixed span runs from
				// column 26 to 78 (offsets 9221 to 9273), which is 52 characters: the 50-character
				// message plus two quotes.
				return new TString_t(new StringCatter("\"Total result demanded when partial strategy failed\""), (NLocation)Util.uncheckedCast(
			PfromMaybe.invoke(originCtx,
				new Ploc(false, new StringCatter("StrategyExpr.sv"), 172, 26, 172, 78, 9221, 9273),
				new Thunk<Object>(new Thunk.Evaluable<Object>(){
					@Override
					public final Object eval() {
						return PgetParsedOriginLocation.invoke(originCtx,
				new PambientOrigin(originCtx.makeNewConstructionOrigin(true), false)
						);
					}
					}
				)))
			);
			}
		}
		)))),
		new Thunk(new Thunk.Evaluable<Object>() {
			@Override
			public final Object eval() {
				// Closes the error call at 172:78–79, immediately after the string literal. This
				// completes the bound value of the single assignment.
				return new TRParen_t(new StringCatter(")"), (NLocation)Util.uncheckedCast(
			PfromMaybe.invoke(originCtx,
				new Ploc(false, new StringCatter("StrategyExpr.sv"), 172, 78, 172, 79, 9273, 9274),
				new Thunk<Object>(new Thunk.Evaluable<Object>(){
					@Override
					public final Object eval() {
						return PgetParsedOriginLocation.invoke(originCtx,
				new PambientOrigin(originCtx.makeNewConstructionOrigin(true), false)
						);
					}
					}
				)))
			);
			}
		}
		)))),
		new Thunk(new Thunk.Evaluable<Object>() {
			@Override
			public final Object eval() {
				return new TIn_kwd(new StringCatter("in"), (NLocation)Util.uncheckedCast(
			PfromMaybe.invoke(originCtx,
				new Ploc(false, new StringCatter("StrategyExpr.sv"), 173, 4, 173, 6, 9279, 9281),
				new Thunk<Object>(new Thunk.Evaluable<Object>(){
					@Override
					public final Object eval() {
						return PgetParsedOriginLocation.invoke(originCtx,
				new PambientOrigin(originCtx.makeNewConstructionOrigin(true), false)
						);
					}
					}
				)))
			);
			}
		}
		),
		new PapplicationExpr(
		originCtx.makeNewConstructionOrigin(true), false,
		new PbaseExpr(
		originCtx.makeNewConstructionOrigin(true), false,
		new PqNameCons(
		originCtx.makeNewConstructionOrigin(true), false,
		new PnameIdLower(
		originCtx.makeNewConstructionOrigin(true), false,
		new Thunk(new Thunk.Evaluable<Object>() {
			@Override
			public final Object eval() {
				return new TIdLower_t(new StringCatter("silver"), (NLocation)Util.uncheckedCast(
			PfromMaybe.invoke(originCtx,
				new Ploc(false, new StringCatter("StrategyExpr.sv"), 173, 7, 173, 13, 9282, 9288),
				new Thunk<Object>(new Thunk.Evaluable<Object>(){
					@Override
					public final Object eval() {
						return PgetParsedOriginLocation.invoke(originCtx,
				new PambientOrigin(originCtx.makeNewConstructionOrigin(true), false)
						);
					}
					}
				)))
			);
			}
		}
		)),
		new Thunk(new Thunk.Evaluable<Object>() {
			@Override
			public final Object eval() {
				return new TColon_t(new StringCatter(":"), (NLocation)Util.uncheckedCast(
			PfromMaybe.invoke(originCtx,
				new Ploc(false, new StringCatter("StrategyExpr.sv"), 173, 13, 173, 14, 9288, 9289),
				new Thunk<Object>(new Thunk.Evaluable<Object>(){
					@Override
					public final Object eval() {
						return PgetParsedOriginLocation.invoke(originCtx,
				new PambientOrigin(originCtx.makeNewConstructionOrigin(true), false)
						);
					}
					}
				)))
			);
			}
		}
		),
		new PqNameCons(
		originCtx.makeNewConstructionOrigin(true), false,
		new PnameIdLower(
		originCtx.makeNewConstructionOrigin(true), false,
		new Thunk(new Thunk.Evaluable<Object>() {
			@Override
			public final Object eval() {
				return new TIdLower_t(new StringCatter("core"), (NLocation)Util.uncheckedCast(
			PfromMaybe.invoke(originCtx,
				new Ploc(false, new StringCatter("StrategyExpr.sv"), 173, 14, 173, 18, 9289, 9293),
				new Thunk<Object>(new Thunk.Evaluable<Object>(){
					@Override
					public final Object eval() {
						return PgetParsedOriginLocation.invoke(originCtx,
				new PambientOrigin(originCtx.makeNewConstructionOrigin(true), false)
						);
					}
					}
				)))
			);
			}
		}
		)),
		new Thunk(new Thunk.Evaluable<Object>() {
			@Override
			public final Object eval() {
				return new TColon_t(new StringCatter(":"), (NLocation)Util.uncheckedCast(
			PfromMaybe.invoke(originCtx,
				new Ploc(false, new StringCatter("StrategyExpr.sv"), 173, 18, 173, 19, 9293, 9294),
				new Thunk<Object>(new Thunk.Evaluable<Object>(){
					@Override
					public final Object eval() {
						return PgetParsedOriginLocation.invoke(originCtx,
				new PambientOrigin(originCtx.makeNewConstructionOrigin(true), false)
						);
					}
					}
				)))
			);
			}
		}
		),
		new PqNameId(
		originCtx.makeNewConstructionOrigin(true), false,
		new PnameIdLower(
		originCtx.makeNewConstructionOrigin(true), false,
		new Thunk(new Thunk.Evaluable<Object>() {
			@Override
			public final Object eval() {
				// fromMaybe is the final segment, spanning 173:19–28 (nine columns for nine
				// characters). Its arguments follow, with the default value first and the maybe
				// value second.
				return new TIdLower_t(new StringCatter("fromMaybe"), (NLocation)Util.uncheckedCast(
			PfromMaybe.invoke(originCtx,
				new Ploc(false, new StringCatter("StrategyExpr.sv"), 173, 19, 173, 28, 9294, 9303),
				new Thunk<Object>(new Thunk.Evaluable<Object>(){
					@Override
					public final Object eval() {
						return PgetParsedOriginLocation.invoke(originCtx,
				new PambientOrigin(originCtx.makeNewConstructionOrigin(true), false)
						);
					}
					}
				)))
			);
			}
		}
		)))))),
		new Thunk(new Thunk.Evaluable<Object>() {
			@Override
			public final Object eval() {
				// Opens a two-element argument list. PsnocAppExprs appends a second present
				// argument after a PoneAppExprs holding the first, so the order in the tree is
				// `res` and then `expr`.
				return new TLParen_t(new StringCatter("("), (NLocation)Util.uncheckedCast(
			PfromMaybe.invoke(originCtx,
				new Ploc(false, new StringCatter("StrategyExpr.sv"), 173, 28, 173, 29, 9303, 9304),
				new Thunk<Object>(new Thunk.Evaluable<Object>(){
					@Override
					public final Object eval() {
						return PgetParsedOriginLocation.invoke(originCtx,
				new PambientOrigin(originCtx.makeNewConstructionOrigin(true), false)
						);
					}
					}
				)))
			);
			}
		}
		),
		new PsnocAppExprs(
		originCtx.makeNewConstructionOrigin(true), false,
		new PoneAppExprs(
		originCtx.makeNewConstructionOrigin(true), false,
		new PpresentAppExpr(
		originCtx.makeNewConstructionOrigin(true), false,
		new PbaseExpr(
		originCtx.makeNewConstructionOrigin(true), false,
		new PqNameId(
		originCtx.makeNewConstructionOrigin(true), false,
		new PnameIdLower(
		originCtx.makeNewConstructionOrigin(true), false,
		new Thunk(new Thunk.Evaluable<Object>() {
			@Override
			public final Object eval() {
				// The default argument is a plain reference to the let-bound `res`, spelled the
				// same as in the binding, so the error call becomes the fallback value.
				return new TIdLower_t(new StringCatter("res"), (NLocation)Util.uncheckedCast(
			PfromMaybe.invoke(originCtx,
				new Ploc(false, new StringCatter("StrategyExpr.sv"), 173, 29, 173, 32, 9304, 9307),
				new Thunk<Object>(new Thunk.Evaluable<Object>(){
					@Override
					public final Object eval() {
						return PgetParsedOriginLocation.invoke(originCtx,
				new PambientOrigin(originCtx.makeNewConstructionOrigin(true), false)
						);
					}
					}
				)))
			);
			}
		}
		)))))),
		new Thunk(new Thunk.Evaluable<Object>() {
			@Override
			public final Object eval() {
				// The comma between the two fromMaybe arguments spans 173:32–33, right after
				// `res`.
				return new TComma_t(new StringCatter(","), (NLocation)Util.uncheckedCast(
			PfromMaybe.invoke(originCtx,
				new Ploc(false, new StringCatter("StrategyExpr.sv"), 173, 32, 173, 33, 9307, 9308),
				new Thunk<Object>(new Thunk.Evaluable<Object>(){
					@Override
					public final Object eval() {
						return PgetParsedOriginLocation.invoke(originCtx,
				new PambientOrigin(originCtx.makeNewConstructionOrigin(true), false)
						);
					}
					}
				)))
			);
			}
		}
		),
		new PpresentAppExpr(
		originCtx.makeNewConstructionOrigin(true), false,
		expr)),
		new Thunk(new Thunk.Evaluable<Object>() {
			@Override
			public final Object eval() {
				// Closes the fromMaybe call at 173:42–43. The caller's `expr` has no fixed span of
				// its own, so the columns between 33 and 42 are covered by no token built here.
				return new TRParen_t(new StringCatter(")"), (NLocation)Util.uncheckedCast(
			PfromMaybe.invoke(originCtx,
				new Ploc(false, new StringCatter("StrategyExpr.sv"), 173, 42, 173, 43, 9317, 9318),
				new Thunk<Object>(new Thunk.Evaluable<Object>(){
					@Override
					public final Object eval() {
						return PgetParsedOriginLocation.invoke(originCtx,
				new PambientOrigin(originCtx.makeNewConstructionOrigin(true), false)
						);
					}
					}
				)))
			);
			}
		}
		)),
		new Thunk(new Thunk.Evaluable<Object>() {
			@Override
			public final Object eval() {
				return new TEnd_kwd(new StringCatter("end"), (NLocation)Util.uncheckedCast(
			PfromMaybe.invoke(originCtx,
				new Ploc(false, new StringCatter("StrategyExpr.sv"), 174, 4, 174, 7, 9323, 9326),
				new Thunk<Object>(new Thunk.Evaluable<Object>(){
					@Override
					public final Object eval() {
						return PgetParsedOriginLocation.invoke(originCtx,
				new PambientOrigin(originCtx.makeNewConstructionOrigin(true), false)
						);
					}
					}
				)))
			);
			}
		}
		)
		);
	} catch(Throwable __t) {
		// The message names the function by the same qualified name the factory's toString
		// reports, and `__t` is kept as the cause.
		throw new TraceException("Error while evaluating function silver:compiler:extension:strategyattr:asTotal",__t);
	}
}
}
