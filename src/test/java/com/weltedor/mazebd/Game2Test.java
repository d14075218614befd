/*
 * Robolectric tests for the time-attack game, ZGame2Activity, whose MainMenuView holds a MazeView2
 * board with a countdown clock, a score, a hint path and a control popup. The tests reuse
 * Game1Test's openMaze and touch helpers and MenuTest's idle, so all timing is simulated. When the
 * clock runs out the score goes into a ranking kept in shared preferences, which rank(i) reads
 * back. Because preferences written during one test stay visible to later activities in that same
 * test, the ranking tests play several games in a row within a single method.
 */
package com.weltedor.mazebd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import com.weltedor.maze.widget.ScreenConfig;
import com.weltedor.maze.widget.SwitchButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/** Game 2: time attack, run through ZGame2Activity. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class Game2Test {

	static MainMenuView open() {
		MainMenuView view = Robolectric.buildActivity(ZGame2Activity.class).setup().get().view;
		MenuTest.idle(100);
		return view;
	}

	static int rank(int i) {
		// Reads the i-th ranked score from the preference entries "Rank0", "Rank1" and so on. An
		// entry that is missing reads as 0.
		return RuntimeEnvironment.getApplication().getSharedPreferences(ScreenConfig.RANK_PREF_KEY, Context.MODE_PRIVATE).getInt("Rank" + i, 0);
	}

	/** Runs the clock down to the time-out. */
	static void timeOut(MainMenuView view) {
		// With one second left, idling 1.1 seconds lets exactly one clock tick run, which brings
		// the time to 0 and triggers the time-out.
		view.gameBoard.timeLeft = 1;
		MenuTest.idle(1100);
	}

	@Test
	public void opensOnLevelOneWithThirtySecondsCountingDown() {
		MainMenuView view = open();
		assertEquals(1, view.gameBoard.level);
		assertEquals(8, view.gameBoard.cols);
		assertEquals(1, view.levelLabel.value);
		assertEquals("0", view.scoreView.getText().toString());
		assertEquals(30, view.timeView.value);
		MenuTest.idle(2000);
		// The clock loses one second per simulated second: after two seconds, 30 becomes 28 on the
		// board and on the time display.
		assertEquals(28, view.gameBoard.timeLeft);
		assertEquals(28, view.timeView.value);
	}

	@Test
	public void padMovesHoldsAndStops() {
		MainMenuView view = open();
		Game1Test.openMaze(view.gameBoard.grid, 8, 8);
		Game1Test.touch(view.rightButton, MotionEvent.ACTION_DOWN);
		MenuTest.idle(3000);
		assertEquals(7, view.player.cell);
		Game1Test.touch(view.rightButton, MotionEvent.ACTION_UP);
		Game1Test.touch(view.downButton, MotionEvent.ACTION_DOWN);
		MenuTest.idle(150);
		Game1Test.touch(view.downButton, MotionEvent.ACTION_UP);
		MenuTest.idle(2000);
		assertEquals(15, view.player.cell);
		Game1Test.touch(view.leftButton, MotionEvent.ACTION_DOWN);
		Game1Test.touch(view.leftButton, MotionEvent.ACTION_UP);
		// The up press comes while the left step is still running, and its release comes before
		// that step arrives. So only the left step happens, ending on 15 - 1 = 14.
		Game1Test.touch(view.upButton, MotionEvent.ACTION_DOWN);
		Game1Test.touch(view.upButton, MotionEvent.ACTION_UP);
		MenuTest.idle(1000);
		assertEquals(14, view.player.cell);
	}

	@Test
	public void aDirectionPressedDuringAMoveIsTakenOnArrivalUnlessItsButtonIsReleased() {
		MainMenuView view = open();
		Game1Test.openMaze(view.gameBoard.grid, 8, 8);
		Game1Test.touch(view.rightButton, MotionEvent.ACTION_DOWN);
		MenuTest.idle(100);
		Game1Test.touch(view.downButton, MotionEvent.ACTION_DOWN);
		// Down is pressed while the first right step is under way and is still held when that step
		// reaches cell 1. So it runs next and carries the player to 1 + 8 = 9, while releasing
		// right stops the right repeat.
		Game1Test.touch(view.rightButton, MotionEvent.ACTION_UP);
		MenuTest.idle(1000);
		assertEquals(9, view.player.cell);
		Game1Test.touch(view.downButton, MotionEvent.ACTION_UP);

		Game1Test.touch(view.rightButton, MotionEvent.ACTION_DOWN);
		MenuTest.idle(100);
		Game1Test.touch(view.downButton, MotionEvent.ACTION_DOWN);
		Game1Test.touch(view.downButton, MotionEvent.ACTION_UP);
		// This time down is released before the right step from 9 arrives, so the queued down move
		// is dropped and the player ends on 10.
		Game1Test.touch(view.rightButton, MotionEvent.ACTION_UP);
		MenuTest.idle(1000);
		assertEquals(10, view.player.cell);
	}

	@Test
	public void goalScoresShowsTheClearChainThenTheNextLevel() {
		// The main menu is created before the game in this test; the sounds checked below are
		// looked up in SoundEffects.pool.
		MenuTest.menu();
		MainMenuView view = open();
		assertFalse(view.adPopup.isShowing());
		Game1Test.openMaze(view.gameBoard.grid, 8, 8);
		view.player.cell = 62;
		view.gameBoard.timeLeft = 20;
		Game1Test.touch(view.rightButton, MotionEvent.ACTION_DOWN);
		Game1Test.touch(view.rightButton, MotionEvent.ACTION_UP);
		MenuTest.idle(4000);
		// The score follows the finishLevel rule checked in levelTimeAndScoreRules: level 1 × 100
		// + 20 seconds × 100 = 2100.
		assertEquals("2100", view.scoreView.getText().toString());
		for (int sound : new int[] { R.raw.mazebd_win, R.raw.mazebd_fail, R.raw.mazebd_tick, R.raw.mazebd_level })
			assertTrue(shadowOf(SoundEffects.pool).wasResourcePlayed(sound));
		assertEquals(View.INVISIBLE, view.clearImage.getVisibility());
		assertEquals(2, view.gameBoard.level);
		assertEquals(2, view.levelLabel.value);
		assertEquals(9, view.gameBoard.cols);
		assertEquals(0, view.player.cell);
		assertFalse(view.adPopup.isShowing());
		assertEquals(2100, view.gameBoard.score);
		// Moving to level 2 leaves the clear image hidden, puts the player on cell 0 and raises
		// the time left above the 30 seconds the first level started with.
		assertTrue(view.gameBoard.timeLeft > 30);
	}

	@Test
	public void hintCostsFiveSecondsShowsThePathForFiveAndIsRefusedUnderTen() {
		MainMenuView view = open();
		view.hintButton.performClick();
		// A hint costs five seconds (30 to 25) and shows a path that starts at cell 0 and ends at
		// cell 63, the far corner of the 8x8 board.
		assertEquals(25, view.gameBoard.timeLeft);
		assertEquals(25, view.timeView.value);
		assertTrue(view.gameBoard.showingPath);
		assertTrue(view.gameBoard.path.size() >= 2);
		assertEquals(0, view.gameBoard.path.get(0));
		assertEquals(63, view.gameBoard.path.get(view.gameBoard.path.size() - 1));
		// A second press while the path is still shown costs no more time.
		view.hintButton.performClick();
		assertEquals(25, view.gameBoard.timeLeft);
		MenuTest.idle(5000);
		assertFalse(view.gameBoard.showingPath);
		// With less than ten seconds left, the hint is refused: no time is taken and no path is
		// shown.
		view.gameBoard.timeLeft = 9;
		view.hintButton.performClick();
		assertEquals(9, view.gameBoard.timeLeft);
		assertFalse(view.gameBoard.showingPath);
	}

	@Test
	public void timeOutSubmitsTheScoreWhichShowsAsBestOnTheNextGame() {
		MainMenuView view = open();
		view.gameBoard.score = 4200;
		timeOut(view);
		// Time-out leaves the board idle, shows the time-over image and the ad popup, and stores
		// the score as the best ranking entry.
		assertTrue(view.gameBoard.idle);
		assertEquals(0, view.timeView.value);
		assertEquals(View.VISIBLE, view.timeOverImage.getVisibility());
		assertTrue(view.adPopup.isShowing());
		assertEquals(4200, rank(0));
		// A fresh game activity reads that ranking and shows 4200 as its best score.
		assertEquals("4200", open().bestScoreView.getText().toString());
	}

	@Test
	public void menuClosesAndAfterATimeOutStartsANewGame() {
		MainMenuView view = open();
		view.menuButton.performClick();
		assertTrue(view.controlPopup.isShowing());
		// Control child 0 only closes the popup. Before a time-out, child 1 also only closes it,
		// and the game stays on level 1.
		view.controlLayout.getChildAt(0).performClick();
		assertFalse(view.controlPopup.isShowing());
		view.menuButton.performClick();
		view.controlLayout.getChildAt(1).performClick();
		assertFalse(view.controlPopup.isShowing());
		assertEquals(1, view.gameBoard.level);

		timeOut(view);
		view.menuButton.performClick();
		// After a time-out, control child 1 starts a new game: the board is no longer idle, the
		// clock is back at 30, and the time-over image and ad popup are gone.
		view.controlLayout.getChildAt(1).performClick();
		MenuTest.idle(500);
		assertFalse(view.gameBoard.idle);
		assertEquals(30, view.gameBoard.timeLeft);
		assertEquals(View.INVISIBLE, view.timeOverImage.getVisibility());
		assertFalse(view.adPopup.isShowing());
	}

	@Test
	public void menuSwitchesAreSavedFollowedByTheirPicturesAndShownInOptions() {
		MainMenuView view = open();
		view.menuButton.performClick();
		view.soundSwitch.performClick();
		view.vibrationSwitch.performClick();
		assertEquals(SwitchButton.STATE_OFF, view.soundSwitch.state);
		assertEquals(SwitchButton.STATE_OFF, view.vibrationSwitch.state);
		view.menuButton.performClick();
		// Choosing a speed switch also closes the control popup. The three switches act as one
		// choice: easy gives player speed 9, medium 7 and hard 5.
		view.easySwitch.performClick();
		assertFalse(view.controlPopup.isShowing());
		assertEquals(9, view.player.speed);
		assertEquals(SwitchButton.STATE_ON, view.easySwitch.state);
		assertEquals(SwitchButton.STATE_OFF, view.mediumSwitch.state);
		view.hardSwitch.performClick();
		assertEquals(5, view.player.speed);
		assertEquals(SwitchButton.STATE_OFF, view.easySwitch.state);
		view.mediumSwitch.performClick();
		assertEquals(7, view.player.speed);
		view.easySwitch.performClick();

		// The options screen reads the same preferences as the game: sound and vibration off, and
		// speed 1, which is what the easy switch stores.
		OptionPanel options = Robolectric.buildActivity(ZOptionActivity.class).setup().get().panel;
		assertFalse(options.soundOn);
		assertFalse(options.vibrationOn);
		assertEquals(1, options.speed);
		assertEquals(SwitchButton.STATE_ON, options.lowSpeedButton.state);
	}

	@Test
	public void actionButtonAsksToQuit() {
		ZGame2Activity activity = Robolectric.buildActivity(ZGame2Activity.class).setup().get();
		activity.view.menuButton.performClick();
		// Control child 7 opens a quit dialog. Its negative button closes only the dialog, and its
		// positive button finishes the activity.
		activity.view.controlLayout.getChildAt(7).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		MenuTest.idle(10);
		assertFalse(dialog.isShowing());
		assertFalse(activity.isFinishing());
		activity.view.controlLayout.getChildAt(7).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		MenuTest.idle(10);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void backClosesTheMenuFirstAndLeavingStopsTheClock() {
		ActivityController<ZGame2Activity> controller = Robolectric.buildActivity(ZGame2Activity.class).setup();
		ZGame2Activity activity = controller.get();
		activity.view.menuButton.performClick();
		// The first back press only closes the control popup.
		activity.onBackPressed();
		assertFalse(activity.view.controlPopup.isShowing());
		assertFalse(activity.isFinishing());
		controller.pause();
		MenuTest.idle(3000);
		// After pausing, three simulated seconds pass with no tick taken and the timer reports
		// that it is not ticking.
		assertEquals(30, activity.view.gameBoard.timeLeft);
		assertFalse(activity.view.gameBoard.timer.ticking);
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void levelTimeAndScoreRules() {
		MainMenuView view = open();
		MazeView2 board = view.gameBoard;
		board.level = 18;
		board.nextLevel();
		assertEquals(26, board.cols);
		// Level 19 gives 120 seconds and level 20 gives 300, both on 26 columns. Level 20 is the
		// first level whose column count no longer grows.
		assertEquals(120, board.timeLeft);
		board.nextLevel();
		assertEquals(20, board.level);
		assertEquals(26, board.cols);
		assertEquals(300, board.timeLeft);
		board.level = 98;
		board.nextLevel();
		board.nextLevel();
		assertEquals(99, board.level);
		board.timeLeft = 7;
		board.score = 50;
		board.finishLevel();
		// finishLevel adds level × 100 plus seconds left × 100 to the score: at level 99 with 7
		// seconds left, 50 becomes 50 + 9900 + 700 = 10650.
		assertEquals(50 + 9900 + 700, board.score);
	}

	@Test
	public void rankKeepsTheTopTenSortedBestFirst() {
		// Each game submits its score at time-out, in the order 300, 100, 200; the ranking has to
		// end up sorted highest first, whatever the order of arrival.
		for (int score : new int[] { 300, 100, 200 }) {
			MainMenuView view = open();
			view.gameBoard.score = score;
			timeOut(view);
		}
		assertEquals(300, rank(0));
		assertEquals(200, rank(1));
		assertEquals(100, rank(2));
	}
}
