/*
 * Small string helpers and a converter that turns dotted property keys into nested maps. Each key
 * is stored both as a path of nested maps and under its full flat name.
 */
package taiji.snappy.toolkit.common;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;

public class CommonUtils {
	
	/**
	 * 为null时返回空串
	 */
	public static String isNull(String value) {
		if (value == null) {
			return "";
		}
		return value;
	}
	
	/**
	 * 空值检验，为空赋默认值
	 */
	public static String isNull(String value, String defaultValue) {
		// Unlike the one-argument form, a string of only whitespace also counts as empty here.
		if (value == null || value.trim().length() == 0) {
			return defaultValue;
		}
		return value;
	}
	
	/**
	 * 数组按指定的分隔符拼接
	 * @param array
	 * @return
	 */
	public static String arrayToString(String[] array, String split) {
		if (array == null || array.length == 0) {
			return null;
		}
		StringBuffer data = new StringBuffer();
		for (int i = 0; i < array.length; i++) {
			if (data.length() == 0) {
				// Null elements are written as empty strings, so they never appear as "null".
				data.append(isNull(array[i]));
			} else {
				data.append(split).append(isNull(array[i]));
			}
		}
		return data.toString();
	}
	
	public static Map<String, Object> systemPropertiesToMap() {
		 return propertiesToMap(System.getProperties());
	}
	
	public static Map<String, Object> propertiesToMap(Properties properties) {
		Map<String, Object> values = new HashMap<String, Object>();
		Iterator<Object> it = properties.keySet().iterator();
		while (it.hasNext()) {
			String key = (String)it.next();
			// Each dot-separated part becomes one level of nesting; e.g. "a.b"="1" yields {"a":
			// {"b": "1"}, "a.b": "1"}.
			String[] keys = key.split("\\.");
			
			String value = properties.getProperty(key);
			Object node = values;
			for (int i = 0; i < keys.length; i++) {
				Object child = null;
				// If an earlier key already put a String at this part, the walk stops here and the
				// nested entry is not written.
				if (node instanceof Map) {
					child = ((Map<String, Object>)node).get(keys[i]);
					if (child == null) {
						if (keys.length - 1 > i) {
							child = new HashMap<String, Object>();
							((Map<String, Object>)node).put(keys[i], child);
						} else {
							child = value;
							((Map<String, Object>)node).put(keys[i], child);
						}
					}
				}
				node = child;
			}
			// Runs after the nested walk, so a key without dots can replace a map that other keys
			// built under the same name, depending on iteration order.
			values.put(key, value);
		}
		return values;
	}
	
}
