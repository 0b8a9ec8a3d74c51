/*
 * Models one page of search results: total and numpage describe the result set, and data holds the
 * rows, each a SeachSortDataBean with twelve string fields. The row type is a non-static inner
 * class, so every row is tied to an enclosing SeachSortInfoBean and must be created through one,
 * as in outer.new SeachSortDataBean(). Both classes are Serializable, and serializing a row also
 * writes its enclosing bean.
 */
package com.pellavia.tibowang.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class SeachSortInfoBean extends BaseBean implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * Counts are kept as strings, so a caller needing numbers must parse them, e.g. "35" to 35.
	 */
	private String total;
	private String	numpage;
	/**
	 * The setter stores and the getter returns this same list, so changes the caller makes after
	 * setData show up here.
	 */
	private ArrayList<SeachSortDataBean> data;
	public String getTotal() {
		return total;
	}
	public void setTotal(String total) {
		this.total = total;
	}
	public String getNumpage() {
		return numpage;
	}
	public void setNumpage(String numpage) {
		this.numpage = numpage;
	}
	public ArrayList<SeachSortDataBean> getData() {
		return data;
	}
	public void setData(ArrayList<SeachSortDataBean> data) {
		this.data = data;
	}
	public SeachSortInfoBean() {
		super();
	}
	public SeachSortInfoBean(String total, String numpage,
			ArrayList<SeachSortDataBean> data) {
		super();
		this.total = total;
		this.numpage = numpage;
		this.data = data;
	}
	@Override
	public String toString() {
		// data is printed by ArrayList.toString, which calls each row's toString, so one call
		// dumps the whole page.
		return "SeachSortInfoBean [total=" + total + ", numpage=" + numpage
				+ ", data=" + data + "]";
	}
	
	
	
/**
 * Each row mirrors one result record; all twelve fields are plain strings, price included, so any
 * formatting or arithmetic is left to the caller.
 */
public class SeachSortDataBean extends BaseBean implements Serializable {
	private static final long serialVersionUID = 1L;
	 private String vip;
	 private String title;
	 private String id;
	 private String gsid;
	 private String pic;
	 private String price;
	 private String area;
	 private String qymc;
	 private String qq;
	 private String p_describe;
	 private String dcontent;
	 private String zycp;
	public String getVip() {
		return vip;
	}
	public void setVip(String vip) {
		this.vip = vip;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getGsid() {
		return gsid;
	}
	public void setGsid(String gsid) {
		this.gsid = gsid;
	}
	public String getPic() {
		return pic;
	}
	public void setPic(String pic) {
		this.pic = pic;
	}
	public String getPrice() {
		return price;
	}
	public void setPrice(String price) {
		this.price = price;
	}
	public String getArea() {
		return area;
	}
	public void setArea(String area) {
		this.area = area;
	}
	public String getQymc() {
		return qymc;
	}
	public void setQymc(String qymc) {
		this.qymc = qymc;
	}
	public String getQq() {
		return qq;
	}
	public void setQq(String qq) {
		this.qq = qq;
	}
	public String getP_describe() {
		return p_describe;
	}
	public void setP_describe(String p_describe) {
		this.p_describe = p_describe;
	}
	public String getDcontent() {
		return dcontent;
	}
	public void setDcontent(String dcontent) {
		this.dcontent = dcontent;
	}
	public String getZycp() {
		return zycp;
	}
	public void setZycp(String zycp) {
		this.zycp = zycp;
	}
	public SeachSortDataBean() {
		super();
	}
	/**
	 * Values are assigned in the order listed, so callers must pass all twelve in this exact
	 * sequence; swapped arguments still compile because every type is String.
	 */
	public SeachSortDataBean(String vip, String title, String id, String gsid,
			String pic, String price, String area, String qymc, String qq,
			String p_describe, String dcontent, String zycp) {
		super();
		this.vip = vip;
		this.title = title;
		this.id = id;
		this.gsid = gsid;
		this.pic = pic;
		this.price = price;
		this.area = area;
		this.qymc = qymc;
		this.qq = qq;
		this.p_describe = p_describe;
		this.dcontent = dcontent;
		this.zycp = zycp;
	}
	@Override
	public String toString() {
		return "SeachSortDataBean [vip=" + vip + ", title=" + title + ", id="
				+ id + ", gsid=" + gsid + ", pic=" + pic + ", price=" + price
				+ ", area=" + area + ", qymc=" + qymc + ", qq=" + qq
				+ ", p_describe=" + p_describe + ", dcontent=" + dcontent
				+ ", zycp=" + zycp + "]";
	}
	 
	 

	
}
}
