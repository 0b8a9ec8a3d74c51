/*
 * Holds one BaiKe detail reply nested three deep. The outer bean carries the int code and the
 * message, its data holds an info bean, and that holds the title, editor, add time and content
 * strings. Each level's toString prints its child through the child's own toString, so logging the
 * outer bean shows the whole tree.
 */
package com.pellavia.tibowang.bean;

import java.io.Serializable;

//百科详情信息
public class BaiKeDetailBean extends BaseBean implements Serializable {

	/**
	 * A fixed stream id, so Java serialization does not derive one from the class's shape.
	 */
	private static final long serialVersionUID = 1L;
	private BaiKeDetailDataBean data;
	/**
	 * An int here, while the other reply beans in this package hold their code as a String.
	 */
	private int code;
	private String msg;

	public BaiKeDetailDataBean getData() {
		return data;
	}

	public void setData(BaiKeDetailDataBean data) {
		this.data = data;
	}

	public int getCode() {
		return code;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	@Override
	public String toString() {
		return "BaiKeDetailBean [data=" + data + ", code=" + code + ", msg=" + msg + "]";
	}

	/**
	 * A non-static inner class, so each instance is tied to an enclosing BaiKeDetailBean, and
	 * serializing it also writes that outer bean.
	 */
	public class BaiKeDetailDataBean extends BaseBean implements Serializable {
		private static final long serialVersionUID = 1L;
		private BaiKeDetailInfoBean info;

		public BaiKeDetailInfoBean getInfo() {
			return info;
		}

		public void setInfo(BaiKeDetailInfoBean info) {
			this.info = info;
		}

		@Override
		public String toString() {
			return "BaiKeDetailDataBean [info=" + info + "]";
		}
	}

	public class BaiKeDetailInfoBean extends BaseBean implements Serializable {
		private static final long serialVersionUID = 1L;
		private String title;
		private String editor;
		/**
		 * Kept as the raw string; nothing here parses it as a date.
		 */
		private String addtime;
		private String content;

		public String getTitle() {
			return title;
		}

		public void setTitle(String title) {
			this.title = title;
		}

		public String getEditor() {
			return editor;
		}

		public void setEditor(String editor) {
			this.editor = editor;
		}

		public String getAddtime() {
			return addtime;
		}

		public void setAddtime(String addtime) {
			this.addtime = addtime;
		}

		public String getContent() {
			return content;
		}

		public void setContent(String content) {
			this.content = content;
		}

		@Override
		public String toString() {
			// Content is printed in full, so a long article makes a long line.
			return "BaiKeDetailInfoBean [title=" + title + ", editor=" + editor + ", addtime="
					+ addtime + ", content=" + content + "]";
		}
	}
}
