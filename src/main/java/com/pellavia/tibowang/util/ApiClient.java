/*
 * Static HTTP helpers that send GET and multipart POST requests through Commons HttpClient, report
 * failures as short negative-number strings instead of exceptions, and load images into views.
 * CommNetGet and CommNetPost add params to the URL, wrap http_get or _post in an AsyncTaskCallBack
 * handed to AppAsyncTask, and send the resulting string to the NetRequestCallback's error or
 * success method. http_get and _post build a fresh client from getHttpClient and a method carrying
 * the cached cookie and user agent, which are static state shared for the life of the process.
 * displayImageData finds a bitmap on a worker thread from a default resource, a local file or the
 * network, and posts it to a Handler that sets the view.
 */
package com.pellavia.tibowang.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.ImageView;

import com.pellavia.tibowang.R;
import com.pellavia.tibowang.application.TBWApplication;
import com.pellavia.tibowang.network.AppAsyncTask;
import com.pellavia.tibowang.network.AppException;
import com.pellavia.tibowang.network.NetRequestCallback;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import org.apache.commons.httpclient.DefaultHttpMethodRetryHandler;
import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.HttpException;
import org.apache.commons.httpclient.cookie.CookiePolicy;
import org.apache.commons.httpclient.methods.GetMethod;
import org.apache.commons.httpclient.methods.PostMethod;
import org.apache.commons.httpclient.methods.multipart.FilePart;
import org.apache.commons.httpclient.methods.multipart.MultipartRequestEntity;
import org.apache.commons.httpclient.methods.multipart.Part;
import org.apache.commons.httpclient.methods.multipart.StringPart;
import org.apache.commons.httpclient.params.HttpMethodParams;

public class ApiClient {
	public final static String UTF_8 = "UTF-8";
	public final static String ASC = "ascend";
	public final static String DESC = "descend";
	private static final int TIMEOUT_CONNECTION = 20000;
	private static final int TIMEOUT_SOCKET = 20000;
	/**
	 * Counts total attempts, not extra retries: http_get and getNetBitmap give up after the third
	 * failed try.
	 */
	private static final int RETRY_TIME = 3;

	/**
	 * Kept between calls; cleanCookie empties it so that the next getCookie reloads it from the
	 * application's "cookie" property.
	 */
	private static String appCookie;
	/**
	 * Built once by getUserAgent and reused for every later request in the process.
	 */
	private static String appUserAgent;

	public static void cleanCookie() {
		appCookie = "";
	}

	private static String getCookie(TBWApplication appContext) {
		if (appCookie == null || appCookie == "") {
			appCookie = appContext.getProperty("cookie");
		}
		return appCookie;
	}

	private static String getUserAgent(TBWApplication appContext) {
		if (appUserAgent == null || appUserAgent == "") {
			// The result has the form prefix/versionName_versionCode/Android/release/model/appId.
			StringBuilder ua = new StringBuilder("app.example");
			ua.append('/' + appContext.getPackageInfo().versionName + '_' + appContext.getPackageInfo().versionCode);
			ua.append("/Android");
			ua.append("/" + Build.VERSION.RELEASE);
			ua.append("/" + Build.MODEL);
			ua.append("/" + appContext.getAppId());
			appUserAgent = ua.toString();
		}
		return appUserAgent;
	}

	/**
	 * A new client is made for each request, so no connection or client cookie store carries
	 * across calls; only the static cookie string links them. Both the connect and socket timeouts
	 * are 20 seconds.
	 */
	private static HttpClient getHttpClient() {
		HttpClient httpClient = new HttpClient();
		httpClient.getParams().setCookiePolicy(CookiePolicy.BROWSER_COMPATIBILITY);
		httpClient.getParams().setParameter(HttpMethodParams.RETRY_HANDLER,
				new DefaultHttpMethodRetryHandler());
		httpClient.getHttpConnectionManager().getParams()
				.setConnectionTimeout(TIMEOUT_CONNECTION);
		httpClient.getHttpConnectionManager().getParams().setSoTimeout(TIMEOUT_SOCKET);
		httpClient.getParams().setContentCharset(UTF_8);
		return httpClient;
	}

