/*
 * Holds a reply made of a status code, a message text and a data part whose only content is a list
 * of menu entries, each a folder name and class name pair. No type here has logic: getters and
 * setters store and return references unchanged, and toString on the outer bean calls down through
 * the data part and the list, so one call prints the whole tree. Both nested types are inner, not
 * static, classes, so each instance needs an enclosing InforMenuBean, as in outer.new MenuBean().
 */
package com.pellavia.tibowang.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class InforMenuBean extends BaseBean implements Serializable {
	private static final long serialVersionUID = 1L;

	private InforMenuDataBean data;

	private String code;

	private String msg;

	public InforMenuDataBean getData() {
		return data;
	}

	public void setData(InforMenuDataBean data) {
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

	public InforMenuBean() {
		super();
	}

	public InforMenuBean(InforMenuDataBean data, String code, String msg) {
		super();
		this.data = data;
		this.code = code;
		this.msg = msg;
	}

	@Override
	public String toString() {
		return "InforMenuBean [data=" + data + ", code=" + code + ", msg="
				+ msg + "]";
	}

	public class InforMenuDataBean extends BaseBean implements Serializable {
		private static final long serialVersionUID = 1L;

		private ArrayList<MenuBean> menu;

		public ArrayList<MenuBean> getMenu() {
			return menu;
		}

		public void setMenu(ArrayList<MenuBean> menu) {
			this.menu = menu;
		}

		public InforMenuDataBean() {
			super();
		}

		public InforMenuDataBean(ArrayList<MenuBean> menu) {
			super();
			this.menu = menu;
		}

		@Override
		public String toString() {
			return "InforMenuDataBean [menu=" + menu + "]";
		}

	}

	public class MenuBean extends BaseBean implements Serializable {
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

		public MenuBean() {
			super();
		}

		public MenuBean(String foldername, String classname) {
			super();
			this.foldername = foldername;
			this.classname = classname;
		}

		@Override
		public String toString() {
			// With foldername "news" and classname "Top" this yields MenuBean [foldername=news,
			// classname=Top]; unset fields print as null.
			return "MenuBean [foldername=" + foldername + ", classname="
					+ classname + "]";
		}

	}

}
