/*
 * Checks three adapters built from their own static getNewsList data: each must report a fixed
 * count, and every row's type text must show the same title.
 */
package com.pellavia.tibowang.adapter;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.pellavia.tibowang.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PlaceholderAdaptersTest {

	private static void assertRows(BaseAdapter adapter, int count, String title) {
		Context context = RuntimeEnvironment.getApplication();
		assertEquals(count, adapter.getCount());
		for (int i = 0; i < count; i++) {
			// A null convertView and a fresh parent make each row inflate anew, so every row is
			// checked from scratch.
			TextView type = (TextView) adapter.getView(i, null, new FrameLayout(context)).findViewById(R.id.type);
			assertEquals(title, type.getText().toString());
		}
	}

	@Test
	public void placeholderTitlesShowInTheRows() {
		Context context = RuntimeEnvironment.getApplication();
		// The expected counts are 9, 7 and 7 rows.
		assertRows(new SearchAdapter(context, SearchAdapter.getNewsList()), 9, "体育用品类");
		assertRows(new SearchResultAdapter2(context, SearchResultAdapter2.getNewsList()), 7, "新健身器材采用“新国际”反映如何");
		assertRows(new SearchResultListAdapter(context, SearchResultListAdapter.getNewsList()), 7, "体育用品类");
	}
}
