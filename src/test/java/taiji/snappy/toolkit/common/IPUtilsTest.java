/*
 * Checks IPv4 text in zero-filled and plain forms, stepping to the next or previous address,
 * comparison, the hex and long forms, validation, and IPv6 detection.
 */
package taiji.snappy.toolkit.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class IPUtilsTest {

	@Test
	public void zeroFillAndRemoval() {
		assertEquals("010.000.002.255", IPUtils.ipFillZero("10.0.2.255"));
		assertEquals("10.0.2.255", IPUtils.ipRemoveZero("010.000.002.255"));
		// Fewer than four parts gives an empty string.
		assertEquals("", IPUtils.ipFillZero("10.0.2"));
	}

	@Test
	public void nextAndPreviousCarry() throws Exception {
		// 255 in the last part carries into the third, and results come back zero-filled.
		assertEquals("010.000.003.000", IPUtils.ipNext("10.0.2.255"));
		assertEquals("010.000.001.255", IPUtils.ipPrevious("10.0.2.0"));
		assertEquals("010.000.002.006", IPUtils.ipNext("10.0.2.5"));
	}

	@Test
	public void compareByAddressValue() throws Exception {
		// Addresses are compared by value, so 10 ranks above 9 although "10" sorts before "9" as
		// text.
		assertTrue(IPUtils.compareIP("10.0.0.1", "9.0.0.1") > 0);
		assertTrue(IPUtils.compareIP("9.0.0.1", "10.0.0.1") < 0);
		assertEquals(0, IPUtils.compareIP("1.2.3.4", "001.002.003.004"));
	}

	@Test
	public void hexAndLongConversions() throws Exception {
		assertEquals("C0A80101", IPUtils.ipToHex("192.168.1.1"));
		assertEquals("192.168.1.1", IPUtils.hexToIp("c0a80101"));
		// Short hex is left-padded to eight digits, so 0x00010001 reads 0.1.0.1.
		assertEquals("0.1.0.1", IPUtils.hexToIp("10001"));
		// 192×16777216 + 168×65536 + 1×256 + 1 = 3232235777.
		assertEquals(3232235777L, IPUtils.ipToLong("192.168.1.1"));
		assertEquals("192.168.1.1", IPUtils.longToIP(3232235777L));
		assertEquals("0.0.0.0", IPUtils.longToIP(0));
		assertEquals("", IPUtils.longToIP(-1));
	}

	@Test
	public void validationAndIPv6() throws Exception {
		assertTrue(IPUtils.isValidIp("255.255.255.0"));
		assertFalse(IPUtils.isValidIp("1.2.3"));
		assertFalse(IPUtils.isValidIp("1.2.3.256"));
		assertFalse(IPUtils.isValidIp("1.2.x.4"));
		assertTrue(IPUtils.isIPv6("fe80::1"));
		assertTrue(IPUtils.isIPv6("2001:db8:0:0:0:0:0:1"));
		// "::" may appear only once.
		assertFalse(IPUtils.isIPv6("1::2::3"));
		assertFalse(IPUtils.isIPv6("192.168.1.1"));
		assertEquals(0, IPUtils.ipToLong("fe80::1"));
		try {
			IPUtils.ipNext("1.2.3.300");
			throw new AssertionError("an invalid address must be refused");
		} catch (Exception e) {
			// The error message names the refused address.
			assertTrue(e.getMessage().contains("1.2.3.300"));
		}
	}
}
