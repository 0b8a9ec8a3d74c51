/*
 * Wraps one Volley string request. The constructor stores the URL, method, form parameters,
 * callback and an int tag, and runRequest builds the request and adds it to a queue that all
 * instances share. A GET sends only the URL, while a POST overrides getParams so Volley sends the
 * params map as the form body. The success and error listeners both pass back the URL and the
 * urlConst tag, so one NetRequestCallback can serve several requests and tell them apart. Volley
 * delivers these callbacks on the main thread.
 */
package com.pellavia.tibowang.network;

import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.util.HashMap;

public class CommGetNetData { 
	
	
	private String TAG=getClass().getSimpleName();
	private  Context context; 
	private  NetRequestCallback callback;
	private String url;
	/**
	 * One of the Method constants; runRequest builds a request for GET and for POST.
	 */
	private int method;
	private HashMap<String, String> params;
	private  RequestQueue mRequestQueue;
	/**
	 * Static, so it lasts for the life of the process and outlives the instances that created it.
	 */
	private static RequestQueue sharedQueue;
	/**
	 * A tag chosen by the caller and handed back unchanged in both the success and the error
	 * callback.
	 */
	private int urlConst;
	private ProgressDialog pd;
	private StringRequest request;
	/**
	 * These values match Volley's Request.Method codes, so they can be passed straight to
	 * StringRequest.
	 */
	public interface Method{
		int DEPRECATED_GET_OR_POST = -1;
	    int GET = 0;
	    int POST = 1;
	    int PUT = 2;
	    int DELETE = 3;
	}
	
	public CommGetNetData(
			Context context,
			String url,
			int method,
			HashMap<String, String> params,
			NetRequestCallback callback,
			int urlConst) {

		this.context=context;
		this.callback=callback;
		this.url=url;
		this.method=method;
		this.params=params;
		this.urlConst=urlConst; 
		// All instances share one request queue, so its dispatcher threads are started only once.
		if (sharedQueue == null) {
			// The queue holds the application context rather than the Context that was passed in,
			// which may be an Activity.
			sharedQueue = Volley.newRequestQueue(context.getApplicationContext());
		}
		mRequestQueue = sharedQueue;
		  
	}
	

	 
	public void runRequest() {
		Log.e("runRequest", "runRequest  "+url );
		if(Method.GET==method){
			request=new StringRequest(Method.GET, url,createMyReqSuccessListener( url),
					createMyReqErrorListener( url));
		} 
		if (Method.POST==method) {
			request=new StringRequest(Method.POST, url, createMyReqSuccessListener( url),
					createMyReqErrorListener( url)){ 
				@Override  
		        protected HashMap<String, String> getParams() throws AuthFailureError {   
		            return params;  
		        }  
		    };
		}
		// The request is sent on Volley's worker threads, and runRequest returns at once.
		mRequestQueue.add(request);
	}

	 /**  
     * 网络请求正确回调  
     */  
    private Response.Listener<String> createMyReqSuccessListener(final String url) {
    	  return new Response.Listener<String>() { 
              @Override  
              public void onResponse(String response) { 
                  // The callback field is read when the response arrives, so calling setCallback
                  // after runRequest changes who receives it; url is the value captured when the
                  // request was built.
                  callback.callback(response,url,urlConst);	 
              } 
          };  
    }  
 
    /**  
     * 网络请求错误回调  
     */  
    private Response.ErrorListener createMyReqErrorListener(final String url) {  
        return new Response.ErrorListener() {  
            @Override  
            public void onErrorResponse(VolleyError error) {  
                // The VolleyError itself is passed as the values argument.
                callback.erroCallback(error, url,urlConst);
            }  
        };  
    }  
    
 
	public String getTAG() {
		return TAG;
	}


	public void setTAG(String tAG) {
		TAG = tAG;
	}


	public Context getContext() {
		return context;
	}


	public void setContext(Context context) {
		this.context = context;
	}


	public NetRequestCallback getCallback() {
		return callback;
	}


	public void setCallback(NetRequestCallback callback) {
		this.callback = callback;
	}


	public String getUrl() {
		return url;
	}


	public void setUrl(String url) {
		this.url = url;
	}


	public int getMethod() {
		return method;
	}


	public void setMethod(int method) {
		this.method = method;
	}


	public HashMap<String, String> getParams() {
		return params;
	}


	public void setParams(HashMap<String, String> params) {
		this.params = params;
	}


	public RequestQueue getmRequestQueue() {
		return mRequestQueue;
	}


	/**
	 * Replaces only this instance's queue; the shared static queue stays the same.
	 */
	public void setmRequestQueue(RequestQueue mRequestQueue) {
		this.mRequestQueue = mRequestQueue;
	}


	public ProgressDialog getPd() {
		return pd;
	}


	public void setPd(ProgressDialog pd) {
		this.pd = pd;
	}


	public StringRequest getRequest() {
		return request;
	}


	public void setRequest(StringRequest request) {
		this.request = request;
	}

	
	
}
