/*
 * Builds each of the four tab screens in turn. On each one it checks that only its own tab shows
 * the selected mark and "on" icon art, that tapping any tab starts that tab's screen, and that
 * Constant.defaultIndex ends at the screen's 1-based position.
 */
package com.pellavia.tibowang.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.pellavia.tibowang.MainActivity;
import com.pellavia.tibowang.R;
import com.pellavia.tibowang.Wait;
import com.pellavia.tibowang.util.Constant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FrameTest {
	/**
	 * These arrays are parallel: tab i goes with mark i, icon i, on/off art i and screen i.
	 */
	private static final int[] TABS = { R.id.rl_toolbar_home, R.id.rl_toolbar_search, R.id.rl_toolbar_brand, R.id.rl_toolbar_shopCar };
	private static final int[] MARKS = { R.id.iv_toolbar_selected_bg_1, R.id.iv_toolbar_selected_bg_2,
			R.id.iv_toolbar_selected_bg_3, R.id.iv_toolbar_selected_bg_4 };
	private static final int[] ICONS = { R.id.iv_toolbar_home, R.id.iv_toolbar_infor, R.id.iv_toolbar_baike, R.id.iv_toolbar_search };
	private static final int[] ON = { R.drawable.home_bg_on, R.drawable.infor_bg_on, R.drawable.baike_bg_on, R.drawable.search_bg_on };
	private static final int[] OFF = { R.drawable.home_bg_off, R.drawable.infor_bg_off, R.drawable.baike_btn_off, R.drawable.search_bg_off };
	private static final Class<?>[] SCREENS = { MainActivity.class, InforActivity.class, BaiKeActivity.class, SearchActivity.class };

	@Test
	@SuppressWarnings("unchecked")
	public void eachTabOpensItsScreenWhichMarksItsOwnTab() {
		for (int screen = 0; screen < SCREENS.length; screen++) {
			Activity activity = Robolectric.buildActivity((Class<? extends Activity>) SCREENS[screen]).setup().get();
			// The toolbar views are looked up from the window's decor view.
			View frame = activity.getWindow().getDecorView();
			for (int tab = 0; tab < TABS.length; tab++) {
				assertEquals(tab == screen ? View.VISIBLE : View.GONE, frame.findViewById(MARKS[tab]).getVisibility());
				int art = shadowOf(frame.findViewById(ICONS[tab]).getBackground()).getCreatedFromResId();
				assertEquals(tab == screen ? ON[tab] : OFF[tab], art);
				// Even a screen's own tab starts an activity. getNextStartedActivity consumes each
				// intent, so every tap is checked on its own.
				frame.findViewById(TABS[tab]).performClick();
				assertEquals(SCREENS[tab].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
			}
			// For screen index 0 to 3, defaultIndex must read 1 to 4.
			assertEquals(screen + 1, Constant.defaultIndex);
		}
	}

	@Test
	public void classifyScreenShowsItsTitleAndBackClosesIt() {
		ClassifyActivity activity = Robolectric.buildActivity(ClassifyActivity.class).setup().get();
		assertEquals("分类列表", Wait.text(activity, R.id.top_title));
		// back_btn_ll must finish the classify screen.
		activity.findViewById(R.id.back_btn_ll).performClick();
		assertTrue(activity.isFinishing());
	}
}
