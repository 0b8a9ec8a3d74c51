package com.pellavia.tibowang.util;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.pellavia.tibowang.R;

public class Options {

	/**
	 * List pictures: the app icon while loading, for an empty URL and on failure; cached in memory
	 * and on disk.
	 */
	public static DisplayImageOptions getListOptions() {
		return new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.ic_launcher)
				.showImageForEmptyUri(R.drawable.ic_launcher).showImageOnFail(R.drawable.ic_launcher)
				.cacheInMemory(true).cacheOnDisk(true).build();
	}
}
