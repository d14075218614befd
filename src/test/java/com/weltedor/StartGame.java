/*
 * Sets up the chosen launcher activity. It then repeatedly lets the main looper run three seconds
 * of posted work and, if an explicit start intent was recorded, sets up that activity in place of
 * the last one. When a round starts nothing, the last activity's window is drawn into a bitmap the
 * size of its decor view and saved as a PNG.
 */
package com.weltedor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The host's part: starts one game's launcher (-Dgame=mazead .. mazewd), follows the screens it
 * opens by itself, and writes the last one to target/GAME.png.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w2400dp-h1440dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartGame {

	@Test
	public void start() throws Exception {
		String game = System.getProperty("game", "mazead");
		// Only mazead launches through Splash; every other game launches through
		// ZPocketMazeActivity.
		String launcher = game.equals("mazead") ? "Splash" : "ZPocketMazeActivity";
		Activity activity = Robolectric.setupActivity(
				Class.forName("com.weltedor." + game + "." + launcher).asSubclass(Activity.class));
		for (Intent next; ; ) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
			next = shadowOf(activity).getNextStartedActivity();
			// A null component means an implicit intent, which has no class to build, so the walk
			// stops there too.
			if (next == null || next.getComponent() == null)
				break;
			activity = Robolectric.buildActivity(
					Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
					.setup().get();
		}
		View decor = activity.getWindow().getDecorView();
		// The decor size comes from the qualifiers in the Config annotation, 2400 by 1440 at mdpi.
		Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
		decor.draw(new Canvas(bitmap));
		// The target directory must already exist, or FileOutputStream throws.
		try (FileOutputStream out = new FileOutputStream("target/" + game + ".png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("wrote target/" + game + ".png from " + activity.getClass().getName());
	}
}
