package com.pellavia.tibowang.util;

public class Constant {
	/**
	 * The selected bottom tab, 1 to 4.
	 */
	public static int defaultIndex = 1;
}
