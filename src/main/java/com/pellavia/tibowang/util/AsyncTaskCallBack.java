/*
 * Callback contract for a background task: work, progress, result, cancellation.
 */
package com.pellavia.tibowang.util;

/*
 * 异步请求接口类 
 * 
 */
public interface AsyncTaskCallBack {

	Object onDoTask(Object... params);

	void onProgress(Integer... values);

	void onResult(Object result);

	void onCancel(Object result);

}
