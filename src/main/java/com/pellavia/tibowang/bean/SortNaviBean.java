/*
 * Carries one navigation entry of three strings (classname, foldername and classid), filled
 * through the setters or the three-argument constructor and Serializable as a whole.
 */
package com.pellavia.tibowang.bean;

import java.io.Serializable;

public class SortNaviBean extends BaseBean implements Serializable {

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
	public SortNaviBean() {
		super();
	}
	/**
	 * Argument order is classname, foldername, classid; since all three are String, a mismatched
	 * order still compiles.
	 */
	public SortNaviBean(String classname, String foldername, String classid) {
		super();
		this.classname = classname;
		this.foldername = foldername;
		this.classid = classid;
	}
	@Override
	public String toString() {
		// Unset fields print as null.
		return "SortNaviBean [classname=" + classname + ", foldername="
				+ foldername + ", classid=" + classid + "]";
	}
	
}
