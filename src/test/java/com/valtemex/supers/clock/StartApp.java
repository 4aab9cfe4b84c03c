package com.valtemex.supers.clock;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app in Robolectric, its host here: the home screen, and the live wallpaper as the
 * system starts and shows it. Saves a picture of each under target/ and prints their paths.
 * Not one of the tests: run it with the README's run command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

	@Test
	public void start() throws IOException {
		Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
		View home = launcher.getWindow().getDecorView();
		// Uses the decor view's size after setup; createBitmap throws if either side is 0.
		Bitmap screen = Bitmap.createBitmap(home.getWidth(), home.getHeight(), Bitmap.Config.ARGB_8888);
		// The NATIVE graphics mode above is what makes this draw real pixels.
		home.draw(new Canvas(screen));
		save(screen, "home.png");

		HomeLauncherService.WallpaperEngine engine = HomeLauncherServiceTest.showWallpaper();
		// Sized from the surface the engine was given.
		Bitmap frame = Bitmap.createBitmap(engine.width, engine.height, Bitmap.Config.ARGB_8888);
		engine.doDraw(new Canvas(frame));
		save(frame, "wallpaper.png");
	}

	private static void save(Bitmap bitmap, String name) throws IOException {
		// target/ must exist; FileOutputStream throws FileNotFoundException otherwise.
		File file = new File("target", name).getAbsoluteFile();
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Saved " + file);
	}
}
