/*
 * Checks number parsing and formatting with patterns, numeric and integer checks, and what bad or
 * empty input gives.
 */
package taiji.snappy.toolkit.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Locale;

import org.junit.BeforeClass;
import org.junit.Test;

public class NumberUtilsTest {

	@BeforeClass
	public static void useUsLocale() {
		Locale.setDefault(Locale.US);
	}

	@Test
	public void parseAndFormat() {
		assertEquals(1234.5, NumberUtils.parse("1,234.5").doubleValue(), 0);
		assertEquals(1234.5, NumberUtils.parse("1,234.5", "#,###.0").doubleValue(), 0);
		assertNull(NumberUtils.parse(""));
		assertEquals("1,234.50", NumberUtils.format("1234.5", "#,##0.00"));
		assertEquals("007", NumberUtils.format(7, "000"));
		assertEquals("", NumberUtils.format((Number) null, "000"));
	}

	@Test
	public void checksAndBadInput() {
		assertTrue(NumberUtils.isNumeric("-12.5"));
		assertFalse(NumberUtils.isNumeric("abc"));
		assertFalse(NumberUtils.isNumeric("12abc"));
		assertTrue(NumberUtils.isInteger("-12"));
		assertFalse(NumberUtils.isInteger("1.5"));
		assertEquals(42, NumberUtils.parseInt("42"));
		// A partly numeric string gives 0, not the leading 4, and so does null.
		assertEquals(0, NumberUtils.parseInt("4x"));
		assertEquals(0, NumberUtils.parseInt(null));
	}
}
