/*
 * Finds the launch intent through the package manager and builds whichever activity it names. It
 * then waits for the supply list and the third company name, and prints the title, the category,
 * the three recommendation tiles and each supply row.
 */
package com.pellavia.tibowang;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.pellavia.tibowang.bean.SeachSortInfoBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as its host does, from the manifest's launcher, and prints the home screen once
 * its first answers are in. Run by "./app.sh start"; not part of the tests.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	@SuppressWarnings("unchecked")
	public void start() throws Exception {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		// The class name comes from the manifest's launcher entry, so the cast is unchecked.
		Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
		final Activity home = Robolectric.buildActivity(launcher, launch).setup().get();
		final ListView list = (ListView) home.findViewById(R.id.home_maker_list);
		// This is the same readiness check as the home test's, without counting the banner dots.
		Wait.until(() -> list.getAdapter() != null && Wait.text(home, R.id.company_name3).length() > 0);
		System.out.println("== " + Wait.text(home, R.id.top_title) + " ==");
		System.out.println("分类: " + Wait.text(home, R.id.mark_name));
		int[][] tiles = { { R.id.company_name1, R.id.product_name1 }, { R.id.company_name2, R.id.product_name2 },
				{ R.id.company_name3, R.id.product_name3 } };
		for (int[] tile : tiles) {
			System.out.println("推荐: " + Wait.text(home, tile[0]) + " / " + Wait.text(home, tile[1]));
		}
		for (int i = 0; i < list.getCount(); i++) {
			// Header and footer positions hold other objects or null, so instanceof keeps only the
			// supply rows.
			if (list.getItemAtPosition(i) instanceof SeachSortInfoBean.SeachSortDataBean) {
				SeachSortInfoBean.SeachSortDataBean row = (SeachSortInfoBean.SeachSortDataBean) list.getItemAtPosition(i);
				System.out.println("供应: " + row.getTitle() + "  ￥" + row.getPrice() + "  " + row.getArea() + "  " + row.getQymc());
			}
		}
	}
}
