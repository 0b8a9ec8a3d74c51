package com.pellavia.tibowang.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Pictures kept in the app's files directory.
 */
public class ImageUtils {

	/**
	 * The bitmap stored under fileName, null when there is none.
	 */
	public static Bitmap getBitmap(Context context, String fileName) {
		return BitmapFactory.decodeFile(context.getFileStreamPath(fileName).getPath());
	}

	public static void saveImage(Context context, String fileName, Bitmap bitmap) throws IOException {
		FileOutputStream out = context.openFileOutput(fileName, Context.MODE_PRIVATE);
		try {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		} finally {
			out.close();
		}
	}

	/**
	 * A copy of the bitmap scaled to the activity's display density.
	 */
	public static Bitmap reDrawBitMap(Activity context, Bitmap bitmap) {
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		int width = Math.max(1, Math.round(bitmap.getWidth() * dm.density));
		int height = Math.max(1, Math.round(bitmap.getHeight() * dm.density));
		return Bitmap.createScaledBitmap(bitmap, width, height, true);
	}
}
