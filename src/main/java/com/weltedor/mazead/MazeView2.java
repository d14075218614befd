/*
 * Draws and runs one maze level. rebuildMaze sizes the maze from the level, asks MazeEngine for
 * the walls, and paints them once into an offscreen bitmap. onDraw copies that bitmap and can
 * overlay a solution path. The flags ready and finished gate play: startGame runs only while
 * ready, finishLevel runs only during live play, and endGame sets ready again. CountdownHandler
 * reads these flags and countdown.
 */
package com.weltedor.mazead;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.OvershootInterpolator;

import java.util.ArrayList;
import java.util.Random;

import com.weltedor.maze.ui.BitmapLoader;
import com.weltedor.maze.ui.MazeEngine;
import com.weltedor.maze.ui.PlayerMoveHandler;

public final class MazeView2 extends View {
	Resources resources = this.getResources();
	public CallbackHandler commandHandler;
	Random random = new Random(System.currentTimeMillis());
	public boolean stopped = false;
	public boolean ready = true;
	public boolean finished = false;
	/**
	 * Set to 2 once a maze is built or play resumes, 5 when a level is cleared, and 4 when the
	 * game ends.
	 */
	public int state = 4;
	/**
	 * Size of the offscreen maze bitmap; rebuildMaze keeps a 10px margin inside it when it picks a
	 * cell size.
	 */
	int bitmapWidth = 430;
	int bitmapHeight = 430;
	public int cellSize;
	public int mazeCols = 8;
	public int mazeRows = 8;
	int mazeWidth;
	int mazeHeight;
	public int level = 1;
	public int moves = 0;
	public int score = 0;
	public int offsetX;
	public int offsetY;
	public int extra = 0;
	/**
	 * Seconds left in the current level; rebuildMaze sets it and CountdownHandler lowers it.
	 */
	public int countdown;
	public int timeLimit = 10;
	/**
	 * Wall bits per cell, indexed [column][row]. The array is always 50x50, and only the first
	 * mazeCols by mazeRows cells are used.
	 */
	public int[][] maze;
	Canvas canvas;
	public Bitmap background = null;
	Paint bitmapPaint;
	public Bitmap mazeBitmap = null;
	int wallColor = -7829368;
	int backgroundColor = -16777216;
	Paint wallPaint = new Paint();
	Paint pathPaint = new Paint();
	public ArrayList history;
	public ArrayList frontier;
	/**
	 * Cell numbers from the start cell to the end cell, each equal to row * mazeCols + column.
	 */
	public ArrayList path;
	public boolean showingPath;
	public MazeEngine generator;
	boolean timerRunning;
	public CountdownHandler countdownTimer;
	public MazeOverlayView game;

	public MazeView2(Context context) {
		super(context);
		this.maze = new int[50][50];
		this.bitmapPaint = new Paint();
		this.history = new ArrayList();
		this.frontier = new ArrayList();
		this.path = new ArrayList();
		this.showingPath = false;
		this.timerRunning = false;
		this.countdownTimer = new CountdownHandler(this);
		this.generator = new MazeEngine();
		// Walls are drawn into this bitmap through canvas once per maze, so onDraw only copies
		// pixels.
		this.mazeBitmap = Bitmap.createBitmap(this.bitmapWidth, this.bitmapHeight, Bitmap.Config.ARGB_8888);
		this.canvas = new Canvas(this.mazeBitmap);
		this.background = BitmapLoader.loadScaledBitmap(this.getResources(), DrawableIds.mazeBackground);
		this.bitmapPaint.setAntiAlias(true);
		this.bitmapPaint.setDither(true);
		this.bitmapPaint.setFilterBitmap(true);
		this.wallPaint.setColor(-12303292);
		this.wallPaint.setStrokeWidth(2.0F);
		this.wallPaint.setAntiAlias(true);
		this.pathPaint.setColor(-65281);
		this.pathPaint.setStrokeWidth(2.0F);
		this.pathPaint.setAntiAlias(true);
		this.commandHandler = new CallbackHandler(this);
	}

