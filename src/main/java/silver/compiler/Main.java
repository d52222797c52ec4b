package silver.compiler;

import common.DecoratedNode;
import common.Node;
import common.StringCatter;
import common.TopNode;

import silver.compiler.definition.core.NExpr;
import silver.compiler.definition.core.Pand;
import silver.compiler.definition.core.PbaseExpr;
import silver.compiler.definition.core.PnameIdLower;
import silver.compiler.definition.core.Pplus;
import silver.compiler.definition.core.PqNameId;
import silver.compiler.definition.core.PstringConst;
import silver.compiler.definition.core.TAnd_t;
import silver.compiler.definition.core.TIdLower_t;
import silver.compiler.definition.core.TPlus_t;
import silver.compiler.definition.core.TString_t;
import silver.core.PbogusLoc;

/** The start: decorates a few example trees and prints their attributes. */
public final class Main {
	private Main() {
	}

	public static void main(final String[] args) {
		Init.init();
		show(new Pand(null, false, name("x"), new TAnd_t(new StringCatter("&&"), PbogusLoc.invoke(null)), name("y")));
		show(new Pplus(null, false, string("a"), new TPlus_t(new StringCatter("+"), PbogusLoc.invoke(null)), string("b")));
	}

	private static void show(final Node expr) {
		final DecoratedNode top = expr.decorate(TopNode.singleton, null, null);
		System.out.println(unparse(top) + "  forwards to  " + unparse(top.forward()));
	}

	private static Object unparse(final DecoratedNode expr) {
		return expr.synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr);
	}

	private static NExpr name(final String name) {
		return new PbaseExpr(null, false, new PqNameId(null, false, new PnameIdLower(null, false, new TIdLower_t(new StringCatter(name), PbogusLoc.invoke(null)))));
	}

	private static NExpr string(final String text) {
		return new PstringConst(null, false, new TString_t(new StringCatter("\"" + text + "\""), PbogusLoc.invoke(null)));
	}
}
