package com.pellavia.tibowang.util;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;

/**
 * Message dialogs and the single progress dialog that the screens share.
 */
public class DialogUtils {
	private static ProgressDialog progressDialog;

	public static void showDialog(Context context, String title, String message, String button) {
		new AlertDialog.Builder(context).setTitle(title).setMessage(message)
				.setPositiveButton(button, null).show();
	}

	public static void showProgressDialog(Context context, String message) {
		cancelProgressDialog();
		progressDialog = ProgressDialog.show(context, null, message);
	}

	/**
	 * Closes the progress dialog; does nothing when none is showing.
	 */
	public static void cancelProgressDialog() {
		if (progressDialog != null) {
			progressDialog.dismiss();
			progressDialog = null;
		}
	}
}
