/*
 * Signature node for a production or function, with four undecorated children: name, contexts,
 * input elements and output element. Each getter forces its child lazily and caches it. Most
 * equations in the static table return a child as is. inputNames maps elementName over the inputs,
 * and freeVariables and typeScheme both come from `type()`, which builds a function type from the
 * elements' typereps. typeScheme reads freeVariables through `context.synthesized`, so it relies
 * on that slot being set too.
 */
package silver.compiler.definition.env;

import common.ConsCell;
import common.DecoratedNode;
import common.Lazy;
import common.StringCatter;
import common.Util;

import java.util.function.Function;

import silver.compiler.definition.type.NType;
import silver.compiler.definition.type.PfunctionType;
import silver.compiler.definition.type.PpolyType;
import silver.compiler.definition.type.PprettyType;

/** silver:compiler:definition:env:namedSignature {@code top::NamedSignature ::= fn::String ctxs::[Context] ie::[NamedSignatureElement] oe::NamedSignatureElement}: the signature of the production or function {@code fn}: its contexts, input elements and output element. */
public final class PnamedSignature extends NNamedSignature {
	/**
	 * The constructor takes its children in this order; `PbogusNamedSignature` passes the name,
	 * empty contexts, empty inputs and the output element accordingly.
	 */
	public static final int i_fn = 0;
	public static final int i_ctxs = 1;
	public static final int i_ie = 2;
	public static final int i_oe = 3;

	private Object child_fn;
	private Object child_ctxs;
	private Object child_ie;
	private Object child_oe;

	public PnamedSignature(final boolean isUniqueInvocation, final Object c_fn, final Object c_ctxs, final Object c_ie, final Object c_oe) {
		super(isUniqueInvocation);
		child_fn = c_fn;
		child_ctxs = c_ctxs;
		child_ie = c_ie;
		child_oe = c_oe;
	}

	public final StringCatter getChild_fn() {
		final StringCatter result = (StringCatter) Util.demand(child_fn);
		child_fn = result;
		return result;
	}

	public final ConsCell getChild_ctxs() {
		final ConsCell result = (ConsCell) Util.demand(child_ctxs);
		child_ctxs = result;
		return result;
	}

	public final ConsCell getChild_ie() {
		final ConsCell result = (ConsCell) Util.demand(child_ie);
		child_ie = result;
		return result;
	}

	public final NNamedSignatureElement getChild_oe() {
		final NNamedSignatureElement result = (NNamedSignatureElement) Util.demand(child_oe);
		child_oe = result;
		return result;
	}

	@Override
	public boolean isChildDecorable(final int index) {
		return false;
	}

	@Override
	public Object getChild(final int index) {
		switch (index) {
		case i_fn:
			return getChild_fn();
		case i_ctxs:
			return getChild_ctxs();
		case i_ie:
			return getChild_ie();
		case i_oe:
			return getChild_oe();
		default:
			return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
		case i_fn:
			return child_fn;
		case i_ctxs:
			return child_ctxs;
		case i_ie:
			return child_ie;
		case i_oe:
			return child_oe;
		default:
			return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 4;
	}

	/**
	 * The table is shared by every instance and filled only by
	 * `initProductionAttributeDefinitions`.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];

	@Override
	public Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}

	@Override
	public String getName() {
		return "silver:compiler:definition:env:namedSignature";
	}

	/**
	 * This must run before any signature attribute is demanded. inputNames keeps the order of the
	 * inputs, so inputs a and b give the names [a, b].
	 */
	static void initProductionAttributeDefinitions() {
		// top.outputElement = oe;
		synthesizedAttributes[Init.silver_compiler_definition_env_outputElement__ON__silver_compiler_definition_env_NamedSignature] = context -> context.childAsIs(i_oe);
		// top.fullName = fn;
		synthesizedAttributes[Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_NamedSignature] = context -> context.childAsIs(i_fn);
		// top.inputElements = ie;
		synthesizedAttributes[Init.silver_compiler_definition_env_inputElements__ON__silver_compiler_definition_env_NamedSignature] = context -> context.childAsIs(i_ie);
		// top.inputNames = map((.elementName), ie);
		synthesizedAttributes[Init.silver_compiler_definition_env_inputNames__ON__silver_compiler_definition_env_NamedSignature] = context -> ConsCell.fromList(((ConsCell) context.childAsIs(i_ie)).toList().stream().map(e -> ((NNamedSignatureElement) e).synthesized(Init.silver_compiler_definition_env_elementName__ON__silver_compiler_definition_env_NamedSignatureElement)).toList());
		// top.contexts = ctxs;
		synthesizedAttributes[Init.silver_compiler_definition_type_contexts__ON__silver_compiler_definition_env_NamedSignature] = context -> context.childAsIs(i_ctxs);
		// top.freeVariables = the type variables of the signature's type;
		synthesizedAttributes[Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_env_NamedSignature] = context -> ConsCell.fromList(PprettyType.freeVariables(type(context)));
		// top.typeScheme = polyType(top.freeVariables, functionType(oe.typerep, map((.typerep), ie)));
		synthesizedAttributes[Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_NamedSignature] = context -> new PpolyType(false, context.synthesized(Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_env_NamedSignature), type(context));
	}

	/** The type of the signature: a function from the input elements' types to the output element's type. */
	private static NType type(final DecoratedNode context) {
		// The same lookup reads the typerep of the output element and of each input element.
		final Function<Object, Object> typerep = e -> ((NNamedSignatureElement) e).synthesized(Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_env_NamedSignatureElement);
		// The inputs keep their order: inputs of types A and B with output C give the function
		// type with output C and inputs [A, B]. With no inputs, as in the bogus signature, the
		// input list is empty. A new function type node is built on every call, so freeVariables
		// and typeScheme each build their own.
		return new PfunctionType(context.originCtx.makeNewConstructionOrigin(true), false, typerep.apply(context.childAsIs(i_oe)), ConsCell.fromList(((ConsCell) context.childAsIs(i_ie)).toList().stream().map(typerep).toList()));
	}
}
