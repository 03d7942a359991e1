package taiji.snappy.toolkit.common;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.ParsePosition;

public class NumberUtils {

	/**
	 * format pattern: #,###.0
	 * @param src
	 * @param format
	 * @return
	 */
	public static Number parse(String src, String format){
		Number number=null;
		if(src==null || src.equals("")){
			return null;
		}
		try {
			number=new DecimalFormat(format).parse(src);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return number;

	}

	/**
	 * use default locale to parse number
	 * @param src
	 * @return
	 */
	public static Number parse(String src){
		Number number=null;
		if(src==null || src.equals("")){
			return null;
		}
		try {
			number=new DecimalFormat().parse(src);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return number;
	}

	/**
	 * alias to java.text.DecimalFormat
	 * @param src
	 * @param format
	 * @return
	 */
	public static String format(String src,String format){
		Number number = parse(src);
		if(number==null){
			return "";
		}
		return new DecimalFormat(format).format(number);
	}

	public static String format(Number number,String format){
		if(number==null){
			return "";
		}
		return new DecimalFormat(format).format(number);
	}

	/**
	 * use default locale to detect number
	 * @param str
	 * @return
	 */
    public static boolean isNumeric(String str)
    {
    	// the whole string must be read, not only a leading number
    	ParsePosition position = new ParsePosition(0);
    	new DecimalFormat().parse(str, position);
    	return position.getIndex() > 0 && position.getIndex() == str.length();
    }

    public static  boolean isInteger(String str) {
		try {
			Integer.valueOf(str);
		} catch (NumberFormatException e) {
			return false;
		}
		return true;
	}
    
    public static  int parseInt(String value) {
		if(value==null){
			return 0;
		}
		try {
			return Integer.valueOf(value);
		} catch (NumberFormatException e) {
			return 0;
		}
	}
}
