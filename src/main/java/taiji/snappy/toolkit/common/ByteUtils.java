/*
 * Converts between Java primitives, strings and byte arrays. Multi-byte numbers use little-endian
 * order, with byte 0 holding the lowest eight bits, and float conversion reuses the int methods so
 * the two directions match. The string methods default to UTF-8 and wrap encoding errors in
 * RuntimeException.
 */
package taiji.snappy.toolkit.common;

import java.io.UnsupportedEncodingException;

import org.apache.commons.lang.ArrayUtils;

/**
 * 二进制操作工具包<br>
 */
public class ByteUtils {
	
	/**
	 * byte数组转int数据，整形在java中占四个字节
	 * @param b
	 * @return
	 */
	public static final int bytesToInt(byte[] b) {  
		if (b == null) {
			throw new IllegalArgumentException("byte array is null!");  
		}
	    if (b.length > 4) {
	    	throw new IllegalArgumentException("byte array size > 4 !");  
	    }
	    int ret = 0;  
	    // Masking with 0xff stops a negative byte from sign-extending over the higher bits; e.g.
	    // {0x01, 0x02, 0, 0} gives 0x0201 = 513.
	    ret |= (b[0] & 0xff) << 0;  
	    ret |= (b[1] & 0xff) << 8;  
	    ret |= (b[2] & 0xff) << 16; 
	    ret |= (b[3] & 0xff) << 24;
	    return ret;  
	}
	/**
	 * 整形转byte数组
	 * @param s
	 * @return
	 */
	public static final byte[] intToBytes(int s) {  
		byte[] ret = new byte[4];  
		ret[0] = (byte) (s & 0xff);  
		// Each shift moves the next eight bits into place; only the low eight are kept, so sign
		// bits from the arithmetic shift do no harm. intToBytes(513) gives {1, 2, 0, 0}.
		s >>= 8;  
	    ret[1] = (byte) (s & 0xff);  
	    s >>= 8;  
	    ret[2] = (byte) (s & 0xff);    
	    s >>= 8;  
	    ret[3] = (byte) (s & 0xff);  
	    return ret;    
	}
	
	/**
	 * 字节数组转short, short在java中占用2个字节
	 * @param b
	 * @return
	 */
	public static final short bytesToShort(byte[] b) {  
		if (b == null) {
			throw new IllegalArgumentException("byte array is null!");  
		}
	    if (b.length > 2) {
	    	throw new IllegalArgumentException("byte array size > 2 !");  
	    }
	    short ret = 0;  
	    // The compound assignment narrows the int result back to short without an explicit cast.
	    ret |= (b[0] & 0xff) << 0;  
	    ret |= (b[1] & 0xff) << 8;  
	    return ret;  
	}
	/**
	 * short转byte数组
	 * @param s
	 * @return
	 */
	public static final byte[] shortToBytes(short s) {  
		byte[] ret = new byte[2];  
		ret[0] = (byte) (s & 0xff);  
		s >>= 8;  
	    ret[1] = (byte) (s & 0xff);   
	    return ret;    
	}
	
	/**
	 * 字节数组转float，float在java中占四个字节
	 * @param b
	 * @return
	 */
	public static final float bytesToFloat(byte[] b) {  
		// Reinterprets the raw bits instead of converting the value, so floatToBytes followed by
		// bytesToFloat returns the same float.
		return Float.intBitsToFloat(bytesToInt(b));
	}
	/**
	 * float数据转成byte数组
	 * @param f
	 * @return
	 */
	public static final byte[] floatToBytes(float f) {  
	    return intToBytes(Float.floatToIntBits(f));   
	}
	
	/**
	 * byte数据转字符串，默认使用UTF-8编码
	 * @param b
	 * @return
	 */
	public static final String bytesToStr(byte[] b) {
		return bytesToStr(b, "UTF-8");
	}
	
	/**
	 * byte数据转字符串
	 * @param b
	 * @param encode	自定义字符串转换编码
	 * @return
	 */
	public static final String bytesToStr(byte[] b, String encode) {
		try {
			return new String(b, encode);
		} catch (UnsupportedEncodingException e) {
			throw new RuntimeException(e);
		}
	}
	
	/**
	 * 按照UTF-8将str内容转成对应的bytes，字符转byte过程中可能丢弃信息，所以要严格指定charset与解析端一致
	 * @param str
	 * @return
	 */
	public static final byte[] strToBytes(String str) {
		return strToBytes(str, "UTF-8");
	}
	
	/**
	 * 按照charset将str内容转成对应的bytes，字符转byte过程中可能丢弃信息，所以要严格指定charset与解析端一致
	 * @param str
	 * @param encode	自定义字符串转换编码
	 * @return
	 */
	public static final byte[] strToBytes(String str, String encode) {
		try {
			return str.getBytes(encode);
		} catch (UnsupportedEncodingException e) {
			throw new RuntimeException(e);
		}
	}
	
	/**
	 * 按照UTF-8将str内容转成指定大小的bytes，不足补0，超出截断
	 * @param str
	 * @return
	 */
	public static final byte[] strToBytes(String str, int max) {
		return strToBytes(str, max, "UTF-8");
	}
	
	/**
	 * 按照charset将str内容转成指定大小的bytes，不足补0，超出截断
	 * @param str
	 * @param encode	自定义字符串转换编码
	 * @return
	 */
	public static final byte[] strToBytes(String str, int max, String encode) {
		try {
			byte[] datas = str.getBytes(encode);
			// Length is measured in encoded bytes, not characters. "ab" with max 4 becomes {'a',
			// 'b', 0, 0}, while a string longer than max is cut at a byte boundary, which can
			// split a multi-byte UTF-8 character.
			if (datas.length == max) {
				return datas;
			} else if (datas.length < max) {
				byte[] padding = new byte[max - datas.length];
				return ArrayUtils.addAll(datas, padding);
			} else {
				return ArrayUtils.subarray(datas, 0, max);
			}
		} catch (UnsupportedEncodingException e) {
			throw new RuntimeException(e);
		}
	}
	
}
