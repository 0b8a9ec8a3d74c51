package com.pellavia.tibowang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.AdapterView;
import android.widget.Gallery;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowInstrumentation;

import java.time.Duration;
import java.util.concurrent.Callable;

/** Idles the main looper until the stand-in's answers have arrived. */
public final class Wait {
	private Wait() {
	}

	public static void until(Callable<Boolean> condition) {
		long end = System.currentTimeMillis() + 15000;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			try {
				if (Boolean.TRUE.equals(condition.call())) {
					return;
				}
			} catch (Exception ignored) {
				// not there yet
			}
			if (System.currentTimeMillis() > end) {
				fail("timed out waiting");
			}
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
	}

	/** The message of the latest alert dialog, or null. */
	public static String dialogMessage() {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		return dialog == null ? null : String.valueOf(((TextView) dialog.findViewById(android.R.id.message)).getText());
	}

	/** Whether a progress dialog still shows. */
	public static boolean loading() {
		for (Dialog dialog : ShadowDialog.getShownDialogs()) {
			if (dialog instanceof ProgressDialog && dialog.isShowing()) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Waits for a reply that ended in the given message, with no progress dialog left, then forgets
	 * the alert, so that the next call waits for a new one.
	 */
	public static void failed(String message) {
		until(() -> message.equals(dialogMessage()) && !loading());
		ShadowAlertDialog.reset();
	}

	/**
	 * Checks a gallery that advances every 4 seconds while its screen shows: it stands still while
	 * the screen is paused, then, resumed, takes one step at once and one more 4 seconds later.
	 */
	public static void advancesOnlyWhileShown(ActivityController<?> screen, Gallery gallery) {
		int shown = gallery.getSelectedItemPosition();
		screen.pause();
		idleFor(8000);
		assertEquals(shown, gallery.getSelectedItemPosition());
		screen.resume();
		idleFor(4000);
		assertEquals(shown + 2, gallery.getSelectedItemPosition());
	}

	public static String text(Activity activity, int id) {
		return String.valueOf(((TextView) activity.findViewById(id)).getText());
	}

	/** Runs what the screens post for later, such as the lists' 2-second reloads. */
	public static void idleFor(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/** Taps the load-more footer of an XListView. */
	public static void tapFooter(ListView list) {
		list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list).performClick();
	}

	/** Windows opened from now on start in touch mode, as on a phone used by hand. */
	public static void touchMode() {
		ShadowInstrumentation.getInstrumentation().setInTouchMode(true);
	}

	/** Pulls the list down from its top and lets go. */
	public static void pullDown(ListView list) {
		long t = SystemClock.uptimeMillis();
		list.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0, 0, 0));
		list.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 0, 300, 0));
		list.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 0, 300, 0));
	}

	/** The rows of a list or grid's adapter, header and footer cells left out. */
	public static int rows(AdapterView<?> view) {
		int rows = 0;
		for (int i = 0; i < view.getAdapter().getCount(); i++) {
			if (view.getAdapter().getItem(i) != null) {
				rows++;
			}
		}
		return rows;
	}
}
