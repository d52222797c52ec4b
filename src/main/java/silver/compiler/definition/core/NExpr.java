/*
 * Abstract base for expressions, with index-to-name tables for attributes and a runtime type
 * description. It also has a nested wrapper that stands in for an expression decorated elsewhere,
 * passing its synthesized attributes and undecoration on to that decoration.
 */
package silver.compiler.definition.core;

import common.BaseTypeRep;
import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.RTTIManager;
import common.TypeRep;

import silver.core.NOriginInfo;

/** silver:compiler:definition:core:Expr. */
public abstract class NExpr extends Node {
	public static final int num_inh_attrs = Init.count_inh__ON__silver_compiler_definition_core_Expr;
	public static final int num_syn_attrs = Init.count_syn__ON__silver_compiler_definition_core_Expr;
	public static final String[] occurs_inh = new String[num_inh_attrs];
	public static final String[] occurs_syn = new String[num_syn_attrs];
	/**
	 * An empty anonymous subclass that gives Expr one shared static nonterminal object for the
	 * runtime type machinery.
	 */
	public static final RTTIManager.Nonterminalton<NExpr> nonterminalton = new RTTIManager.Nonterminalton<NExpr>() {
	};

	protected NExpr(final NOriginInfo origin, final boolean isUnique) {
		super(origin, isUnique);
	}

	@Override
	public String getNameOfSynAttr(final int index) {
		return occurs_syn[index];
	}

	@Override
	public String getNameOfInhAttr(final int index) {
		return occurs_inh[index];
	}

	/**
	 * A new BaseTypeRep is built on every call rather than cached.
	 */
	public TypeRep getType() {
		return new BaseTypeRep("silver:compiler:definition:core:Expr");
	}

	/**
	 * An expression decorated elsewhere and placed in a forward: its one child is that decoration,
	 * which answers every synthesized attribute, and which takes its inherited attributes from
	 * where the wrapper stands.
	 */
	public static class DecorationSiteWrapper extends NExpr {
		private final DecoratedNode decorated;

		public DecorationSiteWrapper(final NOriginInfo origin, final DecoratedNode decorated) {
			super(origin, false);
			this.decorated = decorated;
		}

		@Override
		public int getNumberOfChildren() {
			return 1;
		}

		@Override
		public Object getChild(final int index) {
			return index == 0 ? decorated : null;
		}

		/**
		 * The decoration is already evaluated, so the lazy and forced child accessors return the
		 * same object, and null for any index but 0.
		 */
		@Override
		public Object getChildLazy(final int index) {
			return getChild(index);
		}

		@Override
		public boolean isChildDecorable(final int index) {
			return index == 0;
		}

		/**
		 * Each call returns a fresh lambda that ignores its own context and asks the wrapped
		 * decoration for the same index.
		 */
		@Override
		public Lazy getSynthesized(final int index) {
			return context -> decorated.synthesized(index);
		}

		@Override
		public Node evalUndecorate(final DecoratedNode context) {
			return decorated.undecorate();
		}

		@Override
		public String getName() {
			return "silver:compiler:definition:core:decorationSiteWrapper";
		}
	}
}
