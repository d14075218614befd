/*
 * Tests the mazeld first game through its ControlPanel: the pad, the level buttons, three hint
 * buttons and the popup menu. MazeldSupport starts each activity and sends taps, touches and
 * looper time. The solver's answer path, requested from the player's cell, gives each test a route
 * through whichever maze was generated. Direction codes 1, 2 and 3 pick the up, right and down
 * buttons, and any other code picks left. Cells count row by row, so on the 8-column first level
 * cell 8 is right below 0 and cell 63 is the goal corner.
 */
package com.weltedor.mazeld;

import static com.weltedor.mazeld.MazeldSupport.idle;
import static com.weltedor.mazeld.MazeldSupport.tap;
import static com.weltedor.mazeld.MazeldSupport.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsoluteLayout;

import com.weltedor.mazeengine.Settings;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class Game1Test {
	ZGame1Activity activity;
	ControlPanel panel;

	@Before
	public void open() {
		// A new game activity and its panel before every test, so no state carries over between
		// tests.
		activity = MazeldSupport.start(ZGame1Activity.class);
		panel = activity.controlPanel;
	}

	/** The d-pad button of a direction code, by where it sits. */
	private View pad(int direction) {
		return direction == 1 ? panel.upButton : direction == 2 ? panel.rightButton
				: direction == 3 ? panel.downButton : panel.leftButton;
	}

	private int[] solution() {
		// Asks the maze model's solver for the path from the player's current cell and reads it
		// back as a list of cell indices.
		panel.mazeView.model.requestAnswer(panel.playerView.cellIndex);
		return panel.mazeView.model.engine.getList();
	}

	private void walkToGoal() {
		int[] path = solution();
		// One tap per step of the path, with the column count read on each call so the walk fits
		// any level.
		for (int i = 1; i < path.length; i++)
			tap(pad(MazeldSupport.direction(path[i - 1], path[i], panel.mazeView.cols)));
	}

	private int[][] copyOfMaze() {
		// Clones each of the first eight columns, so a later change to the maze can be compared by
		// value rather than through the same arrays.
		int[][] cells = new int[8][];
		for (int x = 0; x < 8; x++)
			cells[x] = panel.mazeView.cells[x].clone();
		return cells;
	}

	@Test
	public void opensOnLevelOneEightByEight() {
		assertEquals(1, panel.mazeView.level);
		assertEquals(8, panel.mazeView.cols);
		assertEquals(8, panel.mazeView.rows);
		assertEquals(1, panel.counterView.value);
		assertEquals(0, panel.playerView.cellIndex);
	}

	@Test
	public void padMovesThroughOpeningsNotWalls() {
		// Up and left from the start corner hit the outer walls and leave the player on cell 0.
		tap(panel.upButton);
		tap(panel.leftButton);
		assertEquals(0, panel.playerView.cellIndex);
		int open = MazeldSupport.openFromStart(panel.mazeView.cells[0][0]);
		tap(pad(open));
		// An opening to the right leads to cell 1, and otherwise the open side is down, to cell 8.
		assertEquals(open == 2 ? 1 : 8, panel.playerView.cellIndex);
	}

	@Test
	public void holdingKeepsMovingAndReleasingStops() {
		int[] path = solution();
		// Taps along the path up to path[k], then holds the direction of the next step. After
		// three seconds the player must be where runEnd puts a run from path[k] that way.
		// Releasing must leave no pending message 0 on the timer handler.
		int k = MazeldSupport.straight(path, 8);
		for (int i = 1; i <= k; i++)
			tap(pad(MazeldSupport.direction(path[i - 1], path[i], 8)));
		int direction = MazeldSupport.direction(path[k], path[k + 1], 8);
		touch(pad(direction), MotionEvent.ACTION_DOWN);
		idle(3000);
		assertEquals(MazeldSupport.runEnd(panel.mazeView.cells, 8, path[k], direction), panel.playerView.cellIndex);
		touch(pad(direction), MotionEvent.ACTION_UP);
		assertFalse(panel.timerHandler.hasMessages(0));
	}

	@Test
	public void aDirectionPressedDuringAMoveIsTakenOnArrival() {
		int[] path = solution();
		View first = pad(MazeldSupport.direction(path[0], path[1], 8));
		// Down then up with no idle starts the first step. The next direction, pressed while that
		// step is still moving, is taken on arrival, so after one second the player is on path[2].
		touch(first, MotionEvent.ACTION_DOWN);
		touch(first, MotionEvent.ACTION_UP);
		touch(pad(MazeldSupport.direction(path[1], path[2], 8)), MotionEvent.ACTION_DOWN);
		idle(1000);
		assertEquals(path[2], panel.playerView.cellIndex);
	}

	@Test
	public void releasingOneButtonKeepsTheDirectionAnotherButtonQueued() {
		int[] path = solution();
		int k = MazeldSupport.turn(path, 8);
		for (int i = 1; i <= k; i++)
			tap(pad(MazeldSupport.direction(path[i - 1], path[i], 8)));
		View first = pad(MazeldSupport.direction(path[k], path[k + 1], 8));
		// Holding the first direction, pressing the second and then releasing the first leaves the
		// second queued, so the player ends on path[k + 2].
		touch(first, MotionEvent.ACTION_DOWN);
		touch(pad(MazeldSupport.direction(path[k + 1], path[k + 2], 8)), MotionEvent.ACTION_DOWN);
		touch(first, MotionEvent.ACTION_UP);
		idle(1000);
		assertEquals(path[k + 2], panel.playerView.cellIndex);
	}

	@Test
	public void aLevelChangeDuringAHeldMoveLeavesThePlayerOnTheNewStart() {
		View held = pad(MazeldSupport.openFromStart(panel.mazeView.cells[0][0]));
		touch(held, MotionEvent.ACTION_DOWN);
		// Sixty milliseconds in, the held move is under way when the level changes.
		idle(60);
		panel.nextLevelButton.performClick();
		// This is the new level's start position. The drawn player must still be there after the
		// interrupted move and the held button have had a second to run.
		int x = panel.playerView.baseX, y = panel.playerView.baseY;
		idle(1000);
		touch(held, MotionEvent.ACTION_UP);
		AbsoluteLayout.LayoutParams at = (AbsoluteLayout.LayoutParams) panel.playerView.getLayoutParams();
		assertEquals(x, at.x);
		assertEquals(y, at.y);
		int open = MazeldSupport.openFromStart(panel.mazeView.cells[0][0]);
		tap(pad(open));
		// Level 2 has 9 columns, so a step down from cell 0 reaches cell 9.
		assertEquals(open == 2 ? 1 : panel.mazeView.cols, panel.playerView.cellIndex);
	}

	@Test
	public void goalShowsLevelClearAndBannerAndNextLevelHidesThem() {
		walkToGoal();
		// Cell 63 is the last cell of the 8 x 8 grid. Reaching it marks the maze busy and shows
		// the clear image and the banner popup until next level hides both.
		assertEquals(63, panel.playerView.cellIndex);
		assertTrue(panel.mazeView.busy);
		assertEquals(View.VISIBLE, panel.levelClearImage.getVisibility());
		assertTrue(panel.popupWindow.isShowing());
		panel.nextLevelButton.performClick();
		idle(100);
		assertFalse(panel.popupWindow.isShowing());
		assertEquals(View.INVISIBLE, panel.levelClearImage.getVisibility());
		assertEquals(2, panel.mazeView.level);
		assertEquals(0, panel.playerView.cellIndex);
	}

	@Test
	public void levelsStayWithinOneToNinetyNineAndSizeStopsGrowingAtTwenty() {
		// Previous at level 1 stays at 1.
		panel.previousLevelButton.performClick();
		assertEquals(1, panel.mazeView.level);
		// From 18, next gives 19 with 26 columns. Two more presses reach 21, but the grid stays 26
		// x 26. Previous then returns to 20, and next at 99 keeps 99.
		panel.mazeView.level = 18;
		panel.nextLevelButton.performClick();
		assertEquals(26, panel.mazeView.cols);
		panel.nextLevelButton.performClick();
		panel.nextLevelButton.performClick();
		assertEquals(21, panel.counterView.value);
		assertEquals(26, panel.mazeView.cols);
		assertEquals(26, panel.mazeView.rows);
		panel.previousLevelButton.performClick();
		assertEquals(20, panel.mazeView.level);
		panel.mazeView.level = 99;
		panel.nextLevelButton.performClick();
		assertEquals(99, panel.mazeView.level);
	}

	@Test
	public void threeOneShotHintsOfFiveSeconds() {
		// Each hint button works once and then hides, and its path runs from cell 0 to 63. While a
		// hint shows, another button's click is ignored and that button stays visible. A hint
		// hides after five seconds, and the next level shows all three buttons again.
		panel.firstHintButton.performClick();
		assertTrue(panel.mazeView.showingSolution);
		assertEquals(View.INVISIBLE, panel.firstHintButton.getVisibility());
		assertEquals(0, panel.mazeView.solutionPath.get(0));
		assertEquals(63, panel.mazeView.solutionPath.get(panel.mazeView.solutionPath.size() - 1));
		panel.secondHintButton.performClick();
		assertEquals(View.VISIBLE, panel.secondHintButton.getVisibility());
		idle(5000);
		assertFalse(panel.mazeView.showingSolution);
		panel.secondHintButton.performClick();
		idle(5000);
		panel.thirdHintButton.performClick();
		assertTrue(panel.mazeView.showingSolution);
		assertEquals(View.INVISIBLE, panel.thirdHintButton.getVisibility());
		panel.nextLevelButton.performClick();
		assertEquals(View.VISIBLE, panel.firstHintButton.getVisibility());
		assertEquals(View.VISIBLE, panel.thirdHintButton.getVisibility());
	}

	@Test
	public void menuClosesResetsAndSavesSettings() {
		panel.showPopupButton.performClick();
		assertTrue(panel.menuWindow.isShowing());
		// Child 0 only closes the menu.
		panel.menuLayout.getChildAt(0).performClick();
		assertFalse(panel.menuWindow.isShowing());
		panel.nextLevelButton.performClick();
		// The player first moves off the start, so the test can show that reset (child 1) returns
		// it to cell 0 on the same level 2 with a maze built anew.
		tap(pad(MazeldSupport.openFromStart(panel.mazeView.cells[0][0])));
		int[][] before = copyOfMaze();
		panel.showPopupButton.performClick();
		panel.menuLayout.getChildAt(1).performClick();
		assertFalse(panel.menuWindow.isShowing());
		assertEquals(2, panel.mazeView.level);
		assertEquals(0, panel.playerView.cellIndex);
		assertNotEquals(java.util.Arrays.deepToString(before), java.util.Arrays.deepToString(copyOfMaze()));
		// Slow speed closes the menu and gives 9 steps per cell. All three settings are saved, and
		// a fresh options screen reads them.
		panel.soundToggle.performClick();
		panel.vibrationToggle.performClick();
		panel.showPopupButton.performClick();
		panel.speedSlowToggle.performClick();
		assertFalse(panel.menuWindow.isShowing());
		assertEquals(9, panel.playerView.stepsPerCell);
		android.content.SharedPreferences prefs = RuntimeEnvironment.getApplication()
				.getSharedPreferences(Settings.optionKey, Context.MODE_PRIVATE);
		assertFalse(prefs.getBoolean("SOUND", true));
		assertFalse(prefs.getBoolean("VIBRATION", true));
		assertEquals(1, prefs.getInt("SPEED", 2));
		OptionView options = MazeldSupport.start(ZOptionActivity.class).optionView;
		assertFalse(options.soundEnabled);
		assertEquals(1, options.speed);
	}

	@Test
	public void gameMenuButtonGoesBackToTheGameSelect() {
		panel.showPopupButton.performClick();
		// The last menu child closes the menu and finishes the game.
		panel.menuLayout.getChildAt(panel.menuLayout.getChildCount() - 1).performClick();
		assertFalse(panel.menuWindow.isShowing());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void leavingClosesTheMenuFirstAndStopsTheHandlers() {
		panel.showPopupButton.performClick();
		activity.onBackPressed();
		assertFalse(panel.menuWindow.isShowing());
		assertFalse(activity.isFinishing());
		// A held pad press keeps message 0 on the timer handler. onPause must clear it and close
		// the menu, and back then finishes.
		touch(pad(MazeldSupport.openFromStart(panel.mazeView.cells[0][0])), MotionEvent.ACTION_DOWN);
		panel.showPopupButton.performClick();
		assertTrue(panel.timerHandler.hasMessages(0));
		activity.onPause();
		assertFalse(panel.menuWindow.isShowing());
		assertFalse(panel.timerHandler.hasMessages(0));
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void aHintShownBeforeAPauseStillEndsAfterIt() {
		// Pausing and resuming right after a hint keeps its five-second end, and another hint is
		// accepted afterwards.
		panel.firstHintButton.performClick();
		new android.app.Instrumentation().callActivityOnPause(activity);
		new android.app.Instrumentation().callActivityOnResume(activity);
		idle(5000);
		assertFalse(panel.mazeView.showingSolution);
		panel.secondHintButton.performClick();
		assertTrue(panel.mazeView.showingSolution);
	}
}
