/*
 * Holds a product category reply: a status code, a message and a data part describing the current
 * category and its browsing options. The data part keeps the category's id and name, a sort_navi
 * list, a seach_sort list of SeachSortBean entries that each carry their own subclass list, an
 * info object, a list of cities and two plain strings, d_citys and split_word. Nothing is checked
 * or converted; values are stored and returned as given, and toString prints the whole tree.
 */
package com.pellavia.tibowang.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**产品分类列表 */
public class ProductsSortBean extends BaseBean implements Serializable{
	
	private static final long serialVersionUID = 1L;
	
	private ProductsSortDataBean data;
	
	private String code;
	
	private String msg;

	public ProductsSortDataBean getData() {
		return data;
	}

	public void setData(ProductsSortDataBean data) {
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

	public ProductsSortBean() {
		super();
	}

	/**
	 * Order is data, code, msg, matching InforMenuBean but not ProductBean.
	 */
	public ProductsSortBean(ProductsSortDataBean data, String code, String msg) {
		super();
		this.data = data;
		this.code = code;
		this.msg = msg;
	}

	@Override
	public String toString() {
		return "ProductsSortBean [data=" + data + ", code=" + code + ", msg="
				+ msg + "]";
	}
	
	/**
	 * Inner class, created through a ProductsSortBean instance as outer.new
	 * ProductsSortDataBean().
	 */
	public class ProductsSortDataBean extends BaseBean implements Serializable{
		private static final long serialVersionUID = 1L;
		
		private ArrayList<SortNaviBean> sort_navi;
		
		private ArrayList<SeachSortBean> seach_sort;
		
		/**
		 * Each field is independent; none is derived from the lists, so sortid can be set while
		 * seach_sort is null or empty.
		 */
		private String sortid;
		
		private SeachSortInfoBean info;
		
		private String sortname;
		
		private ArrayList<SeachSortCitysBean> citys;
		
		/**
		 * A single string, separate from the citys list; nothing keeps the two in agreement.
		 */
		private String d_citys;
		
		private String split_word;

		public ArrayList<SortNaviBean> getSort_navi() {
			return sort_navi;
		}

		public void setSort_navi(ArrayList<SortNaviBean> sort_navi) {
			this.sort_navi = sort_navi;
		}

		public ArrayList<SeachSortBean> getSeach_sort() {
			return seach_sort;
		}

		public void setSeach_sort(ArrayList<SeachSortBean> seach_sort) {
			this.seach_sort = seach_sort;
		}

		public String getSortid() {
			return sortid;
		}

		public void setSortid(String sortid) {
			this.sortid = sortid;
		}

		public SeachSortInfoBean getInfo() {
			return info;
		}

		public void setInfo(SeachSortInfoBean info) {
			this.info = info;
		}

		public String getSortname() {
			return sortname;
		}

		public void setSortname(String sortname) {
			this.sortname = sortname;
		}

		public ArrayList<SeachSortCitysBean> getCitys() {
			return citys;
		}

		public void setCitys(ArrayList<SeachSortCitysBean> citys) {
			this.citys = citys;
		}

		public String getD_citys() {
			return d_citys;
		}

		public void setD_citys(String d_citys) {
			this.d_citys = d_citys;
		}

		public String getSplit_word() {
			return split_word;
		}

		public void setSplit_word(String split_word) {
			this.split_word = split_word;
		}

		public ProductsSortDataBean() {
			super();
		}

		/**
		 * Eight parameters in field order; the four Strings sit in separate positions (sortid,
		 * sortname, d_citys, split_word), so check positions when calling.
		 */
		public ProductsSortDataBean(ArrayList<SortNaviBean> sort_navi,
				ArrayList<SeachSortBean> seach_sort, String sortid,
				SeachSortInfoBean info, String sortname,
				ArrayList<SeachSortCitysBean> citys, String d_citys,
				String split_word) {
			super();
			this.sort_navi = sort_navi;
			this.seach_sort = seach_sort;
			this.sortid = sortid;
			this.info = info;
			this.sortname = sortname;
			this.citys = citys;
			this.d_citys = d_citys;
			this.split_word = split_word;
		}

		@Override
		public String toString() {
			return "ProductsSortDataBean [sort_navi=" + sort_navi
					+ ", seach_sort=" + seach_sort + ", sortid=" + sortid
					+ ", info=" + info + ", sortname=" + sortname + ", citys="
					+ citys + ", d_citys=" + d_citys + ", split_word="
					+ split_word + "]";
		}
	}
}
