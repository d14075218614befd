/*
 * Plays Game 1 under Robolectric on an 800x480 landscape screen, opening the launcher first and
 * then the game through a kept ActivityController so a test can pause it. Tests reach into the
 * overlay's MazeView and rewrite its wall grid so each move lands on a known outcome. After that
 * they drive the d-pad with touch events and advance the main looper to let moves, timers and
 * popups run. Cells are row-major indices (x + y * cols), and grid[x][y] uses bits 1, 2, 4 and 8
 * for walls up, right, down and left.
 */
package com.weltedor.mazewd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.weltedor.widget.ScreenConfig;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** Game 1 as a player plays it, entered from the mode select after the launcher. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class Game1Test {

	/**
	 * Kept from setup so a test can pause the activity.
	 */
	ActivityController<ZGame1Activity> controller;
	ZGame1Activity activity;
	GameOverlay overlay;
	MazeView maze;

	static void idle(long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	static void touch(View button, int action) {
		// Down and event time are both the current uptime, and the point (10, 10) lies inside the
		// button.
		long now = SystemClock.uptimeMillis();
		button.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 10, 10, 0));
	}

	@Before
	public void open() {
		// The launcher runs first so that shared sound and vibration setup exists before the game
		// starts.
		Robolectric.setupActivity(ZPocketMazeActivity.class);
		controller = Robolectric.buildActivity(ZGame1Activity.class).setup();
		activity = controller.get();
		overlay = activity.overlay;
		maze = overlay.mazeView;
		// Lets the work the game posts at start-up run before any test touches it.
		idle(100);
	}

	/** Opens a passage from cell (x, y) in direction dir (1 up, 2 right, 3 down, 4 left), or closes it. */
	void wall(int x, int y, int dir, boolean closed) {
		// Index dir picks the neighbour offset and the wall bit on this cell; back is the bit for
		// the same wall seen from the neighbour. For example, dir 2 from (0, 0) sets bit 2 on (0,
		// 0) and bit 8 on (1, 0).
		int[] dx = {0, 0, 1, 0, -1}, dy = {0, -1, 0, 1, 0}, bit = {0, 1, 2, 4, 8}, back = {0, 4, 8, 1, 2};
		int nx = x + dx[dir], ny = y + dy[dir];
		// Both cells are changed so the wall reads the same from either side; the neighbour must
		// lie inside the grid.
		if (closed) {
			maze.grid[x][y] |= bit[dir];
			maze.grid[nx][ny] |= back[dir];
		} else {
			maze.grid[x][y] &= ~bit[dir];
			maze.grid[nx][ny] &= ~back[dir];
		}
	}

	@Test
	public void opensOnLevelOneEightSquareWithPlayerAtStart() {
		assertEquals(1, maze.level);
		// The timer view shows the level number here, and at level 99 it shows 99.
		assertEquals(1, overlay.timerView.value);
		assertEquals(8, maze.cols);
		assertEquals(8, maze.rows);
		assertEquals(0, overlay.player.cell);
		// State 2 is the value the maze holds at level start, and it holds it again after moving
		// to the next level.
		assertEquals(2, maze.state);
	}

	@Test
	public void padMovesOneCellAPressAndWallsBlock() {
		// Closing the right side of cell 0 makes the press a no-op.
		wall(0, 0, 2, true);
		touch(overlay.rightButton, MotionEvent.ACTION_DOWN);
		touch(overlay.rightButton, MotionEvent.ACTION_UP);
		idle(1000);
		assertEquals(0, overlay.player.cell);

		wall(0, 0, 2, false);
		// The wall after cell 1 keeps a single press from being mistaken for a run; the result
		// must be exactly one cell.
		wall(1, 0, 2, true);
		touch(overlay.rightButton, MotionEvent.ACTION_DOWN);
		touch(overlay.rightButton, MotionEvent.ACTION_UP);
		idle(1000);
		assertEquals(1, overlay.player.cell);

		wall(1, 0, 3, false);
		touch(overlay.downButton, MotionEvent.ACTION_DOWN);
		touch(overlay.downButton, MotionEvent.ACTION_UP);
		idle(1000);
		// Down adds one row: 1 + 8 = 9 on the 8-column first level.
		assertEquals(1 + maze.cols, overlay.player.cell);
	}

	@Test
	public void holdingKeepsMovingAndReleaseStops() {
		// Opens the whole top row so a held right press has seven cells to cross.
		for (int x = 0; x < 7; x++) wall(x, 0, 2, false);
		touch(overlay.rightButton, MotionEvent.ACTION_DOWN);
		idle(700);
		int held = overlay.player.cell;
		assertTrue("moved " + held, held >= 2);
		touch(overlay.rightButton, MotionEvent.ACTION_UP);
		idle(1000);
		int stopped = overlay.player.cell;
		// Release may let the move in progress finish, so at most one more cell is added; the
		// second wait checks that nothing moves after that.
		assertTrue(stopped <= held + 1);
		idle(1000);
		assertEquals(stopped, overlay.player.cell);
	}

	@Test
	public void directionPressedDuringAMoveRunsOnArrival() {
		wall(0, 0, 2, false);
		wall(1, 0, 2, true);
		wall(1, 0, 3, false);
		touch(overlay.rightButton, MotionEvent.ACTION_DOWN);
		touch(overlay.rightButton, MotionEvent.ACTION_UP);
		// Down is pressed while the right move is still running; it is kept and run when the
		// player reaches cell 1, ending at 1 + cols.
		touch(overlay.downButton, MotionEvent.ACTION_DOWN);
		idle(1000);
		assertEquals(1 + maze.cols, overlay.player.cell);
		touch(overlay.downButton, MotionEvent.ACTION_UP);
	}

	@Test
	public void nextLevelDuringAMoveStartsStillOnTheFirstCell() {
		wall(0, 0, 2, false);
		touch(overlay.rightButton, MotionEvent.ACTION_DOWN);
		// The level changes while the right move is in flight; the move must not carry over into
		// the new maze, even with the new start opened rightward and downward.
		overlay.nextLevelButton.performClick();
		wall(0, 0, 3, false);
		idle(1000);
		touch(overlay.rightButton, MotionEvent.ACTION_UP);
		assertEquals(0, overlay.player.cell);
		android.widget.AbsoluteLayout.LayoutParams at = (android.widget.AbsoluteLayout.LayoutParams) overlay.player.getLayoutParams();
		// The view is back at its base x, not left partway through the old move.
		assertEquals(overlay.player.baseX, at.x);
		wall(0, 0, 2, false);
		touch(overlay.rightButton, MotionEvent.ACTION_DOWN);
		touch(overlay.rightButton, MotionEvent.ACTION_UP);
		idle(1000);
		assertEquals(1, overlay.player.cell);
	}

	@Test
	public void goalShowsFlashAndBannerThenNextLevelBringsNewMaze() {
		// Puts the player one cell left of the goal, the last cell; on 8x8 this is 62, which steps
		// to 63.
		overlay.player.cell = maze.cols * maze.rows - 2;
		wall(maze.cols - 2, maze.rows - 1, 2, false);
		touch(overlay.rightButton, MotionEvent.ACTION_DOWN);
		touch(overlay.rightButton, MotionEvent.ACTION_UP);
		idle(1000);
		// Reaching the goal sets state 5 and busy, shows the flash, hides the player and opens the
		// ad popup.
		assertEquals(5, maze.state);
		assertTrue(maze.busy);
		assertEquals(View.VISIBLE, overlay.flashImage.getVisibility());
		assertEquals(View.INVISIBLE, overlay.player.getVisibility());
		assertTrue(overlay.adPopup.isShowing());

		overlay.nextLevelButton.performClick();
		idle(100);
		assertEquals(2, maze.level);
		// Width grows by one per level: level 2 has 9 columns, level 19 has 26, and level 20 stays
		// at 26.
		assertEquals(9, maze.cols);
		assertEquals(0, overlay.player.cell);
		assertEquals(2, maze.state);
		assertFalse(overlay.adPopup.isShowing());
		assertEquals(View.INVISIBLE, overlay.flashImage.getVisibility());
	}

	@Test
	public void levelsStayWithinOneAndNinetyNineAndSizeStopsGrowingAtTwenty() {
		// Going back from level 1 stays on 1.
		overlay.previousLevelButton.performClick();
		assertEquals(1, maze.level);
		for (int i = 1; i < 19; i++) overlay.nextLevelButton.performClick();
		assertEquals(19, maze.level);
		assertEquals(26, maze.cols);
		overlay.nextLevelButton.performClick();
		assertEquals(20, maze.level);
		assertEquals(26, maze.cols);
		// These 85 clicks would reach 105 without the cap; the level stops at 99.
		for (int i = 20; i < 105; i++) overlay.nextLevelButton.performClick();
		assertEquals(99, maze.level);
		assertEquals(99, overlay.timerView.value);
		overlay.previousLevelButton.performClick();
		assertEquals(98, maze.level);
	}

	@Test
	public void eachSolutionButtonShowsThePathOnceForFiveSeconds() {
		overlay.leftHintButton.performClick();
		assertTrue(maze.showSolution);
		assertEquals(View.INVISIBLE, overlay.leftHintButton.getVisibility());
		// The solution path runs from cell 0 to the last cell.
		assertEquals(0, (int) (Integer) maze.solutionCells.get(0));
		assertEquals(maze.cols * maze.rows - 1, (int) (Integer) maze.solutionCells.get(maze.solutionCells.size() - 1));
		overlay.middleHintButton.performClick();
		// While a solution is already showing, a second hint button is ignored and stays visible
		// for later.
		assertEquals(View.VISIBLE, overlay.middleHintButton.getVisibility());
		idle(5000);
		assertFalse(maze.showSolution);
		overlay.middleHintButton.performClick();
		assertTrue(maze.showSolution);
		idle(5000);
		overlay.rightHintButton.performClick();
		assertTrue(maze.showSolution);
		idle(5000);
		assertFalse(maze.showSolution);
		// After all three have been used once, all are hidden until the next level brings them
		// back.
		assertEquals(View.INVISIBLE, overlay.leftHintButton.getVisibility());
		assertEquals(View.INVISIBLE, overlay.middleHintButton.getVisibility());
		assertEquals(View.INVISIBLE, overlay.rightHintButton.getVisibility());

		overlay.nextLevelButton.performClick();
		assertEquals(View.VISIBLE, overlay.leftHintButton.getVisibility());
	}

	@Test
	public void settingsPopupSavesSettingsAndRestartsTheLevel() {
		overlay.settingsButton.performClick();
		assertTrue(overlay.settingsPopup.isShowing());
		overlay.soundToggle.performClick();
		overlay.vibrationToggle.performClick();
		overlay.hardToggle.performClick();
		// After the three toggles the popup is closed and hard speed is applied as 5 steps per
		// cell.
		assertFalse(overlay.settingsPopup.isShowing());
		assertEquals(5, overlay.player.stepsPerCell);
		android.content.SharedPreferences prefs = RuntimeEnvironment.getApplication()
				.getSharedPreferences(ScreenConfig.preferenceKey, Context.MODE_PRIVATE);
		assertFalse(prefs.getBoolean("SOUND", true));
		assertFalse(prefs.getBoolean("VIBRATION", true));
		assertEquals(3, prefs.getInt("SPEED", 2));
		// A new options screen reads the same preference file, so it shows sound off and fast
		// speed.
		ZOptionActivity options = Robolectric.setupActivity(ZOptionActivity.class);
		assertFalse(options.panel.soundButton.checked);
		assertTrue(options.panel.speedFastButton.checked);

		overlay.settingsButton.performClick();
		// Child 0 of the popup's layout only closes it.
		overlay.controlLayout.getChildAt(0).performClick();
		assertFalse(overlay.settingsPopup.isShowing());

		overlay.nextLevelButton.performClick();
		overlay.settingsButton.performClick();
		int[][] before = new int[8][];
		// Snapshots the first eight columns of the level-2 grid, which has nine.
		for (int i = 0; i < 8; i++) before[i] = maze.grid[i].clone();
		overlay.controlLayout.getChildAt(1).performClick();
		assertFalse(overlay.settingsPopup.isShowing());
		assertEquals(2, maze.level);
		// Child 1 rebuilds the maze at the same level, so the stored walls differ from the
		// snapshot.
		assertFalse(java.util.Arrays.deepEquals(before, java.util.Arrays.copyOf(maze.grid, 8)));

		overlay.settingsButton.performClick();
		// Child 7 leaves the game.
		overlay.controlLayout.getChildAt(7).performClick();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void leavingClosesThePopupFirstThenStopsTimersAndPopups() {
		overlay.settingsButton.performClick();
		// Back with the settings popup open closes only the popup.
		activity.onBackPressed();
		assertFalse(overlay.settingsPopup.isShowing());
		assertFalse(activity.isFinishing());
		touch(overlay.rightButton, MotionEvent.ACTION_DOWN);
		overlay.settingsButton.performClick();
		// Pausing while a direction is held and the popup is open must close the popup and clear
		// pending move messages.
		controller.pause();
		assertFalse(overlay.settingsPopup.isShowing());
		assertFalse(overlay.moveTracker.hasMessages(0));
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
	}
}
