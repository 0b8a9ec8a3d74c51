/*
 * Holds one company profile as nine text fields plus a list of CertificateBean entries, each a pic
 * and intro pair. Getters return the stored references and setters overwrite them without parsing,
 * so values such as member_year and vip_level stay text. CertificateBean is an inner class, so new
 * certificates are built as info.new CertificateBean(...) from an existing CompanyInfoBean.
 */
package com.pellavia.tibowang.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class CompanyInfoBean extends BaseBean implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * Every field starts null, and a bean built with the no-argument constructor stays empty until
	 * each setter is called.
	 */
	private String vip_level;
	private String vip_intro;
	private String companyname;
	private String member_year;
	private String linkman;
	/**
	 * qq and mobile are kept as strings, which preserves leading zeros and a plus sign that a
	 * number type would drop.
	 */
	private String qq;
	private String mobile;
	private ArrayList<CertificateBean> certificate;
	private String main_products;
	private String area;

	public String getVip_level() {
		return vip_level;
	}

	public void setVip_level(String vip_level) {
		this.vip_level = vip_level;
	}

	public String getVip_intro() {
		return vip_intro;
	}

	public void setVip_intro(String vip_intro) {
		this.vip_intro = vip_intro;
	}

	public String getCompanyname() {
		return companyname;
	}

	public void setCompanyname(String companyname) {
		this.companyname = companyname;
	}

	public String getMember_year() {
		return member_year;
	}

	public void setMember_year(String member_year) {
		this.member_year = member_year;
	}

	public String getLinkman() {
		return linkman;
	}

	public void setLinkman(String linkman) {
		this.linkman = linkman;
	}

	public String getQq() {
		return qq;
	}

	public void setQq(String qq) {
		this.qq = qq;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public ArrayList<CertificateBean> getCertificate() {
		return certificate;
	}

	public void setCertificate(ArrayList<CertificateBean> certificate) {
		this.certificate = certificate;
	}

	public String getMain_products() {
		return main_products;
	}

	public void setMain_products(String main_products) {
		this.main_products = main_products;
	}

	public String getArea() {
		return area;
	}

	public void setArea(String area) {
		this.area = area;
	}

	public CompanyInfoBean() {
		super();
	}

	/**
	 * Parameter order matches field order. With ten arguments, nine of them String, a misplaced
	 * argument still compiles, so calls must be checked by position.
	 */
	public CompanyInfoBean(String vip_level, String vip_intro,
			String companyname, String member_year, String linkman, String qq,
			String mobile, ArrayList<CertificateBean> certificate,
			String main_products, String area) {
		super();
		this.vip_level = vip_level;
		this.vip_intro = vip_intro;
		this.companyname = companyname;
		this.member_year = member_year;
		this.linkman = linkman;
		this.qq = qq;
		this.mobile = mobile;
		this.certificate = certificate;
		this.main_products = main_products;
		this.area = area;
	}

	/**
	 * certificate entries print through Object.toString, since CertificateBean defines none, so
	 * they show as class name and hash code rather than pic and intro.
	 */
	@Override
	public String toString() {
		return "CompanyInfoBean [vip_level=" + vip_level + ", vip_intro="
				+ vip_intro + ", companyname=" + companyname + ", member_year="
				+ member_year + ", linkman=" + linkman + ", qq=" + qq
				+ ", mobile=" + mobile + ", certificate=" + certificate
				+ ", main_products=" + main_products + ", area=" + area + "]";
	}

	public class CertificateBean extends BaseBean implements Serializable {
		private static final long serialVersionUID = 1L;
		private String pic;
		private String intro;

		public String getPic() {
			return pic;
		}

		public void setPic(String pic) {
			this.pic = pic;
		}

		public String getIntro() {
			return intro;
		}

		public void setIntro(String intro) {
			this.intro = intro;
		}

		public CertificateBean() {
			super();
		}

		public CertificateBean(String pic, String intro) {
			super();
			this.pic = pic;
			this.intro = intro;
		}
	}
}
