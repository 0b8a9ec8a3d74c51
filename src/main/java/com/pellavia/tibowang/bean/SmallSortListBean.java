/*
 * Holds one small sort entry as a pair of strings, sort_name and folder_name, set through the
 * setters or the two-argument constructor and Serializable as a whole.
 */
package com.pellavia.tibowang.bean;

import java.io.Serializable;

public class SmallSortListBean extends BaseBean implements Serializable {

	private static final long serialVersionUID = 1L;
	private String sort_name;
	private String folder_name;
	public String getSort_name() {
		return sort_name;
	}
	public void setSort_name(String sort_name) {
		this.sort_name = sort_name;
	}
	public String getFolder_name() {
		return folder_name;
	}
	public void setFolder_name(String folder_name) {
		this.folder_name = folder_name;
	}
	public SmallSortListBean() {
		super();
	}
	/**
	 * Both arguments are String, so swapping them compiles but stores each value in the other
	 * field.
	 */
	public SmallSortListBean(String sort_name, String folder_name) {
		super();
		this.sort_name = sort_name;
		this.folder_name = folder_name;
	}
	@Override
	public String toString() {
		return "SmallSortListBean [sort_name=" + sort_name + ", folder_name="
				+ folder_name + "]";
	}
	
}
