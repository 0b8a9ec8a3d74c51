/*
 * Checks ten URLHelper builders against the same argument "a b". Each result must parse to host
 * demo.example, name its server method in the m parameter and return the argument as hashtag. The
 * final assert pins the whole login URL, with the space encoded as %20 and c=welcome placed ahead
 * of m.
 */
package com.pellavia.tibowang.util;

import static org.junit.Assert.assertEquals;

import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class URLHelperTest {

	@Test
	public void buildersAddTheHashtagToTheirPage() {
		// Some builders share a method: both registration builders and addTableInfo give
		// addTableInfo, and updateTableInfo gives modTableInfo.
		String[][] cases = { { URLHelper.getMemberLoginUrl("a b"), "login" }, { URLHelper.getMemberRegUrl("a b"), "addTableInfo" },
				{ URLHelper.getCarMemberRegUrl("a b"), "addTableInfo" }, { URLHelper.getTableInfo("a b"), "getTableInfo" },
				{ URLHelper.uploadCarPicUrl("a b"), "uploadCarPic" }, { URLHelper.addTableInfo("a b"), "addTableInfo" },
				{ URLHelper.getNearCar("a b"), "getNearCar" }, { URLHelper.getNearPerson("a b"), "getNearPerson" },
				{ URLHelper.updateTableInfo("a b"), "modTableInfo" }, { URLHelper.delTableInfo("a b"), "delTableInfo" } };
		for (String[] c : cases) {
			Uri uri = Uri.parse(c[0]);
			assertEquals("demo.example", uri.getHost());
			assertEquals(c[1], uri.getQueryParameter("m"));
			// getQueryParameter decodes %20 back to a space, so the argument compares equal to the
			// original.
			assertEquals("a b", uri.getQueryParameter("hashtag"));
		}
		assertEquals("http://demo.example/pkpc/index.php?c=welcome&m=login&hashtag=a%20b", URLHelper.getMemberLoginUrl("a b"));
	}
}
