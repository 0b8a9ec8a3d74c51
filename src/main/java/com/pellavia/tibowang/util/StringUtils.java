package com.pellavia.tibowang.util;

public class StringUtils {

	/**
	 * True for a non-empty run of digits only.
	 */
	public static boolean isNumber(String str) {
		return str != null && str.matches("[0-9]+");
	}

	/**
	 * True for null, or an empty or blank string.
	 */
	public static boolean isEmpty(String str) {
		return str == null || str.trim().length() == 0;
	}
}
