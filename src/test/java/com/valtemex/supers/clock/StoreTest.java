/*
 * Runs the Store settings activity, its two picture galleries and its colour dialog under
 * Robolectric, and checks what each choice saves. tapEntry clicks a preference row in Store's list
 * by key and returns the activity it starts. tapGallery builds a gallery activity on its own, taps
 * one place and returns the intent it sends back to Store. saved reads "Pref_saved", giving -1 for
 * an unset key. The colour tests seed or leave "ColorName", open ColorPickerDialog through the
 * "color" entry and press its buttons.
 */
package com.valtemex.supers.clock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Looper;
import android.preference.Preference;
import android.preference.PreferenceManager;
import android.widget.Gallery;
import android.widget.ListView;
import android.widget.SeekBar;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StoreTest {
	private final Context app = RuntimeEnvironment.getApplication();

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	private Store store() {
		Store store = Robolectric.buildActivity(Store.class).setup().get();
		idle();
		return store;
	}

	/** Taps the settings entry with this key, as a user does in Store's list. */
	private Intent tapEntry(Store store, String key) {
		ListView list = store.getListView();
		for (int i = 0; i < list.getAdapter().getCount(); i++)
			if (key.equals(((Preference) list.getAdapter().getItem(i)).getKey()))
				list.performItemClick(null, i, i);
		idle();
		return shadowOf(store).getNextStartedActivity();
	}

	private int saved(String key) {
		// The -1 default tells an unset key apart, which the picture test relies on for pic_id2.
		return app.getSharedPreferences("Pref_saved", Context.MODE_PRIVATE).getInt(key, -1);
	}

	/** Taps the picture at this place in the gallery and returns the activity it starts. */
	private Intent tapGallery(Class<? extends SampleGallery> gallery, int position) {
		// Built fresh rather than from the intent tapEntry returned, so the gallery runs without
		// any extras.
		SampleGallery activity = Robolectric.buildActivity(gallery).setup().get();
		Gallery g = activity.findViewById(R.id.Gallery01);
		g.performItemClick(null, position, position);
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void styleEntryOpensTheThemesAndATappedThemeIsSaved() {
		assertEquals(SampleGallery.class.getName(),
				tapEntry(store(), "style").getComponent().getClassName());
		// Place 3 of SampleGallery holds theme1, which must be saved under pic_id2.
		Intent back = tapGallery(SampleGallery.class, 3);
		assertEquals(R.drawable.theme1, saved("pic_id2"));
		assertEquals(Store.class.getName(), back.getComponent().getClassName());
		// The intent back to Store must carry the FLAG_ACTIVITY_CLEAR_TOP bit.
		assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
	}

	@Test
	public void pictureEntryOpensThePicturesAndATappedPictureIsSaved() {
		assertEquals(GalleryView.class.getName(),
				tapEntry(store(), "picture").getComponent().getClassName());
		// Place 4 of GalleryView is image05, which must go under pic_id only.
		Intent back = tapGallery(GalleryView.class, 4);
		assertEquals(R.drawable.image05, saved("pic_id"));
		// Choosing a picture must leave pic_id2 unset.
		assertEquals(-1, saved("pic_id2"));
		assertEquals(Store.class.getName(), back.getComponent().getClassName());
	}

	private List<SeekBar> sliders(ColorPickerDialog dialog) {
		// Sliders come back in layout order: alpha, red, green, blue, as ColorPickerDialog adds
		// them.
		return LauncherTest.views(dialog.getWindow().getDecorView(), SeekBar.class, new ArrayList<SeekBar>());
	}

	private ColorPickerDialog openColorPicker(Store store) {
		tapEntry(store, "color");
		// The cast assumes the latest dialog is the colour picker the "color" entry opened.
		ColorPickerDialog dialog = (ColorPickerDialog) ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		return dialog;
	}

	@Test
	public void colourSetOnTheControlsIsSavedOnOk() {
		app.getSharedPreferences("ColorName", Context.MODE_PRIVATE).edit().putInt("ColorValue", Color.RED).commit();
		Store store = store();
		ColorPickerDialog dialog = openColorPicker(store);
		// The dialog must open on the stored colour.
		assertEquals(Color.RED, dialog.getColor());

		List<SeekBar> argb = sliders(dialog);
		// ColorPickerDialog hides the alpha row by default, so this checks that Store shows it.
		assertTrue(argb.get(0).isShown());
		argb.get(0).setProgress(0x80);
		argb.get(1).setProgress(0x10);
		argb.get(2).setProgress(0x20);
		argb.get(3).setProgress(0x30);
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();

		// 0x80, 0x10, 0x20 and 0x30 combine to 0x80102030, which must appear both from getColor
		// and in the static Store.color.
		assertEquals(0x80102030, store.getColor());
		assertEquals(0x80102030, Store.color);
		assertEquals("color save", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void cancelKeepsTheStoredColour() {
		Store store = store();
		ColorPickerDialog dialog = openColorPicker(store);
		// With no stored colour, the dialog must start at white.
		assertEquals(Color.WHITE, dialog.getColor());
		sliders(dialog).get(1).setProgress(0);
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		idle();
		assertFalse(dialog.isShowing());
		// Cancel must keep white even though red was moved to 0.
		assertEquals(Color.WHITE, store.getColor());
	}

	@Test
	public void backFinishesStore() {
		Store store = store();
		store.onBackPressed();
		assertTrue(store.isFinishing());
	}

	@Test
	public void densityPreferenceMapsToAMode() {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
		// With no density saved the mode is 1; the string "4" gives 4, and the non-number "high"
		// gives 0.
		assertEquals(1, Store.getMode(app));
		prefs.edit().putString("density", "4").commit();
		assertEquals(4, Store.getMode(app));
		prefs.edit().putString("density", "high").commit();
		assertEquals(0, Store.getMode(app));
	}
}
