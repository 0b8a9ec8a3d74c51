package com.pellavia.tibowang;

import static org.junit.Assert.assertEquals;

import android.widget.LinearLayout;
import android.widget.ListView;

import com.pellavia.tibowang.bean.SeachSortInfoBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void homeShowsBannerRecommendationsAndDefaultCategory() {
		final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		final ListView list = (ListView) activity.findViewById(R.id.home_maker_list);
		Wait.until(() -> ((LinearLayout) activity.findViewById(R.id.home_slide_ll)).getChildCount() == 3
				&& list.getAdapter() != null && Wait.text(activity, R.id.company_name3).length() > 0);
		assertEquals("体博网", Wait.text(activity, R.id.top_title));
		assertEquals("运动服", Wait.text(activity, R.id.mark_name));
		assertEquals("晋江飞跃体育用品有限公司", Wait.text(activity, R.id.company_name1));
		assertEquals("5号比赛足球", Wait.text(activity, R.id.product_name2));
		// two headers and the footer around the first page of 10
		assertEquals(13, list.getAdapter().getCount());
		assertEquals("速干运动套装", ((SeachSortInfoBean.SeachSortDataBean) list.getItemAtPosition(2)).getTitle());
	}
}
