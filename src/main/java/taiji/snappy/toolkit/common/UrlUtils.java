/*
 * Provides URL-safe Base64 through Bouncy Castle's UrlBase64Encoder and form-style URL encoding
 * through URLEncoder and URLDecoder. The String overloads turn text into bytes with a named
 * charset, UTF-8 by default, and delegate to the byte versions. An unknown charset in
 * base64url_encode becomes a RuntimeException. Decoding returns null on failure, and the URL
 * helpers return their input unchanged when the charset is unknown.
 */
package taiji.snappy.toolkit.common;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;

import org.bouncycastle.util.encoders.UrlBase64Encoder;

public class UrlUtils {

	public static String base64url_encode(String data,String encode) {
		try {
			return base64url_encode(data.getBytes(encode));
		} catch (UnsupportedEncodingException e) {
			throw new RuntimeException(e);
		}
	}

	public static String base64url_encode(String data) {
		try {
			return base64url_encode(data.getBytes("utf-8"));
		} catch (UnsupportedEncodingException e) {
			throw new RuntimeException(e);
		}
	}

	public static String base64url_encode(byte[] data) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		UrlBase64Encoder ube = new UrlBase64Encoder();
		try {
			// Output goes to an in-memory stream; any IOException is swallowed and whatever was
			// written so far is returned.
			ube.encode(data, 0, data.length, baos);
		} catch (IOException e) {
		}
		// toString uses the default charset, which reads the ASCII Base64 output unchanged.
		return baos.toString();
	}

	public static byte[] base64url_decode_byte(String s) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		UrlBase64Encoder ube = new UrlBase64Encoder();
		try {
			ube.decode(s, baos);
			return baos.toByteArray();
		} catch (IOException e) {

		}
		// null signals a decode failure; base64url_decode passes it on unchanged.
		return null;

	}

	public static String base64url_decode(String s) {
		return base64url_decode(s, "utf-8");
	}

	public static String base64url_decode(String s, String encode) {
		try {
			byte[] data = base64url_decode_byte(s);
			// The catch covers the UnsupportedEncodingException that new String throws for an
			// unknown charset name, which also gives null.
			return data == null ? null : new String(data, encode);
		} catch (IOException e) {
		}
		return null;

	}
	
	public static String url_encode(String str){
		return url_encode(str, "UTF-8");
	}
	
	public static String url_encode(String str,String encoding){
		// Null and empty input both give "", so null never reaches URLEncoder.
		if(str==null||str.equals("")){
			return "";
		}
		try {
			return URLEncoder.encode(str,encoding);
		} catch (UnsupportedEncodingException e) {
			// With an unknown encoding, the input is returned unencoded.
			return str;
		}
	}
	
	public static String url_decode(String str){
		return url_decode(str, "UTF-8");
	}
	
	public static String url_decode(String str,String encoding){
		if(str==null||str.equals("")){
			return "";
		}
		try {
			return URLDecoder.decode(str,encoding);
		} catch (UnsupportedEncodingException e) {
			return str;
		}
	}
	
	/**
	 * Manual round-trip check that prints one encoding and one decoding to stdout.
	 */
	public static void main(String[] args) {
		String path="class://xxn/framework/example/flash/Contact.swf";
		System.out.println(base64url_encode(path,"UTF-8"));
		String encodePath = "Y2xhc3M6Ly9mZGdoL2ZyYW1ld29yay9leGFtcGxlL2ltYWdlcy9waWNfbWVzc2FnZS5qcGc.";
		System.out.println(base64url_decode(encodePath));
	}
	
	
}
