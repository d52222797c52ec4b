package silver.core;

/** What carries the annotation silver:core:snd. */
public interface Asnd {
	Object getAnno_silver_core_snd();
}
