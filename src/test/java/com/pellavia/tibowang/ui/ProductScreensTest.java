/*
 * Drives the product screens under Robolectric. Each test builds an activity from an Intent
 * carrying a bean extra, waits through Wait until the screen has filled in, then checks the shown
 * texts, the visibility and the next started Intent. Recommendations reach
 * ProductInfoDetailActivity or ProductInfoDetailCompanyActivity under the "tjbean" key, and supply
 * products reach ProductDetailActivity under "productbean". The helpers tj, supplyIntent and with
 * build those extras, and text reads a TextView by id as a String. Controllers from
 * bothProductScreens come back without setup, so each loop calls setup itself, inside a Reply
 * block where a failure dialog is expected.
 */
package com.pellavia.tibowang.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.Gallery;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.pellavia.tibowang.R;
import com.pellavia.tibowang.Reply;
import com.pellavia.tibowang.Wait;
import com.pellavia.tibowang.bean.HomePrductTJBean;
import com.pellavia.tibowang.bean.SeachSortInfoBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class ProductScreensTest {

	/**
	 * HomePrductTJDataBean is an inner class, so an enclosing HomePrductTJBean instance is made
	 * just to construct it; only the url is set.
	 */
	private static HomePrductTJBean.HomePrductTJDataBean tj(String url) {
		HomePrductTJBean.HomePrductTJDataBean bean = new HomePrductTJBean().new HomePrductTJDataBean();
		bean.setUrl(url);
		return bean;
	}

	private static Intent with(String key, java.io.Serializable value) {
		return new Intent().putExtra(key, value);
	}

	private static String text(View header, int id) {
		// String.valueOf turns the CharSequence from getText into a String, so assertEquals
		// compares text and not object types.
		return String.valueOf(((android.widget.TextView) header.findViewById(id)).getText());
	}

	/** The tapped recommendation's screen: a product for a numeric .html page, else the company's site. */
	private static String opened(String url) {
		ArrayList<HomePrductTJBean.HomePrductTJDataBean> list = new ArrayList<HomePrductTJBean.HomePrductTJDataBean>();
		list.add(tj(url));
		// setup() takes the activity through create, start and resume, so the grid is laid out
		// before it is clicked.
		HotAdviceActivity hot = Robolectric.buildActivity(HotAdviceActivity.class, with("tJList", list)).setup().get();
		((GridView) hot.findViewById(R.id.GridView)).performItemClick(null, 0, 0);
		Intent next = shadowOf(hot).getNextStartedActivity();
		// Whichever screen is chosen, the tapped bean travels on under "tjbean" with its url
		// unchanged.
		assertEquals(url, ((HomePrductTJBean.HomePrductTJDataBean) next.getSerializableExtra("tjbean")).getUrl());
		// getShortClassName gives the class name relative to the app package, hence the leading
		// ".ui." in the expected values.
		return next.getComponent().getShortClassName();
	}

	@Test
	public void recommendationRoutesByItsUrl() {
		// For example, 101.html and 456.html have all-digit names and open the product.
		// about.html, a bare directory and 45a.html, whose name has a letter, all open the company
		// site.
		assertEquals(".ui.ProductInfoDetailActivity", opened("http://www.tradeportal.example/shop_1/101.html"));
		assertEquals(".ui.ProductInfoDetailActivity", opened("a/b/456.html"));
		assertEquals(".ui.ProductInfoDetailCompanyActivity", opened("http://www.tradeportal.example/shop_3/about.html"));
		assertEquals(".ui.ProductInfoDetailCompanyActivity", opened("http://www.tradeportal.example/shop_3/"));
		assertEquals(".ui.ProductInfoDetailCompanyActivity", opened("x/45a.html"));
	}

	@Test
	public void recommendedProductShowsItsDetailsAndSeller() {
		final ProductInfoDetailActivity activity = Robolectric.buildActivity(ProductInfoDetailActivity.class,
				with("tjbean", tj("http://www.tradeportal.example/shop_1/101.html"))).setup().get();
		final GridView grid = (GridView) activity.findViewById(R.id.product_tj_gridview11);
		final View top = activity.getWindow().getDecorView();
		// Nothing is asserted until the grid adapter, the company name and the description are all
		// set.
		Wait.until(() -> grid.getAdapter() != null && text(top, R.id.company_name).length() > 0
				&& text(top, R.id.prodcut_detail3).length() > 0);
		assertEquals("晋江飞跃体育用品有限公司", text(top, R.id.company_name));
		assertEquals("速干运动套装", text(top, R.id.product_detail));
		assertEquals("价格：168/件", text(top, R.id.product_pice));
		assertTrue(text(top, R.id.prodcut_detail3).contains("速干运动套装，福建晋江发货。"));
		// For this product the slide row holds two child views.
		assertEquals(2, ((LinearLayout) top.findViewById(R.id.product_slide_ll)).getChildCount());
		// the other six products of its category follow the header row
		assertEquals(6, Wait.rows(grid));

		// The seller button must open the company screen.
		top.findViewById(R.id.login_company).performClick();
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(ProductInfoDetailCompanyActivity.class.getName(), next.getComponent().getClassName());
	}

	@Test
	public void productAndCompanyIdsComeFromTheUrl() {
		final ProductInfoDetailActivity activity = Robolectric.buildActivity(ProductInfoDetailActivity.class,
				with("tjbean", tj("http://m.example/shop_2/list/201.html"))).setup().get();
		final View top = activity.getWindow().getDecorView();
		Wait.until(() -> text(top, R.id.company_name).length() > 0 && text(top, R.id.product_detail).length() > 0);
		assertEquals("义乌动感服饰有限公司", text(top, R.id.company_name));
		assertEquals("5号比赛足球", text(top, R.id.product_detail));

		// with neither id in the URL both requests fail
		Robolectric.buildActivity(ProductInfoDetailActivity.class, with("tjbean", tj("http://www.tradeportal.example/about"))).setup();
		// For the URL without ids, the dialog message is the only result checked.
		Wait.until(() -> "服务器繁忙，请稍后再试！".equals(Wait.dialogMessage()));
	}

	@Test
	public void companySiteLoadsTheRecommendationsUrl() {
		ProductInfoDetailCompanyActivity activity = Robolectric.buildActivity(ProductInfoDetailCompanyActivity.class,
				with("tjbean", tj("http://www.tradeportal.example/shop_3/"))).setup().get();
		// The title bar shows the company-site title. The WebView's last loaded URL is the bean's
		// url, unchanged.
		assertEquals("公司官网", Wait.text(activity, R.id.top_title));
		WebView web = (WebView) activity.findViewById(R.id.product_detail_webview);
		assertEquals("http://www.tradeportal.example/shop_3/", shadowOf(web).getLastLoadedUrl());
		// Tapping the back area leaves the activity finishing.
		activity.findViewById(R.id.back_btn_ll).performClick();
		assertTrue(activity.isFinishing());
	}

	private static ProductDetailActivity supplyProduct(String id, String gsid) {
		final ProductDetailActivity activity = Robolectric.buildActivity(ProductDetailActivity.class, supplyIntent(id, gsid))
				.setup().get();
		// Returns only once the product name is shown, so callers can assert on a loaded screen.
		// Other fields, such as the company name, still need their own wait.
		Wait.until(() -> text(activity.getWindow().getDecorView(), R.id.product_detail).length() > 0);
		return activity;
	}

	@Test
	public void supplyProductShowsItsDetailsAndSeller() {
		// Product 108 with seller id 1 is expected to show the seller block. The company name gets
		// its own wait.
		final View top = supplyProduct("108", "1").getWindow().getDecorView();
		Wait.until(() -> text(top, R.id.company_name).length() > 0);
		assertEquals("运动长裤", text(top, R.id.product_detail));
		assertEquals("金牌会员", text(top, R.id.vip_intro));
		assertEquals(View.VISIBLE, top.findViewById(R.id.company_msg).getVisibility());
		// isShown also requires every ancestor to be visible, so this checks that the name is on
		// screen, not just its own flag.
		assertTrue(top.findViewById(R.id.company_name).isShown());
	}

	@Test
	public void supplyProductWithoutSellerOrDetailHidesThem() {
		// With a null gsid, the company block and line2 are both GONE.
		View top = supplyProduct("112", null).getWindow().getDecorView();
		assertEquals(View.GONE, top.findViewById(R.id.company_msg).getVisibility());
		assertEquals(View.GONE, top.findViewById(R.id.line2).getVisibility());
		// Product 301 with seller 3 is expected to show the placeholder text in place of a
		// description.
		final View empty = supplyProduct("301", "3").getWindow().getDecorView();
		Wait.until(() -> "暂无介绍".equals(text(empty, R.id.prodcut_detail3)));
	}

	private static Intent supplyIntent(String id, String gsid) {
		// SeachSortDataBean is an inner class, so it is built from a fresh outer instance; only id
		// and gsid are set.
		SeachSortInfoBean.SeachSortDataBean bean = new SeachSortInfoBean().new SeachSortDataBean();
		bean.setId(id);
		bean.setGsid(gsid);
		return with("productbean", bean);
	}

	/** The supply product's screen and the recommended product's, on the same product. */
	@SuppressWarnings("unchecked")
	private static ActivityController<? extends Activity>[] bothProductScreens() {
		// Both controllers refer to product 101 and are built but not set up. Each caller runs
		// setup itself, so it can wrap that call in a Reply block. A generic array cannot be
		// created directly, hence the raw array and the unchecked cast.
		return new ActivityController[] { Robolectric.buildActivity(ProductDetailActivity.class, supplyIntent("101", "1")),
				Robolectric.buildActivity(ProductInfoDetailActivity.class, with("tjbean", tj("http://www.tradeportal.example/shop_1/101.html"))) };
	}

	@Test
	public void picturesAdvanceEveryFourSecondsOnlyWhileShown() {
		for (ActivityController<? extends Activity> screen : bothProductScreens()) {
			// Each screen is checked only after its gallery has an adapter with at least one item,
			// so Wait.advancesOnlyWhileShown has something to advance.
			final Gallery pictures = (Gallery) screen.setup().get().findViewById(R.id.yifu);
			Wait.until(() -> pictures.getAdapter() != null && pictures.getAdapter().getCount() > 0);
			Wait.advancesOnlyWhileShown(screen, pictures);
		}
	}

	@Test
	public void brokenProductRepliesShowTheBusyDialog() throws Exception {
		for (ActivityController<? extends Activity> screen : bothProductScreens()) {
			// Reply is closed at the end of each iteration, so the second screen sets up under a
			// fresh instance.
			try (Reply reply = new Reply()) {
				screen.setup();
				Wait.failed("服务器繁忙，请稍后再试！");
			}
		}
	}
}
