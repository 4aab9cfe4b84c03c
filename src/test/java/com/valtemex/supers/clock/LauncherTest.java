/*
 * Runs the Launcher activity under Robolectric and checks its home-screen buttons, the intent each
 * one starts, and the exit question shown on back. click taps a view by id, drains the main looper
 * and takes the next intent the application recorded as started. views and button walk a window's
 * view tree to find controls by type or by label; StoreTest reuses views to find its sliders.
 */
package com.valtemex.supers.clock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {
	private Launcher launcher;

	@Before
	public void start() {
		launcher = Robolectric.buildActivity(Launcher.class).setup().get();
		// Runs work posted to the main looper during startup before any test looks at the screen.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private Intent click(int id) {
		launcher.findViewById(id).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// getNextStartedActivity also removes the intent from the queue, so each click sees only
		// its own.
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	/** The views of this type in the tree under view, in order. */
	static <T extends View> List<T> views(View view, Class<T> type, List<T> found) {
		// Depth-first in child order; a view that matches is not searched further, so children of
		// a matching group are skipped.
		if (type.isInstance(view))
			found.add(type.cast(view));
		else if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				views(((ViewGroup) view).getChildAt(i), type, found);
		return found;
	}

	static Button button(View view, String text) {
		for (Button button : views(view, Button.class, new ArrayList<Button>()))
			if (text.equals(button.getText().toString()))
				return button;
		// A missing label makes the caller's isShown or performClick throw NullPointerException.
		return null;
	}

	@Test
	public void homeScreenShowsItsButtonsAndBanner() {
		View home = launcher.getWindow().getDecorView();
		// Buttons are found by their visible text, so these names must match the English strings
		// exactly.
		for (String text : new String[] { "Share", "Set Wallpaper", "Settings", "Rate" })
			assertTrue(text, button(home, text).isShown());
		// isShown is true only if the view and all its ancestors are visible.
		assertTrue(launcher.findViewById(R.id.adView).isShown());
	}

	@Test
	public void shareOpensAChooserWithTheStorePage() {
		Intent chooser = click(R.id.share);
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The chooser carries the real share intent inside EXTRA_INTENT.
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		String text = share.getStringExtra(Intent.EXTRA_TEXT);
		// Checks both ends: the app name first, then the store link ending in the package id.
		assertTrue(text, text.startsWith("Supers Clock")
				&& text.endsWith("details?id=com.valtemex.supers.clock"));
	}

	@Test
	public void rateOpensTheStorePage() {
		Intent rate = click(R.id.rate);
		assertEquals(Intent.ACTION_VIEW, rate.getAction());
		assertEquals("market://details?id=com.valtemex.supers.clock", rate.getDataString());
	}

	@Test
	public void setWallpaperOpensTheLiveWallpaperChooser() {
		Intent intent = click(R.id.setWallpaper);
		assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, intent.getAction());
		ComponentName wallpaper = intent.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT);
		assertEquals(HomeLauncherService.class.getName(), wallpaper.getClassName());
	}

	@Test
	public void settingsStartsStore() {
		launcher.findViewById(R.id.setting).performClick();
		// Settings is started for a result, so the intent is read from the activity's shadow
		// instead of through click, and it must use request code 1.
		IntentForResult started = shadowOf(launcher).getNextStartedActivityForResult();
		assertEquals(Store.class.getName(), started.intent.getComponent().getClassName());
		assertEquals(1, started.requestCode);
	}

	@Test
	public void backAsksBeforeLeaving() {
		launcher.onBackPressed();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		// Cancel must close the dialog and leave the activity running.
		button(dialog.getWindow().getDecorView(), "Cancel").performClick();
		assertFalse(dialog.isShowing());
		assertFalse(launcher.isFinishing());

		launcher.onBackPressed();
		// Fetched again so the test presses OK in whatever dialog the second back press shows; OK
		// must finish the activity.
		dialog = ShadowDialog.getLatestDialog();
		button(dialog.getWindow().getDecorView(), "OK").performClick();
		assertTrue(launcher.isFinishing());
	}
}
