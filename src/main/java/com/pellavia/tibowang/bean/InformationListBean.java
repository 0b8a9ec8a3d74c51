/*
 * Holds a reply with a status code, a message and a data part that pairs a menu list with a paged
 * list of items. Data flows down one path: InformationListDataBean holds the menu entries and an
 * InformationListInfoBean, which holds a sort_navi text and an InformationListListsBean. That bean
 * carries the total, the current page, the page count and a list of InformationListDatasBean
 * records (id, title, lead, pic, author, addtime, newsfrom). All values are stored as given, with
 * no checks or conversion, and toString prints the nested tree in one call. The nested types are
 * inner classes, so each must be created through an enclosing InformationListBean instance.
 */
package com.pellavia.tibowang.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class InformationListBean extends BaseBean implements Serializable {
	private static final long serialVersionUID = 1L;
	
	/**
	 * Null until set; an instance made with the no-argument constructor has null data, code and
	 * msg, so callers must check each level before walking down to the item list.
	 */
	private InformationListDataBean data;
	
	private String code;
	
	private String msg;

	public InformationListDataBean getData() {
		return data;
	}

	public void setData(InformationListDataBean data) {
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

	public InformationListBean() {
		super();
	}

	public InformationListBean(InformationListDataBean data, String code,
			String msg) {
		super();
		this.data = data;
		this.code = code;
		this.msg = msg;
	}

	@Override
	public String toString() {
		return "InformationListBean [data=" + data + ", code=" + code
				+ ", msg=" + msg + "]";
	}

	public class InformationListDataBean extends BaseBean implements Serializable{
		private static final long serialVersionUID = 1L;
		
		/**
		 * Menu entries of folder name and class name pairs; the list is kept by reference, so
		 * later changes to the caller's list show here.
		 */
		private ArrayList<InformationListMenuBean> menu;
		
		private InformationListInfoBean info;

		public ArrayList<InformationListMenuBean> getMenu() {
			return menu;
		}

		public void setMenu(ArrayList<InformationListMenuBean> menu) {
			this.menu = menu;
		}

		public InformationListInfoBean getInfo() {
			return info;
		}

		public void setInfo(InformationListInfoBean info) {
			this.info = info;
		}

		public InformationListDataBean(ArrayList<InformationListMenuBean> menu,
				InformationListInfoBean info) {
			super();
			this.menu = menu;
			this.info = info;
		}

		public InformationListDataBean() {
			super();
		}

		@Override
		public String toString() {
			return "InformationListDataBean [menu=" + menu + ", info=" + info
					+ "]";
		}

	}
	public class InformationListInfoBean extends BaseBean{
		private static final long serialVersionUID = 1L;
		
		private InformationListListsBean lists;
		
		/**
		 * Kept as a single string, not a list, unlike the sort_navi list in ProductsSortDataBean.
		 */
		private String sort_navi;

		public InformationListListsBean getLists() {
			return lists;
		}

		public void setLists(InformationListListsBean lists) {
			this.lists = lists;
		}

		public String getSort_navi() {
			return sort_navi;
		}

		public void setSort_navi(String sort_navi) {
			this.sort_navi = sort_navi;
		}

		public InformationListInfoBean() {
			super();
		}

		public InformationListInfoBean(InformationListListsBean lists,String sort_navi) {
			super();
			this.lists = lists;
			this.sort_navi = sort_navi;
		}

		@Override
		public String toString() {
			return "InformationListInfoBean [lists=" + lists + ", sort_navi="
					+ sort_navi + "]";
		}
		
		
	}
	

	public class InformationListListsBean extends BaseBean{
		private static final long serialVersionUID = 1L;
		
		/**
		 * total, curpage and numpage are text, not numbers; a caller wanting arithmetic must parse
		 * them, and Integer.parseInt throws on a null or non-numeric value.
		 */
		private String total;
		
		private ArrayList<InformationListDatasBean> data;
		
		private String curpage;
		
		private String numpage;

		public String getTotal() {
			return total;
		}

		public void setTotal(String total) {
			this.total = total;
		}

		/**
		 * The item list is read with getDatas and written with setData; both reach the same field
		 * data.
		 */
		public ArrayList<InformationListDatasBean> getDatas() {
			return data;
		}

		public void setData(ArrayList<InformationListDatasBean> data) {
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

		public InformationListListsBean() {
			super();
		}

		/**
		 * Order is total, data, curpage, numpage; the String values on either side of the list are
		 * easy to swap because they share one type.
		 */
		public InformationListListsBean(String total,
				ArrayList<InformationListDatasBean> data, String curpage,
				String numpage) {
			super();
			this.total = total;
			this.data = data;
			this.curpage = curpage;
			this.numpage = numpage;
		}

		@Override
		public String toString() {
			return "InformationListListsBean [total=" + total + ", data="
					+ data + ", curpage=" + curpage + ", numpage=" + numpage
					+ "]";
		}
	}

	public class InformationListDatasBean extends BaseBean {
		private static final long serialVersionUID = 1L;
		
		private String id;

		private String title;

		private String lead;

		private String pic;
		
		private String author;
		
		private String addtime;
		
		private String newsfrom;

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

		public String getAuthor() {
			return author;
		}

		public void setAuthor(String author) {
			this.author = author;
		}

		public String getAddtime() {
			return addtime;
		}

		public void setAddtime(String addtime) {
			this.addtime = addtime;
		}

		public String getNewsfrom() {
			return newsfrom;
		}

		public void setNewsfrom(String newsfrom) {
			this.newsfrom = newsfrom;
		}

		public InformationListDatasBean() {
			super();
		}

		/**
		 * Seven String parameters in a row, id first; because all share one type, a swapped
		 * argument compiles without error and only shows in the stored values.
		 */
		public InformationListDatasBean(String id,String title, String lead, String pic,
				String author, String addtime, String newsfrom) {
			super();
			this.id = id;
			this.title = title;
			this.lead = lead;
			this.pic = pic;
			this.author = author;
			this.addtime = addtime;
			this.newsfrom = newsfrom;
		}

		@Override
		public String toString() {
			// An item with id "7" and title "A" and nothing else set prints
			// InformationListDatasBean [id=7, title=A, lead=null, pic=null, author=null,
			// addtime=null, newsfrom=null].
			return "InformationListDatasBean [id=" + id + ", title=" + title
					+ ", lead=" + lead + ", pic=" + pic + ", author=" + author
					+ ", addtime=" + addtime + ", newsfrom=" + newsfrom + "]";
		}

		
		
		
	}

	/**
	 * Same two fields as InforMenuBean.MenuBean, but a distinct type, so an instance of one cannot
	 * be assigned to the other.
	 */
	public class InformationListMenuBean extends BaseBean {
		private static final long serialVersionUID = 1L;

		private String foldername;

		private String classname;

		public String getFoldername() {
			return foldername;
		}

		public void setFoldername(String foldername) {
			this.foldername = foldername;
		}

		public String getClassname() {
			return classname;
		}

		public void setClassname(String classname) {
			this.classname = classname;
		}

		public InformationListMenuBean() {
			super();
		}

		public InformationListMenuBean(String foldername, String classname) {
			super();
			this.foldername = foldername;
			this.classname = classname;
		}

		@Override
		public String toString() {
			return "InformationListMenuBean [foldername=" + foldername
					+ ", classname=" + classname + "]";
		}

	}
}