	private static GetMethod getHttpGet(String url, String cookie,
			String userAgent) {
		GetMethod httpGet = new GetMethod(url);
		httpGet.getParams().setSoTimeout(TIMEOUT_SOCKET);
		httpGet.setRequestHeader("Host", "http://demo.example/");
		httpGet.setRequestHeader("Connection", "Keep-Alive");

		httpGet.setRequestHeader("Cookie", cookie);
		httpGet.setRequestHeader("User-Agent", userAgent);

		return httpGet;
	}

	private static PostMethod getHttpPost(String url, String cookie,
			String userAgent) {
		PostMethod httpPost = new PostMethod(url);
		httpPost.getParams().setSoTimeout(TIMEOUT_SOCKET);
		httpPost.setRequestHeader("Host", "http://demo.example/");
		httpPost.setRequestHeader("Connection", "Keep-Alive");
		httpPost.setRequestHeader("Cookie", cookie);
		httpPost.setRequestHeader("User-Agent", userAgent);
		return httpPost;
	}

	/**
	 * Appends params as a query string. With a base that already has a query, "x?m=login" plus
	 * {a=1} gives "x?m=login&a=1".
	 */
	private static String _MakeURL(String p_url, Map<String, Object> params) {
		StringBuilder url = new StringBuilder(p_url);
		if (url.indexOf("?") < 0) {
			url.append('?');
		}
		// Names and values go in as raw String.valueOf text with no URL encoding, in the map's
		// iteration order.
		for (String name : params.keySet()) {
			url.append('&');
			url.append(name);
			url.append('=');
			url.append(String.valueOf(params.get(name)));
		}

		// Removes the '&' placed right after a freshly added '?', so "/p" plus {a=1} becomes
		// "/p?a=1" rather than "/p?&a=1".
		return url.toString().replace("?&", "?");
	}

	/**
	 * Returns the body of a 200 response, "-5" for any other status, or "-7" after three protocol
	 * or network failures; cookie and user agent are read once before the loop.
	 */
	public static String http_get(TBWApplication appContext, String url) throws Exception {
		String cookie = getCookie(appContext);
		String userAgent = getUserAgent(appContext);
		int time = 0;
		String responseBody = "";
		GetMethod httpGet = null;
		do {
			try {
				HttpClient httpClient = getHttpClient();
				httpGet = getHttpGet(url, cookie, userAgent);
				int statusCode = httpClient.executeMethod(httpGet);
				// A non-200 status is answered at once with "-5" and is not retried.
				if (statusCode != 200) {
					return "-5";
				}
				responseBody = httpGet.getResponseBodyAsString();
				return responseBody;
			} catch (HttpException e) {
				// 发生致命的异常，可能是协议不对或者返回的内容有问题
				time++;
				// With RETRY_TIME of 3, failures one and two sleep 1 s and retry, and the third
				// returns "-7": at most three attempts with two pauses.
				if (time < RETRY_TIME) {
					try {
						Thread.sleep(1000L);
					} catch (InterruptedException e1) {
					}
					continue;
				}
				e.printStackTrace();
				return "-7";
			} catch (IOException e) {
				// 发生网络异常
				time++;
				if (time < RETRY_TIME) {
					try {
						Thread.sleep(1000L);
					} catch (InterruptedException e1) {
					}
					continue;
				}
				e.printStackTrace();
				return "-7";
			} finally {
				// 释放连接
				httpGet.releaseConnection();
			}
		} while (time < RETRY_TIME);
		return responseBody;
	}

