package silver.compiler.extension.patternmatching;

import common.ConsCell;
import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.Util;

import java.util.List;
import java.util.function.IntFunction;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import silver.core.NOriginInfo;

/** silver:compiler:extension:patternmatching:Pattern, a pattern of a match rule. */
public abstract class NPattern extends Node {
	public static final int num_inh_attrs = Init.count_inh__ON__silver_compiler_extension_patternmatching_Pattern;
	public static final int num_syn_attrs = Init.count_syn__ON__silver_compiler_extension_patternmatching_Pattern;

	protected NPattern(final NOriginInfo origin, final boolean isUnique) {
		super(origin, isUnique);
	}

	/** The unparse of the patterns {@code ps}, separated by commas. */
	static String unparseAll(final Object ps) {
		return ((ConsCell) Util.demand(ps)).toList().stream().map(p -> ((Node) p).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_extension_patternmatching_Pattern).toString()).collect(Collectors.joining(", "));
	}

	/** The patterns {@code ps}, each decorated in {@code context} with the environment {@code env} and, where {@code types} is given, the type of its position. */
	static List<DecoratedNode> decorateAll(final DecoratedNode context, final Object ps, final Object env, final IntFunction<Object> types) {
		final List<Object> patterns = ((ConsCell) Util.demand(ps)).toList();
		return IntStream.range(0, patterns.size()).mapToObj(i -> ((NPattern) patterns.get(i)).decorate(context, Util.populateInh(num_inh_attrs, types == null ? new int[] { Init.silver_compiler_definition_env_env__ON__silver_compiler_extension_patternmatching_Pattern }
				: new int[] { Init.silver_compiler_definition_env_env__ON__silver_compiler_extension_patternmatching_Pattern, Init.silver_compiler_modification_primitivepattern_scrutineeType__ON__silver_compiler_extension_patternmatching_Pattern }, new Lazy[] { parent -> Util.demand(env), parent -> types.apply(i) }), null)).toList();
	}

	/** The lists that the attribute {@code attribute} of each of the decorated patterns {@code ps} gives, one after another. */
	static ConsCell concat(final List<DecoratedNode> ps, final int attribute) {
		return ConsCell.fromList(ps.stream().flatMap(p -> ((ConsCell) p.synthesized(attribute)).toList().stream()).toList());
	}
}
