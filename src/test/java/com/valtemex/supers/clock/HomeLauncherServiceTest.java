/*
 * Drives HomeLauncherService's wallpaper engine under Robolectric and checks what it draws and
 * when. Tests first write settings straight into the "ColorName" and "Pref_saved" preference
 * files, then get a visible engine from showWallpaper, which StartApp also uses. Each test then
 * either calls doDraw on a Recorder, which logs the text, the paint colours and the bitmap drawn,
 * or inspects the engine's fields and the main looper's queue.
 */
package com.valtemex.supers.clock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Looper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HomeLauncherServiceTest {
	private final Context app = RuntimeEnvironment.getApplication();

	/** A canvas that keeps what is drawn on it. */
	static class Recorder extends Canvas {
		final List<String> texts = new ArrayList<String>();
		final List<Integer> colors = new ArrayList<Integer>();
		Bitmap background;

		Recorder() {
			// The 8x8 bitmap only gives the Canvas a backing surface; the overridden draw calls
			// never touch it.
			super(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
		}

		@Override
		public void drawText(String text, float x, float y, Paint paint) {
			// Trimmed so padded strings still match plain values such as "AM" or the day number.
			texts.add(text.trim());
			colors.add(paint.getColor());
		}

		@Override
		public void drawBitmap(Bitmap bitmap, float left, float top, Paint paint) {
			// Keeps only the last bitmap drawn, which the first test expects to be the engine's
			// background.
			background = bitmap;
		}
	}

	/**
	 * Uses the same file and keys the engine reads, such as pic_id and pic_id2.
	 */
	private void save(String key, int value) {
		app.getSharedPreferences("Pref_saved", Context.MODE_PRIVATE).edit().putInt(key, value).commit();
	}

	/** Starts the wallpaper as the system does, and shows it. */
	static HomeLauncherService.WallpaperEngine showWallpaper() {
		HomeLauncherService service = Robolectric.setupService(HomeLauncherService.class);
		HomeLauncherService.WallpaperEngine engine = (HomeLauncherService.WallpaperEngine) service.onCreateEngine();
		// onCreate and then visibility true is the order the system uses; several tests depend on
		// the engine being visible.
		engine.onCreate(engine.getSurfaceHolder());
		engine.onVisibilityChanged(true);
		return engine;
	}

	@Test
	public void drawsTheClockOverThePictureInTheSavedColour() {
		app.getSharedPreferences("ColorName", Context.MODE_PRIVATE).edit().putInt("ColorValue", 0xFF00C853).commit();
		HomeLauncherService.WallpaperEngine engine = showWallpaper();
		Recorder canvas = new Recorder();
		engine.doDraw(canvas);

		Calendar now = Calendar.getInstance();
		// assertSame checks that the very bitmap object the engine holds is the one drawn.
		assertSame(engine.backgroundBitmap, canvas.background);
		assertTrue(canvas.texts.toString(), canvas.texts.contains(String.valueOf(now.get(Calendar.YEAR))));
		assertTrue(canvas.texts.contains(now.get(Calendar.AM_PM) == Calendar.AM ? "AM" : "PM"));
		assertTrue(canvas.texts.contains(String.valueOf(now.get(Calendar.DAY_OF_MONTH))));
		// Every text drawn, not just one, must carry the saved colour 0xFF00C853.
		for (int color : canvas.colors)
			assertEquals(0xFF00C853, color);
	}

	@Test
	public void redrawsWhileVisibleAndStopsWhenHidden() {
		HomeLauncherService.WallpaperEngine engine = showWallpaper();
		// Idling runs the first frame, which queues the next; the gap to current uptime must be 10
		// ms.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Duration.ofMillis(10), shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime()
				.minusMillis(android.os.SystemClock.uptimeMillis()));
		engine.onVisibilityChanged(false);
		// A zero time means nothing is queued, so hiding removed the pending redraw.
		assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
	}

	@Test
	public void styleIsThePlaceOfTheSavedTheme() {
		// theme1 is at place 3 of SampleGallery (see StoreTest), and count must be 3; image01
		// under the same key gives 2.
		save("pic_id2", R.drawable.theme1);
		assertEquals(3, showWallpaper().count);
		save("pic_id2", R.drawable.image01);
		assertEquals(2, showWallpaper().count);
	}

	@Test
	public void layoutFollowsTheDisplayHeight() {
		HomeLauncherService.WallpaperEngine engine = showWallpaper();
		// 701 and 700 sit either side of a step: 701 gives size 150, 700 gives 105, and 400 gives
		// 70.
		int[] heights = { 701, 700, 400 };
		float[] sizes = { 150f, 105f, 70f };
		for (int i = 0; i < heights.length; i++) {
			// The height is set directly, and each doDraw recomputes the text size from it.
			engine.height = heights[i];
			engine.doDraw(new Recorder());
			assertEquals(sizes[i], engine.textPaint.getTextSize(), 0f);
		}
	}

	@Test
	public void followsTheSurfaceWhenItTurns() {
		HomeLauncherService.WallpaperEngine engine = showWallpaper();
		// A 640 by 360 surface must resize the background to match and give the same text size,
		// 70, as height 400.
		engine.onSurfaceChanged(engine.getSurfaceHolder(), 0, 640, 360);
		assertEquals(640, engine.backgroundBitmap.getWidth());
		assertEquals(360, engine.backgroundBitmap.getHeight());
		engine.doDraw(new Recorder());
		assertEquals(70f, engine.textPaint.getTextSize(), 0f);
	}

	@Test
	public void backgroundIsTheSavedPicture() {
		HomeLauncherService.WallpaperEngine engine = showWallpaper();
		Bitmap start = engine.backgroundBitmap;
		// theme2 saved under pic_id leaves the same background object in place after the next
		// show.
		save("pic_id", R.drawable.theme2);
		engine.onVisibilityChanged(true);
		assertSame(start, engine.backgroundBitmap);

		// image03 must give a new bitmap whose top-left pixel is 0xFF1B5E20 and whose height
		// equals the engine's height.
		save("pic_id", R.drawable.image03);
		engine.onVisibilityChanged(true);
		assertNotSame(start, engine.backgroundBitmap);
		assertEquals(0xFF1B5E20, engine.backgroundBitmap.getPixel(0, 0));
		assertEquals(engine.height, engine.backgroundBitmap.getHeight());
	}
}