	/**
	 * Sends one multipart POST with no retries. Returns the body on 200, "-6" if a file is missing
	 * (no request is sent), "-5" for any other status, "-7" on a network error and "-2" on a
	 * protocol error.
	 */
	private static String _post(TBWApplication appContext, String url,
			Map<String, Object> params, Map<String, File> files)
			throws AppException {
		String cookie = getCookie(appContext);
		String userAgent = getUserAgent(appContext);
		// The array is sized to exactly params plus files, with text parts first; null maps count
		// as zero, so an empty request sends a body with no parts.
		int length = (params == null ? 0 : params.size())
				+ (files == null ? 0 : files.size());
		Part[] parts = new Part[length];
		int i = 0;
		if (params != null) {
			for (String name : params.keySet()) {
				parts[(i++)] = new StringPart(name,
						String.valueOf(params.get(name)), UTF_8);
			}
		}
		if (files != null) {
			for (String file : files.keySet()) {
				try {
					parts[(i++)] = new FilePart(file, files.get(file));
				} catch (FileNotFoundException e) {
					return "-6";
				}
			}
		}
		HttpClient httpClient = getHttpClient();
		PostMethod httpPost = getHttpPost(url, cookie, userAgent);
		httpPost.setRequestEntity(new MultipartRequestEntity(parts,
				httpPost.getParams()));
		// 协议异常时保持 "-2"
		String responseBody = "-2";
		try {
			int statusCode = httpClient.executeMethod(httpPost);
			if (statusCode != 200) {
				responseBody = "-5";
			} else {
				responseBody = httpPost.getResponseBodyAsString();
			}
		} catch (HttpException e) {
		} catch (IOException e) {
			//发生网络错误
			responseBody = "-7";
		} finally {
			// 释放连接
			httpPost.releaseConnection();
		}
		return responseBody;
	}

	/**
	 * Public entry to _post; it returns _post's string codes unchanged.
	 */
	public static String http_post(TBWApplication appContext, String url,
			Map<String, Object> params, Map<String, File> files)
			throws AppException, IOException {
		return _post(appContext, url, params, files);
	}

	/**
	 * params must be non-null because size() is read first. Its entries are appended to the URL
	 * and also sent as multipart text parts by _post. An empty url with empty params reports "-3"
	 * at once and starts no task.
	 */
	@SuppressWarnings("deprecation")
	public static void CommNetPost(final TBWApplication appContext,
			final String url, final Map<String, Object> params,
			final Map<String, File> files,
			final NetRequestCallback callback, final int urlConst,
			final boolean isjson) {
		String getUrl = url;
		if (params.size() > 0) {

			getUrl = _MakeURL(url, params);
		}
		final String getcUrl = getUrl;
		if (getUrl.length() <= 0) {
			callback.erroCallback("-3", getUrl, urlConst);
		} else {

			Log.e("params", params.toString());
			Log.e("getUrl", getUrl);
			AsyncTaskCallBack c = new AsyncTaskCallBack() {

				@Override
				public Object onDoTask(Object... args) {
					String response;
					try {
						response = ApiClient._post(appContext, getcUrl, params, files);
						Log.e("result", response);
						// Runs on whatever _post returned, error codes included, so with isjson
						// set any string that isJosnCode rejects is reported as "-1".
						if (isjson && !TBWApplication.isJosnCode(response)) {
							response = "-1";
						}

					} catch (Exception e) {

						// Any exception from _post or the check, runtime ones included, becomes
						// "-2".
						response = "-2";
					}

					return response;
				}

				@Override
				public void onCancel(Object result) {
				}

				@Override
				public void onProgress(Integer... values) {
					callback.running(values, getcUrl, urlConst);
				}

				@Override
				public void onResult(Object result) {
					// String.valueOf turns a null result into "null", which reaches the success
					// callback; an empty body becomes "-4".
					String resultStr = String.valueOf(result);
					if (resultStr.length() <= 0) {
						callback.erroCallback("-4", getcUrl, urlConst);
					} else if ("-2".equals(resultStr)) {
						callback.erroCallback("-2", getcUrl, urlConst);
					} else if ("-1".equals(resultStr)) {
						callback.erroCallback("-1", getcUrl, urlConst);
					} else if ("-5".equals(resultStr)) {
						callback.erroCallback("-5", getcUrl, urlConst);
					} else if ("-6".equals(resultStr)) {
						callback.erroCallback("-6", getcUrl, urlConst);
					} else if ("-7".equals(resultStr)) {
						callback.erroCallback("-7", getcUrl, urlConst);
					} else if ("-4".equals(resultStr)) {
						callback.erroCallback("-4", getcUrl, urlConst);
					} else {
						// Only strings other than the listed codes reach success, so a real body
						// equal to one of them is reported as an error.
						callback.callback(resultStr, getcUrl, urlConst);
					}

				}

			};

			AppAsyncTask aTask = new AppAsyncTask(c);
			aTask.execute("start");
		}
	}

