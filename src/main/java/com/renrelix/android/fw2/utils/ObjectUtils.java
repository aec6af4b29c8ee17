package com.renrelix.android.fw2.utils;

import android.os.SystemClock;

import com.renrelix.android.fw2.utils.codec.ByteEncoder;

import java.util.Collection;
import java.util.Date;
import java.util.Map;

import org.json.JSONObject;

public class ObjectUtils {

	/**
	 * <p>Compare two strings and find out their values are equal or not</p>
	 * @param first String
	 * @param second String
	 * @param trim trim both strings before comparing
	 * @return boolean equal(true) or not(false)
	 */
	public static boolean isEqual(String first, String second, boolean trim) {
		return isEqualWithOptions(first, second, trim, false);
	}
	
	/**
	 * @param first
	 * @param second
	 * @param trim trim both strings before comparing
	 * @param ignoreCase compare both strings in lower case
	 * @return
	 */
	public static boolean isEqualWithOptions(String first, String second, boolean trim, boolean ignoreCase) {
		// Two nulls are equal, and one null never equals a non-null.
		if(isNull(first) && isNull(second)) return true; 
		if((isNull(first) && isNotNull(second)) || (isNull(second) && isNotNull(first))) return false;
		
		boolean result = false;
		
		// Both together trim then lowercase, e.g. " A" equals "a ".
		if(trim) result = ignoreCase ? first.trim().toLowerCase().equals(
				second.trim().toLowerCase()) : first.trim().equals(
				second.trim());
		else result = ignoreCase ? first.toLowerCase().equals(second.toLowerCase()) : first.equals(second);
		
		return result;
	}
	
	/**
	 * <p>检查指定的对象是否为null</p>
	 * 
	 * @param obj 指定的对象
	 * @return 如果指定的对象为null则返回true，否则返回false
	 */
	public static boolean isNull(Object obj) {
		return obj == null;
	}
	
	/**
	 * <p>检查指定的对象不为null</p>
	 * 
	 * @param obj 指定的对象
	 * @return 如果指定的对象为null则返回false，否则返回true
	 */
	public static boolean isNotNull(Object obj) {
		return !isNull(obj);
	}

	/**
	 * <p>检查指定的对象是否为空。</p>
	 *
	 * @param obj 指定的对象
	 * @return 如果为空, 则返回true
	 */
	public static boolean isEmpty(Object obj) {
		// Null counts as empty. MIN_VALUE marks an unset Long or Integer, and epoch time 0 an
		// unset Date, so 0 is not empty.
		if(obj != null) {
			if(obj instanceof String)
				return ((String)obj).equals("");
			
			if(obj instanceof Date)
				return ((Date)obj).getTime() == 0 ? true : false;
			
			if(obj instanceof Long)
				return ((Long)obj).longValue() == Long.MIN_VALUE ? true : false;
			if(obj instanceof Integer)
				return ((Integer)obj).intValue() == Integer.MIN_VALUE ? true: false;
			
			// map, list & set, use '.size() == 0'
			if(obj instanceof Collection<?>)
				return ((Collection<?>)obj).size() == 0 ? true : false;
			if(obj instanceof Map<?, ?>)
				return ((Map<?, ?>)obj).size() == 0 ? true : false;
			if(obj instanceof JSONObject)
				return !((JSONObject)obj).keys().hasNext();
			
			// any other different type
			String temp = obj.toString();
			// Any other type is empty only if its toString() is "".
			return temp.equals("");
		}
		return true;
	}
	
	public static boolean isNotEmpty(Object obj) {
		return !isEmpty(obj);
	}
	
	public static int currentTimeSeed() {
		int now = -1;
		try {
			// Modulo Integer.MAX_VALUE keeps the value within int range before narrowing; -1
			// signals failure.
			now = Long.valueOf(SystemClock.currentThreadTimeMillis() % Integer.MAX_VALUE).intValue();
		} catch (Exception e) {
			now = -1;
		}
		return now;
	}
	
	public static String encodeBytes(byte[] source) {
		return ByteEncoder.encode(source);
	}
}
