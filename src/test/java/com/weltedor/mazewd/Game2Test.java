/*
 * Plays Game 2, a timed mode, under Robolectric: the launcher opens first, then the game through a
 * kept ActivityController so it can be paused, resumed or rebuilt. Tests edit the MazeView2
 * engine's cells to open a path, press the arrows with Game1Test's touch helper, and move the main
 * looper forward to run the one-second countdown, hint timeouts and the clear sequence. The until
 * helper polls in 10 ms steps for outcomes whose timing depends on animation. Scores saved at
 * time-out are checked through ScreenConfig.rankKey, and settings through
 * ScreenConfig.preferenceKey.
 */
package com.weltedor.mazewd;

import static com.weltedor.mazewd.Game1Test.idle;
import static com.weltedor.mazewd.Game1Test.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.view.MotionEvent;
import android.view.View;

import com.weltedor.widget.ScreenConfig;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Game 2, the time attack, as a player plays it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class Game2Test {

	ActivityController<ZGame2Activity> controller;
	ZGame2Activity activity;
	MazeGameView view;
	MazeView2 engine;

	static SharedPreferences prefs(String name) {
		return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
	}

	/**
	 * Builds a fresh game screen; a test calls this again to see what a new game reads from stored
	 * state.
	 */
	void open() {
		controller = Robolectric.buildActivity(ZGame2Activity.class).setup();
		activity = controller.get();
		view = activity.gameView;
		engine = view.engine;
	}

	@Before
	public void start() {
		Robolectric.setupActivity(ZPocketMazeActivity.class);
		open();
	}

	/** Opens the passage from (x, y) to the right. */
	void openRight(int x, int y) {
		// Clears bit 2 (right) on the cell and bit 8 (left) on its neighbour, so the passage is
		// open from both sides.
		engine.mazeCells[x][y] &= ~2;
		engine.mazeCells[x + 1][y] &= ~8;
	}

	/** Puts the player next to the goal and steps onto it. */
	void reachGoal() {
		int level = engine.level;
		// Sets the player on the cell just left of the goal, the last cell, then opens that single
		// wall.
		view.player.cell = engine.columns * engine.rows - 2;
		openRight(engine.columns - 2, engine.rows - 1);
		touch(view.rightArrow, MotionEvent.ACTION_DOWN);
		touch(view.rightArrow, MotionEvent.ACTION_UP);
		// Waits until the clear sequence has raised the level, not just until the step ends.
		until(() -> engine.level > level);
	}

	static void until(java.util.function.BooleanSupplier done) {
		// Polls for up to 1000 steps of 10 ms, ten seconds of looper time, then fails if the
		// condition never became true.
		for (int t = 0; t < 1000 && !done.getAsBoolean(); t++) idle(10);
		assertTrue(done.getAsBoolean());
	}

	@Test
	public void opensOnLevelOneWithThirtySecondsCountingDown() {
		assertEquals(1, engine.level);
		assertEquals(0, engine.score);
		assertEquals("0", view.scoreLabel.getText().toString());
		assertEquals(8, engine.columns);
		assertEquals(30, engine.countdown);
		assertEquals(30, view.countdownDisplay.value);
		idle(1000);
		// One second of looper time takes one tick off the countdown.
		assertEquals(29, view.countdownDisplay.value);
	}

	@Test
	public void padMovesHoldsAndStops() {
		for (int x = 0; x < 7; x++) openRight(x, 0);
		// Closes the wall below cell 0 from both sides, bit 4 on (0, 0) and bit 1 on (0, 1), so
		// the down press moves nothing.
		engine.mazeCells[0][0] |= 4;
		engine.mazeCells[0][1] |= 1;
		touch(view.bottomArrow, MotionEvent.ACTION_DOWN);
		touch(view.bottomArrow, MotionEvent.ACTION_UP);
		idle(500);
		assertEquals(0, view.player.cell);
		touch(view.rightArrow, MotionEvent.ACTION_DOWN);
		idle(700);
		int held = view.player.cell;
		assertTrue("moved " + held, held >= 2);
		touch(view.rightArrow, MotionEvent.ACTION_UP);
		idle(500);
		int stopped = view.player.cell;
		idle(1000);
		// Once released, the player moves no further.
		assertEquals(stopped, view.player.cell);
	}

	@Test
	public void goalScoresThenPlaysGlowAndFramesThenNextLevel() {
		// Waiting two seconds leaves 28 on the clock, so the goal scores 100 plus 100 for each
		// second left: 2900.
		idle(2000);
		reachGoal();
		assertEquals(100 + 100 * 28, engine.score);
		assertEquals("" + engine.score, view.scoreLabel.getText().toString());
		until(() -> engine.level == 2);
		// Between the goal and the next level the clear sound plays once, the count sound three
		// times and the go sound once.
		assertEquals(1, shadowOf(SoundEffects.pool).getResourcePlaybacks(R.raw.mazewd_clear).size());
		assertEquals(3, shadowOf(SoundEffects.pool).getResourcePlaybacks(R.raw.mazewd_count).size());
		assertEquals(1, shadowOf(SoundEffects.pool).getResourcePlaybacks(R.raw.mazewd_go).size());
		assertEquals(9, engine.columns);
		// Level time is 25 plus 5 per level: 35 at level 2 and 120 at level 19, while level 20
		// jumps to 300.
		assertEquals(35, engine.countdown);
		assertEquals(0, view.player.cell);
		assertEquals(2, view.levelView.value);
		idle(100);
		assertFalse(view.menuPopup.isShowing());
	}

	@Test
	public void timeIsTwentyFivePlusFivePerLevelThenThreeHundredFromTwenty() {
		// Starts at 18 so that one goal reaches level 19.
		engine.level = 18;
		reachGoal();
		assertEquals(19, engine.level);
		assertEquals(120, engine.countdown);
		assertEquals(26, engine.columns);
		reachGoal();
		assertEquals(20, engine.level);
		assertEquals(300, engine.countdown);
		assertEquals(26, engine.columns);
	}

	@Test
	public void hintCostsFiveSecondsShowsThePathForFiveAndIsRefusedUnderTen() {
		view.hintButton.performClick();
		// A hint takes 5 seconds off the clock, 30 down to 25.
		assertEquals(25, engine.countdown);
		assertTrue(engine.showingSolution);
		assertEquals(engine.columns * engine.rows - 1, (int) (Integer) engine.solutionPath.get(engine.solutionPath.size() - 1));
		view.hintButton.performClick();
		// A second hint while the path is showing is refused and costs nothing.
		assertEquals(25, engine.countdown);
		idle(5000);
		assertFalse(engine.showingSolution);
		engine.countdown = 9;
		// With 9 seconds left, below ten, the hint is refused.
		view.hintButton.performClick();
		assertEquals(9, engine.countdown);
		assertFalse(engine.showingSolution);
	}

	@Test
	public void timeOutShowsTimeOverAndTheScoreReachesTheRankFile() {
		engine.score = 4200;
		// 31 seconds runs the 30-second clock out.
		idle(31000);
		assertTrue(engine.stopped);
		assertEquals(View.VISIBLE, view.pulseImage.getVisibility());
		assertTrue(view.menuPopup.isShowing());
		// The score at time-out is stored as Rank0 in the rank file, and a new game screen shows
		// it as the best score.
		assertEquals(4200, prefs(ScreenConfig.rankKey).getInt("Rank0", 0));
		open();
		assertEquals("4200", view.bestScoreLabel.getText().toString());
	}

	@Test
	public void settingsPopupSavesSettingsAndStartsANewGameAfterTimeOut() {
		view.settingsButton.performClick();
		assertTrue(view.settingsPopup.isShowing());
		view.soundToggle.performClick();
		view.vibrationToggle.performClick();
		view.easyToggle.performClick();
		assertFalse(view.settingsPopup.isShowing());
		// Easy speed is stored as 1 and gives 9 steps per cell; hard is stored as 3.
		assertEquals(9, view.player.stepsPerCell);
		SharedPreferences options = prefs(ScreenConfig.preferenceKey);
		assertFalse(options.getBoolean("SOUND", true));
		assertFalse(options.getBoolean("VIBRATION", true));
		assertEquals(1, options.getInt("SPEED", 2));
		view.settingsButton.performClick();
		view.hardToggle.performClick();
		assertEquals(3, options.getInt("SPEED", 2));
		assertTrue(Robolectric.setupActivity(ZOptionActivity.class).panel.speedFastButton.checked);

		view.settingsButton.performClick();
		// Child 0 of the settings layout only closes the popup.
		view.settingsLayout.getChildAt(0).performClick();
		assertFalse(view.settingsPopup.isShowing());

		view.settingsButton.performClick();
		// Child 1 restarts the game with the level-1 time of 30.
		view.settingsLayout.getChildAt(1).performClick();
		assertEquals(30, engine.countdown);
		idle(31000);
		assertTrue(engine.stopped);
		view.settingsButton.performClick();
		// After a time-out, child 1 also restarts the clock and hides the time-over pulse.
		view.settingsLayout.getChildAt(1).performClick();
		idle(1000);
		assertFalse(engine.stopped);
		assertEquals(29, engine.countdown);
		assertEquals(View.INVISIBLE, view.pulseImage.getVisibility());
	}

	@Test
	public void startAsksThenStartsANewGame() {
		idle(3000);
		engine.level = 5;
		view.settingsButton.performClick();
		// Child 7 asks for confirmation first; only the positive button starts the new game at
		// level 1 with 30 seconds.
		view.settingsLayout.getChildAt(7).performClick();
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle(10);
		assertFalse(view.settingsPopup.isShowing());
		assertEquals(1, engine.level);
		assertEquals(30, engine.countdown);
	}

	@Test
	public void newGameStartedDuringTheClearStaysOnLevelOne() {
		idle(2000);
		// Ending the game directly puts the engine in its finished state, as a clear would.
		engine.gameOver();
		assertTrue(engine.finished);
		view.settingsButton.performClick();
		view.settingsLayout.getChildAt(7).performClick();
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle(10);
		assertEquals(30, engine.countdown);
		idle(3000);
		// The pending clear must not raise the level of the new game, and its clock keeps ticking:
		// 30 minus 3 seconds gives 27.
		assertEquals(1, engine.level);
		assertEquals(27, engine.countdown);
	}

	@Test
	public void leavingClosesThePopupFirstThenStopsTimersAndPopups() {
		view.settingsButton.performClick();
		// Back with the settings popup open closes only the popup.
		activity.onBackPressed();
		assertFalse(view.settingsPopup.isShowing());
		assertFalse(activity.isFinishing());
		view.settingsButton.performClick();
		// Pausing closes the popup and removes the pending countdown message, so no time passes
		// while paused.
		controller.pause();
		assertFalse(view.settingsPopup.isShowing());
		assertFalse(engine.countdownHandler.hasMessages(0));
		int left = engine.countdown;
		idle(3000);
		assertEquals(left, engine.countdown);
		controller.resume();
		// After resuming, the countdown ticks again, one second per second.
		idle(1000);
		assertEquals(left - 1, engine.countdown);
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
	}
}
