/*
 * Holds one entry of three strings (classname, classid and classname_e), filled either through the
 * setters or all at once by the three-argument constructor, and Serializable so an instance can be
 * stored or passed as a whole.
 */
package com.pellavia.tibowang.bean;

import java.io.Serializable;

public class SeachSortCitysBean extends BaseBean implements Serializable {
	/**
	 * Kept fixed at 1, so serialized instances are matched by this id rather than by one computed
	 * from the class layout.
	 */
	private static final long serialVersionUID = 1L;
	
	private String classname;
	private String classid;
	private String classname_e;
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
	public String getClassname_e() {
		return classname_e;
	}
	public void setClassname_e(String classname_e) {
		this.classname_e = classname_e;
	}
	public SeachSortCitysBean() {
		super();
	}
	public SeachSortCitysBean(String classname, String classid,
			String classname_e) {
		super();
		this.classname = classname;
		this.classid = classid;
		this.classname_e = classname_e;
	}
	@Override
	public String toString() {
		// Unset fields print as the text null.
		return "SeachSortCitysBean [classname=" + classname + ", classid="
				+ classid + ", classname_e=" + classname_e + "]";
	}
	
 
}
