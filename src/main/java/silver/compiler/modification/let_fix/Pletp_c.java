/*
 * Represents a whole let expression as an Expr node: the keywords let, in and end, plus the
 * binding list and the body. Children are held lazily and cached by their getters.
 * initProductionAttributeDefinitions installs the single unparse equation into the static table
 * that getSynthesized reads. That table is indexed by the core Expr attribute index rather than by
 * one of this package's indices.
 */
package silver.compiler.modification.let_fix;

import common.Lazy;
import common.StringCatter;
import common.Util;

import silver.compiler.definition.core.NExpr;
import silver.compiler.definition.core.TEnd_kwd;
import silver.core.NOriginInfo;

/** silver:compiler:modification:let_fix:letp_c {@code top::Expr ::= 'let' la::LetAssigns 'in' e::Expr 'end'}: names bound to values around an expression. */
public final class Pletp_c extends NExpr {
	/**
	 * Positions follow the concrete order let, bindings, in, body, end; the switches and equations
	 * depend on them.
	 */
	public static final int i_let = 0;
	public static final int i_la = 1;
	public static final int i_in = 2;
	public static final int i_e = 3;
	public static final int i_end = 4;

	private Object child_let;
	private Object child_la;
	private Object child_in;
	private Object child_e;
	private Object child_end;

	public Pletp_c(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_let, final Object c_la, final Object c_in, final Object c_e, final Object c_end) {
		super(origin, isUniqueInvocation);
		child_let = c_let;
		child_la = c_la;
		child_in = c_in;
		child_e = c_e;
		child_end = c_end;
	}

	/**
	 * Each getter demands the stored child once and writes the result back, so the field holds the
	 * forced value afterwards.
	 */
	public final TLet_kwd getChild_let() {
		final TLet_kwd result = (TLet_kwd) Util.demand(child_let);
		child_let = result;
		return result;
	}

	public final NLetAssigns getChild_la() {
		final NLetAssigns result = (NLetAssigns) Util.demand(child_la);
		child_la = result;
		return result;
	}

	public final TIn_kwd getChild_in() {
		final TIn_kwd result = (TIn_kwd) Util.demand(child_in);
		child_in = result;
		return result;
	}

	public final NExpr getChild_e() {
		final NExpr result = (NExpr) Util.demand(child_e);
		child_e = result;
		return result;
	}

	public final TEnd_kwd getChild_end() {
		final TEnd_kwd result = (TEnd_kwd) Util.demand(child_end);
		child_end = result;
		return result;
	}

	/**
	 * The three keyword terminals are not decorable; only la and e are.
	 */
	@Override
	public boolean isChildDecorable(final int index) {
		return index == i_la || index == i_e;
	}

	/**
	 * Indices beyond 4 return null.
	 */
	@Override
	public Object getChild(final int index) {
		switch (index) {
		case i_let:
			return getChild_let();
		case i_la:
			return getChild_la();
		case i_in:
			return getChild_in();
		case i_e:
			return getChild_e();
		case i_end:
			return getChild_end();
		default:
			return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
		case i_let:
			return child_let;
		case i_la:
			return child_la;
		case i_in:
			return child_in;
		case i_e:
			return child_e;
		case i_end:
			return child_end;
		default:
			return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 5;
	}

	/**
	 * Sized by the Expr attribute count, so there is a slot for each Expr index that setup handed
	 * out, such as translation's, provided every setup ran before NExpr loaded.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];

	@Override
	public Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}

	public static final Lazy[][] childInheritedAttributes = new Lazy[5][];

	static {
		// Only the body has an inherited-attribute array; la gets none, so its index returns null
		// from getChildInheritedAttributes.
		childInheritedAttributes[i_e] = new Lazy[NExpr.num_inh_attrs];
	}

	@Override
	public Lazy[] getChildInheritedAttributes(final int index) {
		return childInheritedAttributes[index];
	}

	@Override
	public String getName() {
		return "silver:compiler:modification:let_fix:letp_c";
	}

	/**
	 * Example: bindings unparsing to x::Integer = 1 and a body x give "let x::Integer = 1 in x
	 * end"; the keyword text comes from literals, not from the terminal children.
	 */
	static void initProductionAttributeDefinitions() {
		// top.unparse = "let " ++ la.unparse ++ " in " ++ e.unparse ++ " end";
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr] = context -> StringCatter.concat("let ", context.childDecorated(i_la).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_modification_let_fix_LetAssigns), " in ", context.childDecorated(i_e).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr), " end");
	}
}
