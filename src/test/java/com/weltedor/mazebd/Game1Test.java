/*
 * Robolectric tests for the free-play game, run on a simulated 800x480 landscape screen. Each test
 * builds ZGame1Activity, reaches into its Game object's board, player, pad buttons and popups, and
 * often rewrites the wall grid so that moves are predictable. Each test then feeds touch events or
 * clicks and advances the main looper's simulated clock through MenuTest.idle, so timed moves and
 * held-button repeats run without real waiting. Game2Test in the same package reuses the openMaze
 * and touch helpers.
 */
package com.weltedor.mazebd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** Game 1: free level play, run through ZGame1Activity. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class Game1Test {

	/** Leaves only the border walls, so every move inside the board is open. */
	static void openMaze(int[][] grid, int cols, int rows) {
		// The grid is indexed [x][y] and each cell holds wall bits: 1 on the top row, 2 on the
		// right column, 4 on the bottom row and 8 on the left column. On an 8x8 board the
		// top-right cell (7,0) gets 1|2 = 3, the bottom-left cell (0,7) gets 4|8 = 12, and every
		// inner cell gets 0.
		for (int x = 0; x < cols; x++)
			for (int y = 0; y < rows; y++)
				grid[x][y] = (y == 0 ? 1 : 0) | (x == cols - 1 ? 2 : 0) | (y == rows - 1 ? 4 : 0) | (x == 0 ? 8 : 0);
	}

	static void touch(View button, int action) {
		long now = SystemClock.uptimeMillis();
		// Builds the event from SystemClock, which Robolectric controls, and places it at (5,5) so
		// that it lands inside the button; meta state 0 means no modifier keys.
		button.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 5, 5, 0));
	}

	static Game open() {
		// setup() runs the activity through create, start and resume, so the Game it exposes is
		// already laid out.
		Game game = Robolectric.buildActivity(ZGame1Activity.class).setup().get().game;
		// A short idle lets the work that the activity posts at start-up run before the test
		// inspects or changes anything.
		MenuTest.idle(100);
		return game;
	}

	@Test
	public void opensOnLevelOneEightByEight() {
		Game game = open();
		assertEquals(1, game.gameBoard.level);
		assertEquals(8, game.gameBoard.cols);
		assertEquals(8, game.gameBoard.rows);
		assertEquals(1, game.levelLabel.value);
		assertEquals(0, game.player.cell);
		// State 2 is the value the board holds right after it opens; reaching the goal changes it
		// to 5 (see the goal test).
		assertEquals(2, game.gameBoard.state);
	}

	@Test
	public void padMovesHoldsAndStops() {
		Game game = open();
		openMaze(game.gameBoard.grid, 8, 8);
		touch(game.rightButton, MotionEvent.ACTION_DOWN);
		// Cells count row by row, so cell = y * 8 + x. Holding right for three seconds repeats the
		// step along the top row from cell 0 until the border bit 2 on cell 7 stops it.
		MenuTest.idle(3000);
		assertEquals(7, game.player.cell);
		touch(game.rightButton, MotionEvent.ACTION_UP);
		touch(game.downButton, MotionEvent.ACTION_DOWN);
		// A 150 ms press starts one step down, and the release stops any repeat, so the player
		// lands on 7 + 8 = 15 and stays there.
		MenuTest.idle(150);
		touch(game.downButton, MotionEvent.ACTION_UP);
		MenuTest.idle(2000);
		assertEquals(15, game.player.cell);
		touch(game.leftButton, MotionEvent.ACTION_DOWN);
		touch(game.leftButton, MotionEvent.ACTION_UP);
		MenuTest.idle(1000);
		// A press and release with no time between them still makes exactly one step, here from 15
		// to 14.
		assertEquals(14, game.player.cell);
		touch(game.upButton, MotionEvent.ACTION_DOWN);
		touch(game.upButton, MotionEvent.ACTION_UP);
		MenuTest.idle(1000);
		// The up step subtracts one row: 14 - 8 = 6.
		assertEquals(6, game.player.cell);
	}

	@Test
	public void movesStopAtWallsAndPassOpenings() {
		Game game = open();
		openMaze(game.gameBoard.grid, 8, 8);
		// Closes the right side of cell 0. The tryMove directions are 1 up, 2 right, 3 down and 4
		// left, so the three calls below hit this new wall and the top and left borders.
		game.gameBoard.grid[0][0] |= 2;
		assertFalse(game.player.tryMove(2));
		assertFalse(game.player.tryMove(1));
		assertFalse(game.player.tryMove(4));
		// Failed tries must start no move, so after half a second the player is still on cell 0.
		MenuTest.idle(500);
		assertEquals(0, game.player.cell);
		// Direction 3 goes down one row, from cell 0 to cell 8.
		assertTrue(game.player.tryMove(3));
		MenuTest.idle(500);
		assertEquals(8, game.player.cell);
	}

	@Test
	public void goalRunsTheTransitionThenNextLevelAndNewGameWork() {
		Game game = open();
		openMaze(game.gameBoard.grid, 8, 8);
		// Cell 62 is (6,7); one step right reaches 63, the last cell of the 8x8 board, which ends
		// the level.
		game.player.cell = 62;
		touch(game.rightButton, MotionEvent.ACTION_DOWN);
		touch(game.rightButton, MotionEvent.ACTION_UP);
		MenuTest.idle(2000);
		assertEquals(63, game.player.cell);
		assertEquals(5, game.gameBoard.state);
		assertEquals(View.VISIBLE, game.transitionView.getVisibility());
		assertEquals(View.INVISIBLE, game.player.getVisibility());
		assertTrue(game.adPopup.isShowing());
		// After two seconds the goal sequence has finished: state 5 holds, the transition image
		// and the ad popup are up, the player is hidden and transitioning is already false.
		assertFalse(game.gameBoard.transitioning);

		// Going to the next level also hides the transition image and the ad popup and shows the
		// player again on cell 0.
		View next = nextButton(game);
		next.performClick();
		MenuTest.idle(100);
		assertEquals(2, game.gameBoard.level);
		assertEquals(9, game.gameBoard.cols);
		assertEquals(2, game.levelLabel.value);
		assertEquals(0, game.player.cell);
		assertEquals(View.INVISIBLE, game.transitionView.getVisibility());
		assertEquals(View.VISIBLE, game.player.getVisibility());
		assertFalse(game.adPopup.isShowing());

		// the 5-second lockout
		newGameButton(game).performClick();
		// A New Game press this soon after the level change is ignored and leaves level 2. After
		// five more simulated seconds, the same press resets the game to level 1 on an 8-column
		// board.
		assertEquals(2, game.gameBoard.level);
		MenuTest.idle(5000);
		newGameButton(game).performClick();
		assertEquals(1, game.gameBoard.level);
		assertEquals(8, game.gameBoard.cols);
		assertEquals(1, game.levelLabel.value);
	}

	static View newGameButton(Game game) {
		// The button is found by its child position in the game layout, so these indices rely on
		// the order in which the layout adds its children.
		return game.layout.getChildAt(5);
	}

	static View nextButton(Game game) {
		return game.layout.getChildAt(6);
	}

	@Test
	public void helpShowsThePopupWhoseRestartRestartsTheLevel() {
		Game game = open();
		openMaze(game.gameBoard.grid, 8, 8);
		game.player.tryMove(2);
		MenuTest.idle(500);
		assertEquals(1, game.player.cell);
		// Layout child 7 opens the help popup. Inside that popup's content view, child 1 restarts
		// the level and child 0 only closes it.
		game.layout.getChildAt(7).performClick();
		assertTrue(game.helpPopup.isShowing());
		android.view.ViewGroup help = (android.view.ViewGroup) game.helpPopup.getContentView();
		help.getChildAt(1).performClick();
		assertFalse(game.helpPopup.isShowing());
		// The restart puts the player back on cell 0 but keeps the current level.
		assertEquals(0, game.player.cell);
		assertEquals(1, game.gameBoard.level);
		game.layout.getChildAt(7).performClick();
		help.getChildAt(0).performClick();
		assertFalse(game.helpPopup.isShowing());
	}

	@Test
	public void aRestartDuringAMoveStartsThePlayerOnTheFirstCell() {
		Game game = open();
		openMaze(game.gameBoard.grid, 8, 8);
		touch(game.rightButton, MotionEvent.ACTION_DOWN);
		MenuTest.idle(100);
		// The right button is still held while the restart runs, so the in-flight move and the
		// repeat must both be dropped by it.
		game.layout.getChildAt(7).performClick();
		((android.view.ViewGroup) game.helpPopup.getContentView()).getChildAt(1).performClick();
		// The grid is opened again after the restart, so the final tryMove(2) does not depend on
		// the walls of the board the restart leaves.
		openMaze(game.gameBoard.grid, 8, 8);
		int startX = ((android.widget.AbsoluteLayout.LayoutParams) game.player.getLayoutParams()).x;
		MenuTest.idle(1000);
		touch(game.rightButton, MotionEvent.ACTION_UP);
		assertEquals(0, game.player.cell);
		// One second later the player has neither changed cell nor slid: its x position still
		// matches the value read just after the restart.
		assertEquals(startX, ((android.widget.AbsoluteLayout.LayoutParams) game.player.getLayoutParams()).x);
		assertTrue(game.player.tryMove(2));
	}

	@Test
	public void backClosesHelpFirstAndLeavingStopsTheRepeat() {
		ActivityController<ZGame1Activity> controller = Robolectric.buildActivity(ZGame1Activity.class).setup();
		ZGame1Activity activity = controller.get();
		Game game = activity.game;
		game.layout.getChildAt(7).performClick();
		// The first back press only closes the help popup, and the activity keeps running.
		activity.onBackPressed();
		assertFalse(game.helpPopup.isShowing());
		assertFalse(activity.isFinishing());
		openMaze(game.gameBoard.grid, 8, 8);
		touch(game.rightButton, MotionEvent.ACTION_DOWN);
		controller.pause();
		// Pausing the activity while the right button is held must stop the repeating move.
		assertFalse(game.pathHandler.running);
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void levelSizeGrowsToTwentySixAndLevelsStayWithinOneToNinetyNine() {
		Game game = open();
		MazeView board = game.gameBoard;
		// previousLevel on level 1 stays at 1, and nextLevel from 98 stops at 99. The column
		// counts seen (1 gives 8, 2 gives 9, 19 gives 26) fit level + 7, capped at 26 from level
		// 19 on.
		board.previousLevel();
		assertEquals(1, board.level);
		board.level = 18;
		board.nextLevel();
		assertEquals(26, board.cols);
		board.nextLevel();
		assertEquals(20, board.level);
		assertEquals(26, board.cols);
		assertEquals(26, board.rows);
		board.level = 98;
		board.nextLevel();
		board.nextLevel();
		assertEquals(99, board.level);
		// The level label follows the board's level, including at the 99 cap.
		assertEquals(99, game.levelLabel.value);
		assertEquals(26, board.cols);
	}
}
