/*
 * Tests the news screens and holds helpers that BaiKeTest also uses. openList builds a list screen
 * in touch mode and waits for its first page. pickCategory opens the picker through add_more_ll,
 * checks that only the first grid cell is marked, taps another cell and feeds the result back to
 * the list. loadedHtml waits for the HTML a detail screen gives its WebView. pickUnknownCategory
 * feeds in a category the server lacks. The Reply tests check which busy message each screen shows
 * when every answer is empty.
 */
package com.pellavia.tibowang.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ListView;

import com.pellavia.tibowang.R;
import com.pellavia.tibowang.Reply;
import com.pellavia.tibowang.Wait;
import com.pellavia.tibowang.bean.InforMenuBean;
import com.pellavia.tibowang.bean.InformationListBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class NewsTest {

	/** Opens a list screen and waits for its first page; rows are header, items, footer. */
	static <T extends Activity> T openList(Class<T> screen, int listId, final int rows) {
		// This must come before building, since touch mode applies only to windows opened later.
		Wait.touchMode();
		final T activity = Robolectric.buildActivity(screen).setup().get();
		final ListView list = (ListView) activity.findViewById(listId);
		Wait.until(() -> list.getAdapter() != null && Wait.rows(list) == rows);
		return activity;
	}

	/** Opens the category picker through 订阅, checks it marks the current category, and picks another. */
	static Intent pickCategory(Activity list, Class<? extends Activity> picker, int gridId, String current, int pick) {
		list.findViewById(R.id.add_more_ll).performClick();
		ShadowActivity.IntentForResult started = shadowOf(list).getNextStartedActivityForResult();
		assertEquals(picker.getName(), started.intent.getComponent().getClassName());
		// The request carries the current category's folder name as inforType.
		assertEquals(current, started.intent.getStringExtra("inforType"));
		Activity menu = Robolectric.buildActivity(picker, started.intent).setup().get();
		final GridView grid = (GridView) menu.findViewById(gridId);
		Wait.until(() -> grid.getAdapter() != null);
		// Every cell is inflated fresh, and only cell 0 may show infor_itemimage, since the
		// current category is first in these grids.
		for (int i = 0; i < grid.getAdapter().getCount(); i++) {
			View mark = grid.getAdapter().getView(i, null, grid).findViewById(R.id.infor_itemimage);
			assertEquals(i == 0 ? View.VISIBLE : View.GONE, mark.getVisibility());
		}
		grid.performItemClick(null, pick, pick);
		assertTrue(menu.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(menu).getResultCode());
		// Handing the result back makes the list screen reload for the picked category.
		shadowOf(list).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(menu).getResultIntent());
		// The result is returned so that the caller can check which bean was picked.
		return shadowOf(menu).getResultIntent();
	}

	@Test
	public void newsListPagesOpensArticlesAndSwitchesCategory() {
		final InforActivity activity = openList(InforActivity.class, R.id.infor_listview, 10);
		final ListView list = (ListView) activity.findViewById(R.id.infor_listview);
		assertEquals("企业动态", Wait.text(activity, R.id.top_title));
		Wait.tapFooter(list);
		Wait.idleFor(2000);
		Wait.until(() -> Wait.rows(list) == 12);
		// the list itself is told: its header, the rows and its footer
		assertEquals(14, list.getCount());

		// Position 3, counted from the list header at 0, is the row with id "3".
		list.performItemClick(null, 3, 3);
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(InforDetailActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("3", ((InformationListBean.InformationListDatasBean) next.getSerializableExtra("databean")).getId());

		Intent picked = pickCategory(activity, InforAddMoreActivity.class, R.id.GridView_info_addmore, "trends", 1);
		assertEquals("market", ((InforMenuBean.MenuBean) picked.getSerializableExtra("menubean")).getFoldername());
		// The market category has 2 rows, and the title follows the pick.
		Wait.until(() -> Wait.rows(list) == 2);
		assertEquals("行情速递", Wait.text(activity, R.id.top_title));
	}

	private static Intent article(String id) {
		// The bean is an inner class, so it needs an outer InformationListBean; the detail screen
		// fetches the article by id alone.
		InformationListBean.InformationListDatasBean bean = new InformationListBean().new InformationListDatasBean();
		bean.setId(id);
		return new Intent().putExtra("databean", bean);
	}

	@Test
	public void articleShowsItsDecodedTextWithAbsolutePictures() {
		InforDetailActivity activity = Robolectric.buildActivity(InforDetailActivity.class, article("1")).setup().get();
		String html = loadedHtml(activity);
		assertEquals("飞跃体育新厂投产", Wait.text(activity, R.id.infor_detail_title));
		assertEquals("张编辑", Wait.text(activity, R.id.infor_detail_editor));
		assertTrue(html.contains("<p>年产运动服三百万件。</p>"));
		// Picture sources come back absolute in the loaded HTML.
		assertTrue(html.contains("src=\"http://www.newssite.example/up/pic/a1.png\""));
	}

	@Test
	public void unknownArticleShowsTheBusyDialog() {
		// The server has no article with id 999, so the detail screen shows the busy dialog.
		Robolectric.buildActivity(InforDetailActivity.class, article("999")).setup();
		Wait.until(() -> "系统繁忙，请稍后再试...".equals(Wait.dialogMessage()));
	}

	/** The article HTML a detail screen loads into its WebView. */
	static String loadedHtml(Activity detail) {
		final WebView web = (WebView) detail.findViewById(R.id.infor_detail_content);
		// Waits until the screen has called loadDataWithBaseURL on the WebView.
		Wait.until(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
		return shadowOf(web).getLastLoadDataWithBaseURL().data;
	}

	/** Picks a category the server doesn't know; the list shows the busy dialog and no rows. */
	static void pickUnknownCategory(Activity list, int listId) {
		list.findViewById(R.id.add_more_ll).performClick();
		// The picker never runs: its request is answered directly with RESULT_OK and a MenuBean
		// naming a sort the server lacks.
		shadowOf(list).receiveResult(shadowOf(list).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
				new Intent().putExtra("menubean", new InforMenuBean().new MenuBean("nosuchsort", "无")));
		Wait.failed("系统繁忙，请稍后再试...");
		// the emptied list is shown: its header and its footer
		assertEquals(2, ((ListView) list.findViewById(listId)).getCount());
	}

	@Test
	public void failedNewsListShowsTheBusyDialog() {
		pickUnknownCategory(openList(InforActivity.class, R.id.infor_listview, 10), R.id.infor_listview);
	}

	@Test
	@SuppressWarnings("unchecked")
	public void brokenListRepliesShowTheBusyDialogAndRefreshStillLoads() throws Exception {
		// These two arrays are parallel: each screen is paired with the id of its list.
		Class<?>[] screens = { InforActivity.class, BaiKeActivity.class };
		int[] lists = { R.id.infor_listview, R.id.baike_listview };
		for (int i = 0; i < screens.length; i++) {
			// Touch mode is set again in each round, since each round builds a new window.
			Wait.touchMode();
			final ListView list;
			// While Reply is open, both the first load and a pull-down refresh end in the busy
			// dialog.
			try (Reply reply = new Reply()) {
				list = (ListView) Robolectric.buildActivity((Class<? extends Activity>) screens[i]).setup().get().findViewById(lists[i]);
				Wait.failed("系统繁忙，请稍后再试...");
				Wait.pullDown(list);
				Wait.idleFor(2000);
				Wait.failed("系统繁忙，请稍后再试...");
			}
			// After Reply closes, the next refresh loads the usual 10-row first page.
			Wait.pullDown(list);
			Wait.idleFor(2000);
			Wait.until(() -> list.getAdapter() != null && Wait.rows(list) == 10);
		}
	}

	@Test
	public void brokenMenuAndArticleRepliesShowTheBusyDialog() throws Exception {
		try (Reply reply = new Reply()) {
			// The two category menus report empty replies with a different message from the one
			// the article screen uses.
			Robolectric.buildActivity(InforAddMoreActivity.class, new Intent().putExtra("inforType", "trends")).setup();
			Wait.failed("服务器繁忙，请稍后再试!");
			Robolectric.buildActivity(BaiKeAddMoreActivity.class, new Intent().putExtra("inforType", "sporting_goods")).setup();
			Wait.failed("服务器繁忙，请稍后再试!");
			Robolectric.buildActivity(InforDetailActivity.class, article("1")).setup();
			Wait.failed("系统繁忙，请稍后再试...");
		}
	}
}
