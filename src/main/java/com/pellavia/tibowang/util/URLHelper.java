/*
 * Fixed endpoint URLs for one server script, picked by its m query parameter, plus builders that
 * add a hashtag parameter to one of them and log the result. Each builder parses its constant with
 * android.net.Uri, appends hashtag through Uri.Builder, which encodes the value and keeps the
 * existing c and m parameters, then returns the rebuilt string; none keeps state.
 */
package com.pellavia.tibowang.util;

import android.net.Uri;
import android.util.Log;

 public class URLHelper {
	 
	    public static final String HOST = "http://demo.example/";
	    /**
	     * Base for every endpoint but the picture folder; each constant adds only the m value, so
	     * the endpoints differ only in their query.
	     */
	    public static final String PROJECT_HOST = HOST + "pkpc/index.php?c=welcome&m=";
	    
	    public static final String MEMBER_LOGIN_URL = PROJECT_HOST+"login";
	    /**
	     * This constant and CAR_MEMBER_REG_URL, ADD_MESSAGE_INFO_URL, ADD_ORDER_INFO_URL and
	     * ADD_TABLE_INFO_URL all resolve to the same addTableInfo URL.
	     */
	    public static final String MEMBER_REG_URL = PROJECT_HOST+"addTableInfo";
	    public static final String CAR_MEMBER_REG_URL = PROJECT_HOST+"addTableInfo";
	    public static final String ADD_MESSAGE_INFO_URL = PROJECT_HOST+"addTableInfo";
	    public static final String ADD_ORDER_INFO_URL = PROJECT_HOST+"addTableInfo";
	    public static final String ADD_ORDER_URL = PROJECT_HOST+"addOrder";
	    public static final String ADD_MSG_URL = PROJECT_HOST+"sendMsg";
	    public static final String UPLOAD_PIC_URL = PROJECT_HOST+"uploadCarPic";
	    public static final String ADD_TABLE_INFO_URL = PROJECT_HOST+"addTableInfo";
	    /**
	     * Same URL as GET_TABLE_INFO_URL.
	     */
	    public static final String GET_USER_INFO_URL = PROJECT_HOST+"getTableInfo";
	    public static final String UPDATE_TABLE_INFO_URL = PROJECT_HOST+"modTableInfo";
	    public static final String DEL_TABLE_INFO_URL = PROJECT_HOST+"delTableInfo";
	    public static final String CHANGE_ORDER_URL = PROJECT_HOST+"changeState";
	    public static final String DEL_ORDER_URL = PROJECT_HOST+"delOrder";
	    public static final String GET_NEAR_CAR = PROJECT_HOST+"getNearCar";
	    public static final String GET_NEAR_PERSON = PROJECT_HOST+"getNearPerson";
	    public static final String GET_TABLE_INFO_URL = PROJECT_HOST + "getTableInfo";
	    /**
	     * Points at a folder under HOST rather than at PROJECT_HOST, and carries no query string.
	     */
	    public static final String GET_NET_PIC_URL = HOST + "pkpc/uploadfile/userFace/";
	    public static final String GET_MSG_URL = PROJECT_HOST+"getMsg";
	    public static final String GET_USER_AND_CAR_INFO = PROJECT_HOST+"getUesrFullInfo";
	    /**
	     * Same URL as UPLOAD_PIC_URL.
	     */
	    public static final String UPLOAD_CAR_PIC_URL = PROJECT_HOST+"uploadCarPic";
	 
	    /**
	     * Nothing to initialise; every member is static.
	     */
	    public URLHelper() {}

	    /**
	     * Example: hashtag "a b" gives MEMBER_LOGIN_URL followed by "&hashtag=a%20b", since the
	     * builder keeps c and m and encodes the new value.
	     */
	    public static String getMemberLoginUrl(String hashtag) {
	        Uri.Builder builder = Uri.parse(MEMBER_LOGIN_URL).buildUpon()
	                .appendQueryParameter("hashtag", hashtag);
	        String uri = builder.build().toString();
	        Log.i("getMemberLoginUrl", "getMemberLoginUrl: uri = " + uri);
	        return uri;
	    }
	    
	    public static String getMemberRegUrl(String hashtag) {
	        Uri.Builder builder = Uri.parse(MEMBER_REG_URL).buildUpon()
	                .appendQueryParameter("hashtag", hashtag);
	        String uri = builder.build().toString();
	        Log.i("getMemberRegUrl", "getMemberRegUrl: uri = " + uri);
	        return uri;
	    }
	    
	    public static String getCarMemberRegUrl(String hashtag) {
	        Uri.Builder builder = Uri.parse(CAR_MEMBER_REG_URL).buildUpon()
	                .appendQueryParameter("hashtag", hashtag);
	        String uri = builder.build().toString();
	        // Logs under the getMemberRegUrl tag, so its entries mix with that method's in the
	        // log.
	        Log.i("getMemberRegUrl", "getMemberRegUrl: uri = " + uri);
	        return uri;
	    }
	    
	    /**
	     * The id argument is sent as the hashtag parameter, as in every builder below.
	     */
	    public static String getTableInfo(String id) {
	        Uri.Builder builder = Uri.parse(GET_TABLE_INFO_URL).buildUpon()
	                .appendQueryParameter("hashtag", id);
	        String uri = builder.build().toString();
	        Log.i("GET_ONE_URL", "GET_ONE_URL: uri = " + uri);
	        return uri;
	    }
	    
	    public static String uploadCarPicUrl(String id) {
	        Uri.Builder builder = Uri.parse(UPLOAD_CAR_PIC_URL).buildUpon()
	                .appendQueryParameter("hashtag", id);
	        String uri = builder.build().toString();
	        Log.i("UPLOAD_CAR_PIC_URL", "UPLOAD_CAR_PIC_URL: uri = " + uri);
	        return uri;
	    }
	    
	    public static String addTableInfo(String id) {
	        Uri.Builder builder = Uri.parse(ADD_TABLE_INFO_URL).buildUpon()
	                .appendQueryParameter("hashtag", id);
	        String uri = builder.build().toString();
	        Log.i("addTableInfoUrl", "addTableInfoUrl: uri = " + uri);
	        return uri;
	    }
	    
	    /**
	     * Only the base constant and log tag differ from the other builders.
	     */
	    public static String getNearCar(String id) {
	        Uri.Builder builder = Uri.parse(GET_NEAR_CAR).buildUpon()
	                .appendQueryParameter("hashtag", id);
	        String uri = builder.build().toString();
	        Log.i("getNearCar", "getNearCar: uri = " + uri);
	        return uri;
	    }
	    
	    public static String getNearPerson(String id) {
	        Uri.Builder builder = Uri.parse(GET_NEAR_PERSON).buildUpon()
	                .appendQueryParameter("hashtag", id);
	        String uri = builder.build().toString();
	        Log.i("getNearPerson", "getNearPerson: uri = " + uri);
	        return uri;
	    }
	    
	    
	    public static String updateTableInfo(String id) {
	        Uri.Builder builder = Uri.parse(UPDATE_TABLE_INFO_URL).buildUpon()
	                .appendQueryParameter("hashtag", id);
	        String uri = builder.build().toString();
	        Log.i("UPDATE_TABLE_INFO_URL", "UPDATE_TABLE_INFO_URL: uri = " + uri);
	        return uri;
	    }
	    
	    public static String delTableInfo(String id) {
	        Uri.Builder builder = Uri.parse(DEL_TABLE_INFO_URL).buildUpon()
	                .appendQueryParameter("hashtag", id);
	        String uri = builder.build().toString();
	        Log.i("delTableInfo", "delTableInfo: uri = " + uri);
	        return uri;
	    }
	    
	    
}
