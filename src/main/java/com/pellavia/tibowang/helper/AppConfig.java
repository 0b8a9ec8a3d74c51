/*
 * Builds the web addresses the app requests, each by joining HOST with a fixed path and, for some,
 * an id or query values appended by plain string concatenation.
 */
package com.pellavia.tibowang.helper;

import java.net.URLEncoder;

/**
 * Contains includes of network interface
 * 
 *
 */
public class AppConfig {

	/**
	 * Every method below prefixes this, so changing it moves all requests to another server.
	 */
	public final static String HOST = "http://www.tradeportal.example/app/";

	public static int GET_CLASS_REQUEST =1;
	
	//首页广告信息
	public static String get_home_ad(){
		return HOST+"get_home_ad";
	}
	
	//首页推荐商品列表
	public static String get_home_prduct_tj(){
		return HOST+"get_home_prduct_tj";
	}
	
	//热销产品列表
	public static String get_home_product_market(){
		return HOST+"get_home_product_market";
	}
	
	//获取供应商公司产品
	public static String get_shop_company(String companyid){
		return HOST+"get_shop_company/"+companyid;
	}
	
	//商品详情
	public static String get_shop_product(String productid){
		return HOST+"get_shop_product/"+productid;
	}
	
	//供应信息详情
	public static String get_info_details(String id){
		return HOST+"get_info_details/"+id;
	}

	//供应列表
	public static String get_supply(){
		return HOST+"get_supply";
	}
	
	//按分类搜索供应信息
	public static String get_supplyget(String sortid,String page,String order){
		// Example: sortid 12, page 2 and order 1 give HOST +
		// get_supply/?sortid=12&page=2&orders=1; the values go in as given, without encoding.
		return HOST+"get_supply/?sortid="+sortid+"&page="+page+"&orders="+order;
	}
	
	//按关键字搜索供应信息
	public static String get_supplyget1(String keywords,String page,String order){
		// Only keywords is URL-encoded, using the platform default charset, so "steel pipe"
		// becomes steel+pipe; page and order go in unchanged.
		return HOST+"get_supply/?keywords="+URLEncoder.encode(keywords)+"&page="+page+"&orders="+order;
	}
	//资讯列表
	public static String get_info(){
		return HOST+"get_info";
	}
	
	//按条件获取资讯列表
	public static String get_info1(){
		return HOST+"get_info";
	}
	
	//分类及对应分类下记录数
	public static  String get_facilityColnum(){
		return HOST+"get_facility";
	}
	
	//根据分类读取相关机械设备信息列表
	public static  String get_facility(){
		// Returns the same address as get_facilityColnum, so editing one path leaves the other as
		// it was.
		return HOST+"get_facility";
	}
	 
	//机械设备详情
	public static String get_facility_details(String id){
		return HOST+"get_facility_details/"+id;
	}
	
	//大分类
		public static String get_product_sort(){
			return HOST+"get_product_sort";
		}
		
	//小分类	
	public static String get_product_sort_TWO(String classname_e){
			// The result ends with a slash, e.g. classname_e abc gives HOST +
			// get_product_sort/abc/.
			return HOST+"get_product_sort/"+classname_e+"/";
		}
}
