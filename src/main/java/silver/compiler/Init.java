package silver.compiler;

/**
 * The entry point of the whole program: runs every package's Init once. First every package gives
 * its attributes their indices, then each installs its equations, so that every nonterminal is
 * sized for the attributes of all packages.
 */
public final class Init {
	private static boolean done;

	private Init() {
	}

	public static synchronized void init() {
		if (done) {
			return;
		}
		done = true;
		silver.compiler.definition.core.Init.setup();
		silver.compiler.definition.type.Init.setup();
		silver.compiler.translation.java.core.Init.setup();
		silver.compiler.translation.java.type.Init.setup();
		silver.compiler.modification.primitivepattern.Init.setup();
		silver.compiler.definition.env.Init.setup();
		silver.compiler.analysis.typechecking.core.Init.setup();
		silver.compiler.definition.type.syntax.Init.setup();
		silver.compiler.definition.flow.env.Init.setup();
		silver.compiler.driver.util.Init.setup();
		silver.compiler.modification.let_fix.Init.setup();
		silver.compiler.extension.patternmatching.Init.setup();
		silver.compiler.extension.strategyattr.Init.setup();
		silver.compiler.modification.copper.Init.setup();
		silver.compiler.extension.implicit_monads.Init.setup();

		silver.compiler.definition.core.Init.init();
		silver.compiler.definition.type.Init.init();
		silver.compiler.translation.java.core.Init.init();
		silver.compiler.modification.primitivepattern.Init.init();
		silver.compiler.definition.env.Init.init();
		silver.compiler.analysis.typechecking.core.Init.init();
		silver.compiler.definition.type.syntax.Init.init();
		silver.compiler.definition.flow.env.Init.init();
		silver.compiler.modification.let_fix.Init.init();
		silver.compiler.extension.patternmatching.Init.init();
		silver.compiler.extension.strategyattr.Init.init();
		silver.compiler.extension.implicit_monads.Init.init();
	}
}
