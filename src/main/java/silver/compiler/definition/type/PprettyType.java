package silver.compiler.definition.type;

import common.OriginContext;
import common.StringCatter;
import common.Util;

import java.util.ArrayList;
import java.util.List;

/**
 * silver:compiler:definition:type:prettyType: a type as messages print it, e.g. {@code Float},
 * {@code silver:core:Maybe<Integer>}, {@code Decorated test:Expr} or {@code (a ::= a a)}; type variables and skolem constants are named a,
 * b, c... in the order they appear.
 */
public final class PprettyType {
	public static StringCatter invoke(final OriginContext originCtx, final Object c_te) {
		final NType te = (NType) Util.demand(c_te);
		final StringBuilder out = new StringBuilder();
		print(te, freeVariables(te), out);
		return new StringCatter(out.toString());
	}

	/** The type variables and skolem constants of the type, in the order they are printed. */
	public static List<Integer> freeVariables(final NType te) {
		final List<Integer> vars = new ArrayList<>();
		print(te, vars, new StringBuilder());
		return vars;
	}

	private static void print(final NType te, final List<Integer> vars, final StringBuilder out) {
		final Integer tv = PskolemType.tyVar(te);
		if (tv != null) {
			if (!vars.contains(tv)) {
				vars.add(tv);
			}
			final int n = vars.indexOf(tv);
			out.append((char) ('a' + n % 26)).append(n < 26 ? "" : String.valueOf(n / 26));
		} else if (te instanceof PappType) {
			final List<NType> args = new ArrayList<>();
			NType head = te;
			while (head instanceof PappType) {
				args.add(0, ((PappType) head).getChild_a());
				head = ((PappType) head).getChild_c();
			}
			print(head, vars, out);
			String separator = "<";
			for (final NType arg : args) {
				out.append(separator);
				print(arg, vars, out);
				separator = " ";
			}
			out.append(">");
		} else if (te instanceof PfunctionType) {
			out.append("(");
			print(((PfunctionType) te).getChild_out(), vars, out);
			out.append(" ::=");
			for (final Object param : ((PfunctionType) te).getChild_params().toList()) {
				out.append(" ");
				print((NType) param, vars, out);
			}
			out.append(")");
		} else if (te instanceof PdecoratedType) {
			out.append("Decorated ");
			print(((PdecoratedType) te).getChild_te(), vars, out);
		} else if (te instanceof PnonterminalType) {
			out.append(((PnonterminalType) te).getChild_fn());
		} else {
			out.append(te instanceof PintType ? "Integer" : te instanceof PfloatType ? "Float" : te instanceof PstringType ? "String" : "<err>");
		}
	}
}
