/*
 * Drives the search flow under Robolectric. SearchActivity takes a keyword or a category pick and
 * starts SearchDetailActivity, which lists matching products, reorders them, pages with its
 * footer, refreshes on pull-down and opens a product. Keyword searches pass the trimmed text under
 * "content", and category searches pass a GetProductSortContentBean under "bean". Row counts go
 * through Wait.rows. openThirdLevel walks the three category lists of SearchActivity or
 * CategoryListActivity, waiting for each list to fill before clicking it.
 */
package com.pellavia.tibowang.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.pellavia.tibowang.R;
import com.pellavia.tibowang.Reply;
import com.pellavia.tibowang.Wait;
import com.pellavia.tibowang.bean.GetProductSortBean;
import com.pellavia.tibowang.bean.SeachSortInfoBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {

	private static GetProductSortBean.GetProductSortContentBean sort(String key, String name) {
		// Builds a category bean from its key and display name; the outer GetProductSortBean
		// instance exists only because the bean is an inner class.
		GetProductSortBean.GetProductSortContentBean bean = new GetProductSortBean().new GetProductSortContentBean();
		bean.setClassname_e(key);
		bean.setClassname(name);
		return bean;
	}

	private static SearchDetailActivity results(Intent intent, final int rows) {
		Wait.touchMode();
		final SearchDetailActivity activity = Robolectric.buildActivity(SearchDetailActivity.class, intent).setup().get();
		final ListView list = (ListView) activity.findViewById(R.id.search_listview);
		// Wait.rows counts data rows only, so the wait holds until the expected number of results
		// is in.
		Wait.until(() -> list.getAdapter() != null && Wait.rows(list) == rows);
		return activity;
	}

	private static String title(SearchDetailActivity activity, int row) {
		ListView list = (ListView) activity.findViewById(R.id.search_listview);
		// Position 0 is the header, so data row n sits at position n + 1.
		return ((SeachSortInfoBean.SeachSortDataBean) list.getItemAtPosition(row + 1)).getTitle();
	}

	/** Opens the first category's second child on a category screen; its three lists. */
	private static ListView[] openThirdLevel(Activity activity) {
		final ListView first = (ListView) activity.findViewById(R.id.list);
		final ListView second = (ListView) activity.findViewById(R.id.list1);
		final ListView third = (ListView) activity.findViewById(R.id.list2);
		// Expects nine top-level categories. The first has two children, and its second child
		// fills the third list with two entries.
		Wait.until(() -> first.getAdapter() != null && first.getAdapter().getCount() == 9);
		first.performItemClick(null, 0, 0);
		Wait.until(() -> second.getAdapter() != null && second.getAdapter().getCount() == 2);
		second.performItemClick(null, 1, 1);
		Wait.until(() -> third.getAdapter() != null && third.getCount() == 2);
		return new ListView[] { first, second, third };
	}

	@Test
	public void searchTabOpensResultsForAKeywordOrACategory() {
		final SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
		activity.findViewById(R.id.search_confirm_btn).performClick();
		// An empty keyword shows a dialog and starts nothing.
		assertEquals("请输入搜索内容！", Wait.dialogMessage());
		assertNull(shadowOf(activity).getNextStartedActivity());

		((EditText) activity.findViewById(R.id.search_id)).setText(" 足球 ");
		activity.findViewById(R.id.search_confirm_btn).performClick();
		assertEquals("足球", shadowOf(activity).getNextStartedActivity().getStringExtra("content"));

		// Tapping the first third-level entry opens results for its category bean, here with the
		// key zuqiu.
		openThirdLevel(activity)[2].performItemClick(null, 0, 0);
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(SearchDetailActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("zuqiu", ((GetProductSortBean.GetProductSortContentBean) next.getSerializableExtra("bean")).getClassname_e());
	}

	@Test
	public void keywordResultsReloadInTheChosenOrderAndSearchAgain() {
		final SearchDetailActivity activity = results(new Intent().putExtra("content", "运动"), 6);
		assertEquals("速干运动套装", title(activity, 0));

		activity.findViewById(R.id.choice_textview).performClick();
		// The order choices appear in a PopupWindow found through the application's shadow;
		// position 0 is ascending price.
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		((ListView) popup.getContentView().findViewById(R.id.pop_listView)).performItemClick(null, 0, 0);
		assertEquals("价格升序", Wait.text(activity, R.id.choice_textview));
		// The list reloads in the new order, so the test waits for the first title to change and
		// then checks the last of the six rows.
		Wait.until(() -> "休闲运动裤".equals(title(activity, 0)));
		assertEquals("冬季保暖运动服", title(activity, 5));

		((EditText) activity.findViewById(R.id.sousuo_content)).setText("足球");
		// A new keyword from the results screen replaces the list, which drops from six rows to
		// two.
		activity.findViewById(R.id.sousuo).performClick();
		Wait.until(() -> Wait.rows((ListView) activity.findViewById(R.id.search_listview)) == 2);
		assertEquals("足球训练裤", title(activity, 0));
	}

	@Test
	public void categoryResultsPageAndOpenTheirProducts() {
		Bundle extras = new Bundle();
		extras.putSerializable("bean", sort("yundongfu", "运动服"));
		final SearchDetailActivity activity = results(new Intent().putExtras(extras), 10);
		final ListView list = (ListView) activity.findViewById(R.id.search_listview);
		// Tapping the footer loads the next page. After 2000 ms of idling, the ten rows grow to
		// thirteen.
		Wait.tapFooter(list);
		Wait.idleFor(2000);
		Wait.until(() -> Wait.rows(list) == 13);
		// the list itself is told: its header, the rows and its footer
		assertEquals(15, list.getCount());

		// Position 1 is the first data row, product 101, which opens ProductDetailActivity with
		// its bean under "productbean".
		list.performItemClick(null, 1, 1);
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(ProductDetailActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("101", ((SeachSortInfoBean.SeachSortDataBean) next.getSerializableExtra("productbean")).getId());
		// Position 13 is the last of the thirteen rows, and tapping it shows the no-detail dialog.
		list.performItemClick(null, 13, 13);
		assertEquals("产品暂无详情!", Wait.dialogMessage());
	}

	@Test
	public void orderNamesAndUrlsFollowTheSearchKind() throws Exception {
		SearchDetailActivity activity = results(new Intent().putExtra("content", "足球"), 2);
		String[] names = { "价格升序", "价格降序", "时间升序", "时间降序", "默认排序" };
		String[] ids = { "1", "2", "3", "4", "4" };
		for (int i = 0; i < names.length; i++) {
			// Worked case: the descending-time label and the default label both map to "4", and
			// the price labels map to "1" and "2".
			assertEquals(ids[i], activity.getOrderId(names[i]));
		}
		// In a keyword search the sort key argument is not used. The keyword goes into the
		// keywords parameter form-encoded, with its space becoming +, followed by page and orders.
		assertEquals("http://www.tradeportal.example/app/get_supply/?keywords=%E8%B6%B3+%E7%90%83&page=2&orders=1",
				activity.geturl("lanqiu", 2, "足 球", "1"));

		Bundle extras = new Bundle();
		extras.putSerializable("bean", sort("lanqiu", "篮球"));
		activity = results(new Intent().putExtras(extras), 1);
		// In a category search the same call puts the sort key in sortid and leaves the keyword
		// out.
		assertEquals("http://www.tradeportal.example/app/get_supply/?sortid=lanqiu&page=3&orders=2",
				activity.geturl("lanqiu", 3, "篮球", "2"));
	}

	@Test
	public void failedSearchShowsTheBusyDialogAndCanBeRefreshed() {
		Bundle extras = new Bundle();
		extras.putSerializable("bean", sort("nosuchsort", "无"));
		Wait.touchMode();
		// The unknown category key makes the first load fail with the search screen's own busy
		// message.
		SearchDetailActivity activity = Robolectric.buildActivity(SearchDetailActivity.class, new Intent().putExtras(extras))
				.setup().get();
		Wait.failed("系统繁忙，请稍后再试...");
		// A pull-down retries the load, and after 2000 ms of idling the same failure shows again.
		Wait.pullDown((ListView) activity.findViewById(R.id.search_listview));
		Wait.idleFor(2000);
		Wait.failed("系统繁忙，请稍后再试...");
	}

	@Test
	@SuppressWarnings("unchecked")
	public void brokenCategoryRepliesShowTheBusyDialogAndEmptyTheirLists() throws Exception {
		for (Class<?> screen : new Class<?>[] { SearchActivity.class, CategoryListActivity.class }) {
			try (Reply reply = new Reply()) {
				// Under Reply, setting up either screen shows the busy dialog on its first load.
				Robolectric.buildActivity((Class<? extends Activity>) screen).setup();
				Wait.failed("服务器繁忙，请稍后再试！");
			}
			// A fresh screen built outside Reply opens the third level normally.
			ListView[] lists = openThirdLevel(Robolectric.buildActivity((Class<? extends Activity>) screen).setup().get());
			final ListView first = lists[0];
			final ListView second = lists[1];
			final ListView third = lists[2];
			try (Reply reply = new Reply()) {
				// Under Reply, picking another second-level entry empties the third list, and
				// picking another top-level entry empties the second list. Each pick also shows
				// the busy dialog.
				second.performItemClick(null, 0, 0);
				Wait.until(() -> third.getCount() == 0);
				Wait.failed("服务器繁忙，请稍后再试！");
				first.performItemClick(null, 1, 1);
				Wait.until(() -> second.getCount() == 0);
				Wait.failed("服务器繁忙，请稍后再试！");
			}
		}
	}
}
