/*
 * Holds one top-level category: its display name, its folder name and the list of smaller
 * categories under it, with plain getters and setters and no checks.
 */
package com.pellavia.tibowang.bean;

import java.io.Serializable;
import java.util.ArrayList;

/** 分类列表 */
public class MakertSortListBean extends BaseBean implements Serializable {
	private static final long serialVersionUID = 1L;
	
	private String big_sort_name;
	
	private String big_folder_name;
	
	/**
	 * Stored by reference and null until set; toString prints it in ArrayList's own form, as [a,
	 * b], or as null.
	 */
	private ArrayList<SmallSortListBean> small_sort_list;

	public String getBig_sort_name() {
		return big_sort_name;
	}

	public void setBig_sort_name(String big_sort_name) {
		this.big_sort_name = big_sort_name;
	}

	public String getBig_folder_name() {
		return big_folder_name;
	}

	public void setBig_folder_name(String big_folder_name) {
		this.big_folder_name = big_folder_name;
	}

	public ArrayList<SmallSortListBean> getSmall_sort_list() {
		return small_sort_list;
	}

	public void setSmall_sort_list(ArrayList<SmallSortListBean> small_sort_list) {
		this.small_sort_list = small_sort_list;
	}

	public MakertSortListBean() {
		super();
	}

	/**
	 * Arguments follow field order: name, folder name, then the list.
	 */
	public MakertSortListBean(String big_sort_name, String big_folder_name,
			ArrayList<SmallSortListBean> small_sort_list) {
		super();
		this.big_sort_name = big_sort_name;
		this.big_folder_name = big_folder_name;
		this.small_sort_list = small_sort_list;
	}

	@Override
	public String toString() {
		return "MakertSortListBean [big_sort_name=" + big_sort_name
				+ ", big_folder_name=" + big_folder_name
				+ ", small_sort_list=" + small_sort_list + "]";
	}
}
