/*
 * Node for an equation that gives an attribute on a left-hand side the value of an expression. The
 * left-hand side and attribute children arrive already decorated; the expression is decorated here
 * with the environment and substitutions of the enclosing statement. The Factory builds nodes from
 * child arrays and reports the production's curried type. Static tables hold the synthesized
 * equations and the expression's inherited ones, and initProductionAttributeDefinitions fills
 * both.
 */
package silver.compiler.definition.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.DecoratedTypeRep;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.StringCatter;
import common.TypeRep;
import common.Util;

import silver.core.NOriginInfo;

/** silver:compiler:definition:core:inheritedAttributeDef {@code top::ProductionStmt ::= @dl::DefLHS @attr::QNameAttrOccur e::Expr}: the equation {@code dl.attr = e;} of an inherited attribute. */
public final class PinheritedAttributeDef extends NProductionStmt {
	public static final int i_dl = 0;
	public static final int i_attr = 1;
	public static final int i_e = 2;

	private Object child_dl;
	private Object child_attr;
	private Object child_e;

	public PinheritedAttributeDef(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_dl, final Object c_attr, final Object c_e) {
		super(origin, isUniqueInvocation);
		child_dl = c_dl;
		child_attr = c_attr;
		child_e = c_e;
	}

	/**
	 * The cast matches the factory type: the first two children are decorated nodes, not plain
	 * trees.
	 */
	public final DecoratedNode getChild_dl() {
		final DecoratedNode result = (DecoratedNode) Util.demand(child_dl);
		child_dl = result;
		return result;
	}

	public final DecoratedNode getChild_attr() {
		final DecoratedNode result = (DecoratedNode) Util.demand(child_attr);
		child_attr = result;
		return result;
	}

	public final NExpr getChild_e() {
		final NExpr result = (NExpr) Util.demand(child_e);
		child_e = result;
		return result;
	}

	@Override
	public boolean isChildDecorable(final int index) {
		return index == i_dl || index == i_attr || index == i_e;
	}

	@Override
	public Object getChild(final int index) {
		// Forces the requested child through its getter; indices other than 0 to 2 give null.
		switch (index) {
		case i_dl:
			return getChild_dl();
		case i_attr:
			return getChild_attr();
		case i_e:
			return getChild_e();
		default:
			return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
		case i_dl:
			return child_dl;
		case i_attr:
			return child_attr;
		case i_e:
			return child_e;
		default:
			return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 3;
	}

	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];

	@Override
	public Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}

	/**
	 * One slot per child, but only i_e gets an array, so getChildInheritedAttributes returns null
	 * for i_dl and i_attr, which come in already decorated.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[3][];

	static {
		// Sized by NExpr.num_inh_attrs so each inherited attribute index of Expr has a slot; slots
		// with no equation stay null.
		childInheritedAttributes[i_e] = new Lazy[NExpr.num_inh_attrs];
	}

	@Override
	public Lazy[] getChildInheritedAttributes(final int index) {
		return childInheritedAttributes[index];
	}

	@Override
	public String getName() {
		return "silver:compiler:definition:core:inheritedAttributeDef";
	}

	public static final NodeFactory<NProductionStmt> factory = new Factory();

	public static final class Factory extends NodeFactory<NProductionStmt> {
		@Override
		public NProductionStmt invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Children are taken by position as dl, attr, e; the origin records a new
			// construction, and the node is not marked as a unique invocation.
			return new PinheritedAttributeDef(originCtx.makeNewConstructionOrigin(true), false, children[0], children[1], children[2]);
		}

		@Override
		public TypeRep getType() {
			// Builds the curried type: a three-argument function applied in turn to Decorated
			// DefLHS, Decorated QNameAttrOccur and Expr, yielding ProductionStmt.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[0]), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:DefLHS"))), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur"))), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:compiler:definition:core:ProductionStmt"));
		}
	}

	/**
	 * The expression's finalSubst is its own upSubst, so type variables in e are resolved by the
	 * substitution that e itself produces, starting from the statement's downSubst. The errors
	 * equation reuses the errors method defined on PsynthesizedAttributeDef.
	 */
	static void initProductionAttributeDefinitions() {
		// top.unparse = dl.unparse ++ "." ++ attr.unparse ++ " = " ++ e.unparse ++ ";";
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ProductionStmt] = context -> StringCatter.concat(context.childDecorated(i_dl).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_definition_core_DefLHS), ".", context.childDecorated(i_attr).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QNameAttrOccur), " = ", context.childDecorated(i_e).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr), ";");
		// top.errors = e.errors ++ (an error if e's type is not the attribute's);
		synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt] = PsynthesizedAttributeDef::errors;
		// e.env = top.env;
		childInheritedAttributes[i_e][Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Expr] = context -> context.inherited(Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionStmt);
		// e.downSubst = top.downSubst;
		childInheritedAttributes[i_e][silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_Expr] = context -> context.inherited(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_ProductionStmt);
		// e.finalSubst = e.upSubst;
		childInheritedAttributes[i_e][silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr] = context -> context.childDecorated(i_e).synthesized(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_Expr);
	}
}