	@Override
	public final void onDraw(Canvas target) {
		if (this.mazeBitmap != null) {
			target.drawBitmap(this.mazeBitmap, 0.0F, 0.0F, null);
			if (this.showingPath) {
				int left = this.offsetX;
				int top = this.offsetY;
				// drawLines takes four floats per segment, and n path cells make n-1 segments. For
				// a 3-cell path the array holds 8 floats: the first cell fills slots 0-1, the
				// middle cell fills slots 2-5, and the last cell fills slots 6-7.
				int pointCount = this.path.size() * 4 - 4;
				float[] points = new float[pointCount];

				// Each inner cell ends one segment and starts the next
				for (int index = 1; index < this.path.size() - 1; index++) {
					int cell = (Integer) this.path.get(index);
					int column = cell % this.mazeCols;
					int row = cell / this.mazeCols;
					int centerX = column * this.cellSize + left + this.cellSize / 2;
					int centerY = row * this.cellSize + top + this.cellSize / 2;
					points[index * 4 - 2] = centerX;
					points[index * 4 - 1] = centerY;
					points[index * 4] = centerX;
					points[index * 4 + 1] = centerY;
				}

				int firstCell = (Integer) this.path.get(0);
				int firstColumn = firstCell % this.mazeCols;
				int firstRow = firstCell / this.mazeCols;
				int firstX = firstColumn * this.cellSize + left + this.cellSize / 2;
				int firstY = firstRow * this.cellSize + top + this.cellSize / 2;
				points[0] = firstX;
				points[1] = firstY;
				int lastCell = (Integer) this.path.get(this.path.size() - 1);
				int lastColumn = lastCell % this.mazeCols;
				int lastRow = lastCell / this.mazeCols;
				int lastX = lastColumn * this.cellSize + left + this.cellSize / 2;
				int lastY = lastRow * this.cellSize + top + this.cellSize / 2;
				points[pointCount - 2] = lastX;
				points[pointCount - 1] = lastY;
				target.drawLines(points, this.pathPaint);
				return;
			}
		}
	}

	/**
	 * Sets up a new maze for the current level: the size and time limit, the walls drawn into the
	 * bitmap, and the player and exit indicator placed on the board. The game overlay must already
	 * be set.
	 */
	public final void rebuildMaze() {
		this.showingPath = false;
		this.invalidate();
		if (this.level <= 0) {
			this.level = 1;
		}

		// Level 1 gives an 8x8 maze with 30 seconds, and level 19 gives 26x26 with 120 seconds.
		// From level 20 on, the size from the last setting is kept and the time limit is 300
		// seconds.
		if (this.level < 20) {
			this.mazeCols = this.level + 7;
			this.mazeRows = this.mazeCols;
			this.countdown = this.level * 5 + 25;
		} else {
			this.countdown = 300;
		}

		if (this.countdown > 999) {
			this.game.timeCounter.digits = 4;
		} else if (this.countdown > 99) {
			this.game.timeCounter.digits = 3;
		} else if (this.countdown > 9) {
			this.game.timeCounter.digits = 2;
		}

		this.game.timeCounter.setValue(this.countdown);
		this.generator.generateMaze(this.mazeCols, this.mazeRows);
		int[] cells = this.generator.engine.getMaze();
		// The engine returns a flat array with 50 cells per row; it is stored here in column-first
		// order.
		for (int x = 0; x < 50; x++) {
			for (int y = 0; y < 50; y++) {
				this.maze[x][y] = cells[y * 50 + x];
			}
		}

		this.mazeCols = this.generator.getMazeWidth();
		this.mazeRows = this.generator.getMazeHeight();
		this.mazeCols = this.generator.getMazeWidth();
		this.mazeRows = this.generator.getMazeHeight();
		// Fits the maze into the bitmap and caps a cell at 50px. With 8 columns, 420/8 = 52 is
		// capped to 50; with 26 columns, 420/26 gives 16.
		this.cellSize = Math.min(50, Math.min((this.bitmapWidth - 10) / this.mazeCols, (this.bitmapHeight - 10) / this.mazeRows));
		this.mazeWidth = this.cellSize * this.mazeCols;
		this.mazeHeight = this.cellSize * this.mazeRows;
		// Centres the maze. With 8 columns at 50px the maze is 400px wide, so each offset is (430
		// - 400) / 2 = 15.
		this.offsetX = (this.bitmapWidth - this.mazeWidth) / 2;
		this.offsetY = (this.bitmapHeight - this.mazeWidth) / 2;
		Canvas canvas = this.canvas;
		if (this.background != null) {
			canvas.drawBitmap(this.background, 0.0F, 0.0F, this.bitmapPaint);
			// Wall bits per cell: 1 top, 2 right, 4 bottom, 8 left
			for (int x = 0; x < this.mazeCols; x++) {
				for (int y = 0; y < this.mazeRows; y++) {
					if ((this.maze[x][y] & 1) != 0) {
						canvas.drawLine(this.offsetX + this.cellSize * x, this.offsetY + this.cellSize * y, this.offsetX + (x + 1) * this.cellSize, this.offsetY + this.cellSize * y, this.wallPaint);
					}

					if ((this.maze[x][y] & 8) != 0) {
						canvas.drawLine(this.offsetX + this.cellSize * x, this.offsetY + this.cellSize * y, this.offsetX + this.cellSize * x, this.offsetY + (y + 1) * this.cellSize, this.wallPaint);
					}

					if ((this.maze[x][y] & 4) != 0) {
						canvas.drawLine(this.offsetX + this.cellSize * x, this.offsetY + this.cellSize * y + this.cellSize, this.offsetX + (x + 1) * this.cellSize, this.offsetY + this.cellSize * y + this.cellSize, this.wallPaint);
					}

					if ((this.maze[x][y] & 2) != 0) {
						// The right wall runs one pixel further down than the other walls.
						canvas.drawLine(this.offsetX + this.cellSize * x + this.cellSize, this.offsetY + this.cellSize * y, this.offsetX + this.cellSize * x + this.cellSize, this.offsetY + (y + 1) * this.cellSize + 1, this.wallPaint);
					}
				}
			}
		}

		this.invalidate();
		if (this.game.indicator != null) {
			// Puts the indicator on the bottom-right cell, shifted by the same 35,25 as the
			// player.
			this.game.indicator.setPositionAndSize(this.offsetX + 35 + this.cellSize * (this.mazeCols - 1), this.offsetY + 25 + this.cellSize * (this.mazeRows - 1), this.cellSize, this.cellSize);
			this.game.indicator.setToggled(true);
		}

		// Puts the player on the top-left cell. Its sprite is 20% taller than a cell and is raised
		// by that same amount, so its bottom edge lines up with the cell.
		this.game.player.setPositionAndSize(this.offsetX + 35, this.offsetY + 25 - (int) (this.cellSize * 0.2), this.cellSize, this.cellSize + (int) (this.cellSize * 0.2));
		this.game.player.reset();
		this.state = 2;
	}

