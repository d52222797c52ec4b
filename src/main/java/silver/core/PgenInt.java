package silver.core;

import common.OriginContext;

import java.util.concurrent.atomic.AtomicInteger;

/** silver:core:genInt: a number not given out before. */
public final class PgenInt {
	private static final AtomicInteger next = new AtomicInteger();

	public static Integer invoke(final OriginContext originCtx) {
		return next.getAndIncrement();
	}
}
