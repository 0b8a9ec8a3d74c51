/*
 * Wraps a list of product categories in a response. GetProductSortBean holds code, msg and a
 * GetProductSortDataBean, whose sort list holds GetProductSortContentBean items made of classname
 * and classname_e. The two nested types are inner classes, so each needs an enclosing
 * GetProductSortBean to be created. Fields are stored and returned by reference without checks.
 */
package com.pellavia.tibowang.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class GetProductSortBean extends BaseBean implements Serializable {

	private static final long serialVersionUID = 1L;
	private GetProductSortDataBean data;
	private String code;
	private String msg;

	/**
	 * Prints data through its own toString, so the whole category list appears, and a null field
	 * prints as the text null.
	 */
	@Override
	public String toString() {
		return "GetProductSortBean [data=" + data + ", code=" + code + ", msg="
				+ msg + "]";
	}

	public GetProductSortBean(GetProductSortDataBean data, String code,
			String msg) {
		super();
		this.data = data;
		this.code = code;
		this.msg = msg;
	}

	public GetProductSortBean() {
		super();
	}

	public GetProductSortDataBean getData() {
		return data;
	}

	public void setData(GetProductSortDataBean data) {
		this.data = data;
	}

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

	public class GetProductSortContentBean extends BaseBean implements
			Serializable {

		private static final long serialVersionUID = 1L;

		private String classname;
		/**
		 * A second name for each category, held as its own string; the class never derives one
		 * name from the other.
		 */
		private String classname_e;

		public String getClassname() {
			return classname;
		}

		public void setClassname(String classname) {
			this.classname = classname;
		}

		public String getClassname_e() {
			return classname_e;
		}

		public void setClassname_e(String classname_e) {
			this.classname_e = classname_e;
		}

		public GetProductSortContentBean() {
			super();
		}

		public GetProductSortContentBean(String classname, String classname_e) {
			super();
			this.classname = classname;
			this.classname_e = classname_e;
		}

		@Override
		public String toString() {
			return "GetProductSortContentBean [classname=" + classname
					+ ", classname_e=" + classname_e + "]";
		}
	}

	public class GetProductSortDataBean extends BaseBean implements
			Serializable {

		private static final long serialVersionUID = 1L;

		/**
		 * Null until set. getSort returns this same list, so adding to it changes the bean.
		 */
		private ArrayList<GetProductSortContentBean> sort;

		public ArrayList<GetProductSortContentBean> getSort() {
			return sort;
		}

		public void setSort(ArrayList<GetProductSortContentBean> sort) {
			this.sort = sort;
		}

		public GetProductSortDataBean() {
			super();
		}

		public GetProductSortDataBean(
				ArrayList<GetProductSortContentBean> sort) {
			super();
			this.sort = sort;
		}

		@Override
		public String toString() {
			return "GetProductSortDataBean [sort=" + sort + "]";
		}
	}

}
