/*
 * Holds a reply made of a string code, a message and a list of entries. Each entry names a company
 * and a product, with a picture URL and a link URL, all as plain strings. toString prints the list
 * through each entry's own toString.
 */
package com.pellavia.tibowang.bean;

import java.io.Serializable;
import java.util.ArrayList;

//首页推荐商品
public class HomePrductTJBean extends BaseBean implements Serializable {

	private static final long serialVersionUID = 1L;
	private String code;
	private String msg;
	/**
	 * The caller's list is stored as is; null until setData is called.
	 */
	private ArrayList<HomePrductTJDataBean> data;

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

	public ArrayList<HomePrductTJDataBean> getData() {
		return data;
	}

	public void setData(ArrayList<HomePrductTJDataBean> data) {
		this.data = data;
	}

	@Override
	public String toString() {
		return "HomePrductTJBean [code=" + code + ", msg=" + msg + ", data=" + data + "]";
	}

	/**
	 * A non-static inner class, so each entry needs an enclosing HomePrductTJBean in order to be
	 * created.
	 */
	public class HomePrductTJDataBean extends BaseBean implements Serializable {
		private static final long serialVersionUID = 1L;
		private String company_name;
		private String product_name;
		private String pic;
		/**
		 * Kept as text; nothing here checks its form.
		 */
		private String url;

		public String getCompany_name() {
			return company_name;
		}

		public void setCompany_name(String company_name) {
			this.company_name = company_name;
		}

		public String getProduct_name() {
			return product_name;
		}

		public void setProduct_name(String product_name) {
			this.product_name = product_name;
		}

		public String getPic() {
			return pic;
		}

		public void setPic(String pic) {
			this.pic = pic;
		}

		public String getUrl() {
			return url;
		}

		public void setUrl(String url) {
			this.url = url;
		}

		@Override
		public String toString() {
			// Prints every field, so a null one shows as the word null.
			return "HomePrductTJDataBean [company_name=" + company_name + ", product_name="
					+ product_name + ", pic=" + pic + ", url=" + url + "]";
		}
	}
}
