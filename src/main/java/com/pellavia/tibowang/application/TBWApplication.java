package com.pellavia.tibowang.application;

import android.app.Activity;
import android.app.Application;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

/**
 * The application: keeps the running instance, starts the image loader and holds the app's own
 * stored settings.
 */
public class TBWApplication extends Application {
	private static TBWApplication instance;

	public static TBWApplication getInstance() {
		return instance;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
	}

	public static void endActivity(Activity activity) {
		activity.finish();
	}

	/**
	 * True when the text is a JSON object; error codes such as "-5" and HTML pages are not.
	 */
	public static boolean isJosnCode(String text) {
		try {
			new JSONObject(text);
			return true;
		} catch (JSONException e) {
			return false;
		}
	}

	private SharedPreferences getSettings() {
		return getSharedPreferences("app_config", MODE_PRIVATE);
	}

	public String getProperty(String key) {
		return getSettings().getString(key, null);
	}

	public PackageInfo getPackageInfo() {
		try {
			return getPackageManager().getPackageInfo(getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * This installation's id, made once and kept in the settings.
	 */
	public String getAppId() {
		String id = getProperty("app_id");
		if (id == null) {
			id = UUID.randomUUID().toString();
			getSettings().edit().putString("app_id", id).commit();
		}
		return id;
	}
}
