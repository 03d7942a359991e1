/*
 * Checks the four romanisations of Chinese text, each with and without a separator between
 * syllables, and that characters other than Chinese are dropped.
 */
package taiji.snappy.toolkit.chinese;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class ChineseUtilsTest {

	@Test
	public void fourFormsWithAndWithoutSeparator() {
		assertEquals("zhong4qing4shi4", ChineseUtils.toFullBopomofo("重庆市"));
		assertEquals("zhong4 qing4 shi4", ChineseUtils.toFullBopomofo("重庆市", " "));
		assertEquals("zhongqingshi", ChineseUtils.toBopomofo("重庆市"));
		assertEquals("zhong-qing-shi", ChineseUtils.toBopomofo("重庆市", "-"));
		// The "like" form drops the h of zh and sh, so zhong becomes zong and shi becomes si.
		assertEquals("zongqingsi", ChineseUtils.toLikeBopomofo("重庆市"));
		assertEquals("zong qing si", ChineseUtils.toLikeBopomofo("重庆市", " "));
		assertEquals("zqs", ChineseUtils.toShortBopomofo("重庆市"));
		assertEquals("z,q,s", ChineseUtils.toShortBopomofo("重庆市", ","));
	}

	@Test
	public void latinLettersDroppedAndEmptyInputGivesNull() {
		assertEquals("guo2-jia1", ChineseUtils.toFullBopomofo("a国b家c", "-"));
		assertEquals("gj", ChineseUtils.toShortBopomofo("x国y家"));
		// Text without any Chinese character, or empty text, gives null rather than "".
		assertNull(ChineseUtils.toFullBopomofo("abc"));
		assertNull(ChineseUtils.toBopomofo(""));
		assertNull(ChineseUtils.toShortBopomofo(""));
	}
}
