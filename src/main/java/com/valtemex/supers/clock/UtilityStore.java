package com.valtemex.supers.clock;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * The home screen's share, rate and set-wallpaper actions. share and rate get the application
 * context, so their activities start in a new task.
 */
public class UtilityStore {

	static final String STORE_PAGE = "https://play.google.com/store/apps/details?id=";

	/** Opens a share chooser with a text that names the app and links its store page. */
	public static void share(Context context) {
		Intent share = new Intent(Intent.ACTION_SEND);
		share.setType("text/plain");
		share.putExtra(Intent.EXTRA_TEXT, context.getString(R.string.app_name) + ": "
				+ STORE_PAGE + context.getPackageName());
		Intent chooser = Intent.createChooser(share, context.getString(R.string.share));
		// Needed because the caller may pass the application context; starting an activity from a
		// non-activity context without it throws.
		chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(chooser);
	}

	/** Opens the app's page in the store. */
	public static void rate(Context context) {
		Intent rate = new Intent(Intent.ACTION_VIEW,
				Uri.parse("market://details?id=" + context.getPackageName()));
		rate.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(rate);
	}

	/** Opens the system's live-wallpaper chooser preset to this app's wallpaper. */
	public static void setWallpaper(Activity activity) {
		// Started from the Activity itself, so no new-task flag is needed here.
		Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
		intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
				new ComponentName(activity, HomeLauncherService.class));
		activity.startActivity(intent);
	}
}
