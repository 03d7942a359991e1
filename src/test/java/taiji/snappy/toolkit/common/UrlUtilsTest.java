/*
 * Checks base64url round trips, including Chinese text, and form-style URL encoding.
 */
package taiji.snappy.toolkit.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class UrlUtilsTest {

	@Test
	public void base64urlRoundTrip() {
		String text = "class://a/b?c=中文&d=~~~";
		String encoded = UrlUtils.base64url_encode(text);
		assertTrue(encoded, encoded.matches("[A-Za-z0-9_\\-.]+"));
		assertEquals(text, UrlUtils.base64url_decode(encoded));
		// Standard Base64 of "a" is "YQ==", and '.' takes the place of '='.
		assertEquals("YQ..", UrlUtils.base64url_encode("a", "UTF-8"));
	}

	@Test
	public void urlEncodeAndDecode() {
		// A space becomes '+', and 中 becomes its three UTF-8 bytes E4 B8 AD.
		assertEquals("a+b%26c%3D%E4%B8%AD", UrlUtils.url_encode("a b&c=中"));
		assertEquals("a b&c=中", UrlUtils.url_decode("a+b%26c%3D%E4%B8%AD"));
		assertEquals("", UrlUtils.url_encode(null));
		assertEquals("", UrlUtils.url_decode(""));
	}
}
