/*
 * Runs NewsTest's helpers on the encyclopedia screens. It pages the list from 10 to 12 rows, then
 * hits the last-page dialog. It opens an entry in BaikeDetailActivity and switches category
 * through BaiKeAddMoreActivity. It also checks the detail page's title, date and HTML, and that an
 * unknown category leaves the list empty under the busy dialog.
 */
package com.pellavia.tibowang.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.pellavia.tibowang.R;
import com.pellavia.tibowang.Wait;
import com.pellavia.tibowang.bean.BaiKeBean;
import com.pellavia.tibowang.bean.InforMenuBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BaiKeTest {

	@Test
	public void encyclopediaPagesOpensEntriesAndSwitchesCategory() {
		// The first page is 10 rows, not counting header or footer.
		final BaiKeActivity activity = NewsTest.openList(BaiKeActivity.class, R.id.baike_listview, 10);
		final ListView list = (ListView) activity.findViewById(R.id.baike_listview);
		assertEquals("体育用品", Wait.text(activity, R.id.top_title));
		Wait.tapFooter(list);
		Wait.idleFor(2000);
		Wait.until(() -> Wait.rows(list) == 12);
		// the list itself is told: its header, the rows and its footer
		assertEquals(14, list.getCount());
		Wait.tapFooter(list);
		Wait.idleFor(2000);
		assertEquals("已经是最后一页！", Wait.dialogMessage());

		// With the header at position 0, position 2 is the second row, whose id is "2".
		list.performItemClick(null, 2, 2);
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(BaikeDetailActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("2", ((BaiKeBean.BaiKeListsDatasBean) next.getSerializableExtra("baikedetail")).getId());

		// The picker must mark sporting_goods as current. Grid item 1 is fitness, and picking it
		// reloads the list to 1 row under the new title.
		Intent picked = NewsTest.pickCategory(activity, BaiKeAddMoreActivity.class, R.id.GridView_baike_addmore, "sporting_goods", 1);
		assertEquals("fitness", ((InforMenuBean.MenuBean) picked.getSerializableExtra("menubean")).getFoldername());
		Wait.until(() -> Wait.rows(list) == 1);
		assertEquals("健身器材", Wait.text(activity, R.id.top_title));
	}

	@Test
	public void entryShowsItsDecodedTextWithAbsolutePictures() {
		// The bean is an inner class, so it needs an outer BaiKeBean. Only its id is set, and the
		// screen loads everything else by that id.
		BaiKeBean.BaiKeListsDatasBean bean = new BaiKeBean().new BaiKeListsDatasBean();
		bean.setId("21");
		BaikeDetailActivity activity = Robolectric.buildActivity(BaikeDetailActivity.class,
				new Intent().putExtra("baikedetail", bean)).setup().get();
		String html = NewsTest.loadedHtml(activity);
		assertEquals("跑步机的保养", Wait.text(activity, R.id.infor_detail_title));
		assertEquals("2026-09-13", Wait.text(activity, R.id.infor_detail_time));
		assertTrue(html.contains("<p>定期给跑带上油。</p>"));
		// Picture sources in the entry are made absolute before loading.
		assertTrue(html.contains("src=\"http://www.content-host.example/up/pic/a21.png\""));
	}

	@Test
	public void failedEncyclopediaListShowsTheBusyDialog() {
		NewsTest.pickUnknownCategory(NewsTest.openList(BaiKeActivity.class, R.id.baike_listview, 10), R.id.baike_listview);
	}
}
