/*
 * Describes a two-level category tree. Each CompanySortBean has a classname, a classid and a
 * subclass list of CompanySortSubClassBean entries, which hold only a name and an id and nest no
 * further. Both levels keep ids as strings and store lists by reference.
 */
package com.pellavia.tibowang.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class CompanySortBean extends BaseBean implements Serializable {

	private static final long serialVersionUID = 1L;
	private String classname;
	private String classid;
	/**
	 * Null until set or passed to the constructor, so readers must check it before looping.
	 */
	private ArrayList<CompanySortSubClassBean> subclass;

	public String getClassname() {
		return classname;
	}

	public void setClassname(String classname) {
		this.classname = classname;
	}

	public String getClassid() {
		return classid;
	}

	public void setClassid(String classid) {
		this.classid = classid;
	}

	public ArrayList<CompanySortSubClassBean> getSubclass() {
		return subclass;
	}

	public void setSubclass(ArrayList<CompanySortSubClassBean> subclass) {
		this.subclass = subclass;
	}

	public CompanySortBean() {
		super();
	}

	public CompanySortBean(String classname, String classid,
			ArrayList<CompanySortSubClassBean> subclass) {
		super();
		this.classname = classname;
		this.classid = classid;
		this.subclass = subclass;
	}

	/**
	 * Prints subclass through ArrayList.toString, which calls each child's toString and gives
	 * output like [CompanySortSubClassBean [...], ...].
	 */
	@Override
	public String toString() {
		return "CompanySortBean [classname=" + classname + ", classid="
				+ classid + ", subclass=" + subclass + "]";
	}

	/**
	 * Inner class: instances need an enclosing CompanySortBean, as in sort.new
	 * CompanySortSubClassBean(name, id).
	 */
	public class CompanySortSubClassBean extends BaseBean implements
			Serializable {
		private static final long serialVersionUID = 1L;
		private String classname;
		private String classid;

		public String getClassname() {
			return classname;
		}

		public void setClassname(String classname) {
			this.classname = classname;
		}

		public String getClassid() {
			return classid;
		}

		public void setClassid(String classid) {
			this.classid = classid;
		}

		public CompanySortSubClassBean() {
			super();
		}

		public CompanySortSubClassBean(String classname, String classid) {
			super();
			this.classname = classname;
			this.classid = classid;
		}

		@Override
		public String toString() {
			return "CompanySortSubClassBean [classname=" + classname
					+ ", classid=" + classid + "]";
		}
	}
}
