/*
 * Holds a reply made of a string code, a message and a list of entries, each carrying one picture
 * URL. HomeBannerAdapter reads these entries through getPic to fill the banner.
 */
package com.pellavia.tibowang.bean;

import java.io.Serializable;
import java.util.ArrayList;

//首页广告
public class HomeAdBean extends BaseBean implements Serializable {

	private static final long serialVersionUID = 1L;
	private String code;
	private String msg;
	/**
	 * Stored as given; the banner adapter uses this list directly as its items.
	 */
	private ArrayList<HomeAdDataBean> data;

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

	public ArrayList<HomeAdDataBean> getData() {
		return data;
	}

	public void setData(ArrayList<HomeAdDataBean> data) {
		this.data = data;
	}

	@Override
	public String toString() {
		return "HomeAdBean [code=" + code + ", msg=" + msg + ", data=" + data + "]";
	}

	/**
	 * Non-static, so each entry needs an enclosing HomeAdBean; the banner adapter casts its items
	 * to this type.
	 */
	public class HomeAdDataBean extends BaseBean implements Serializable {
		private static final long serialVersionUID = 1L;
		/**
		 * Handed to the image loader; a null or empty value shows the launcher icon set in the
		 * list options.
		 */
		private String pic;

		public String getPic() {
			return pic;
		}

		public void setPic(String pic) {
			this.pic = pic;
		}

		@Override
		public String toString() {
			return "HomeAdDataBean [pic=" + pic + "]";
		}
	}
}
