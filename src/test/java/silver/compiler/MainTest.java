/*
 * Runs Main.main with System.out sent to a buffer, then checks what was printed: the count of
 * lines, four exact lines, and the start of the last line, whose remainder is not compared.
 */
package silver.compiler;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;

/** The start: every package set up once, then each example's attributes printed. */
class MainTest extends Trees {
	@Test
	void startPrintsEachExample() {
		final PrintStream out = System.out;
		final ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// Autoflush and UTF-8 match the decoding below, so everything printed is in the buffer
		// when it is read.
		System.setOut(new PrintStream(printed, true, StandardCharsets.UTF_8));
		try {
			Main.main(new String[0]);
		} finally {
			// Restored in finally, so a failing main does not leave System.out pointing at the
			// buffer for later tests.
			System.setOut(out);
		}
		// \R splits on any line break, and split drops trailing empty strings, so a final newline
		// does not add a ninth entry.
		final String[] lines = printed.toString(StandardCharsets.UTF_8).split("\\R");
		assertEquals(8, lines.length);
		assertEquals("x && y  forwards to  silver:core:conj(x, y)", lines[0]);
		assertEquals("\"a\" + b  forwards to  silver:core:add(\"a\", b)", lines[1]);
		assertEquals("x % y  has errors  [Main.sv:3:2: warning: Float modulo always returns zero]", lines[2]);
		assertEquals("top.a = y;  (inherited) has errors  [Main.sv:6:6: error: Expression 'y' has type silver:core:Maybe<Integer> but silver:core:Maybe<String> was expected.]", lines[5]);
		assertTrue(lines[7].startsWith("case_any x of _ -> y end  rewrites to  silver:core:bind(x, "), lines[7]);
	}
}
