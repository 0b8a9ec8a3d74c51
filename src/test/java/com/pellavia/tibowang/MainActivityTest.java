/*
 * Drives the home screen under Robolectric. Each test starts from a home screen whose banner dots,
 * supply list and third recommendation tile have all loaded. Tests then tap, pull or hand results
 * back to the activity, and idle the main looper through Wait until the list, texts or dialogs
 * show the replies. Category picking runs CategoryListActivity as its own activity and returns its
 * result intent with receiveResult, so the two screens meet only through intents. Reply replaces
 * every answer with a bare success code, which exercises the busy-dialog path.
 */
package com.pellavia.tibowang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.pellavia.tibowang.bean.FClassDataBean;
import com.pellavia.tibowang.bean.GetProductSortBean;
import com.pellavia.tibowang.bean.HomePrductTJBean;
import com.pellavia.tibowang.bean.MakertSortListBean;
import com.pellavia.tibowang.bean.SeachSortInfoBean;
import com.pellavia.tibowang.ui.CategoryListActivity;
import com.pellavia.tibowang.ui.HotAdviceActivity;
import com.pellavia.tibowang.ui.ProductDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	/**
	 * The controller is kept so that a test can pause and resume the home screen, as the banner
	 * test does.
	 */
	private ActivityController<MainActivity> home;
	private MainActivity activity;
	private ListView list;

	@Before
	public void openHome() {
		// Touch mode applies only to windows opened afterwards, so it must be set before
		// buildActivity.
		Wait.touchMode();
		home = Robolectric.buildActivity(MainActivity.class).setup();
		activity = home.get();
		list = (ListView) activity.findViewById(R.id.home_maker_list);
		// Waiting on all three keeps later asserts from racing the replies: three banner dots, a
		// list adapter, and a filled third company name each come from a different reply.
		Wait.until(() -> dots().getChildCount() == 3 && list.getAdapter() != null
				&& Wait.text(activity, R.id.company_name3).length() > 0);
	}

	private LinearLayout dots() {
		return (LinearLayout) activity.findViewById(R.id.home_slide_ll);
	}

	/**
	 * Position 0 is the ListView's own header and 1 is the home header, so the first supply row is
	 * position 2.
	 */
	private SeachSortInfoBean.SeachSortDataBean row(int position) {
		return (SeachSortInfoBean.SeachSortDataBean) list.getItemAtPosition(position);
	}

	@Test
	public void homeShowsBannerRecommendationsAndDefaultCategory() {
		assertEquals("体博网", Wait.text(activity, R.id.top_title));
		assertEquals("运动服", Wait.text(activity, R.id.mark_name));
		assertEquals("晋江飞跃体育用品有限公司", Wait.text(activity, R.id.company_name1));
		assertEquals("5号比赛足球", Wait.text(activity, R.id.product_name2));
		assertEquals("商用智能跑步机", Wait.text(activity, R.id.product_name3));
		// Wait.rows counts only non-null items, so both headers are left out and 10 is the whole
		// first page.
		assertEquals(10, Wait.rows(list));
		// the list's own header, then the home header, then the rows
		assertEquals("速干运动套装", row(2).getTitle());
	}

	@Test
	public void loadMoreAppendsUntilTheLastPageAndRefreshStartsOver() {
		// The first footer tap asks for page 2, and the reload is posted 2 seconds later, which is
		// why idleFor(2000) comes before the wait for 13 rows.
		Wait.tapFooter(list);
		Wait.idleFor(2000);
		Wait.until(() -> Wait.rows(list) == 13);
		// With 13 rows at positions 2 to 14, position 14 is the last row. The count below is 1 + 1
		// + 13 + 1 = 16.
		assertEquals("定制运动裤", row(14).getTitle());
		// the list itself is told: its header, the home header, the rows and its footer
		assertEquals(16, list.getCount());

		Wait.tapFooter(list);
		Wait.idleFor(2000);
		// A tap past the last page only raises the dialog and leaves the 13 rows in place.
		assertEquals("已经是最后一页！", Wait.dialogMessage());
		assertEquals(13, Wait.rows(list));

		// Pull-down refresh reloads page 1, so the list drops back to 10 rows.
		Wait.pullDown(list);
		Wait.idleFor(2000);
		Wait.until(() -> Wait.rows(list) == 10);
		assertEquals("速干运动套装", row(2).getTitle());
		// paging starts over too: the next load brings page 2 again
		Wait.tapFooter(list);
		Wait.idleFor(2000);
		Wait.until(() -> Wait.rows(list) == 13);
	}

	@Test
	public void pickedCategoryReplacesTheSupplyList() {
		activity.findViewById(R.id.btn_more).performClick();
		// btn_more starts the picker for a result, so the request shows up as a started-for-result
		// intent.
		ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(CategoryListActivity.class.getName(), started.intent.getComponent().getClassName());

		CategoryListActivity picker = Robolectric.buildActivity(CategoryListActivity.class, started.intent).setup().get();
		final ListView first = (ListView) picker.findViewById(R.id.list);
		final ListView second = (ListView) picker.findViewById(R.id.list1);
		final ListView third = (ListView) picker.findViewById(R.id.list2);
		// The first list holds 9 top categories. Tapping the first one fills the second list with
		// 2 entries and shows list_ll, while the third list stays hidden until a second-level
		// pick.
		Wait.until(() -> first.getAdapter() != null && first.getAdapter().getCount() == 9);
		first.performItemClick(null, 0, 0);
		Wait.until(() -> second.getAdapter() != null && second.getAdapter().getCount() == 2);
		assertEquals(View.VISIBLE, picker.findViewById(R.id.list_ll).getVisibility());
		assertEquals(View.GONE, third.getVisibility());
		second.performItemClick(null, 0, 0);
		Wait.until(() -> third.getVisibility() == View.VISIBLE);
		// Picking position 1 of the third list finishes the picker with result code 1 and a bean
		// whose classname_e is yundongku.
		third.performItemClick(null, 1, 1);

		assertTrue(picker.isFinishing());
		assertEquals(1, shadowOf(picker).getResultCode());
		Intent result = shadowOf(picker).getResultIntent();
		assertEquals("yundongku", ((GetProductSortBean.GetProductSortContentBean) result.getSerializableExtra("bean")).getClassname_e());
		// The request intent is handed back together with the picker's result. Home then reloads
		// the list for that category, giving 6 rows and the new category label.
		shadowOf(activity).receiveResult(started.intent, 1, result);
		Wait.until(() -> Wait.rows(list) == 6);
		assertEquals("运动裤", Wait.text(activity, R.id.mark_name));
		assertEquals("运动长裤", row(2).getTitle());
	}

	@Test
	@SuppressWarnings("unchecked")
	public void eachTileOpensTheRecommendations() {
		// Each of the three tiles must start HotAdviceActivity with the same 4-item tJList.
		for (int tile : new int[] { R.id.hot_advice_rl, R.id.new_product_rl, R.id.discount_rl }) {
			activity.findViewById(tile).performClick();
			Intent next = shadowOf(activity).getNextStartedActivity();
			assertEquals(HotAdviceActivity.class.getName(), next.getComponent().getClassName());
			ArrayList<HomePrductTJBean.HomePrductTJDataBean> tj = (ArrayList<HomePrductTJBean.HomePrductTJDataBean>) next
					.getSerializableExtra("tJList");
			assertEquals(4, tj.size());
		}
	}

	@Test
	public void rowTapOpensTheProduct() {
		// the home header is no row: the list passes no tap on it to the row handler
		assertFalse(list.getAdapter().isEnabled(1));
		// Position 3 is the second supply row (list header 0, home header 1, first row 2), and its
		// bean id is 102.
		list.performItemClick(null, 3, 3);
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(ProductDetailActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("102", ((SeachSortInfoBean.SeachSortDataBean) next.getSerializableExtra("productbean")).getId());
	}

	@Test
	public void bannerPositionWrapsOntoItsDots() {
		// With three dots, position 7 wraps to 7 % 3 = 1, so only dot 1 carries the selected art.
		activity.onItemSelected(null, null, 7, 7);
		for (int i = 0; i < 3; i++) {
			ImageView dot = (ImageView) dots().getChildAt(i);
			int art = shadowOf(dot.getBackground()).getCreatedFromResId();
			assertEquals(i == 1 ? R.drawable.slide_adv_selected : R.drawable.slide_adv_normal, art);
		}
	}

	@Test
	public void marketChannelsComeWithTheirCategories() {
		// The wait polls this same list object, so it sees the entries that the market reply adds
		// to it.
		final ArrayList<FClassDataBean> channels = ReflectionHelpers.getField(activity, "fClassList");
		activity.get_home_product_market();
		// The first of the 9 channels must come back with its nested big and small sorts filled,
		// not just its name.
		Wait.until(() -> channels.size() == 9);
		FClassDataBean sports = channels.get(0);
		assertEquals("体育用品", sports.getMakert_name());
		MakertSortListBean clothes = sports.getMakert_sort_list().get(0);
		assertEquals("运动服", clothes.getBig_sort_name());
		assertEquals("运动套装", clothes.getSmall_sort_list().get(0).getSort_name());
		assertEquals("yundongku", clothes.getSmall_sort_list().get(1).getFolder_name());
	}

	@Test
	public void unknownCategoryShowsTheBusyDialog() {
		// The bean is an inner class, so it needs an outer GetProductSortBean instance. Its
		// classname_e names a sort the server does not have.
		GetProductSortBean.GetProductSortContentBean bean = new GetProductSortBean().new GetProductSortContentBean();
		bean.setClassname_e("nosuchsort");
		Intent result = new Intent().putExtra("bean", bean);
		activity.findViewById(R.id.btn_more).performClick();
		// The picker never runs: its request intent is answered directly with result code 1 and
		// the hand-made bean.
		shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, 1, result);
		Wait.failed("系统繁忙，请稍后再试...");
		// the emptied list is shown: its header, the home header and its footer
		assertEquals(3, list.getCount());
	}

	@Test
	public void brokenRepliesShowTheBusyDialogAndRefreshStillLoads() throws Exception {
		// The list is declared outside the try block so that it can still be used after Reply has
		// closed.
		final ListView brokenList;
		// While Reply is open, both the first load and a pull-down refresh end in the busy dialog.
		try (Reply reply = new Reply()) {
			MainActivity broken = Robolectric.buildActivity(MainActivity.class).setup().get();
			Wait.failed("系统繁忙，请稍后再试...");
			brokenList = (ListView) broken.findViewById(R.id.home_maker_list);
			Wait.pullDown(brokenList);
			Wait.idleFor(2000);
			Wait.failed("系统繁忙，请稍后再试...");
		}
		// Once Reply is closed, requests get their usual answers again, so the next refresh loads
		// the 10-row first page.
		Wait.pullDown(brokenList);
		Wait.idleFor(2000);
		Wait.until(() -> brokenList.getAdapter() != null && Wait.rows(brokenList) == 10);
	}

	@Test
	public void bannerAdvancesEveryFourSecondsOnlyWhileShown() {
		// The gallery must hold still while the screen is paused, then be 2 positions on after
		// resume plus 4 seconds.
		Wait.advancesOnlyWhileShown(home, (Gallery) activity.findViewById(R.id.gallery));
	}
}
