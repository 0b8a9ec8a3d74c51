/*
 * Holds a product reply: a status code, a message and a data part with one product's details plus
 * a list of short product entries (title, id, price, picture). The details part groups the
 * product's own text fields with four lists: pictures in big and small form, related products by
 * title and id, system categories by name, id and filenames, and company categories by class name
 * and id. Every type only stores and returns what it is given, and toString on ProductBean prints
 * the entire tree, including every list element. All nested types are inner classes, so each is
 * created through an enclosing ProductBean instance.
 */
package com.pellavia.tibowang.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class ProductBean  extends BaseBean implements Serializable{
	private static final long serialVersionUID = 1L;
	
	private String code;
	
	private String msg;
	
	/**
	 * Null until set; getData().getProduct_details() throws NullPointerException when data is
	 * absent, so callers check each level.
	 */
	private ProductDataBean data;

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

	public ProductDataBean getData() {
		return data;
	}

	public void setData(ProductDataBean data) {
		this.data = data;
	}

	/**
	 * Unlike the other reply beans here, the order is code, msg, data; InforMenuBean and
	 * InformationListBean take data first.
	 */
	public ProductBean(String code, String msg, ProductDataBean data) {
		super();
		this.code = code;
		this.msg = msg;
		this.data = data;
	}

	public ProductBean() {
		super();
	}

	@Override
	public String toString() {
		return "ProductBean [code=" + code + ", msg=" + msg + ", data=" + data
				+ "]";
	}

	/**
	 * Inner class: created as product.new ProductDataBean(), it keeps a reference to that
	 * enclosing ProductBean, so Java serialization of it writes the enclosing bean too.
	 */
	public  class ProductDataBean extends BaseBean implements Serializable{
		private static final long serialVersionUID = 1L;
		
		private ProductDetailsBean product_details;
		
		/**
		 * Short entries of title, id, price and pic, held apart from the full details above.
		 */
		private ArrayList<ProductTj> product_tj;

		public ProductDetailsBean getProduct_details() {
			return product_details;
		}

		public void setProduct_details(ProductDetailsBean product_details) {
			this.product_details = product_details;
		}

		public ArrayList<ProductTj> getProduct_tj() {
			return product_tj;
		}

		public void setProduct_tj(ArrayList<ProductTj> product_tj) {
			this.product_tj = product_tj;
		}

		public ProductDataBean() {
			super();
		}

		public ProductDataBean(ProductDetailsBean product_details,
				ArrayList<ProductTj> product_tj) {
			super();
			this.product_details = product_details;
			this.product_tj = product_tj;
		}

		@Override
		public String toString() {
			return "ProductDataBean [product_details=" + product_details
					+ ", product_tj=" + product_tj + "]";
		}
	}
	
	public  class ProductTj extends BaseBean implements Serializable{
		private static final long serialVersionUID = 1L;
		
		private String title;
		
		private String id;
		
		/**
		 * Price is kept as text, so it carries whatever formatting it was given and must be parsed
		 * before any arithmetic.
		 */
		private String price;
		
		private String pic;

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

		public String getPrice() {
			return price;
		}

		public void setPrice(String price) {
			this.price = price;
		}

		public String getPic() {
			return pic;
		}

		public void setPic(String pic) {
			this.pic = pic;
		}

		public ProductTj() {
			super();
		}

		/**
		 * Order is title, id, price, pic, all Strings, so swapped arguments compile and only show
		 * in the stored values.
		 */
		public ProductTj(String title, String id, String price, String pic) {
			super();
			this.title = title;
			this.id = id;
			this.price = price;
			this.pic = pic;
		}

		@Override
		public String toString() {
			return "ProductTj [title=" + title + ", id=" + id + ", price="
					+ price + ", pic=" + pic + "]";
		}
	}
	
	public  class ProductDetailsBean extends BaseBean implements Serializable{
		private static final long serialVersionUID = 1L;
		
		private String title;
		
		/**
		 * Each element holds a big and a small picture; the list may be null or empty, and either
		 * case reaches callers unchanged through the getter.
		 */
		private ArrayList<ProductPicBean> product_pic;
		
		private String price;
		
		private String area;
		
		/**
		 * views, like price and addtime, is a String; counting or comparing it numerically
		 * requires parsing first.
		 */
		private String views;
		
		private String addtime;
		
		/**
		 * Holds the body as one string; toString prints it in full, so log output of the whole
		 * bean grows with the body length.
		 */
		private String content;
		
		private ArrayList<RelatedProductsBean> related_products;
		
		private ArrayList<SystemSortBean> system_sort;
		
		/**
		 * Typed as ProductSortBean (class name and id), not SystemSortBean, so the two category
		 * lists hold different entry types.
		 */
		private ArrayList<ProductSortBean> company_sort;

		public String getTitle() {
			return title;
		}

		public void setTitle(String title) {
			this.title = title;
		}

		public ArrayList<ProductPicBean> getProduct_pic() {
			return product_pic;
		}

		public void setProduct_pic(ArrayList<ProductPicBean> product_pic) {
			this.product_pic = product_pic;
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

		public String getViews() {
			return views;
		}

		public void setViews(String views) {
			this.views = views;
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

		public ArrayList<RelatedProductsBean> getRelated_products() {
			return related_products;
		}

		public void setRelated_products(
				ArrayList<RelatedProductsBean> related_products) {
			this.related_products = related_products;
		}

		public ArrayList<SystemSortBean> getSystem_sort() {
			return system_sort;
		}

		public void setSystem_sort(ArrayList<SystemSortBean> system_sort) {
			this.system_sort = system_sort;
		}

		public ArrayList<ProductSortBean> getCompany_sort() {
			return company_sort;
		}

		public void setCompany_sort(ArrayList<ProductSortBean> company_sort) {
			this.company_sort = company_sort;
		}

		public ProductDetailsBean() {
			super();
		}

		/**
		 * Ten parameters in field order; seven are Strings, so misplacing one among title, price,
		 * area, views, addtime or content still compiles.
		 */
		public ProductDetailsBean(String title,
				ArrayList<ProductPicBean> product_pic, String price,
				String area, String views, String addtime, String content,
				ArrayList<RelatedProductsBean> related_products,
				ArrayList<SystemSortBean> system_sort,
				ArrayList<ProductSortBean> company_sort) {
			super();
			this.title = title;
			this.product_pic = product_pic;
			this.price = price;
			this.area = area;
			this.views = views;
			this.addtime = addtime;
			this.content = content;
			this.related_products = related_products;
			this.system_sort = system_sort;
			this.company_sort = company_sort;
		}

		@Override
		public String toString() {
			// Prints every field including all four lists; each list element uses its own
			// toString, so a product with two pictures adds two ProductPicBean [...] entries to
			// the text.
			return "ProductDetailsBean [title=" + title + ", product_pic="
					+ product_pic + ", price=" + price + ", area=" + area
					+ ", views=" + views + ", addtime=" + addtime
					+ ", content=" + content + ", related_products="
					+ related_products + ", system_sort=" + system_sort
					+ ", company_sort=" + company_sort + "]";
		}
	}
	
	
	public  class ProductPicBean extends BaseBean implements Serializable{
		
		/**
		 * A fixed serialVersionUID keeps the stream version stable across compatible edits;
		 * changing it makes previously written instances fail to read back.
		 */
		private static final long serialVersionUID = 1L;
		
		/**
		 * Two forms of one picture; the pair is stored as given, with no check that both are set.
		 */
		private String big_pic;
		
		private String small_pic;

		public String getBig_pic() {
			return big_pic;
		}

		public void setBig_pic(String big_pic) {
			this.big_pic = big_pic;
		}

		public String getSmall_pic() {
			return small_pic;
		}

		public void setSmall_pic(String small_pic) {
			this.small_pic = small_pic;
		}

		public ProductPicBean() {
			super();
		}

		public ProductPicBean(String big_pic, String small_pic) {
			super();
			this.big_pic = big_pic;
			this.small_pic = small_pic;
		}

		@Override
		public String toString() {
			return "ProductPicBean [big_pic=" + big_pic + ", small_pic="
					+ small_pic + "]";
		}
		
	}
	
	public  class RelatedProductsBean extends BaseBean implements Serializable{
		
		private static final long serialVersionUID = 1L;
		
		private String title;
		
		private String id;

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

		public RelatedProductsBean() {
			super();
		}

		public RelatedProductsBean(String title, String id) {
			super();
			this.title = title;
			this.id = id;
		}

		@Override
		public String toString() {
			return "RelatedProductsBean [title=" + title + ", id=" + id + "]";
		}
	}
	
	public  class SystemSortBean extends BaseBean implements Serializable{
		
		private static final long serialVersionUID = 1L;
		
		private String sortname;
		
		private String sortid;
		
		private String filenames;

		public String getSortname() {
			return sortname;
		}

		public void setSortname(String sortname) {
			this.sortname = sortname;
		}

		public String getSortid() {
			return sortid;
		}

		public void setSortid(String sortid) {
			this.sortid = sortid;
		}

		public String getFilenames() {
			return filenames;
		}

		public void setFilenames(String filenames) {
			this.filenames = filenames;
		}

		public SystemSortBean() {
			super();
		}

		public SystemSortBean(String sortname, String sortid, String filenames) {
			super();
			this.sortname = sortname;
			this.sortid = sortid;
			this.filenames = filenames;
		}

		@Override
		public String toString() {
			// A sort with sortname "Tools", sortid "3" and filenames "tools" prints SystemSortBean
			// [sortname=Tools, sortid=3, filenames=tools].
			return "SystemSortBean [sortname=" + sortname + ", sortid="
					+ sortid + ", filenames=" + filenames + "]";
		}
		
	}
	
	public  class ProductSortBean extends BaseBean implements Serializable{
		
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

		public ProductSortBean() {
			super();
		}

		/**
		 * Argument order is class name, then id; both are Strings, so the compiler does not catch
		 * a swap.
		 */
		public ProductSortBean(String classname, String classid) {
			super();
			this.classname = classname;
			this.classid = classid;
		}

		@Override
		public String toString() {
			return "ProductSortBean [classname=" + classname + ", classid="
					+ classid + "]";
		}
	}
}
