/*
 * Holds a detail response three levels deep. InforDetailBean carries code and msg with an
 * InforDetailDateBean, which wraps a single InforDetailInfoBean of title, newsfrom, editor, hits
 * and content. Unlike the other response beans here, code is an int, so an unset code reads as 0
 * rather than null. Both nested types are inner classes tied to an enclosing InforDetailBean.
 */
package com.pellavia.tibowang.bean;

import java.io.Serializable;

//资讯详情信息
public class InforDetailBean extends BaseBean implements Serializable {

	private static final long serialVersionUID = 1L;
	private InforDetailDateBean data;
	/**
	 * Primitive int: it defaults to 0 and cannot hold null, so a missing value and a real 0 look
	 * the same.
	 */
	private int code;
	private String msg;
	public InforDetailDateBean getData() {
		return data;
	}
	public void setData(InforDetailDateBean data) {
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
	public InforDetailBean() {
		super();
	}
	public InforDetailBean(InforDetailDateBean data, int code, String msg) {
		super();
		this.data = data;
		this.code = code;
		this.msg = msg;
	}
	@Override
	public String toString() {
		return "InforDetailBean [data=" + data + ", code=" + code + ", msg="
				+ msg + "]";
	}
	
	public class InforDetailDateBean extends BaseBean implements Serializable{
		private static final long serialVersionUID = 1L;
		/**
		 * The only field. Reaching the article text takes getData().getInfo().getContent(), and
		 * each step can return null.
		 */
		private InforDetailInfoBean info;

		public InforDetailInfoBean getInfo() {
			return info;
		}

		public void setInfo(InforDetailInfoBean info) {
			this.info = info;
		}

		public InforDetailDateBean(InforDetailInfoBean info) {
			super();
			this.info = info;
		}

		public InforDetailDateBean() {
			super();
		}

		@Override
		public String toString() {
			return "InforDetailDateBean [info=" + info + "]";
		}
		
		
	}
	
	public class InforDetailInfoBean extends BaseBean implements Serializable{

		private static final long serialVersionUID = 1L;
		
		private String title;
		private String newsfrom;
		private String editor;
		/**
		 * Kept as text, unlike code in the outer bean; counting with it needs Integer.parseInt,
		 * which throws on null or non-digits.
		 */
		private String hits;
		/**
		 * Stored as given; nothing here trims or escapes it, so any markup reaches the caller
		 * unchanged.
		 */
		private String content;
		public String getTitle() {
			return title;
		}
		public void setTitle(String title) {
			this.title = title;
		}
		public String getNewsfrom() {
			return newsfrom;
		}
		public void setNewsfrom(String newsfrom) {
			this.newsfrom = newsfrom;
		}
		public String getEditor() {
			return editor;
		}
		public void setEditor(String editor) {
			this.editor = editor;
		}
		public String getHits() {
			return hits;
		}
		public void setHits(String hits) {
			this.hits = hits;
		}
		public String getContent() {
			return content;
		}
		public void setContent(String content) {
			this.content = content;
		}
		public InforDetailInfoBean() {
			super();
		}
		public InforDetailInfoBean(String title, String newsfrom, String editor,
				String hits, String content) {
			super();
			this.title = title;
			this.newsfrom = newsfrom;
			this.editor = editor;
			this.hits = hits;
			this.content = content;
		}
		@Override
		public String toString() {
			return "InforDetailInfoBean [title=" + title + ", newsfrom="
					+ newsfrom + ", editor=" + editor + ", hits=" + hits
					+ ", content=" + content + "]";
		}
		
		
	}
}
