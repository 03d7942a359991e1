/*
 * Checks null and blank defaults, the joining of arrays, and turning dotted property keys into
 * nested maps.
 */
package taiji.snappy.toolkit.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import org.junit.Test;

public class CommonUtilsTest {

	@Test
	public void nullDefaultsAndJoining() {
		assertEquals("", CommonUtils.isNull(null));
		assertEquals("x", CommonUtils.isNull("x"));
		// Blank text counts as missing, but text with content is returned untrimmed.
		assertEquals("d", CommonUtils.isNull("  ", "d"));
		assertEquals(" v ", CommonUtils.isNull(" v ", "d"));
		// A null element still takes its place between separators, while the empty first element
		// in the next case leaves no leading separator.
		assertEquals("a,,b", CommonUtils.arrayToString(new String[] { "a", null, "b" }, ","));
		assertEquals("a", CommonUtils.arrayToString(new String[] { "", "a" }, ","));
		assertNull(CommonUtils.arrayToString(new String[0], ","));
	}

	@Test
	public void dottedKeysBecomeNestedMaps() {
		Properties properties = new Properties();
		properties.setProperty("a.b", "1");
		properties.setProperty("a.c.d", "2");
		properties.setProperty("e", "3");
		Map<String, Object> values = CommonUtils.propertiesToMap(properties);

		Map<String, Object> c = new HashMap<String, Object>();
		c.put("d", "2");
		Map<String, Object> a = new HashMap<String, Object>();
		a.put("b", "1");
		a.put("c", c);
		assertEquals(a, values.get("a"));
		assertEquals("1", values.get("a.b"));
		assertEquals("2", values.get("a.c.d"));
		assertEquals("3", values.get("e"));
		// Four keys: the flat "a.b", "a.c.d" and "e" stay, and "a" holds the nested map.
		assertEquals(4, values.size());
	}
}
