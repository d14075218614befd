/*
 * Helpers shared by the mazeld Robolectric tests: they open a screen after the launcher, advance
 * the paused main looper, send touch events to d-pad views, and work out moves on a maze. The path
 * helpers take cell indices in row-major order (index = x + y * cols). The wall helper reads a
 * cells[x][y] grid where bits 1, 2, 4 and 8 stop moves up, right, down and left, matching the
 * direction codes.
 */
package com.weltedor.mazeld;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import java.time.Duration;

import org.robolectric.Robolectric;

/** Shared steps of the mazeld tests: start the app's way in, idle, press the d-pad. */
final class MazeldSupport {
	/** The launcher first: its menu sets up the sound player and vibrator every screen uses. */
	static <T extends Activity> T start(Class<T> screen) {
		Robolectric.setupActivity(ZPocketMazeActivity.class);
		return Robolectric.setupActivity(screen);
	}

	static void idle(long millis) {
		// Runs every main-looper message that falls due within the given time, so posted moves and
		// timers advance without real waiting.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	static void touch(View button, int action) {
		// Both event times are 0 and the point (5, 5) lies inside the button.
		button.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 5, 5, 0));
	}

	/** Presses and releases a d-pad button, then lets the one-cell move finish. */
	static void tap(View button) {
		touch(button, MotionEvent.ACTION_DOWN);
		touch(button, MotionEvent.ACTION_UP);
		idle(400);
	}

	/** Direction code (1 up, 2 right, 3 down, 4 left) of the step between two cells. */
	static int direction(int from, int to, int cols) {
		// Any larger index that is not the next cell counts as down; for example, with cols 8,
		// from 3 to 11 gives 3.
		return to == from + 1 ? 2 : to == from - 1 ? 4 : to > from ? 3 : 1;
	}

	/** Index k on the path where two steps in the same direction begin. */
	static int straight(int[] path, int cols) {
		int k = 0;
		// The path needs at least three cells and such a pair, or the loop runs past its end and
		// throws ArrayIndexOutOfBoundsException.
		while (direction(path[k], path[k + 1], cols) != direction(path[k + 1], path[k + 2], cols))
			k++;
		return k;
	}

	/** Index k on the path where a step is followed by a step in another direction. */
	static int turn(int[] path, int cols) {
		int k = 0;
		while (direction(path[k], path[k + 1], cols) == direction(path[k + 1], path[k + 2], cols))
			k++;
		return k;
	}

	/** The cell where a held direction stops: the first wall in that direction. */
	static int runEnd(int[][] cells, int cols, int from, int direction) {
		int[] bit = {0, 1, 2, 4, 8};
		int[] step = {0, -cols, 1, cols, -1};
		// For example, with cols 8, from 9 and direction 2, the loop reads cells[1][1] & 2 and
		// moves to 10 while that bit is clear.
		while ((cells[from % cols][from / cols] & bit[direction]) == 0)
			from += step[direction];
		return from;
	}

	/** An open direction out of cell 0 (its top and left sides are border): right or down. */
	static int openFromStart(int walls) {
		// Bit 2 is the right wall, so down is returned only when right is closed.
		return (walls & 2) == 0 ? 2 : 3;
	}
}
