/*
 * Wraps an already built Type as a TypeExpr, so that a type can be supplied without source syntax.
 * The unparse equation pretty-prints the type and typerep returns it unchanged. errorsKindStar
 * checks for kind * by counting how many type arguments the type's head still lacks.
 */
package silver.compiler.definition.type.syntax;

import common.ConsCell;
import common.Lazy;
import common.StringCatter;
import common.Util;

import silver.compiler.definition.type.NType;
import silver.compiler.definition.type.PappType;
import silver.compiler.definition.type.PnonterminalType;
import silver.compiler.definition.type.PprettyType;
import silver.core.NOriginInfo;
import silver.langutil.PerrFromOrigin;

/** silver:compiler:definition:type:syntax:typerepTypeExpr {@code top::TypeExpr ::= t::Type}: a type given as it is, not as written. */
public final class PtyperepTypeExpr extends NTypeExpr {
	public static final int i_t = 0;

	private Object child_t;

	public PtyperepTypeExpr(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_t) {
		super(origin, isUniqueInvocation);
		child_t = c_t;
	}

	public final NType getChild_t() {
		final NType result = (NType) Util.demand(child_t);
		child_t = result;
		return result;
	}

	@Override
	public boolean isChildDecorable(final int index) {
		return false;
	}

	@Override
	public Object getChild(final int index) {
		return index == i_t ? getChild_t() : null;
	}

	@Override
	public Object getChildLazy(final int index) {
		return index == i_t ? child_t : null;
	}

	@Override
	public final int getNumberOfChildren() {
		return 1;
	}

	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];

	@Override
	public Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}

	@Override
	public String getName() {
		return "silver:compiler:definition:type:syntax:typerepTypeExpr";
	}

	static void initProductionAttributeDefinitions() {
		// top.unparse = prettyType(t);
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExpr] = context -> PprettyType.invoke(context.originCtx, context.childAsIs(i_t));
		// top.typerep = t;
		synthesizedAttributes[Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr] = context -> context.childAsIs(i_t);
		// top.errorsKindStar = if t.kind == starKind() then [] else [errFromOrigin(top, prettyType(t) ++ " has kind " ++ prettyKind(t.kind) ++ ", but kind * is expected here")];
		synthesizedAttributes[Init.silver_compiler_definition_type_syntax_errorsKindStar__ON__silver_compiler_definition_type_syntax_TypeExpr] = context -> {
			// arity ends as the head's parameter count minus the number of arguments applied. For
			// example, a nonterminal with two parameters under one appType gives -1 + 2 = 1, which
			// is reported as kind * -> *.
			int arity = 0;
			NType head = (NType) context.childAsIs(i_t);
			// Each step goes down the constructor side of an application, so head ends at the
			// innermost constructor.
			for (; head instanceof PappType; head = ((PappType) head).getChild_c()) {
				arity--;
			}
			// Only a nonterminal head adds parameters, so any other head, such as a type variable,
			// leaves arity at zero or below.
			if (head instanceof PnonterminalType) {
				arity += ((PnonterminalType) head).getChild_ks().toList().size();
			}
			// An arity of zero or less gives the empty list, and this includes a type with extra
			// arguments. Otherwise the result is one error at this node's origin, with the kind
			// written as arity arrows ending in *.
			return arity <= 0 ? ConsCell.nil : new ConsCell(PerrFromOrigin.invoke(context.originCtx, context, StringCatter.concat(PprettyType.invoke(context.originCtx, context.childAsIs(i_t)), " has kind ", "* -> ".repeat(arity), "*, but kind * is expected here")), ConsCell.nil);
		};
	}
}
