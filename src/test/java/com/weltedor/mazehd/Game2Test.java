/*
 * Drives the mazehd second game through its real screens and checks its countdown, pad movement,
 * scoring, level growth, hints, time-out ranking, menu actions and pause handling. Each test
 * reaches the game from the launcher and mode select through HdScreens.game. The main looper stays
 * paused, so timers and animations run only as far as each idle call allows. Ranks and settings go
 * to the preference stores named by Config, and later screens and new game activities read them
 * back.
 */
package com.weltedor.mazehd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.view.MotionEvent;
import android.view.View;

import com.weltedor.mazeview.Config;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSoundPool;

/**
 * A landscape 800 x 480 dp screen at mdpi, so layout sizes in pixels match dp.
 */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class Game2Test extends HdScreens {

	@Test
	public void opensOnLevelOneWithThirtySecondsCountingDown() {
		GameLayout game = game(2, ZGame2Activity.class).game;
		assertEquals(1, game.gameView.level);
		assertEquals(1, game.levelIndicator.value);
		assertEquals(0, game.gameView.score);
		assertEquals("0", game.scoreLabel.getText().toString());
		assertEquals(30, game.gameView.timeLeft);
		// Three seconds of looper time take the 30-second count to 27, and the on-screen timer
		// must follow the field.
		idle(3000);
		assertEquals(27, game.gameView.timeLeft);
		assertEquals(27, game.timeDisplay.value);
	}

	@Test
	public void padMovesThroughOpeningsOnlyAndHoldsUntilReleased() {
		GameLayout game = game(2, ZGame2Activity.class).game;
		// Only row 0 from column 0 to 7 is left open, so left is walled off at the start and right
		// runs along the corridor.
		corridor(game.gameView.cells, 7);

		// Holding left for half a second against a closed side must leave the player on cell 0.
		touch(game.leftButton, MotionEvent.ACTION_DOWN);
		idle(500);
		touch(game.leftButton, MotionEvent.ACTION_UP);
		assertEquals(0, game.player.cellIndex);

		// A tap with no idle between down and up still completes one step once the looper runs.
		touch(game.rightButton, MotionEvent.ACTION_DOWN);
		touch(game.rightButton, MotionEvent.ACTION_UP);
		idle(1000);
		assertEquals(1, game.player.cellIndex);

		// Held right keeps stepping, past cell 2 after 700 ms. Once released, the player stops
		// within 300 ms, stays put for two more seconds, and is still short of the corridor's end
		// at 7.
		touch(game.rightButton, MotionEvent.ACTION_DOWN);
		idle(700);
		assertTrue(game.player.cellIndex > 2);
		touch(game.rightButton, MotionEvent.ACTION_UP);
		idle(300);
		int stopped = game.player.cellIndex;
		idle(2000);
		assertEquals(stopped, game.player.cellIndex);
		assertTrue(stopped < 7);
	}

	@Test
	public void goalScoresAndPulsesIntoTheNextLevel() {
		GameLayout game = game(2, ZGame2Activity.class).game;
		idle(2000);
		// Cell 62 is column 6 of row 7 on the 8-column first level (7 * 8 + 6). Clearing bit 2 of
		// cells[6][7] and bit 8 of cells[7][7] opens the side it shares with 63, so one right tap
		// reaches the goal.
		game.player.cellIndex = 62;
		game.gameView.cells[6][7] &= ~2;
		game.gameView.cells[7][7] &= ~8;
		touch(game.rightButton, MotionEvent.ACTION_DOWN);
		touch(game.rightButton, MotionEvent.ACTION_UP);
		idle(1000);

		// The score is 100 for level 1 plus 100 for each of the 28 seconds left after two seconds
		// of play: 100 + 2800 = 2900.
		assertEquals(100 * 1 + 100 * 28, game.gameView.score);
		assertEquals("2900", game.scoreLabel.getText().toString());
		// The win, frame and game-over sounds must all have played by the time the next level is
		// set up.
		ShadowSoundPool sounds = shadowOf(SoundPlayer.soundPool);
		assertTrue(sounds.wasResourcePlayed(R.raw.mazehd_win));
		assertTrue(sounds.wasResourcePlayed(R.raw.mazehd_frame));
		assertTrue(sounds.wasResourcePlayed(R.raw.mazehd_game_over));
		assertEquals(2, game.gameView.level);
		assertEquals(2, game.levelIndicator.value);
		// Level 2 has 9 columns, clears the won flag, keeps the ad popup closed and puts the
		// player back on cell 0.
		assertEquals(9, game.gameView.columns);
		assertFalse(game.gameView.won);
		assertFalse(game.adPopup.isShowing());
		assertEquals(0, game.player.cellIndex);
	}

	@Test
	public void timeGrowsWithTheLevelUpToTwentyThenStaysAtThreeHundred() {
		GameLayout game = game(2, ZGame2Activity.class).game;
		// nextLevel raises the level before sizing. From 9 to 10 it gives 75 seconds and 17
		// columns, and from 19 to 20 it gives 300 seconds. At 99 the level does not go past 99.
		game.gameView.level = 9;
		game.gameView.nextLevel();
		assertEquals(75, game.gameView.timeLeft);
		assertEquals(17, game.gameView.columns);
		game.gameView.level = 19;
		game.gameView.nextLevel();
		assertEquals(300, game.gameView.timeLeft);
		game.gameView.level = 99;
		game.gameView.nextLevel();
		assertEquals(99, game.gameView.level);
	}

	@Test
	public void hintCostsFiveSecondsAndIsRefusedUnderTen() {
		GameLayout game = game(2, ZGame2Activity.class).game;
		// The first hint takes 5 of the 30 seconds and shows a path of at least two cells. A
		// second click while it shows costs nothing, and the path hides after five seconds.
		game.hintButton.performClick();
		assertEquals(25, game.gameView.timeLeft);
		assertTrue(game.gameView.showingSolution);
		assertTrue(game.gameView.solutionPath.size() >= 2);
		game.hintButton.performClick();
		assertEquals(25, game.gameView.timeLeft);
		idle(5000);
		assertFalse(game.gameView.showingSolution);

		// With 9 seconds left the hint is refused and the time is untouched.
		game.gameView.timeLeft = 9;
		game.hintButton.performClick();
		assertEquals(9, game.gameView.timeLeft);
		assertFalse(game.gameView.showingSolution);
	}

	@Test
	public void timeOutRanksTheScoreOffersARetryAndTheNextGameShowsTheBest() {
		ZGame2Activity activity = game(2, ZGame2Activity.class);
		GameLayout game = activity.game;
		// One second left plus 1.5 s of looper time forces a time-out with a known score, which
		// must be stored as Rank0 in the rank store.
		game.gameView.score = 4200;
		game.gameView.timeLeft = 1;
		idle(1500);

		assertTrue(game.gameView.idle);
		assertEquals(4, game.gameView.state);
		assertEquals(View.VISIBLE, game.fadeImage.getVisibility());
		SharedPreferences ranks = activity.getSharedPreferences(Config.rankKey, 0);
		assertEquals(4200, ranks.getInt("Rank0", 0));
		android.app.AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		// The dialog's positive button retries: the game leaves idle and its score goes back to 0.
		dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
		idle(10);
		assertFalse(game.gameView.idle);
		assertEquals(0, game.gameView.score);

		// A fresh game opened afterwards shows the stored 4200 as its best score.
		assertEquals("4200", game(2, ZGame2Activity.class).game.bestScoreLabel.getText().toString());
	}

	@Test
	public void menuStartsANewGameOnlyAfterATimeOutAndSavesItsSettings() {
		ZGame2Activity activity = game(2, ZGame2Activity.class);
		GameLayout game = activity.game;
		SharedPreferences options = activity.getSharedPreferences(Config.optionKey, 0);
		game.gameView.level = 3;
		game.menuButton.performClick();
		assertTrue(game.menuPopup.isShowing());
		// Menu child 0 only closes the popup.
		game.menuLayout.getChildAt(0).performClick();
		assertFalse(game.menuPopup.isShowing());

		game.menuButton.performClick();
		// New game (child 1) is ignored while the clock runs, so level 3 stays.
		game.menuLayout.getChildAt(1).performClick();
		assertEquals(3, game.gameView.level);

		game.gameView.timeLeft = 1;
		idle(1500);
		// After a time-out the same item restarts at level 1 with score 0, and the fade image is
		// hidden again within a second.
		ShadowAlertDialog.getLatestAlertDialog().dismiss();
		game.menuButton.performClick();
		game.menuLayout.getChildAt(1).performClick();
		assertFalse(game.menuPopup.isShowing());
		assertEquals(1, game.gameView.level);
		assertEquals(0, game.gameView.score);
		assertFalse(game.gameView.idle);
		idle(1000);
		assertEquals(View.INVISIBLE, game.fadeImage.getVisibility());

		game.menuButton.performClick();
		// The sound and vibration toggles save at once. Hard stores speed 3, sets 5 steps per move
		// and closes the menu. Easy then stores 1 and unchecks hard.
		game.soundToggle.performClick();
		game.vibrationToggle.performClick();
		assertFalse(options.getBoolean("SOUND", true));
		assertFalse(options.getBoolean("VIBRATION", true));
		game.hardToggle.performClick();
		assertEquals(3, options.getInt("SPEED", 2));
		assertEquals(5, game.player.stepsPerMove);
		assertFalse(game.menuPopup.isShowing());
		game.menuButton.performClick();
		game.easyToggle.performClick();
		assertEquals(1, options.getInt("SPEED", 2));
		assertTrue(game.easyToggle.checked && !game.hardToggle.checked);

		game.menuButton.performClick();
		// Child 7 also closes the menu.
		game.menuLayout.getChildAt(7).performClick();
		assertFalse(game.menuPopup.isShowing());
	}

	@Test
	public void backClosesTheMenuFirstAndLeavingStopsTheTimers() {
		ZGame2Activity activity = game(2, ZGame2Activity.class);
		GameLayout game = activity.game;
		game.menuButton.performClick();
		// Back first closes an open menu without finishing the activity. A second back, with the
		// menu closed again, finishes it.
		activity.onBackPressed();
		assertFalse(game.menuPopup.isShowing());
		assertFalse(activity.isFinishing());

		game.hintButton.performClick();
		game.menuButton.performClick();
		activity.onBackPressed();
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
		// Pausing closes the menu and stops the timers. Three seconds later the time is unchanged,
		// and the hint is still showing because its five-second end did not run.
		new android.app.Instrumentation().callActivityOnPause(activity);
		assertFalse(game.menuPopup.isShowing());
		int time = game.gameView.timeLeft;
		idle(3000);
		assertEquals(time, game.gameView.timeLeft);
		assertTrue(game.gameView.showingSolution);
	}

	@Test
	public void aHintShownBeforeAPauseStillEndsAfterIt() {
		ZGame2Activity activity = game(2, ZGame2Activity.class);
		GameLayout game = activity.game;
		// Pausing and resuming right after a hint must not lose its end: five seconds later it is
		// hidden, and a new hint is accepted.
		game.hintButton.performClick();
		new android.app.Instrumentation().callActivityOnPause(activity);
		new android.app.Instrumentation().callActivityOnResume(activity);
		idle(5000);
		assertFalse(game.gameView.showingSolution);
		game.hintButton.performClick();
		assertTrue(game.gameView.showingSolution);
	}
}
