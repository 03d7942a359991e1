package taiji.snappy.toolkit.common;

/**
 * Unicode转换工具
 */
public class UnicodeUtils {

	/**
	 * Turns characters into escapes of a backslash, 'u' and four lowercase hex digits: "国" gives
	 * "\u56fd".
	 * @param word
	 * @param skipAscii	true leaves characters up to 127 as they are, between the escapes
	 * @return
	 */
	public static String wordToUnicode(String word, boolean skipAscii) {
		StringBuffer unicode = new StringBuffer();
		for (int i = 0; i < word.length(); i++) {
			char c = word.charAt(i);
			if (skipAscii && c <= 127) {
				unicode.append(c);
			} else {
				String hex = Integer.toHexString(c);
				unicode.append("\\u");
				for (int j = hex.length(); j < 4; j++) {
					unicode.append('0');
				}
				unicode.append(hex);
			}
		}
		return unicode.toString();
	}

}
