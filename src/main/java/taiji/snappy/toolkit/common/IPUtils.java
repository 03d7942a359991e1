/*
 * Converts dotted IPv4 strings between plain, zero-padded, hexadecimal and numeric forms, steps to
 * neighbouring addresses, and checks IPv4 and IPv6 syntax. Most public methods first call
 * isValidIp, then split on the dot and work octet by octet. fillStr supplies the left padding, and
 * previous/next do borrow and carry arithmetic on the split array in place. ipToLong goes through
 * ipToHex and longToIP goes through hexToIp, so the numeric form is always reached via the hex
 * form. Bad input gives "", null or an exception, depending on the method.
 */
package taiji.snappy.toolkit.common;

/**
 * <p>
 * Description:ip utilities
 * </p>
 * 
 * 
 */
public class IPUtils {

	/**
	 * 将ip补0
	 * 
	 * @param ip
	 * @return
	 */
	public static String ipFillZero(String ip) {
		if (ip == null || ip.equals("") || !isValidIp(ip))
			return "";
		String newip = "";
		String[] value = ip.split("\\.");
		for (int i = 0; i < value.length; i++) {
			newip += fillStr(value[i], 3, "0") + ".";
		}
		// Drops the trailing dot appended after the last octet.
		return newip.substring(0, newip.length() - 1);
	}

	/**
	 * 去ip的0
	 * 
	 * @param ip
	 * @return
	 */
	public static String ipRemoveZero(String ip) {
		if (ip == null || ip.equals("") || !isValidIp(ip))
			return "";
		String newip = "";
		String[] value = ip.split("\\.");
		for (int i = 0; i < value.length; i++) {
			newip += String.valueOf(Integer.parseInt(value[i])) + ".";
		}
		return newip.substring(0, newip.length() - 1);
	}

	/**
	 * 填充字符串
	 * 
	 * @param str
	 * @param length
	 * @param fillstr
	 * @return
	 */
	private static String fillStr(String str, int length, String fillstr) {
		String newstr = str;
		if (str.length() < length) {// 如果该字符串长度小于指定长度
			// The bound is computed from the unchanged str, so the loop adds exactly the missing
			// count; a string already at or over length is returned as is.
			for (int i = 0; i < length - str.length(); i++) {// 用填充字符串补齐长度
				newstr = fillstr + newstr;
			}
		}
		return newstr;
	}

	/**
	 * 得到ip地址的上一ip
	 * 
	 * @param ip
	 * @return
	 */
	public static String ipPrevious(String ip) throws Exception {
		if (ip == null || ip.equals(""))
			return null;
		if (!isValidIp(ip))
			throw new Exception(ip + "不是一个合法的IP地址!");
		String newip = "";
		// Starts at index 3, the last octet, and borrows leftwards; the result is zero-padded like
		// ipFillZero.
		String[] value = previous(ip.split("\\."), 3);
		for (int i = 0; i < value.length; i++) {
			newip += fillStr(value[i], 3, "0") + ".";
		}
		return newip.substring(0, newip.length() - 1);
	}

	/**
	 * 得到上一个ip
	 * 
	 * @param value
	 * @param index
	 * @return
	 */
	private static String[] previous(String[] value, int index) {
		if (Integer.parseInt(value[index]) == 0) {
			value[index] = "255";
			return previous(value, index - 1);
		}
		value[index] = String.valueOf(Integer.parseInt(value[index]) - 1);
		return value;
	}

	/**
	 * 得到下一ip
	 * 
	 * @param ip
	 * @return
	 */
	public static String ipNext(String ip) throws Exception {
		if (ip == null || ip.equals(""))
			return null;
		if (!isValidIp(ip))
			throw new Exception(ip + "不是一个合法的IP地址!");
		String newip = "";
		String[] value = next(ip.split("\\."), 3);
		for (int i = 0; i < value.length; i++) {
			newip += fillStr(value[i], 3, "0") + ".";
		}
		return newip.substring(0, newip.length() - 1);
	}

	/**
	 * 得到下一个ip
	 * 
	 * @param value
	 * @param index
	 * @return
	 */
	private static String[] next(String[] value, int index) {
		if (Integer.parseInt(value[index]) == 255) {
			value[index] = "0";
			return next(value, index - 1);
		}
		value[index] = String.valueOf(Integer.parseInt(value[index]) + 1);
		return value;
	}

	/**
	 * 比较两ip的大小
	 * 
	 * @param ip1
	 * @param ip2
	 * @return
	 */
	public static int compareIP(String ip1, String ip2) throws Exception {
		if (!isValidIp(ip1))
			throw new Exception(ip1 + "不是一个合法的IP地址!");
		if (!isValidIp(ip2))
			throw new Exception(ip2 + "不是一个合法的IP地址!");
		return ipFillZero(ip1).compareTo(ipFillZero(ip2));
	}

