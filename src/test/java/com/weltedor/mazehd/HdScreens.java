/*
 * Helpers that reach each screen the way a user does. They start the launcher, click a button,
 * take the intent it fired and build that activity fully set up. They also feed touches and
 * hand-walled mazes to a game. game chains these steps through the launcher, the mode select and
 * the chosen game.
 */
package com.weltedor.mazehd;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.time.Duration;

import org.robolectric.Robolectric;

/** The way in for the tests: the launcher, the buttons that open the next screen, the pad. */
abstract class HdScreens {

	static void idle(long ms) {
		// Runs every main-looper task that falls due within the given milliseconds and moves the
		// clock ahead by that much.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	static ZPocketMazeActivity launcher() {
		return Robolectric.buildActivity(ZPocketMazeActivity.class).setup().get();
	}

	/** Clicks a button of one screen and starts the screen it asks for. */
	static <T extends Activity> T open(Activity from, View button, Class<T> type) {
		button.performClick();
		Intent next = shadowOf(from).getNextStartedActivity();
		// Fails the test at once if the click started no activity.
		assertNotNull(next);
		return Robolectric.buildActivity(type, next).setup().get();
	}

	/** The view an activity shows (its setContentView). */
	static View content(Activity activity) {
		return ((android.view.ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
	}

	/** The mode select, opened with the main menu's Level button. */
	static MainMenuLayout modes() {
		ZPocketMazeActivity menu = launcher();
		return (MainMenuLayout) content(open(menu, menu.menu.levelButton, ZLevelActivity.class));
	}

	/** Game 1 or 2, opened from the mode select (children: exit, game 1, game 2). */
	static <T extends Activity> T game(int number, Class<T> type) {
		MainMenuLayout modes = modes();
		// The number is a child index of the mode-select layout: 1 for game 1, 2 for game 2, and 0
		// is exit.
		return open(modes.activity, modes.layout.getChildAt(number), type);
	}

	/** A touch on a button, given to its layout as the screen gives it. */
	static void touch(View button, int action) {
		// The event is dispatched to the parent so its touch handling finds the button by
		// position. The point is 10 px inside the button's top-left corner.
		long now = SystemClock.uptimeMillis();
		((View) button.getParent()).dispatchTouchEvent(
				MotionEvent.obtain(now, now, action, button.getLeft() + 10, button.getTop() + 10, 0));
	}

	/** Closes every cell of a maze, then opens a corridor along row 0 from column 0 to last. */
	static void corridor(int[][] walls, int last) {
		// 15 sets all four low bits, closing every side. Each step then clears bit 2 of column x
		// and bit 8 of column x + 1 in row 0, opening the side those two cells share.
		for (int[] column : walls)
			java.util.Arrays.fill(column, 15);
		for (int x = 0; x < last; x++) {
			walls[x][0] &= ~2;
			walls[x + 1][0] &= ~8;
		}
	}
}
