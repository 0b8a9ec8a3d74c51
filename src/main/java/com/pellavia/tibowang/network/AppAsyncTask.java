/*
 * Adapts AsyncTask to a callback object: the AsyncTaskCallBack passed in does the background work,
 * and AsyncTask delivers its progress and final result back on the UI thread.
 */
package com.pellavia.tibowang.network;

import android.os.AsyncTask;

import com.pellavia.tibowang.util.AsyncTaskCallBack;

public class AppAsyncTask extends AsyncTask<Object, Integer, Object> {
	private AsyncTaskCallBack cb;

	public AppAsyncTask(AsyncTaskCallBack cb) {
		this.cb = cb;
	}

	@Override
	protected Object doInBackground(Object... params) {
		return cb.onDoTask(params);
	}

	@Override
	protected void onProgressUpdate(Integer... progress) {
		cb.onProgress(progress);
	}

	@Override
	protected void onPostExecute(Object result) {
		cb.onResult(result);
	}

}
