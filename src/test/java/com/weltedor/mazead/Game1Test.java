/*
 * Drives ZGame1Activity as a player would, sending touch events to the d-pad buttons and clicks to
 * the level, hint and panel buttons. MenuTest.idle then advances the main looper clock so that the
 * board's posted steps and timers run. State is read from fields of board, its mazeView and its
 * player. Wall bits are 1 up, 2 right, 4 down and 8 left, and a cell's index is y * cols + x.
 * Game2Test reuses touch, press, openAllWalls and walk.
 */
package com.weltedor.mazead;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsoluteLayout;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** Game 1 of mazead: free level play with hints and the options panel. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class Game1Test {
	/**
	 * Kept so that a test can pause the activity through its lifecycle.
	 */
	ActivityController<ZGame1Activity> controller;
	ZGame1Activity activity;
	GameBoardLayout board;

	@Before
	public void open() {
		// The main menu activity is set up first, and then the game activity goes through create,
		// start and resume, so board is laid out before any test touches it.
		MenuTest.menu();
		controller = Robolectric.buildActivity(ZGame1Activity.class).setup();
		activity = controller.get();
		board = activity.board;
	}

	/**
	 * Sends one event at (5, 5), inside the view, with down time and event time both 0.
	 */
	static void touch(View button, int action) {
		button.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 5, 5, 0));
	}

	/**
	 * A hold of 0 still taps once; the 400 ms after release lets the step the press began finish
	 * before the caller reads cellIndex.
	 */
	static void press(View button, long holdMs) {
		touch(button, MotionEvent.ACTION_DOWN);
		MenuTest.idle(holdMs);
		touch(button, MotionEvent.ACTION_UP);
		MenuTest.idle(400);
	}

	/** Opens every inner wall of a maze held as cells[x][y]; the border stays closed. */
	static void openAllWalls(int[][] cells, int cols, int rows) {
		// Only border sides stay walled: on an 8 by 8 maze, cell [0][0] gets 1 | 8 = 9, cell
		// [7][7] gets 2 | 4 = 6, and inner cells get 0.
		for (int x = 0; x < cols; x++)
			for (int y = 0; y < rows; y++)
				cells[x][y] = (y == 0 ? 1 : 0) | (x == cols - 1 ? 2 : 0) | (y == rows - 1 ? 4 : 0) | (x == 0 ? 8 : 0);
	}

	/** Presses the d-pad along the cells of a path. */
	static void walk(int[] path, int cols, View up, View right, View down, View left) {
		// Each step is the index difference of two cells: +1 is right, -1 left, +cols down, and
		// anything else up. On 8 columns, going from 1 to 9 is a difference of 8 and presses down.
		for (int i = 1; i < path.length; i++) {
			int step = path[i] - path[i - 1];
			press(step == 1 ? right : step == -1 ? left : step == cols ? down : up, 0);
		}
	}

	void walkToGoal() {
		// The path is solved by the board's own generator from the player's current cell, so it
		// follows the walls of the maze on screen.
		board.mazeView.mazeGenerator.solve(board.player.cellIndex);
		walk(board.mazeView.mazeGenerator.engine.getList(), board.mazeView.mazeCols, board.upButton, board.rightButton, board.downButton, board.leftButton);
	}

	@Test
	public void opensOnLevelOneWithThePlayerTopLeftAndTheGoalBottomRight() {
		assertEquals(1, board.mazeView.level);
		assertEquals(1, board.indicator.value);
		assertEquals(8, board.mazeView.mazeCols);
		assertEquals(8, board.mazeView.mazeRows);
		assertEquals(0, board.player.cellIndex);
		AbsoluteLayout.LayoutParams goal = (AbsoluteLayout.LayoutParams) board.goalView.getLayoutParams();
		// With 8 columns the goal sits on column 7 and row 7, the last cell, 63.
		assertEquals(board.mazeView.offsetX + 35 + 7 * board.mazeView.cellSize, goal.x);
		assertEquals(board.mazeView.offsetY + 25 + 7 * board.mazeView.cellSize, goal.y);
		assertTrue(shadowOf(SoundEffects.soundPool).wasResourcePlayed(R.raw.mazead_start));
	}

	@Test
	public void dpadMovesOneCellThatWayUnlessAWallIsInTheWay() {
		// Goes 0 → 1 → 9 → 8 → 0 around a square; then up and left from cell 0 are stopped by the
		// border.
		openAllWalls(board.mazeView.mazeCells, 8, 8);
		press(board.rightButton, 0);
		assertEquals(1, board.player.cellIndex);
		press(board.downButton, 0);
		assertEquals(9, board.player.cellIndex);
		press(board.leftButton, 0);
		assertEquals(8, board.player.cellIndex);
		press(board.upButton, 0);
		assertEquals(0, board.player.cellIndex);
		press(board.upButton, 0);
		press(board.leftButton, 0);
		assertEquals(0, board.player.cellIndex);
		// The wall is set from both sides, right on (0,0) and left on (1,0), as a generated maze
		// keeps them.
		board.mazeView.mazeCells[0][0] |= 2;
		board.mazeView.mazeCells[1][0] |= 8;
		press(board.rightButton, 0);
		assertEquals(0, board.player.cellIndex);
	}

	@Test
	public void holdingRepeatsTheMoveAndReleasingStopsIt() {
		openAllWalls(board.mazeView.mazeCells, 8, 8);
		// Holding for 700 ms gives at least three cells; the further 1000 ms with the button up
		// shows that no move was left queued.
		press(board.rightButton, 700);
		int reached = board.player.cellIndex;
		assertTrue(reached >= 3);
		MenuTest.idle(1000);
		assertEquals(reached, board.player.cellIndex);
	}

	@Test
	public void aDirectionPressedDuringAMoveIsTakenOnArrivalUnlessItsButtonIsReleased() {
		openAllWalls(board.mazeView.mazeCells, 8, 8);
		// Down is pressed while the step to cell 1 is still running, and right is let go; down is
		// taken on arrival, giving 1 + 8 = 9.
		touch(board.rightButton, MotionEvent.ACTION_DOWN);
		MenuTest.idle(100);
		touch(board.downButton, MotionEvent.ACTION_DOWN);
		touch(board.rightButton, MotionEvent.ACTION_UP);
		MenuTest.idle(1000);
		assertEquals(9, board.player.cellIndex);
		touch(board.downButton, MotionEvent.ACTION_UP);

		// From cell 9, down is pressed and released before the step to 10 ends, so nothing follows
		// and the player stays on 10.
		touch(board.rightButton, MotionEvent.ACTION_DOWN);
		MenuTest.idle(100);
		touch(board.downButton, MotionEvent.ACTION_DOWN);
		touch(board.downButton, MotionEvent.ACTION_UP);
		touch(board.rightButton, MotionEvent.ACTION_UP);
		MenuTest.idle(1000);
		assertEquals(10, board.player.cellIndex);
	}

	@Test
	public void aLevelChangeDuringAMoveStartsThePlayerOnTheFirstCell() {
		openAllWalls(board.mazeView.mazeCells, 8, 8);
		touch(board.rightButton, MotionEvent.ACTION_DOWN);
		MenuTest.idle(100);
		// The 9 by 9 next level starts while right is still held mid-step; its walls are opened so
		// that a leftover move would not be blocked.
		board.topRightButton.performClick();
		openAllWalls(board.mazeView.mazeCells, 9, 9);
		// The x read right after the change is the start position, and it must be unchanged once
		// the old step's time has passed.
		int startX = ((AbsoluteLayout.LayoutParams) board.player.getLayoutParams()).x;
		MenuTest.idle(1000);
		touch(board.rightButton, MotionEvent.ACTION_UP);
		assertEquals(0, board.player.cellIndex);
		assertEquals(startX, ((AbsoluteLayout.LayoutParams) board.player.getLayoutParams()).x);
		press(board.rightButton, 0);
		assertEquals(1, board.player.cellIndex);
	}

	@Test
	public void goalFlashesShowsTheBannerAndTheLevelButtonsChangeTheLevel() {
		walkToGoal();
		assertEquals(63, board.player.cellIndex);
		// At cell 63 the view's state is pinned to 5, and the flash image and top banner must both
		// show.
		assertEquals(5, board.mazeView.state);
		assertEquals(View.VISIBLE, board.flashImage.getVisibility());
		assertTrue(board.topWindow.isShowing());
		assertTrue(shadowOf(SoundEffects.soundPool).wasResourcePlayed(R.raw.mazead_clear));

		// On the next level there are 9 columns, the player is back on cell 0, the state is 2, and
		// the banner and flash are hidden.
		board.topRightButton.performClick();
		MenuTest.idle(100);
		assertEquals(2, board.mazeView.level);
		assertEquals(2, board.indicator.value);
		assertEquals(9, board.mazeView.mazeCols);
		assertEquals(0, board.player.cellIndex);
		assertEquals(2, board.mazeView.state);
		assertFalse(board.topWindow.isShowing());
		assertEquals(View.INVISIBLE, board.flashImage.getVisibility());

		// Two clicks down from level 2 still leave level 1.
		board.topLeftButton.performClick();
		board.topLeftButton.performClick();
		assertEquals(1, board.mazeView.level);
		assertEquals(8, board.mazeView.mazeCols);
	}

	@Test
	public void levelsStayWithinOneTo99AndTheMazeStopsGrowingAt20() {
		// Columns follow level + 7 until they reach 26 at level 19: level 18 goes to 19 with 26
		// columns, and level 20 keeps 26 by 26.
		board.mazeView.level = 18;
		board.topRightButton.performClick();
		assertEquals(26, board.mazeView.mazeCols);
		board.topRightButton.performClick();
		assertEquals(20, board.mazeView.level);
		assertEquals(26, board.mazeView.mazeCols);
		assertEquals(26, board.mazeView.mazeRows);
		// At level 99 the next-level button leaves the level unchanged.
		board.mazeView.level = 99;
		board.topRightButton.performClick();
		assertEquals(99, board.mazeView.level);
		assertEquals(26, board.mazeView.mazeCols);
	}

	@Test
	public void eachHintSlotShowsThePathForFiveSecondsOncePerLevel() {
		openAllWalls(board.mazeView.mazeCells, 8, 8);
		// After one step right, the hint path starts from the player's cell 1, not from 0, and
		// ends at 63.
		press(board.rightButton, 0);
		board.slotOneButton.performClick();
		assertTrue(board.mazeView.showingSolution);
		assertEquals(1, board.mazeView.solution.get(0));
		assertEquals(63, board.mazeView.solution.get(board.mazeView.solution.size() - 1));
		assertEquals(View.INVISIBLE, board.slotOneButton.getVisibility());
		// The second slot is ignored while the first hint is on screen, so it stays visible.
		board.slotTwoButton.performClick();
		assertEquals(View.VISIBLE, board.slotTwoButton.getVisibility());
		MenuTest.idle(5100);
		assertFalse(board.mazeView.showingSolution);
		board.slotTwoButton.performClick();
		assertTrue(board.mazeView.showingSolution);
		assertEquals(View.INVISIBLE, board.slotTwoButton.getVisibility());
		MenuTest.idle(5100);
		// Both slots are offered again on each new level.
		board.topRightButton.performClick();
		assertEquals(View.VISIBLE, board.slotOneButton.getVisibility());
		assertEquals(View.VISIBLE, board.slotTwoButton.getVisibility());
	}

	@Test
	public void optionsPanelSavesSettingsAndItsButtonsClose() {
		// Panel children by index: 0 closes; 1 restarts on level 1 with a new maze; 2 and 3 toggle
		// sound and vibration; 4 sets speed 1 (9 frames a step); 6 sets speed 3 (5 frames); 7
		// closes. A speed choice also closes the panel.
		AbsoluteLayout panel = board.panelLayout;
		board.startButton.performClick();
		assertTrue(board.panelWindow.isShowing());
		panel.getChildAt(0).performClick();
		assertFalse(board.panelWindow.isShowing());

		board.startButton.performClick();
		panel.getChildAt(2).performClick();
		panel.getChildAt(3).performClick();
		assertFalse(board.soundOn);
		// Settings reach the options preferences as they are clicked, not when the panel closes.
		assertFalse(MenuTest.options().getBoolean("SOUND", true));
		assertFalse(MenuTest.options().getBoolean("VIBRATION", true));
		panel.getChildAt(6).performClick();
		assertEquals(5, board.player.stepFrames);
		assertEquals(3, MenuTest.options().getInt("SPEED", 2));
		assertFalse(board.panelWindow.isShowing());
		board.startButton.performClick();
		panel.getChildAt(4).performClick();
		assertEquals(9, board.player.stepFrames);
		assertEquals(1, MenuTest.options().getInt("SPEED", 2));
		// After speed 1 the two speed toggles read easy on and hard off.
		assertEquals(1, board.speedEasyToggle.state);
		assertEquals(0, board.speedHardToggle.state);

		openAllWalls(board.mazeView.mazeCells, 8, 8);
		press(board.rightButton, 0);
		// These are column hashes of the all-open maze; a generated maze has inner walls, so the
		// regenerated one must differ.
		ArrayList<Integer> before = new ArrayList<>();
		for (int[] column : board.mazeView.mazeCells)
			before.add(java.util.Arrays.hashCode(column));
		board.startButton.performClick();
		panel.getChildAt(1).performClick();
		assertFalse(board.panelWindow.isShowing());
		assertEquals(1, board.mazeView.level);
		assertEquals(0, board.player.cellIndex);
		ArrayList<Integer> after = new ArrayList<>();
		for (int[] column : board.mazeView.mazeCells)
			after.add(java.util.Arrays.hashCode(column));
		assertNotEquals(before, after);

		board.startButton.performClick();
		panel.getChildAt(7).performClick();
		assertFalse(board.panelWindow.isShowing());

		// A new options activity reads back what the panel saved.
		OptionsView options = Robolectric.buildActivity(ZOptionActivity.class).setup().get().optionsView;
		assertEquals(0, options.soundButton.state);
		assertEquals(1, options.slowButton.state);
	}

	@Test
	public void backClosesThePanelFirstAndLeavingStopsTheHandlers() {
		board.startButton.performClick();
		activity.onBackPressed();
		assertFalse(board.panelWindow.isShowing());
		assertFalse(activity.isFinishing());

		openAllWalls(board.mazeView.mazeCells, 8, 8);
		touch(board.rightButton, MotionEvent.ACTION_DOWN);
		board.startButton.performClick();
		// Pausing mid-hold clears pending move messages and dismisses both popups.
		controller.pause();
		assertFalse(board.moveController.hasMessages(0));
		assertFalse(board.panelWindow.isShowing());
		assertFalse(board.topWindow.isShowing());
		MenuTest.idle(2000);
		// The step under way ends; the held button moves no further.
		assertEquals(1, board.player.cellIndex);
		// With nothing left open, back finishes the activity.
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
	}
}
