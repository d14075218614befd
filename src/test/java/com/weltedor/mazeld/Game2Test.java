/*
 * Tests the mazeld second game, a timed maze. GameControlView holds the pad, labels, handlers and
 * menu, while MazeView2 holds the level, clock, score, grid and solver. Routes come from the
 * solver's answer, and the shared idle helper moves time, so the clock and handlers advance only
 * as far as each test allows. Scores and settings go to the preference stores named by Settings,
 * and new activities read them back.
 */
package com.weltedor.mazeld;

import static com.weltedor.mazeld.MazeldSupport.idle;
import static com.weltedor.mazeld.MazeldSupport.tap;
import static com.weltedor.mazeld.MazeldSupport.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.MotionEvent;
import android.view.View;

import com.weltedor.mazeengine.Settings;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSoundPool;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class Game2Test {
	ZGame2Activity activity;
	GameControlView game;
	MazeView2 board;

	@Before
	public void open() {
		activity = MazeldSupport.start(ZGame2Activity.class);
		game = activity.gameView;
		board = game.boardView;
	}

	private View pad(int direction) {
		return direction == 1 ? game.upButton : direction == 2 ? game.rightButton
				: direction == 3 ? game.downButton : game.leftButton;
	}

	private int[] solution() {
		board.generator.requestAnswer(game.playerView.cellIndex);
		// Solver path from the player's current cell, as cell indices.
		return board.generator.engine.getList();
	}

	private void walkToGoal() {
		int[] path = solution();
		for (int i = 1; i < path.length; i++)
			tap(pad(MazeldSupport.direction(path[i - 1], path[i], board.cols)));
	}

	private SharedPreferences prefs(String name) {
		// The app's private preference store of that name, the same store the game writes.
		return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
	}

	@Test
	public void opensOnLevelOneWithScoreZeroAndThirtySecondsCountingDown() {
		assertEquals(1, board.level);
		assertEquals(8, board.cols);
		assertEquals("0", game.scoreLabel.getText().toString());
		assertEquals(30, game.timeCounter.value);
		// One second of looper time takes the counter from 30 to 29.
		idle(1000);
		assertEquals(29, game.timeCounter.value);
	}

	@Test
	public void timeIsTwentyFivePlusFiveALevelBelowTwentyThenThreeHundred() {
		// nextLevel raises the level first, then sets 25 seconds plus 5 per level below 20. Level
		// 19 gives 25 + 95 = 120 with 26 columns, and level 20 gives 300 while the columns stay at
		// 26.
		board.level = 18;
		board.nextLevel();
		assertEquals(120, board.timeLeft);
		assertEquals(26, board.cols);
		board.nextLevel();
		assertEquals(300, board.timeLeft);
		assertEquals(26, board.cols);
		assertEquals(20, game.levelBadge.value);
	}

	@Test
	public void padMovesThroughOpeningsHoldsAndStops() {
		// Up and left from cell 0 are walled, so the player stays put.
		tap(game.upButton);
		tap(game.leftButton);
		assertEquals(0, game.playerView.cellIndex);
		int[] path = solution();
		int k = MazeldSupport.straight(path, 8);
		for (int i = 1; i <= k; i++)
			tap(pad(MazeldSupport.direction(path[i - 1], path[i], 8)));
		assertEquals(path[k], game.playerView.cellIndex);
		int direction = MazeldSupport.direction(path[k], path[k + 1], 8);
		touch(pad(direction), MotionEvent.ACTION_DOWN);
		idle(3000);
		// runEnd traces the held run through the board's own grid. Releasing must leave no message
		// 0 on the input handler.
		assertEquals(MazeldSupport.runEnd(board.grid, 8, path[k], direction), game.playerView.cellIndex);
		touch(pad(direction), MotionEvent.ACTION_UP);
		assertFalse(game.inputHandler.hasMessages(0));
	}

	@Test
	public void releasingOneButtonKeepsTheDirectionAnotherButtonQueued() {
		int[] path = solution();
		int k = MazeldSupport.turn(path, 8);
		for (int i = 1; i <= k; i++)
			tap(pad(MazeldSupport.direction(path[i - 1], path[i], 8)));
		View first = pad(MazeldSupport.direction(path[k], path[k + 1], 8));
		touch(first, MotionEvent.ACTION_DOWN);
		// The second direction is pressed while the first is held. Releasing the first leaves the
		// second queued.
		touch(pad(MazeldSupport.direction(path[k + 1], path[k + 2], 8)), MotionEvent.ACTION_DOWN);
		touch(first, MotionEvent.ACTION_UP);
		idle(1000);
		assertEquals(path[k + 2], game.playerView.cellIndex);
	}

	@Test
	public void goalScoresPlaysTheWinAndBlinkChainAndGoesOn() {
		int[] path = solution();
		for (int i = 1; i < path.length - 1; i++)
			tap(pad(MazeldSupport.direction(path[i - 1], path[i], 8)));
		// Stopping the clock before the last step keeps timeLeft fixed, so the score must be
		// exactly 100 for level 1 plus 100 per remaining second.
		board.timerHandler.stop();
		int timeLeft = board.timeLeft;
		tap(pad(MazeldSupport.direction(path[path.length - 2], path[path.length - 1], 8)));
		assertEquals(100 + 100 * timeLeft, board.score);
		assertEquals("" + board.score, game.scoreLabel.getText().toString());
		ShadowSoundPool sounds = shadowOf(SoundEffects.soundPool);
		for (int sound : new int[] {R.raw.mazeld_clear, R.raw.mazeld_transition, R.raw.mazeld_blink, R.raw.mazeld_round_end})
			assertTrue(sounds.wasResourcePlayed(sound));
		// Level 2 has 9 columns and 35 seconds (25 + 5 * 2), puts the player on cell 0 and
		// restarts the clock.
		assertEquals(2, board.level);
		assertEquals(2, game.levelBadge.value);
		assertEquals(9, board.cols);
		assertEquals(35, board.timeLeft);
		assertEquals(0, game.playerView.cellIndex);
		assertTrue(board.timerHandler.hasMessages(0));
	}

	@Test
	public void hintCostsFiveSecondsShowsThePathForFiveAndIsRefusedUnderTen() {
		game.hintButton.performClick();
		// The hint takes 5 of the 30 seconds, and its path ends on 63. A repeat click while it
		// shows costs nothing, the path hides after five seconds, and the hint is refused with 9
		// seconds left.
		assertEquals(25, board.timeLeft);
		assertTrue(board.showingSolution);
		assertEquals(63, board.solution.get(board.solution.size() - 1));
		game.hintButton.performClick();
		assertEquals(25, board.timeLeft);
		idle(5000);
		assertFalse(board.showingSolution);
		board.timeLeft = 9;
		game.hintButton.performClick();
		assertEquals(9, board.timeLeft);
		assertFalse(board.showingSolution);
	}

	@Test
	public void timeOutEndsTheGameAndItsScoreReachesTheRanks() {
		// Reaching the goal first banks a score. Level 2's 35 seconds then run out within 40
		// seconds of looper time.
		walkToGoal();
		int score = board.score;
		idle(40000);
		assertTrue(board.idle);
		assertEquals(View.VISIBLE, game.flashImageE.getVisibility());
		assertTrue(game.adPopup.isShowing());
		// The banked score becomes Rank0. The positive button closes the ad popup and restarts at
		// level 1 with score 0.
		assertEquals(score, prefs(Settings.rankKey).getInt("Rank0", 0));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle(100);
		assertFalse(game.adPopup.isShowing());
		assertEquals(1, board.level);
		assertEquals(0, board.score);
		assertFalse(board.idle);
		// A new game activity shows that score as its best.
		GameControlView next = Robolectric.setupActivity(ZGame2Activity.class).gameView;
		assertEquals("" + score, next.bestScoreView.getText().toString());
	}

	@Test
	public void menuClosesStartsANewGameAfterTimeOutAndSavesSettings() {
		game.openMenuButton.performClick();
		assertTrue(game.menuPopup.isShowing());
		game.menuLayout.getChildAt(0).performClick();
		assertFalse(game.menuPopup.isShowing());
		// Thirty-one seconds outlast level 1's thirty, so the game is over and new game (child 1)
		// is accepted, restoring 30 seconds.
		idle(31000);
		game.openMenuButton.performClick();
		game.menuLayout.getChildAt(1).performClick();
		assertFalse(game.menuPopup.isShowing());
		assertFalse(board.idle);
		assertEquals(30, board.timeLeft);
		game.soundToggle.performClick();
		game.vibrationToggle.performClick();
		// Hard gives 5 steps per cell, child 7 closes the menu, and all three settings are saved
		// and read by a new options screen.
		game.speedHardToggle.performClick();
		assertEquals(5, game.playerView.stepsPerCell);
		game.openMenuButton.performClick();
		game.menuLayout.getChildAt(7).performClick();
		assertFalse(game.menuPopup.isShowing());
		assertFalse(prefs(Settings.optionKey).getBoolean("SOUND", true));
		assertFalse(prefs(Settings.optionKey).getBoolean("VIBRATION", true));
		assertEquals(3, prefs(Settings.optionKey).getInt("SPEED", 2));
		OptionView options = MazeldSupport.start(ZOptionActivity.class).optionView;
		assertFalse(options.vibrationEnabled);
		assertEquals(3, options.speed);
	}

	@Test
	public void leavingClosesTheMenuFirstAndStopsTheTimers() {
		game.openMenuButton.performClick();
		activity.onBackPressed();
		assertFalse(game.menuPopup.isShowing());
		assertFalse(activity.isFinishing());
		// A held pad press and a shown hint give both handlers pending work. onPause closes the
		// menu and clears message 0 from both, and back then finishes.
		touch(pad(MazeldSupport.openFromStart(board.grid[0][0])), MotionEvent.ACTION_DOWN);
		game.hintButton.performClick();
		game.openMenuButton.performClick();
		activity.onPause();
		assertFalse(game.menuPopup.isShowing());
		assertFalse(board.timerHandler.hasMessages(0));
		assertFalse(game.inputHandler.hasMessages(0));
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void aHintShownBeforeAPauseStillEndsAfterIt() {
		// Pausing and resuming right after a hint keeps its five-second end, and a new hint is
		// accepted afterwards.
		game.hintButton.performClick();
		new android.app.Instrumentation().callActivityOnPause(activity);
		new android.app.Instrumentation().callActivityOnResume(activity);
		idle(5000);
		assertFalse(board.showingSolution);
		game.hintButton.performClick();
		assertTrue(board.showingSolution);
	}
}
