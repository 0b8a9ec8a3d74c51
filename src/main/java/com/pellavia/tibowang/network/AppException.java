/*
 * Wraps a failed request as a checked exception that can only be built through its three
 * factories, which fix the kind. http(int) keeps a status code with no cause, while
 * http(Exception) and network(Exception) keep the cause with code 0.
 */
package com.pellavia.tibowang.network;

/**
 * A failed request: its kind, and the HTTP status code or the cause.
 */
public class AppException extends Exception {
	private static final long serialVersionUID = 1L;
	public static final byte TYPE_NETWORK = 1;
	public static final byte TYPE_HTTP_CODE = 2;
	public static final byte TYPE_HTTP_ERROR = 3;

	private final byte type;
	/**
	 * The HTTP status for TYPE_HTTP_CODE; 0 for the other two kinds.
	 */
	private final int code;

	private AppException(byte type, int code, Exception cause) {
		super(cause);
		this.type = type;
		this.code = code;
	}

	public static AppException http(int code) {
		return new AppException(TYPE_HTTP_CODE, code, null);
	}

	public static AppException http(Exception e) {
		return new AppException(TYPE_HTTP_ERROR, 0, e);
	}

	public static AppException network(Exception e) {
		return new AppException(TYPE_NETWORK, 0, e);
	}
}
