package silver.compiler;

import common.DecoratedNode;
import common.Node;
import common.StringCatter;
import common.TopNode;

import silver.compiler.definition.core.Init;
import silver.compiler.definition.core.NExpr;
import silver.compiler.definition.core.PbaseExpr;
import silver.compiler.definition.core.PnameIdLower;
import silver.compiler.definition.core.PqNameCons;
import silver.compiler.definition.core.PqNameId;
import silver.compiler.definition.core.PstringConst;
import silver.compiler.definition.core.TColon_t;
import silver.compiler.definition.core.TIdLower_t;
import silver.compiler.definition.core.TString_t;
import silver.core.NLocation;
import silver.core.Ploc;

/** Builds the small trees the tests decorate, and reads their attributes. */
public final class Trees {
	static {
		silver.compiler.Init.init();
	}

	private Trees() {
	}

	public static final NLocation LOC = new Ploc(new StringCatter("Test.sv"), 1, 0, 1, 1, 0, 1);

	public static StringCatter s(final String text) {
		return new StringCatter(text);
	}

	/** A name used as a value; {@code a:b:c} gives a qualified name. */
	public static NExpr name(final String name) {
		return new PbaseExpr(null, false, qName(name));
	}

	public static Node qName(final String name) {
		final int colon = name.indexOf(':');
		if (colon < 0) {
			return new PqNameId(null, false, id(name));
		}
		return new PqNameCons(null, false, id(name.substring(0, colon)), new TColon_t(s(":"), LOC), qName(name.substring(colon + 1)));
	}

	public static Node id(final String name) {
		return new PnameIdLower(null, false, new TIdLower_t(s(name), LOC));
	}

	public static NExpr string(final String text) {
		return new PstringConst(null, false, new TString_t(s("\"" + text + "\""), LOC));
	}

	public static DecoratedNode top(final Node node) {
		return node.decorate(TopNode.singleton, null, null);
	}

	public static String unparse(final DecoratedNode expr) {
		return expr.synthesized(Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr).toString();
	}
}
