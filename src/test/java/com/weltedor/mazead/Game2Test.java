/*
 * Drives ZGame2Activity through its overlay and the MazeView2 it holds; the grid in maze.maze is
 * laid out as in Game1Test, so that test's helpers apply. Level 1 gives 30 seconds, levels 2 and
 * 19 give 25 + 5 × level (35 and 120), and level 20 gives 300. Reaching the goal adds 100 × level
 * plus 100 × seconds left, and a time-out puts the score into the top ten.
 */
package com.weltedor.mazead;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.view.MotionEvent;
import android.view.View;

import com.weltedor.maze.ui.GameConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/** Game 2 of mazead: time attack with score and the rank top ten. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class Game2Test {
	ActivityController<ZGame2Activity> controller;
	ZGame2Activity activity;
	MazeOverlayView game;
	MazeView2 maze;

	@Before
	public void open() {
		MenuTest.menu();
		start();
	}

	/**
	 * Also called mid-test to open a fresh game that reads the saved ranks.
	 */
	void start() {
		controller = Robolectric.buildActivity(ZGame2Activity.class).setup();
		activity = controller.get();
		game = activity.overlay;
		maze = game.mazeView;
	}

	/**
	 * Ranks are stored under GameConfig.rankKey as Rank0 to Rank9, best first; mode 0 is
	 * MODE_PRIVATE.
	 */
	static SharedPreferences ranks() {
		return RuntimeEnvironment.getApplication().getSharedPreferences(GameConfig.rankKey, 0);
	}

	@Test
	public void opensOnLevelOneWithThirtySecondsCountingDown() {
		assertEquals(1, maze.level);
		assertEquals(1, game.levelDisplay.value);
		assertEquals(0, maze.score);
		assertEquals("0", game.scoreView.getText().toString());
		assertEquals(8, maze.mazeCols);
		assertEquals(0, game.player.cellIndex);
		assertEquals(30, game.timeCounter.value);
		MenuTest.idle(1000);
		assertEquals(29, game.timeCounter.value);
		// Four seconds in, both the field and its display read 26.
		MenuTest.idle(3000);
		assertEquals(26, maze.countdown);
		assertEquals(26, game.timeCounter.value);
	}

	@Test
	public void dpadMovesAsInGameOne() {
		Game1Test.openAllWalls(maze.maze, 8, 8);
		Game1Test.press(game.rightButton, 0);
		Game1Test.press(game.downButton, 0);
		assertEquals(9, game.player.cellIndex);
		Game1Test.press(game.leftButton, 0);
		Game1Test.press(game.upButton, 0);
		assertEquals(0, game.player.cellIndex);
		// Only cell 0's down bit is set, and that alone stops the move down.
		maze.maze[0][0] |= 4;
		Game1Test.press(game.downButton, 0);
		assertEquals(0, game.player.cellIndex);
		Game1Test.press(game.rightButton, 700);
		int reached = game.player.cellIndex;
		assertTrue(reached >= 3);
		MenuTest.idle(1000);
		assertEquals(reached, game.player.cellIndex);
	}

	@Test
	public void theGoalAddsToTheScoreThenTheNextLevelStarts() {
		// The path runs from cell 0 to cell 63 on the 8 by 8 maze; every step but the last is
		// walked first.
		maze.generator.solve(0);
		int[] path = maze.generator.engine.getList();
		View[] pad = {game.upButton, game.rightButton, game.downButton, game.leftButton};
		Game1Test.walk(java.util.Arrays.copyOf(path, path.length - 1), 8, pad[0], pad[1], pad[2], pad[3]);
		// Just after a tick, so that the last step ends before the next one.
		for (int tick = maze.countdown; maze.countdown == tick; )
			MenuTest.idle(10);
		int left = maze.countdown;
		// The last two cells of the path make the final step; with, say, 20 seconds left, the
		// score becomes 100 + 2000 = 2100.
		Game1Test.walk(java.util.Arrays.copyOfRange(path, path.length - 2, path.length), 8, pad[0], pad[1], pad[2], pad[3]);
		assertEquals(100 * 1 + 100 * left, maze.score);
		assertEquals("" + maze.score, game.scoreView.getText().toString());
		assertTrue(shadowOf(SoundEffects.soundPool).wasResourcePlayed(R.raw.mazead_clear));
		assertTrue(shadowOf(SoundEffects.soundPool).wasResourcePlayed(R.raw.mazead_next));
		assertTrue(shadowOf(SoundEffects.soundPool).wasResourcePlayed(R.raw.mazead_level_up));
		// The restart animation on frame3View, the new level's 35 seconds and its first tick show
		// that the next level is running.
		assertEquals(game.restartAnim, game.frame3View.getAnimation());
		assertEquals(2, maze.level);
		assertEquals(2, game.levelDisplay.value);
		assertEquals(9, maze.mazeCols);
		assertEquals(0, game.player.cellIndex);
		assertFalse(maze.finished);
		assertEquals(35, maze.countdown);
		MenuTest.idle(1000);
		assertEquals(34, maze.countdown);
	}

	@Test
	public void scoreAndTimeFollowTheLevel() {
		maze.level = 18;
		maze.countdown = 40;
		// 18 × 100 + 40 × 100 = 5800; the 3000 ms covers the wait before level 19 starts with 25 +
		// 5 × 19 = 120 seconds.
		maze.finishLevel();
		assertEquals(100 * 18 + 100 * 40, maze.score);
		MenuTest.idle(3000);
		assertEquals(19, maze.level);
		assertEquals(25 + 5 * 19, maze.countdown);
		assertEquals(26, maze.mazeCols);
		int before = maze.score;
		maze.countdown = 7;
		// Adds 1900 + 700 = 2600 to the earlier score.
		maze.finishLevel();
		assertEquals(before + 100 * 19 + 100 * 7, maze.score);
		MenuTest.idle(3000);
		assertEquals(20, maze.level);
		assertEquals(300, maze.countdown);
		assertEquals(26, maze.mazeCols);
		// At level 99, finishing a level does not go past 99.
		maze.level = 99;
		maze.finishLevel();
		MenuTest.idle(3000);
		assertEquals(99, maze.level);
	}

	@Test
	public void theHintCostsFiveSecondsAndShowsThePathForFive() {
		game.hintButton.performClick();
		// The cost is taken at once, 30 - 5 = 25, and the counter shows it too.
		assertEquals(25, maze.countdown);
		assertEquals(25, game.timeCounter.value);
		assertTrue(maze.showingPath);
		assertEquals(0, maze.path.get(0));
		assertEquals(63, maze.path.get(maze.path.size() - 1));
		// A second click while the path shows costs nothing.
		game.hintButton.performClick();
		assertEquals(25, maze.countdown);
		MenuTest.idle(5000);
		assertFalse(maze.showingPath);
		// The five seconds of display also tick down, from 25 to 20; the next hint costs another
		// 5.
		assertEquals(20, maze.countdown);
		game.hintButton.performClick();
		assertEquals(15, maze.countdown);
	}

	@Test
	public void theHintIsRefusedUnderTenSeconds() {
		// At 9 seconds the hint is refused and stays available.
		maze.countdown = 9;
		game.hintButton.performClick();
		assertEquals(9, maze.countdown);
		assertFalse(maze.showingPath);
		assertTrue(game.hintAvailable);
	}

	@Test
	public void timeOutPutsTheScoreIntoTheTopTenAndShowsTheBestOnTheNextGame() {
		SharedPreferences.Editor seed = ranks().edit();
		// Seeds the ten slots with 1000 down to 100 in steps of 100.
		for (int i = 0; i < 10; i++)
			seed.putInt("Rank" + i, 1000 - 100 * i);
		seed.commit();
		maze.score = 750;
		// 30500 ms lets the 30-second countdown run out.
		MenuTest.idle(30500);
		assertTrue(maze.ready);
		assertEquals(View.VISIBLE, game.flashView.getVisibility());
		assertTrue(game.adPopup.isShowing());
		// 750 goes in after 800, everything below it moves down one, and 100 falls off; no
		// eleventh key is written.
		int[] expected = {1000, 900, 800, 750, 700, 600, 500, 400, 300, 200};
		for (int i = 0; i < 10; i++)
			assertEquals(expected[i], ranks().getInt("Rank" + i, -1));
		assertFalse(ranks().contains("Rank10"));

		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		// The dialog's positive button starts a new game from zero.
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		MenuTest.idle(10);
		assertFalse(maze.ready);
		assertEquals(0, maze.score);
		assertEquals(30, maze.countdown);

		// A second time-out with 5000 takes first place and pushes 1000 to second, and a new game
		// then shows 5000 as the best.
		maze.score = 5000;
		maze.countdown = 1;
		MenuTest.idle(1100);
		assertEquals(5000, ranks().getInt("Rank0", 0));
		assertEquals(1000, ranks().getInt("Rank1", 0));
		start();
		assertEquals("5000", game.bestScoreView.getText().toString());
	}

	@Test
	public void theMenuClosesStartsANewGameAfterATimeOutSavesAndShowsTheScores() {
		// Menu children by index: 0 and 1 close, with 1 playing the cancel sound; 2 and 3 toggle
		// sound and vibration; 4 and 5 set speed 1 and 2 and close; 7 opens the rank screen; after
		// a time-out, 1 starts a new game.
		View[] menu = new View[8];
		for (int i = 0; i < 8; i++)
			menu[i] = game.menuLayout.getChildAt(i);
		game.menuButton.performClick();
		assertTrue(game.menuPopup.isShowing());
		menu[0].performClick();
		assertFalse(game.menuPopup.isShowing());
		game.menuButton.performClick();
		menu[1].performClick();
		assertFalse(game.menuPopup.isShowing());
		assertTrue(shadowOf(SoundEffects.soundPool).wasResourcePlayed(R.raw.mazead_cancel));
		// The countdown keeps running once the menu is closed: 30 to 29 in one second.
		MenuTest.idle(1000);
		assertEquals(29, maze.countdown);

		game.menuButton.performClick();
		menu[2].performClick();
		menu[3].performClick();
		assertFalse(MenuTest.options().getBoolean("SOUND", true));
		assertFalse(MenuTest.options().getBoolean("VIBRATION", true));
		assertEquals(0, game.soundToggle.state);
		menu[4].performClick();
		assertEquals(9, game.player.stepFrames);
		assertEquals(1, MenuTest.options().getInt("SPEED", 2));
		assertFalse(game.menuPopup.isShowing());
		game.menuButton.performClick();
		menu[5].performClick();
		assertEquals(7, game.player.stepFrames);
		// The default here is 0, so the check fails if nothing was saved.
		assertEquals(2, MenuTest.options().getInt("SPEED", 0));

		game.menuButton.performClick();
		menu[7].performClick();
		MenuTest.follow(activity, ZRankActivity.class);

		// Forces a time-out within 1100 ms, after which child 1 restarts the game from level 1.
		maze.countdown = 1;
		MenuTest.idle(1100);
		assertTrue(maze.ready);
		game.menuButton.performClick();
		menu[1].performClick();
		assertFalse(maze.ready);
		assertEquals(1, maze.level);
		assertEquals(30, maze.countdown);
	}

	@Test
	public void backClosesTheMenuFirstAndLeavingStopsTheTimers() {
		game.menuButton.performClick();
		activity.onBackPressed();
		assertFalse(game.menuPopup.isShowing());
		assertFalse(activity.isFinishing());

		game.hintButton.performClick();
		game.rightButton.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
		game.menuButton.performClick();
		// Pausing with a hint showing, a button held and the menu open must close both popups,
		// clear pending moves and freeze the countdown for the next 3000 ms.
		controller.pause();
		assertFalse(game.menuPopup.isShowing());
		assertFalse(game.adPopup.isShowing());
		assertFalse(game.moveController.hasMessages(0));
		int left = maze.countdown;
		MenuTest.idle(3000);
		assertEquals(left, maze.countdown);
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
	}
}
