/*
 * Holds a paged list response as a tree of plain objects. The outer bean carries code and msg
 * strings next to a BaiKeDataBean, which holds a menu list, a BaiKeListsBean page and a sort_navi
 * string, and the page holds BaiKeListsDatasBean items. Setters and constructors store every value
 * as given, with no checks or conversion, and page counts stay as text. The nested classes are
 * inner, not static, so each instance needs an enclosing BaiKeBean, and serializing a nested
 * instance also writes the BaiKeBean it belongs to.
 */
package com.pellavia.tibowang.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class BaiKeBean extends BaseBean implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * Stays null until setData or the three-argument constructor fills it, so readers must check
	 * it before going down to the lists.
	 */
	private BaiKeDataBean data;
	private String code;
	private String msg;
	public BaiKeDataBean getData() {
		return data;
	}
	public void setData(BaiKeDataBean data) {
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
	public BaiKeBean() {
		super();
	}
	public BaiKeBean(BaiKeDataBean data, String code, String msg) {
		super();
		this.data = data;
		this.code = code;
		this.msg = msg;
	}
	/**
	 * Concatenation prints null fields as the text null and calls data.toString, so the whole
	 * nested tree ends up in one string.
	 */
	@Override
	public String toString() {
		return "BaiKeBean [data=" + data + ", code=" + code + ", msg=" + msg
				+ "]";
	}
	
	/**
	 * Because the class is not static, it can only be created through an enclosing BaiKeBean, as
	 * in bean.new BaiKeDataBean().
	 */
	public class BaiKeDataBean extends BaseBean implements Serializable{
		private static final long serialVersionUID = 1L;
		/**
		 * The element type comes from InformationListBean, so this menu shares its item shape with
		 * that bean's menu.
		 */
		private ArrayList<InformationListBean.InformationListMenuBean> menu;
		private BaiKeListsBean lists;
		private String sort_navi;
		public ArrayList<InformationListBean.InformationListMenuBean> getMenu() {
			return menu;
		}
		public void setMenu(ArrayList<InformationListBean.InformationListMenuBean> menu) {
			this.menu = menu;
		}
		public BaiKeListsBean getLists() {
			return lists;
		}
		public void setLists(BaiKeListsBean lists) {
			this.lists = lists;
		}
		public String getSort_navi() {
			return sort_navi;
		}
		public void setSort_navi(String sort_navi) {
			this.sort_navi = sort_navi;
		}
		public BaiKeDataBean() {
			super();
		}
		public BaiKeDataBean(ArrayList<InformationListBean.InformationListMenuBean> menu,
				BaiKeListsBean lists, String sort_navi) {
			super();
			this.menu = menu;
			this.lists = lists;
			this.sort_navi = sort_navi;
		}
		@Override
		public String toString() {
			return "BaiKeDataBean [menu=" + menu + ", lists=" + lists
					+ ", sort_navi=" + sort_navi + "]";
		}
		
	}
	
	/**
	 * Declares no constructor, so only the implicit no-argument one exists and fields are filled
	 * through setters.
	 */
	public class BaiKeListsBean extends BaseBean implements Serializable{
		private static final long serialVersionUID = 1L;
		/**
		 * total, curpage and numpage are text, so any paging arithmetic must parse them first, and
		 * a null or non-numeric value is left for the caller to handle.
		 */
		private String total;
		private ArrayList<BaiKeListsDatasBean> data;
		private String curpage;
		private String numpage;
		public String getTotal() {
			return total;
		}
		public void setTotal(String total) {
			this.total = total;
		}
		public ArrayList<BaiKeListsDatasBean> getData() {
			return data;
		}
		public void setData(ArrayList<BaiKeListsDatasBean> data) {
			this.data = data;
		}
		public String getCurpage() {
			return curpage;
		}
		public void setCurpage(String curpage) {
			this.curpage = curpage;
		}
		public String getNumpage() {
			return numpage;
		}
		public void setNumpage(String numpage) {
			this.numpage = numpage;
		}
		@Override
		public String toString() {
			return "BaiKeListsBean [total=" + total + ", data=" + data
					+ ", curpage=" + curpage + ", numpage=" + numpage + "]";
		}
	}
	
	/**
	 * One list entry; all six fields, hits and addtime included, are plain strings stored by
	 * reference with no formatting.
	 */
	public class BaiKeListsDatasBean extends BaseBean implements Serializable{
		private static final long serialVersionUID = 1L;
		private String id;
		private String title;
		private String lead;
		private String pic;
		private String hits;
		private String addtime;
		public String getId() {
			return id;
		}
		public void setId(String id) {
			this.id = id;
		}
		public String getTitle() {
			return title;
		}
		public void setTitle(String title) {
			this.title = title;
		}
		public String getLead() {
			return lead;
		}
		public void setLead(String lead) {
			this.lead = lead;
		}
		public String getPic() {
			return pic;
		}
		public void setPic(String pic) {
			this.pic = pic;
		}
		public String getHits() {
			return hits;
		}
		public void setHits(String hits) {
			this.hits = hits;
		}
		public String getAddtime() {
			return addtime;
		}
		public void setAddtime(String addtime) {
			this.addtime = addtime;
		}
		public BaiKeListsDatasBean() {
			super();
		}
		public BaiKeListsDatasBean(String id, String title, String lead,
				String pic, String hits, String addtime) {
			super();
			this.id = id;
			this.title = title;
			this.lead = lead;
			this.pic = pic;
			this.hits = hits;
			this.addtime = addtime;
		}
		@Override
		public String toString() {
			return "BaiKeListsDatasBean [id=" + id + ", title=" + title
					+ ", lead=" + lead + ", pic=" + pic + ", hits=" + hits
					+ ", addtime=" + addtime + "]";
		}
	}
}