	/**
	 * Same flow as CommNetPost but through http_get on the combined URL, so params travel only in
	 * the query string, and the three-attempt retry runs inside the task.
	 */
	@SuppressWarnings("deprecation")
	public static void CommNetGet(final TBWApplication appContext,
			final String url, final Map<String, Object> params,
			final NetRequestCallback callback, final int urlConst,
			final boolean isjson) {

		String getUrl = url;
		if (params.size() > 0) {

			getUrl = _MakeURL(url, params);
		}
		final String getcUrl = getUrl;

		if (getcUrl.length() <= 0) {
			callback.erroCallback("-3", getcUrl, urlConst);
		} else {

			AsyncTaskCallBack c = new AsyncTaskCallBack() {

				@Override
				public Object onDoTask(Object... params) {
					Log.e("getcUrl", getcUrl);
					String response;
					try {

						response = ApiClient.http_get(appContext, getcUrl);

						if (isjson && !TBWApplication.isJosnCode(response)) {
							response = "-1";
						}

					} catch (Exception e) {

						response = "-2";
					}

					return response;
				}

				@Override
				public void onCancel(Object result) {
				}

				@Override
				public void onProgress(Integer... values) {
					callback.running(values, getcUrl, urlConst);
				}

				@Override
				public void onResult(Object result) {
					String resultStr = String.valueOf(result);

					if (resultStr.length() <= 0) {
						callback.erroCallback("-4", getcUrl, urlConst);
					} else if ("-2".equals(resultStr)) {
						callback.erroCallback("-2", getcUrl, urlConst);
					} else if ("-1".equals(resultStr)) {
						callback.erroCallback("-1", getcUrl, urlConst);
					} else if ("-5".equals(resultStr)) {
						callback.erroCallback("-5", getcUrl, urlConst);
					} else if ("-6".equals(resultStr)) {
						callback.erroCallback("-6", getcUrl, urlConst);
					} else if ("-7".equals(resultStr)) {
						callback.erroCallback("-7", getcUrl, urlConst);
					} else if ("-4".equals(resultStr)) {
						callback.erroCallback("-4", getcUrl, urlConst);
					} else {
						callback.callback(resultStr, getcUrl, urlConst);
					}

				}

			};

			AppAsyncTask aTask = new AppAsyncTask(c);
			aTask.execute("start");
		}
	}

