/*
 * Models a response with a code string, a msg string and a CompanyDataBean. That data bean groups
 * one CompanyInfoBean with lists of CompanySortBean, CaseInfoBean and LinkInfoBean. Values pass
 * straight through setters and constructors with no validation, and lists are kept by reference,
 * so changing a list after setting it changes the bean. CompanyDataBean is an inner class, so it
 * can only be made from an existing CompanyBean.
 */
package com.pellavia.tibowang.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class CompanyBean extends BaseBean implements Serializable {

	private static final long serialVersionUID = 1L;
	private String code;
	private String msg;
	private CompanyDataBean data;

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

	public CompanyDataBean getData() {
		return data;
	}

	public void setData(CompanyDataBean data) {
		this.data = data;
	}

	public CompanyBean() {
		super();
	}

	/**
	 * Argument order is code, msg, data, unlike BaiKeBean, whose constructor takes data first;
	 * swapping the two strings still compiles.
	 */
	public CompanyBean(String code, String msg, CompanyDataBean data) {
		super();
		this.code = code;
		this.msg = msg;
		this.data = data;
	}

	@Override
	public String toString() {
		return "CompanyBean [code=" + code + ", msg=" + msg + ", data=" + data
				+ "]";
	}
	
	/**
	 * Serializing this object also writes the enclosing CompanyBean, since a non-static inner
	 * class keeps a hidden reference to it.
	 */
	public class CompanyDataBean extends BaseBean implements Serializable{
		private static final long serialVersionUID = 1L;
		private CompanyInfoBean company_info;
		private ArrayList<CompanySortBean> company_sort;
		private ArrayList<CaseInfoBean> case_info;
		private ArrayList<LinkInfoBean> link_info;
		public CompanyInfoBean getCompany_info() {
			return company_info;
		}
		public void setCompany_info(CompanyInfoBean company_info) {
			this.company_info = company_info;
		}
		public ArrayList<CompanySortBean> getCompany_sort() {
			return company_sort;
		}
		public void setCompany_sort(ArrayList<CompanySortBean> company_sort) {
			this.company_sort = company_sort;
		}
		public ArrayList<CaseInfoBean> getCase_info() {
			return case_info;
		}
		public void setCase_info(ArrayList<CaseInfoBean> case_info) {
			this.case_info = case_info;
		}
		public ArrayList<LinkInfoBean> getLink_info() {
			return link_info;
		}
		public void setLink_info(ArrayList<LinkInfoBean> link_info) {
			this.link_info = link_info;
		}
		public CompanyDataBean() {
			super();
		}
		public CompanyDataBean(CompanyInfoBean company_info,
				ArrayList<CompanySortBean> company_sort,
				ArrayList<CaseInfoBean> case_info,
				ArrayList<LinkInfoBean> link_info) {
			super();
			this.company_info = company_info;
			this.company_sort = company_sort;
			this.case_info = case_info;
			this.link_info = link_info;
		}
		/**
		 * Calls toString on company_info and on each list, so how deep the output goes depends on
		 * those classes' own toString methods.
		 */
		@Override
		public String toString() {
			return "CompanyDataBean [company_info=" + company_info
					+ ", company_sort=" + company_sort + ", case_info="
					+ case_info + ", link_info=" + link_info + "]";
		}
	}
}
