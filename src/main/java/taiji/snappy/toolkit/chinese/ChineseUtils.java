/*
 * Converts Chinese text to pinyin by looking each character up in a table loaded once from a
 * classpath properties file when the class is first used. Every public conversion passes through
 * the same steps: the text goes to UnicodeUtils.wordToUnicode, the result is split on backslashes,
 * and four characters of each piece form the table key. The tone-free and zh/sh/ch-folded forms
 * are built from the full toned form, while the initials form does its own lookup. Each method
 * returns null when no character matched.
 */
package taiji.snappy.toolkit.chinese;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import taiji.snappy.toolkit.common.UnicodeUtils;

/**
 * 汉字转拼音工具
 */
public class ChineseUtils {
		
	/**
	 * Shared by every conversion method; it is filled only once, in the static block below.
	 */
	private static Properties chineseWordProperties = new Properties();
	
	static {
		InputStream in = null;
		try {
			in = Thread.currentThread().getContextClassLoader().getResourceAsStream("taiji/snappy/toolkit/chinese/chinese.properties");
			chineseWordProperties.load(in);
		} catch (IOException e) {
			e.printStackTrace();
			// A load failure is turned into an unchecked exception, so the class fails to
			// initialise and no conversion runs with an empty table.
			throw new RuntimeException("加载拼音字库时发生错误", e);
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
				}
			}
		}
	}
	
	/**
	 * 根据中文获取带音调的全拼形式
	 * @param name
	 * @return	"国" - "guo2"
	 */
	public static String toFullBopomofo(String name) {
		return toFullBopomofo(name, null);
	}
	
	/**
	 * 根据中文获取带音调的全拼形式
	 * @param name
	 * @return	"国" - "guo2"
	 */
	public static String toFullBopomofo(String name, String split) {
		String unicodes = UnicodeUtils.wordToUnicode(name, true);
		String[] code = unicodes.split("\\\\");
		String pinyin = null;
		// Starts at 1 because the piece before the first backslash is not used as a key.
		for (int i = 1; code != null && i < code.length; i++) {
			String c = code[i];
			if (c != null && c.length() >= 5) {
				// Characters 1 to 4 of the piece form the key; pieces shorter than five characters
				// are skipped.
				String py = chineseWordProperties.getProperty(c.substring(1, 5));
				if (py != null) {
					int index = 0;
					// When an entry lists several readings separated by commas, only the first is
					// kept.
					if ((index = py.indexOf(",")) != -1) {
						py = py.substring(0, index);
					}
					// The separator is added only between readings, never before the first one.
					if (pinyin == null) {
						pinyin = py;
					} else if (split == null) {
						pinyin += py;
					} else {
						pinyin += split + py;
					}
				}
			}
		}
		return pinyin;
	}
	
	/**
	 * 根据中文获取全拼形式
	 * @param name
	 * @return	"国" - "guo"
	 */
	public static String toBopomofo(String name) {
		return toBopomofo(name, null);
	}
	
	/**
	 * 根据中文获取全拼形式
	 * @param name
	 * @return	"国" - "guo"
	 */
	public static String toBopomofo(String name, String split) {
		String value = toFullBopomofo(name, split);
		if (value == null) {
			return null;
		}
		// Removes every single digit, so tone numbers go away, e.g. "guo2" becomes "guo".
		value = value.replaceAll("[0-9]{1}", "");
		return value;
	}
	
	/**
	 * 根据中文获取类拼音标识，将zh->z、sh->s、ch->c，如常平->chang2ping2->cangping
	 */
	public static String toLikeBopomofo(String name) {
		return toLikeBopomofo(name, null);
	}
	
	/**
	 * 根据中文获取类拼音标识，将zh->z、sh->s、ch->c，如常平->chang2ping2->cangping
	 */
	public static String toLikeBopomofo(String name, String split) {
		String value = toBopomofo(name, split);
		if (value == null) {
			return null;
		}
		// Replacements run on the toneless string in order zh, sh, ch, e.g. "changping" becomes
		// "cangping".
		return value.replaceAll("zh", "z").replaceAll("sh", "s").replaceAll("ch", "c");
	}
	
	/**
	 * 根据中文获取简拼形式
	 * @param name
	 * @return	"中国" - "zg"
	 */
	public static String toShortBopomofo(String name) {
		return toShortBopomofo(name, null);
	}
	
	/**
	 * 根据中文获取简拼形式
	 * @param name
	 * @return	"中国" - "zg"
	 */
	public static String toShortBopomofo(String name, String split) {
		String unicodes = UnicodeUtils.wordToUnicode(name, true);
		String[] code = unicodes.split("\\\\");
		String pinyin = null;
		for (int i = 1; code != null && i < code.length; i++) {
			String c = code[i];
			if (c != null && c.length() >= 5) {
				String py = chineseWordProperties.getProperty(c.substring(1, 5));
				if (py != null) {
					int index = 0;
					if ((index = py.indexOf(",")) != -1) {
						py = py.substring(0, index);
					}
					// Only entries longer than one character add their first letter; an entry of
					// one character adds nothing.
					if (py.length() > 1) {
						if (pinyin == null) {
							pinyin = py.substring(0, 1);
						} else if (split == null) {
							pinyin += py.substring(0, 1);
						} else {
							pinyin += split + py.substring(0, 1);
						}
					}
				}
			}
		}
		return pinyin;
	}
	
	public static void main(String[] args) {
		System.out.println(toFullBopomofo("重庆市"));
		System.out.println(toBopomofo("重庆市"));
		System.out.println(toLikeBopomofo("重庆市"));
		System.out.println(toShortBopomofo("重庆市"));
	}
	
}
