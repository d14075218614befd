/*
 * Robolectric tests for the HD free-play game, driven through the GameControls held by
 * ZGame1Activity and the helpers inherited from HdScreens. The tests open passages in the maze
 * array (indexed [x][y], with the same wall bits as the mazebd boards: 1 top, 2 right, 4 bottom, 8
 * left), then press the direction buttons and advance the simulated clock. The tests check moves,
 * the goal sequence, level limits, the one-shot solution hints, the menu panel and the back/pause
 * behaviour. Button images are checked through the drawable resource each button currently shows.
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
import com.weltedor.mazeview.ToggleImageButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class Game1Test extends HdScreens {

	/** The image a button shows now. */
	static int shown(View button) {
		// getCurrent picks the drawable that the background's current state selects, and
		// Robolectric's shadow reports the resource it was loaded from.
		return shadowOf(button.getBackground().getCurrent()).getCreatedFromResId();
	}

	@Test
	public void opensOnLevelOneOfEightByEight() {
		GameControls game = game(1, ZGame1Activity.class).game;
		assertEquals(1, game.mazeView.level);
		assertEquals(8, game.mazeView.mazeCols);
		assertEquals(8, game.mazeView.mazeRows);
		assertEquals(1, game.levelDisplay.value);
		assertEquals(0, game.playerView.cellIndex);
		assertEquals(2, game.mazeView.state);
	}

	@Test
	public void padMovesThroughOpeningsOnlyAndHoldsUntilReleased() {
		GameControls game = game(1, ZGame1Activity.class).game;
		corridor(game.mazeView.maze, 7);

		touch(game.directionOneButton, MotionEvent.ACTION_DOWN);
		idle(500);
		touch(game.directionOneButton, MotionEvent.ACTION_UP);
		// The corridor leaves no way out of cell 0 in direction one, so holding that button for
		// half a second moves nothing.
		assertEquals(0, game.playerView.cellIndex);

		touch(game.directionTwoButton, MotionEvent.ACTION_DOWN);
		touch(game.directionTwoButton, MotionEvent.ACTION_UP);
		idle(1000);
		assertEquals(1, game.playerView.cellIndex);

		touch(game.directionTwoButton, MotionEvent.ACTION_DOWN);
		idle(700);
		// Holding direction two for 0.7 seconds repeats the step past cell 2. After the release,
		// the move under way ends within 0.3 seconds, and the player then stays put short of cell
		// 7.
		assertTrue(game.playerView.cellIndex > 2);
		touch(game.directionTwoButton, MotionEvent.ACTION_UP);
		idle(300);
		int stopped = game.playerView.cellIndex;
		idle(2000);
		assertEquals(stopped, game.playerView.cellIndex);
		assertTrue(stopped < 7);
	}

	@Test
	public void aDirectionPressedMidMoveRunsOnArrival() {
		GameControls game = game(1, ZGame1Activity.class).game;
		corridor(game.mazeView.maze, 7);
		// Clears the wall between cell 1 at (1,0) and cell 9 at (1,1). Each cell keeps its own
		// copy of a shared wall, so bit 4 on the upper cell and bit 1 on the lower cell must both
		// be cleared.
		game.mazeView.maze[1][0] &= ~4;
		game.mazeView.maze[1][1] &= ~1;

		touch(game.directionTwoButton, MotionEvent.ACTION_DOWN);
		touch(game.directionTwoButton, MotionEvent.ACTION_UP);
		touch(game.directionThreeButton, MotionEvent.ACTION_DOWN);
		idle(1000);
		// Direction three is pressed during the step to cell 1, so on arrival the player goes down
		// one row to 1 + 8 = 9.
		assertEquals(9, game.playerView.cellIndex);
	}

	@Test
	public void aNextLevelTakenMidMoveStartsOnTheFirstCell() {
		GameControls game = game(1, ZGame1Activity.class).game;
		corridor(game.mazeView.maze, 7);
		touch(game.directionTwoButton, MotionEvent.ACTION_DOWN);
		game.nextButton.performClick();
		// Opens the wall below cell 0 on the new level, so a leftover move would have a way to
		// leave the first cell and would show up in the checks below.
		game.mazeView.maze[0][0] &= ~4;
		game.mazeView.maze[0][1] &= ~1;
		android.widget.AbsoluteLayout.LayoutParams at =
				(android.widget.AbsoluteLayout.LayoutParams) game.playerView.getLayoutParams();
		int x = at.x;
		int y = at.y;

		idle(1000);
		touch(game.directionTwoButton, MotionEvent.ACTION_UP);
		assertEquals(0, game.playerView.cellIndex);
		assertFalse(game.playerView.moving);
		assertEquals(x, at.x);
		// One second after moving to the next level, with the button still held, the player is
		// still on cell 0, not moving, and at the same layout position it had just after the level
		// change.
		assertEquals(y, at.y);
	}

	@Test
	public void goalShowsLevelEndThenNextAndPreviousLevel() {
		GameControls game = game(1, ZGame1Activity.class).game;
		idle(100);
		game.playerView.cellIndex = 62;
		game.mazeView.maze[6][7] &= ~2;
		// Opens the wall between cell 62 at (6,7) and the goal cell 63 at (7,7), clearing bit 2 on
		// one side and bit 8 on the other.
		game.mazeView.maze[7][7] &= ~8;
		touch(game.directionTwoButton, MotionEvent.ACTION_DOWN);
		touch(game.directionTwoButton, MotionEvent.ACTION_UP);
		idle(1000);

		assertEquals(5, game.mazeView.state);
		// Unlike the mazebd board, this board still reports transitioning one second after the
		// goal, while the flash image and the ad popup are up.
		assertTrue(game.mazeView.transitioning);
		assertEquals(View.VISIBLE, game.flashImage.getVisibility());
		assertEquals(View.INVISIBLE, game.playerView.getVisibility());
		assertTrue(game.adPopup.isShowing());

		game.nextButton.performClick();
		idle(100);
		assertEquals(2, game.mazeView.level);
		assertEquals(9, game.mazeView.mazeCols);
		assertEquals(2, game.levelDisplay.value);
		assertEquals(View.INVISIBLE, game.flashImage.getVisibility());
		assertFalse(game.adPopup.isShowing());
		assertEquals(0, game.playerView.cellIndex);

		game.previousButton.performClick();
		assertEquals(1, game.mazeView.level);
		// The previous button steps back to level 1 and rebuilds the 8-column board.
		assertEquals(8, game.mazeView.mazeCols);
	}

	@Test
	public void levelsKeepTheirSizeFromTwentyAndStayWithinOneToNinetyNine() {
		GameControls game = game(1, ZGame1Activity.class).game;
		game.previousButton.performClick();
		assertEquals(1, game.mazeView.level);
		game.mazeView.level = 12;
		game.nextButton.performClick();
		// Level 13 has 20 columns and level 19 has 26. These match level + 7; from level 20 on the
		// size stays at 26, and the level stops at 99.
		assertEquals(20, game.mazeView.mazeCols);
		game.mazeView.level = 18;
		game.nextButton.performClick();
		assertEquals(26, game.mazeView.mazeCols);
		game.nextButton.performClick();
		assertEquals(20, game.mazeView.level);
		assertEquals(26, game.mazeView.mazeCols);
		game.mazeView.level = 98;
		game.nextButton.performClick();
		game.nextButton.performClick();
		assertEquals(99, game.mazeView.level);
		assertEquals(26, game.mazeView.mazeRows);
	}

	@Test
	public void threeOneShotSolutionsOfFiveSecondsEach() {
		GameControls game = game(1, ZGame1Activity.class).game;
		game.hintOneButton.performClick();
		assertTrue(game.mazeView.showSolution);
		assertTrue(game.mazeView.solutionCells.size() >= 2);
		// Each hint button works once and hides after use. While hint one's five-second solution
		// is still on screen, pressing hint two is ignored, and hint two stays available.
		assertEquals(View.INVISIBLE, game.hintOneButton.getVisibility());
		game.hintTwoButton.performClick();
		assertEquals(View.VISIBLE, game.hintTwoButton.getVisibility());

		idle(5000);
		assertFalse(game.mazeView.showSolution);
		game.hintTwoButton.performClick();
		assertTrue(game.mazeView.showSolution);
		idle(5000);
		game.hintThreeButton.performClick();
		idle(5000);
		assertEquals(View.INVISIBLE, game.hintThreeButton.getVisibility());
		assertEquals(View.INVISIBLE, game.hintTwoButton.getVisibility());

		// Moving to the next level brings all three hint buttons back.
		game.nextButton.performClick();
		assertEquals(View.VISIBLE, game.hintOneButton.getVisibility());
		assertEquals(View.VISIBLE, game.hintThreeButton.getVisibility());
	}

	@Test
	public void menuPanelRetriesAndSavesItsSettings() {
		ZGame1Activity activity = game(1, ZGame1Activity.class);
		GameControls game = activity.game;
		SharedPreferences options = activity.getSharedPreferences(Config.optionKey, 0);
		game.nextButton.performClick();
		game.menuButton.performClick();
		assertTrue(game.speedPopup.isShowing());
		// Panel child 0 only closes the speed popup, while child 1 restarts the current level,
		// here level 2, with the player back on cell 0.
		game.speedPanel.getChildAt(0).performClick();
		assertFalse(game.speedPopup.isShowing());

		game.menuButton.performClick();
		game.speedPanel.getChildAt(1).performClick();
		assertFalse(game.speedPopup.isShowing());
		assertEquals(2, game.mazeView.level);
		assertEquals(0, game.playerView.cellIndex);

		game.menuButton.performClick();
		game.soundToggle.performClick();
		game.vibrationToggle.performClick();
		assertFalse(game.soundToggle.checked);
		assertFalse(game.vibrationToggle.checked);
		// Each toggle saves its setting right away and switches its button image to the off
		// picture.
		assertEquals(DrawableRes.SOUND_OFF, shown(game.soundToggle));
		assertEquals(DrawableRes.VIBRATION_OFF, shown(game.vibrationToggle));
		assertFalse(options.getBoolean("SOUND", true));
		assertFalse(options.getBoolean("VIBRATION", true));
		game.speedHard.performClick();
		assertFalse(game.speedPopup.isShowing());
		assertEquals(3, options.getInt("SPEED", 2));
		// Choosing hard stores speed 3, sets 5 steps per move, turns the other two speed toggles
		// off and closes the popup.
		assertEquals(5, game.playerView.stepsPerMove);
		assertFalse(game.speedEasy.checked || game.speedMedium.checked);
		assertTrue(game.speedHard.checked);
		assertEquals(DrawableRes.HARD_ON, shown(game.speedHard));
		assertEquals(DrawableRes.EASY_OFF, shown(game.speedEasy));

		game.menuButton.performClick();
		// Panel child 7 closes the popup and leaves the game running, not paused.
		game.speedPanel.getChildAt(7).performClick();
		assertFalse(game.speedPopup.isShowing());
		assertFalse(game.paused);
	}

	@Test
	public void backClosesThePanelFirstAndLeavingStopsTheRepeats() {
		ZGame1Activity activity = game(1, ZGame1Activity.class);
		GameControls game = activity.game;
		game.menuButton.performClick();
		activity.onBackPressed();
		assertFalse(game.speedPopup.isShowing());
		assertFalse(activity.isFinishing());

		corridor(game.mazeView.maze, 7);
		touch(game.directionTwoButton, MotionEvent.ACTION_DOWN);
		game.menuButton.performClick();
		// With the panel open, back closes only the panel; the next back finishes the activity.
		activity.onBackPressed();
		assertFalse(activity.isFinishing());
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
		// Being finished does not by itself run onPause here, so the pause is sent directly.
		new android.app.Instrumentation().callActivityOnPause(activity);
		assertFalse(game.speedPopup.isShowing());
		assertFalse(game.moveController.hasMessages(0));
		int stopped = game.playerView.cellIndex;
		idle(2000);
		// Pausing closes the panel and removes the queued repeat message. Only the move already
		// under way may finish, so the player advances at most one more cell.
		assertTrue(game.playerView.cellIndex - stopped <= 1);
	}

	@Test
	public void aSolutionShownBeforeAPauseStillEndsAfterIt() {
		ZGame1Activity activity = game(1, ZGame1Activity.class);
		GameControls game = activity.game;
		game.hintOneButton.performClick();
		new android.app.Instrumentation().callActivityOnPause(activity);
		new android.app.Instrumentation().callActivityOnResume(activity);
		// The five-second solution started before the pause still ends after the resume, and the
		// next hint button can still be used afterwards.
		idle(5000);
		assertFalse(game.mazeView.showSolution);
		game.hintTwoButton.performClick();
		assertTrue(game.mazeView.showSolution);
	}
}