	/**
	 * Runs an integer command: 0 ends the game, 1 resumes play with the player stopped, and 9
	 * hides the solution path. Any other value is ignored.
	 */
	public final void handleCommand(int command) {
		switch (command) {
			case 0:
				this.endGame();
				break;
			case 1:
				PlayerMoveHandler.init();
				this.game.requestFocus();
				this.ready = false;
				this.finished = false;
				this.game.player.moving = false;
				this.game.player.direction = 10;
				this.state = 2;
				break;
			case 9:
				this.showingPath = false;
				this.invalidate();
				break;
			default:
				break;
		}
	}

	public final void startGame() {
		// Starts only when no game is running (ready), so repeated taps do not restart a game that
		// is in progress.
		if (this.ready) {
			this.ready = false;
			this.finished = false;
			this.game.hideAdPopupHandler.sendEmptyMessageDelayed(0, 10L);
			this.level = 1;
			this.score = 0;
			this.mazeCols = 8;
			this.mazeRows = 8;
			this.timeLimit = 3;
			this.game.autoPlay = false;
			this.game.level = this.level;
			this.game.levelDisplay.setValue(this.game.level);
			this.score = 0;
			this.game.extraLives = 0;
			this.game.scoreView.setText("" + this.score);
			this.game.enableHint();
			this.showingPath = false;
			// countdown is set here, so this must run before startTimer.
			this.rebuildMaze();
			this.game.player.direction = 3;
			this.game.player.pendingDirection = 10;
			this.game.player.showIdleFrame();
			this.game.player.setVisibility(View.VISIBLE);
			this.startTimer();
		}
	}

	public final void finishLevel() {
		// Guards against a second call in the same level and against calls after the game has
		// ended.
		if (!this.finished && !this.ready) {
			this.finished = true;
			this.game.showAdPopupHandler.sendEmptyMessageDelayed(0, 10L);
			if (this.game.soundOn) {
				SoundEffects.play(SoundEffects.levelClearSound);
			}

			this.stopTimer();
			this.state = 5;
			this.game.indicator.setToggled(false);
			this.game.player.frameTimer.stop();
			this.game.player.setVisibility(View.INVISIBLE);
			// Adds 100 per level plus 100 per second left. For example, clearing level 3 with 12
			// seconds left adds 300 + 1200 = 1500.
			this.score += this.level * 100;
			this.score += this.countdown * 100;
			this.game.scoreView.setText("" + this.score);
			Animation animation = AnimationUtils.loadAnimation(this.getContext(), AnimationIds.popIn);
			animation.setInterpolator(new OvershootInterpolator());
			animation.setAnimationListener(new AnimationEndListener(this));
			this.game.glowView.startAnimation(animation);
			this.game.glowView.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Setting ready lets the next startGame run. It also makes CountdownHandler and finishLevel
	 * ignore the rest of this game.
	 */
	public final void endGame() {
		this.game.showAdPopupHandler.sendEmptyMessageDelayed(0, 10L);
		this.stopTimer();
		this.state = 4;
		this.ready = true;
		if (this.game.soundOn) {
			SoundEffects.play(SoundEffects.gameOverSound);
		}
	}

	public final void startTimer() {
		this.timerRunning = false;
		this.countdownTimer.start();
	}

	public final void stopTimer() {
		this.timerRunning = false;
		this.countdownTimer.stop();
	}
}
