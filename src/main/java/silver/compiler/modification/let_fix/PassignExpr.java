/*
 * Builds one let binding node from five children, which are held as possibly unforced values; each
 * getter demands its child once and caches it. The attribute machinery reaches children by index
 * through getChild, getChildLazy and isChildDecorable. It reads equations from the static
 * synthesizedAttributes and childInheritedAttributes tables. initProductionAttributeDefinitions
 * fills those tables, so Init.init must run it before any unparse is asked for.
 */
package silver.compiler.modification.let_fix;

import common.Lazy;
import common.StringCatter;
import common.Util;

import silver.compiler.definition.core.NExpr;
import silver.compiler.definition.core.NName;
import silver.compiler.definition.core.TColonColon_t;
import silver.compiler.definition.core.TEqual_t;
import silver.compiler.definition.type.syntax.NTypeExpr;
import silver.core.NOriginInfo;

/** silver:compiler:modification:let_fix:assignExpr {@code top::AssignExpr ::= id::Name '::' t::TypeExpr '=' e::Expr}: the name {@code id}, of type {@code t}, bound to {@code e}. */
public final class PassignExpr extends NAssignExpr {
	/**
	 * Child positions follow the constructor order and are shared by the switches and the
	 * equations; they must stay 0 to 4 to fit the five-slot inherited table.
	 */
	public static final int i_id = 0;
	public static final int i_colons = 1;
	public static final int i_t = 2;
	public static final int i_equal = 3;
	public static final int i_e = 4;

	private Object child_id;
	private Object child_colons;
	private Object child_t;
	private Object child_equal;
	private Object child_e;

	public PassignExpr(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_id, final Object c_colons, final Object c_t, final Object c_equal, final Object c_e) {
		super(origin, isUniqueInvocation);
		child_id = c_id;
		child_colons = c_colons;
		child_t = c_t;
		child_equal = c_equal;
		child_e = c_e;
	}

	/**
	 * Writes the demanded result back into the field, so later calls return the cached node
	 * without demanding again.
	 */
	public final NName getChild_id() {
		final NName result = (NName) Util.demand(child_id);
		child_id = result;
		return result;
	}

	public final TColonColon_t getChild_colons() {
		final TColonColon_t result = (TColonColon_t) Util.demand(child_colons);
		child_colons = result;
		return result;
	}

	public final NTypeExpr getChild_t() {
		final NTypeExpr result = (NTypeExpr) Util.demand(child_t);
		child_t = result;
		return result;
	}

	public final TEqual_t getChild_equal() {
		final TEqual_t result = (TEqual_t) Util.demand(child_equal);
		child_equal = result;
		return result;
	}

	public final NExpr getChild_e() {
		final NExpr result = (NExpr) Util.demand(child_e);
		child_e = result;
		return result;
	}

	/**
	 * Only the name, type and expression are decorable; the '::' and '=' terminals at positions 1
	 * and 3 are not.
	 */
	@Override
	public boolean isChildDecorable(final int index) {
		return index == i_id || index == i_t || index == i_e;
	}

	/**
	 * Forces the child; an index outside 0 to 4 gives null rather than throwing.
	 */
	@Override
	public Object getChild(final int index) {
		switch (index) {
		case i_id:
			return getChild_id();
		case i_colons:
			return getChild_colons();
		case i_t:
			return getChild_t();
		case i_equal:
			return getChild_equal();
		case i_e:
			return getChild_e();
		default:
			return null;
		}
	}

	/**
	 * Unlike getChild, returns the field as stored, which stays unforced until that child's getter
	 * has run.
	 */
	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
		case i_id:
			return child_id;
		case i_colons:
			return child_colons;
		case i_t:
			return child_t;
		case i_equal:
			return child_equal;
		case i_e:
			return child_e;
		default:
			return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 5;
	}

	/**
	 * Sized from num_syn_attrs when the class loads; an index with no installed equation reads as
	 * null.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];

	@Override
	public Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}

	public static final Lazy[][] childInheritedAttributes = new Lazy[5][];

	static {
		// Only e gets an array of Expr inherited equations; getChildInheritedAttributes returns
		// null for the other four positions.
		childInheritedAttributes[i_e] = new Lazy[NExpr.num_inh_attrs];
	}

	@Override
	public Lazy[] getChildInheritedAttributes(final int index) {
		return childInheritedAttributes[index];
	}

	@Override
	public String getName() {
		return "silver:compiler:modification:let_fix:assignExpr";
	}

	/**
	 * Example: an id named x, a type unparsing to Integer and an expression unparsing to 1 give
	 * "x::Integer = 1"; the id contributes its name, not its unparse.
	 */
	static void initProductionAttributeDefinitions() {
		// top.unparse = id.name ++ "::" ++ t.unparse ++ " = " ++ e.unparse;
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_modification_let_fix_AssignExpr] = context -> StringCatter.concat(context.childDecorated(i_id).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name), "::", context.childDecorated(i_t).synthesized(silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExpr), " = ", context.childDecorated(i_e).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr));
	}
}
