/*
 * Callback contract for network calls, plus string status codes: each method gets the payload, the
 * request URL and the caller's int tag, so one implementation can handle several requests.
 */
package com.pellavia.tibowang.network;

public interface NetRequestCallback {
	
	
	 	// 网络请求错误
    String HTTP_ERROR="-2";
    // 网络请求成功,RES{code:xxx,message:"",data:"",...}
    String HTTP_RES_STATUS_ERROR="-5";
    // POST网络请求出现错误
    String HTTP_POST_FILE_ERROR="-6";
 // 网络请求成功,RES{code:xxx,message:"",data:"",...}
    String HTTP_RESULT_ERROR="-4";
    // 提交的数据为空
    String HTTP_CONTENT_ERROR="-1";
    // 网络请求URL错误
    String HTTP_URL="-3";
    
 // 无网络
    String HTTP_NET_ERROR="-7";
	
		
	/**
	 * CommGetNetData calls only erroCallback and callback, and the activities shown leave running
	 * empty.
	 */
	public void running(Object values, String url, int urlConst);
	
	public void erroCallback(Object values, String url, int urlConst);

	public void callback(Object values, String url, int urlConst);
	
	


}