	/**
	 * 加载网络图片
	 * 
	 * @param ErrMsg
	 *            错误时提示信息
	 */
	public static void displayImageData(final Activity context,
			final ImageView mImage, final String imgURL, final String ErrMsg) {
		// The no-argument Handler binds to the calling thread's Looper, so this must be called on
		// a thread that has one; handleMessage then updates the view on that thread.
		final Handler handler = new Handler() {
			public void handleMessage(Message msg) {
				// A what of 1 with a null bitmap still shows the toast, so every path that ends
				// without an image shows ErrMsg.
				if (msg.what == 1 && msg.obj != null) {
					mImage.setImageBitmap((Bitmap) msg.obj);
				} else {
					UIHelper.ToastMessage(context, ErrMsg);
				}
			}
		};

		new Thread() {
			public void run() {
				Message msg = new Message();
				Bitmap bmp = null;
				// The file name taken from the URL is the cache key inside the app's private files
				// directory.
				String filename = FileUtils.getFileName(imgURL);
				try {
					// 默认图片
					if (imgURL.endsWith("portrait.gif")
							|| StringUtils.isEmpty(imgURL)) {
						bmp = BitmapFactory.decodeResource(
								mImage.getResources(),
								R.drawable.ic_launcher);
						
					}
					
					// 从本地文件获取图片
					if (bmp == null) {
						// The cached copy is read by name and redrawn on each load, because the
						// cache holds the bitmap before redrawing.
						String filepath = context.getFilesDir() + File.separator
								+ filename;
						File file = new File(filepath);
						if (file.exists()) {
							bmp = ImageUtils.getBitmap(mImage.getContext(),
									filename);
							// 重新绘图
							if (bmp != null) {
								bmp = ImageUtils.reDrawBitMap(context, bmp);
							}
						}
					}

					// 从网络获取图片
					if (bmp == null) {
						bmp = getNetBitmap(imgURL);
						if (bmp != null) {
							try {
								// The bitmap is saved before it is redrawn; a failed save is only
								// printed and the image is still shown.
								ImageUtils.saveImage(mImage.getContext(),
										filename, bmp);
							} catch (IOException e) {
								e.printStackTrace();
							}
							// 重新绘图
							bmp = ImageUtils.reDrawBitMap(context, bmp);
						}
					}

					// Also reached when every source gave null, leaving obj null.
					msg.what = 1;
					msg.obj = bmp;
				} catch (AppException e) {
					e.printStackTrace();
					msg.what = -1;
					msg.obj = e;
				}
				// Sending the message hands the result to the Handler's thread instead of touching
				// the view from this worker.
				handler.sendMessage(msg);
			}
		}.start();
	}

	/**
	 * 获取网络图片
	 * 
	 * @param url
	 */
	public static Bitmap getNetBitmap(String url) throws AppException {
		// Downloads and decodes one image with no cookie or user agent, retrying protocol and
		// network errors as http_get does (three attempts, 1 s apart) but throwing AppException
		// instead of returning codes. It returns null when BitmapFactory cannot decode the stream.
		Bitmap bitmap = null;
		GetMethod httpGet = null;
		int time = 0;
		do {
			try {
				HttpClient httpClient = getHttpClient();
				httpGet = getHttpGet(url, null, null);

				int statusCode = httpClient.executeMethod(httpGet);
				if (statusCode != 200) {
					// A non-200 status is raised as AppException.http carrying the status code.
					throw AppException.http(statusCode);
				}

				InputStream inStream = httpGet.getResponseBodyAsStream();
				bitmap = BitmapFactory.decodeStream(inStream);
				inStream.close();
				// Leaves the loop after a single decode; the finally block still releases the
				// connection.
				break;
			} catch (HttpException e) {
				// 发生致命的异常，可能是协议不对或者返回的内容有问题
				time++;
				if (time < RETRY_TIME) {
					try {
						Thread.sleep(1000);
					} catch (InterruptedException e1) {
					}
					continue;
				}
				e.printStackTrace();
				throw AppException.http(e);
			} catch (IOException e) {
				// 发生网络异常
				time++;
				if (time < RETRY_TIME) {
					try {
						Thread.sleep(1000);
					} catch (InterruptedException e1) {
					}
					continue;
				}
				e.printStackTrace();
				throw AppException.network(e);
			} finally {
				// 释放连接
				httpGet.releaseConnection();
			}
		} while (time < RETRY_TIME);
		return bitmap;
	}

}
