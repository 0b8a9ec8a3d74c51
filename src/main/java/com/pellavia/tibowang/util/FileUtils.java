package com.pellavia.tibowang.util;

public class FileUtils {

	/**
	 * The part of a URL after its last '/'; "" for null or empty.
	 */
	public static String getFileName(String url) {
		if (StringUtils.isEmpty(url)) {
			return "";
		}
		return url.substring(url.lastIndexOf('/') + 1);
	}
}
