/*
 * A serializable bean holding one news title string, with its getter, its setter and a toString
 * that shows it.
 */
package com.pellavia.tibowang.bean;

import java.io.Serializable;

public class NewsBean extends BaseBean implements Serializable {

	private static final long serialVersionUID = 1L;
	private String newsTitle;

	public String getNewsTitle() {
		return newsTitle;
	}

	public void setNewsTitle(String newsTitle) {
		this.newsTitle = newsTitle;
	}

	@Override
	public String toString() {
		return "NewsBean [newsTitle=" + newsTitle + "]";
	}
}
