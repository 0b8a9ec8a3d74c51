/*
 * Empty serializable base type that the response beans extend.
 */
package com.pellavia.tibowang.bean;

import java.io.Serializable;

public class BaseBean implements Serializable{

	private static final long serialVersionUID = 1L;

}
