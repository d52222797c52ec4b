/*
 * Turns an AST back into a value. A nonterminal AST is looked up by production name, and its child
 * and annotation ASTs are handed to that production's prodleton, which builds the value. Any other
 * AST is taken as a terminal AST. Its name must equal the expected type before the registered
 * constructor is applied to its lexeme and location.
 */
package common;

import common.exceptions.SilverError;

import java.util.List;

import silver.core.NAST;
import silver.core.NLocation;
import silver.core.PnamedAST;
import silver.core.PnonterminalAST;
import silver.core.PterminalAST;

/** Builds values back from their ASTs. */
public final class Reflection {
	private Reflection() {
	}

	/** The value that {@code ast} describes, checked against the expected {@code type}. */
	public static Object reify(final ConsCell rules, final TypeRep type, final NAST ast) {
		if (ast instanceof PnonterminalAST) {
			final PnonterminalAST nt = (PnonterminalAST) ast;
			final String name = nt.getChild_prodName().toString();
			final RTTIManager.Prodleton<?> prodleton = RTTIManager.getProdleton(name);
			if (prodleton == null) {
				throw new SilverError("Cannot reify unknown production " + name + ".");
			}
			// Children stay ASTs here; converting and checking them is the prodleton's work.
			final List<Object> children = nt.getChild_children().toList();
			final List<Object> annotations = nt.getChild_annotations().toList();
			final String[] annotationNames = new String[annotations.size()];
			final NAST[] annotationASTs = new NAST[annotations.size()];
			// Each annotation is a named AST; its name and value go to parallel arrays at the same
			// index.
			for (int i = 0; i < annotationNames.length; i++) {
				annotationNames[i] = ((PnamedAST) annotations.get(i)).getChild_name().toString();
				annotationASTs[i] = ((PnamedAST) annotations.get(i)).getChild_value();
			}
			return prodleton.reify(ast, rules, type, children.toArray(new NAST[0]), annotationNames, annotationASTs);
		}
		final PterminalAST t = (PterminalAST) ast;
		final String name = t.getChild_terminalName().toString();
		// Types are equal when their classes and printed forms match, so the expected type must be
		// a BaseTypeRep whose name is exactly the terminal's full name; an expected Expr type
		// against a String_t terminal fails here.
		if (!TypeRep.unify(type, new BaseTypeRep(name))) {
			throw new SilverError("reify is constructing " + type + ", but found " + name + " terminal AST.");
		}
		if (RTTIManager.getTerminal(name) == null) {
			throw new SilverError("Cannot reify unknown terminal " + name + ".");
		}
		return RTTIManager.getTerminal(name).apply(t.getChild_lexeme(), (NLocation) t.getChild_location());
	}
}
