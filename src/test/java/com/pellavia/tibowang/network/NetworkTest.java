/*
 * Tests ApiClient's callback post and get, its blocking calls and its image display, along with
 * CommGetNetData's Volley requests and MainNetWorkService's polling. The callback calls report
 * through Recorder, and post and get idle the main looper until either callback has run. The
 * isjson flag decides how failures are reported: with it every failure gives "-1"; without it a
 * missing page gives "-5" and an unreachable host gives "-7".
 */
package com.pellavia.tibowang.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.ImageView;

import com.android.volley.NetworkDispatcher;
import com.android.volley.VolleyError;
import com.pellavia.tibowang.Wait;
import com.pellavia.tibowang.application.TBWApplication;
import com.pellavia.tibowang.helper.AppConfig;
import com.pellavia.tibowang.service.MainNetWorkService;
import com.pellavia.tibowang.ui.ClassifyActivity;
import com.pellavia.tibowang.util.ApiClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NetworkTest {
	/**
	 * These three URLs fail in three ways: a picture that is not JSON, a path with no page, and a
	 * host that cannot be reached.
	 */
	private static final String NOT_JSON = "http://www.tradeportal.example/up/pic/x.png";
	private static final String MISSING = "http://www.tradeportal.example/app/nothing";
	private static final String UNREACHABLE = "http://unreachable.example/app/get_home_ad";

	/** Keeps which of its methods a request called, and with what. */
	private static class Recorder implements NetRequestCallback {
		/**
		 * kind stays null until a callback runs, then holds "ok" or "error" along with the value
		 * passed.
		 */
		String kind;
		Object value;

		public void running(Object values, String url, int urlConst) {
		}

		public void erroCallback(Object values, String url, int urlConst) {
			kind = "error";
			value = values;
		}

		public void callback(Object values, String url, int urlConst) {
			kind = "ok";
			value = values;
		}
	}

	private static TBWApplication app() {
		return TBWApplication.getInstance();
	}

	private static Recorder post(String url, boolean isjson) {
		final Recorder r = new Recorder();
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("sortid", "zuqiu");
		// Every call sends one sortid parameter, an empty file map and urlConst 1.
		ApiClient.CommNetPost(app(), url, params, new HashMap<String, File>(), r, 1, isjson);
		Wait.until(() -> r.kind != null);
		return r;
	}

	private static Recorder get(String url, boolean isjson) {
		final Recorder r = new Recorder();
		ApiClient.CommNetGet(app(), url, new HashMap<String, Object>(), r, 1, isjson);
		Wait.until(() -> r.kind != null);
		return r;
	}

	private static void assertResult(String kind, String value, Recorder r) {
		assertEquals(kind, r.kind);
		assertEquals(value, r.value);
	}

	@Test
	public void postAndGetHandOnJsonAndTurnFailuresIntoErrorCodes() {
		Recorder r = post(AppConfig.get_supply(), true);
		assertEquals("ok", r.kind);
		assertTrue(((String) r.value).contains("5号比赛足球"));
		// With isjson true, all three failing URLs collapse to "-1".
		assertResult("error", "-1", post(NOT_JSON, true));
		assertResult("error", "-1", post(MISSING, true));
		assertResult("error", "-1", post(UNREACHABLE, true));
		// With isjson false, a missing page gives "-5" and an unreachable host gives "-7".
		assertResult("error", "-5", post(MISSING, false));
		assertResult("error", "-7", post(UNREACHABLE, false));

		r = get(AppConfig.get_supplyget1("篮球", "1", "1"), true);
		assertEquals("ok", r.kind);
		assertTrue(((String) r.value).contains("7号室内篮球"));
		assertResult("error", "-1", get(NOT_JSON, true));
		assertResult("error", "-1", get(MISSING, true));
		assertResult("error", "-1", get(UNREACHABLE, true));
		assertResult("error", "-5", get(MISSING, false));
		assertResult("error", "-7", get(UNREACHABLE, false));
	}

	@Test
	public void plainCallsReturnTheBody() throws Exception {
		// http_get and http_post return the reply body directly, with no callback.
		assertTrue(ApiClient.http_get(app(), AppConfig.get_info_details("2")).contains("动感服饰获评诚信企业"));
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("page", "2");
		assertTrue(ApiClient.http_post(app(), AppConfig.get_shop_company("3") + "?page=2", params, null).contains("定州华体器材有限公司"));
	}

	@Test
	public void displayImageDataShowsThePictureAndKeepsIt() {
		ClassifyActivity activity = Robolectric.buildActivity(ClassifyActivity.class).setup().get();
		final ImageView image = new ImageView(activity);
		// A picture that loads is shown and also saved under its file name in the app's files
		// directory.
		ApiClient.displayImageData(activity, image, "http://www.tradeportal.example/up/pic/kept.png", "加载失败");
		Wait.until(() -> image.getDrawable() != null);
		assertTrue(new File(activity.getFilesDir(), "kept.png").exists());

		// A failing picture URL shows the given text as a toast.
		ApiClient.displayImageData(activity, new ImageView(activity), MISSING, "加载失败");
		Wait.until(() -> "加载失败".equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void volleyRequestsDeliverTheBodyOrTheError() {
		final Recorder get = new Recorder();
		// Each request carries its own urlConst (2, 3 or 4), and runRequest queues it.
		new CommGetNetData(app(), AppConfig.get_home_ad(), CommGetNetData.Method.GET, null, get, 2).runRequest();
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("page", "1");
		final Recorder post = new Recorder();
		new CommGetNetData(app(), AppConfig.get_home_prduct_tj(), CommGetNetData.Method.POST, params, post, 3).runRequest();
		final Recorder failed = new Recorder();
		new CommGetNetData(app(), MISSING, CommGetNetData.Method.GET, null, failed, 4).runRequest();
		Wait.until(() -> get.kind != null && post.kind != null && failed.kind != null);
		assertEquals("ok", get.kind);
		assertTrue(((String) get.value).contains("ad1.png"));
		assertTrue(((String) post.value).contains("企业展厅"));
		assertEquals("error", failed.kind);
		assertTrue(failed.value instanceof VolleyError);
		// the three requests shared one queue and its four network threads
		assertEquals(4, Thread.getAllStackTraces().keySet().stream().filter(t -> t instanceof NetworkDispatcher).count());
	}

	/** Starts the service polling the home ads; the messages it has delivered, the first one there. */
	private static List<Message> poll(MainNetWorkService service) {
		// Each message is copied with Message.obtain, because the looper recycles the original
		// once handleMessage returns.
		final List<Message> messages = new ArrayList<Message>();
		// The context, URL and listener are set before startMsgServer, which polls with them.
		service.setAppContent(app());
		service.setgetcUrl(AppConfig.get_home_ad());
		service.setHelperListener(new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(Message msg) {
				messages.add(Message.obtain(msg));
			}
		});
		service.startMsgServer();
		// Returns as soon as the first poll has delivered its message.
		Wait.until(() -> !messages.isEmpty());
		return messages;
	}

	@Test
	public void serviceDeliversPolledAnswersUntilStopped() {
		MainNetWorkService service = Robolectric.buildService(MainNetWorkService.class).create().get();
		// onBind returns a MyBinder whose getService gives back the service, so the test polls
		// through the bound instance.
		MainNetWorkService bound = ((MainNetWorkService.MyBinder) service.onBind(new Intent())).getService();
		List<Message> messages = poll(bound);
		assertEquals(MainNetWorkService.GAMEPAD_REQUEST_START_ACTIVITY, messages.get(0).what);
		assertTrue(((String) messages.get(0).obj).contains("ad2.png"));
		bound.stopMsgServer();
		// stopMsgServer clears the started flag.
		assertFalse(bound.isMsgServerStarted);
	}

	@Test
	public void destroyedServiceStopsPolling() throws Exception {
		ServiceController<MainNetWorkService> controller = Robolectric.buildService(MainNetWorkService.class).create();
		List<Message> messages = poll(controller.get());
		// Destroying the service must end its polling loop.
		controller.destroy();
		// longer than the thread's 5-second pause between two polls
		Thread.sleep(6000);
		// idleFor(0) runs any message posted meanwhile, so a late poll would show up in the count.
		Wait.idleFor(0);
		assertEquals(1, messages.size());
	}
}
