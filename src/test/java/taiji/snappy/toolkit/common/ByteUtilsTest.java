/*
 * Checks conversions between numbers, strings and byte arrays as round trips, and strings written
 * into arrays of a fixed size.
 */
package taiji.snappy.toolkit.common;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ByteUtilsTest {

	@Test
	public void roundTrips() {
		// Low byte first: 513 is 0x0201, so the array reads 1, 2, 0, 0.
		assertArrayEquals(new byte[] { 1, 2, 0, 0 }, ByteUtils.intToBytes(513));
		assertEquals(-123456789, ByteUtils.bytesToInt(ByteUtils.intToBytes(-123456789)));
		assertEquals((short) -2, ByteUtils.bytesToShort(ByteUtils.shortToBytes((short) -2)));
		assertEquals(0x1234, ByteUtils.bytesToShort(new byte[] { 0x34, 0x12 }));
		assertEquals(-1.25f, ByteUtils.bytesToFloat(ByteUtils.floatToBytes(-1.25f)), 0f);
		assertEquals("中国abc", ByteUtils.bytesToStr(ByteUtils.strToBytes("中国abc")));
	}

	@Test
	public void fixedSizeIsPaddedOrCut() {
		// A size larger than the text pads with zero bytes, and a smaller one cuts off the tail.
		assertArrayEquals(new byte[] { 'a', 'b', 0, 0 }, ByteUtils.strToBytes("ab", 4));
		assertArrayEquals(new byte[] { 'a', 'b' }, ByteUtils.strToBytes("abc", 2));
		assertArrayEquals(new byte[] { 'a', 'b' }, ByteUtils.strToBytes("ab", 2));
	}

	@Test(expected = IllegalArgumentException.class)
	public void tooManyBytesForIntRefused() {
		// An int holds four bytes, so five are refused.
		ByteUtils.bytesToInt(new byte[5]);
	}
}
