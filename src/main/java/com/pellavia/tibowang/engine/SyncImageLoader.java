package com.pellavia.tibowang.engine;

import android.graphics.drawable.Drawable;

/**
 * Keeps the range of list positions whose pictures are to be loaded.
 */
public class SyncImageLoader {
	private int mStartLoadLimit = 0;
	private int mStopLoadLimit = 0;

	public interface OnImageLoadListener {
		void onImageLoad(Integer t, Drawable drawable);

		void onError(Integer t);
	}

	public void setLoadLimit(int startLoadLimit, int stopLoadLimit) {
		mStartLoadLimit = startLoadLimit;
		mStopLoadLimit = stopLoadLimit;
	}
}
