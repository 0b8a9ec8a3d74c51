/*
 * Holds a reply made of a string code, a message and a list of FClassDataBean entries. Each has a
 * plain getter and setter, and toString prints the list through its entries' own toString.
 */
package com.pellavia.tibowang.bean;

import java.io.Serializable;
import java.util.ArrayList;

//热销产品
public class FClassBean extends BaseBean implements Serializable {

	private static final long serialVersionUID = 1L;
	private String code;
	private String msg;
	/**
	 * Stored as the caller's list itself; null until setData is called.
	 */
	private ArrayList<FClassDataBean> data;

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public ArrayList<FClassDataBean> getData() {
		return data;
	}

	public void setData(ArrayList<FClassDataBean> data) {
		this.data = data;
	}

	@Override
	public String toString() {
		return "FClassBean [code=" + code + ", msg=" + msg + ", data=" + data + "]";
	}
}
