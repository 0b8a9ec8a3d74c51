/*
 * Holds one category entry with its name, folder name and id, plus a list of subcategory entries
 * that carry the same three fields. Nesting stops at one level, because SeachSortSubClassBean has
 * no list of its own. Both types only store and return values, and toString on the outer bean
 * prints each subcategory as well.
 */
package com.pellavia.tibowang.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class SeachSortBean extends BaseBean implements Serializable{
	private static final long serialVersionUID = 1L;
	
	private String classname;
	
	private String foldername;
	
	private String classid;
	
	/**
	 * Stored by reference and null until set; an empty list prints as [] and a null one as null.
	 */
	private ArrayList<SeachSortSubClassBean> subclass;

	public String getClassname() {
		return classname;
	}

	public void setClassname(String classname) {
		this.classname = classname;
	}

	public String getFoldername() {
		return foldername;
	}

	public void setFoldername(String foldername) {
		this.foldername = foldername;
	}

	public String getClassid() {
		return classid;
	}

	public void setClassid(String classid) {
		this.classid = classid;
	}

	public ArrayList<SeachSortSubClassBean> getSubclass() {
		return subclass;
	}

	public void setSubclass(ArrayList<SeachSortSubClassBean> subclass) {
		this.subclass = subclass;
	}

	public SeachSortBean() {
		super();
	}

	/**
	 * Order is classname, foldername, classid, then the list; the sub-entry constructor uses the
	 * same first three.
	 */
	public SeachSortBean(String classname, String foldername, String classid,
			ArrayList<SeachSortSubClassBean> subclass) {
		super();
		this.classname = classname;
		this.foldername = foldername;
		this.classid = classid;
		this.subclass = subclass;
	}

	@Override
	public String toString() {
		return "SeachSortBean [classname=" + classname + ", foldername="
				+ foldername + ", classid=" + classid + ", subclass="
				+ subclass + "]";
	}
	
	/**
	 * Inner class: a sub-entry needs an enclosing SeachSortBean, as parent.new
	 * SeachSortSubClassBean(), but nothing adds it to that parent's subclass list.
	 */
	public class SeachSortSubClassBean extends BaseBean implements Serializable{
		private static final long serialVersionUID = 1L;
		
		private String classname;
		
		private String foldername;
		
		private String classid;

		public String getClassname() {
			return classname;
		}

		public void setClassname(String classname) {
			this.classname = classname;
		}

		public String getFoldername() {
			return foldername;
		}

		public void setFoldername(String foldername) {
			this.foldername = foldername;
		}

		public String getClassid() {
			return classid;
		}

		public void setClassid(String classid) {
			this.classid = classid;
		}

		public SeachSortSubClassBean() {
			super();
		}

		public SeachSortSubClassBean(String classname, String foldername,
				String classid) {
			super();
			this.classname = classname;
			this.foldername = foldername;
			this.classid = classid;
		}

		@Override
		public String toString() {
			return "SeachSortSubClassBean [classname=" + classname
					+ ", foldername=" + foldername + ", classid=" + classid
					+ "]";
		}
	}
}
