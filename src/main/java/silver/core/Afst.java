package silver.core;

/** What carries the annotation silver:core:fst. */
public interface Afst {
	Object getAnno_silver_core_fst();
}
