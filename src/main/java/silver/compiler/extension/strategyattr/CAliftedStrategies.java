package silver.compiler.extension.strategyattr;

import common.CollectionAttribute;

/** silver:compiler:extension:strategyattr:liftedStrategies, a list of strategies collected with append. */
public final class CAliftedStrategies extends CollectionAttribute {
	public CAliftedStrategies(final int index) {
		super(index);
	}
}