	/**
	 * 判断ip是否合法
	 * 
	 * @param ip
	 * @return
	 */
	public static boolean isValidIp(String ip) {
		String[] value = ip.split("\\.");
		// split drops trailing empty strings, so "1.2.3." yields three parts and is rejected here.
		if (value.length != 4)// ip长度等于点分制的四段
			return false;
		for (int i = 0; i < value.length; i++) {
			try {
				if (Integer.parseInt(value[i]) > 255
						|| Integer.parseInt(value[i]) < 0)// 数字大于255，或小于0
					return false;
			} catch (Exception e) {// 如果不能被转为数字，说明不为合法IP
				// Octets such as "a" or an empty part between two dots make parseInt throw, which
				// counts as invalid.
				return false;
			}
		}
		return true;
	}

	/**
	 * 将ip转为16进制
	 * 
	 * @param ip
	 * @return
	 */
	public static String ipToHex(String ip) throws Exception {
		if (ip == null || ip.equals(""))
			return "";
		if (!isValidIp(ip)) {
			throw new Exception(ip + "不是一个合法的IP地址!");
		}
		String[] ipvalue = ip.split("\\.");
		String hexstr = "";
		for (int i = 0; i < ipvalue.length; i++) {
			hexstr += fillStr(Integer.toHexString(Integer.parseInt(ipvalue[i])),
					2, "0");
		}
		return hexstr.toUpperCase();
	}

	/**
	 * 将16进制转为ip
	 * 
	 * @param hex
	 * @return
	 */
	public static String hexToIp(String hex) {
		if (hex == null || hex.equals(""))
			return "";
		// Shorter input is left-padded with zeros to eight digits; only the first eight characters
		// are read afterwards.
		if (hex.length() != 8) {
			int hexLength = hex.length();
			for (int i = 0; i < 8 - hexLength; i++)
				hex = "0" + hex;
		}
		String ipvalue1 = hex.substring(0, 2);
		String ipvalue2 = hex.substring(2, 4);
		String ipvalue3 = hex.substring(4, 6);
		String ipvalue4 = hex.substring(6, 8);
		return Integer.parseInt(ipvalue1, 16) + "."
				+ Integer.parseInt(ipvalue2, 16) + "."
				+ Integer.parseInt(ipvalue3, 16) + "."
				+ Integer.parseInt(ipvalue4, 16);
	}

	/**
	 * 将ip转化为整数
	 * 
	 * @param ip
	 * @return
	 * @throws Exception
	 */
	public static long ipToLong(String ip) throws Exception {
		// IPv6 addresses are reported as 0 rather than converted.
		if (isIPv6(ip)) {
			return 0;
		}
		String ipHex = ipToHex(ip);
		// At most eight hex digits, so the largest value is FFFFFFFF = 4294967295, which fits in a
		// long.
		return Long.parseLong(ipHex, 16);
	}

	/**
	 * 将整数转化为ip
	 * 
	 * @param ip
	 * @return
	 */
	public static String longToIP(long ip) {
		if (ip < 0) {
			return "";
		}
		if (ip == 0) {
			return "0.0.0.0";
		}
		String hex = Long.toHexString(ip);
		int ipLength = hex.length();
		for (int i = 0; i < 8 - ipLength; i++) {
			hex = "0" + hex;
		}
		return hexToIp(hex);
	}

	/**
	 * 判断ip是否是ipv6
	 * 
	 * @param address
	 * @return
	 */
	public static boolean isIPv6(String address) {
		boolean result = false;
		String regHex = "(\\p{XDigit}{1,4})";
		// 非缩写
		String regIPv6Full = "^(" + regHex + ":){7}" + regHex + "$";
		// 中间fill
		String regIPv6AbWithColon = "^(" + regHex + "(:|::)){0,6}" + regHex
				+ "$";
		// 开头fill
		String regIPv6AbStartWithDoubleColon = "^(::(" + regHex + ":){0,5}"
				+ regHex + ")$";
		String regIPv6 = "^(" + regIPv6Full + ")|("
				+ regIPv6AbStartWithDoubleColon + ")|("
				+ regIPv6AbWithColon + ")$";

		// Only strings that contain a colon and have at most 39 characters (eight four-digit
		// groups plus seven colons) are tested.
		if (address.indexOf(":") != -1 && address.length() <= 39) {// ipv6从长度最长为39
			String addressTemp = address;
			int doubleColon = 0;
			// Counts "::" occurrences by cutting past each one; a second "::" makes the group
			// count ambiguous, so the address is rejected without running the regex.
			while (addressTemp.indexOf("::") != -1) {
				addressTemp = addressTemp.substring(addressTemp.indexOf("::") + 2,
						addressTemp.length());
				doubleColon++;
			}
			if (doubleColon <= 1) {
				result = address.matches(regIPv6);
			}
		}
		return result;

	}

}
