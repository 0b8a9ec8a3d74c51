/*
 * Holds one channel's page data: an index string and a name string plus four lists of item beans
 * whose types are defined elsewhere in the package. Unlike the response beans, it is a top-level
 * class with no code, no msg and no nested types, so it can be created without an enclosing
 * object. Constructors and setters store references as given and getters hand them back, so the
 * bean never copies or checks its lists.
 */
package com.pellavia.tibowang.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class FClassDataBean extends BaseBean implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Kept as text even though it serves as an id, so comparisons need equals rather than ==.
     */
    private String makert_index; // 频道ID（市场）

    private String makert_name; // 频道名称（市场）

    private ArrayList<MakerCompanyAdBean> makert_company_ad; // 推荐商家

    private ArrayList<MakertSortListBean> makert_sort_list; // 频道分类

    private ArrayList<MakertProductAdBean> makert_product_ad; // 推荐产品

    /**
     * Null until set, like every list here; the no-argument constructor leaves all six fields
     * null.
     */
    private ArrayList<MakertNewsBean> makert_news;

    public String getMakert_index() {
        return makert_index;
    }

    public void setMakert_index(String makert_index) {
        this.makert_index = makert_index;
    }

    public String getMakert_name() {
        return makert_name;
    }

    public void setMakert_name(String makert_name) {
        this.makert_name = makert_name;
    }

    public ArrayList<MakerCompanyAdBean> getMakert_company_ad() {
        return makert_company_ad;
    }

    public void setMakert_company_ad(ArrayList<MakerCompanyAdBean> makert_company_ad) {
        this.makert_company_ad = makert_company_ad;
    }

    public ArrayList<MakertSortListBean> getMakert_sort_list() {
        return makert_sort_list;
    }

    public void setMakert_sort_list(ArrayList<MakertSortListBean> makert_sort_list) {
        this.makert_sort_list = makert_sort_list;
    }

    public ArrayList<MakertProductAdBean> getMakert_product_ad() {
        return makert_product_ad;
    }

    public void setMakert_product_ad(ArrayList<MakertProductAdBean> makert_product_ad) {
        this.makert_product_ad = makert_product_ad;
    }

    public ArrayList<MakertNewsBean> getMakert_news() {
        return makert_news;
    }

    public void setMakert_news(ArrayList<MakertNewsBean> makert_news) {
        this.makert_news = makert_news;
    }

    public FClassDataBean() {
        super();
    }

    /**
     * Argument order follows field order. The four lists have distinct element types, so the
     * compiler catches a swapped list, but it does not catch the two strings being swapped.
     */
    public FClassDataBean(String makert_index, String makert_name,
                          ArrayList<MakerCompanyAdBean> makert_company_ad,
                          ArrayList<MakertSortListBean> makert_sort_list,
                          ArrayList<MakertProductAdBean> makert_product_ad,
                          ArrayList<MakertNewsBean> makert_news) {
        super();
        this.makert_index = makert_index;
        this.makert_name = makert_name;
        this.makert_company_ad = makert_company_ad;
        this.makert_sort_list = makert_sort_list;
        this.makert_product_ad = makert_product_ad;
        this.makert_news = makert_news;
    }

    /**
     * Each list prints through ArrayList.toString, so the output grows with every item in all four
     * lists.
     */
    @Override
    public String toString() {
        return "FClassDataBean [makert_index=" + makert_index
                + ", makert_name=" + makert_name + ", makert_company_ad="
                + makert_company_ad + ", makert_sort_list=" + makert_sort_list
                + ", makert_product_ad=" + makert_product_ad + ", makert_news="
                + makert_news + "]";
    }

}
