/*
 * Game board view for the maze. It generates a maze for the current level through MazeEngine and
 * draws its walls once into an off-screen bitmap. onDraw copies that bitmap and, when
 * showingSolution is set, overlays the engine's answer path as line segments. It holds the game
 * flags (idle, won) and counters (level, score, timeLeft) that the attached GameLayout and
 * CountdownTimerHandler read and change. attach() must run before restart(), nextLevel() or any
 * timer tick, since they all use screen.
 */
package com.weltedor.mazehd;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.OvershootInterpolator;

import com.weltedor.mazeview.AnimationTicker;
import com.weltedor.mazeview.BitmapLoader;
import com.weltedor.mazeview.Config;
import com.weltedor.mazeview.MazeEngine;

import java.util.ArrayList;
import java.util.Random;

public final class MazeView2 extends View {
	Paint bitmapPaint;
	public MazeController overlay;
	public GameLayout screen;
	
	static double scale = Config.scale;
	static int margin = 10;
	/**
	 * Upper bound on a cell's side in pixels, e.g. 75 at scale 1.5.
	 */
	static int maxCellPx = (int)(50.000000000000000 * scale); 
	
	Resources resources = getResources();


	Random random = new Random(System.currentTimeMillis());
	public boolean paused = false;
	/**
	 * True before the first restart() and after a timeout. restart() acts only while it is set,
	 * and the movement ticks and the countdown's timeout branch skip their work while it is set.
	 */
	public boolean idle = true;
	public boolean won = false;

	/**
	 * Set to 2 when a maze is built or play resumes, 5 on a win and 4 on a timeout.
	 */
	public int state = 4;




	int boardWidth, boardHeight;

	public int cellSize;
	public int offsetX;
	public int offsetY;

	public int timeLeft;

	int canvasWidth = (int)(430.000000000000000 * scale);
	int canvasHeight = (int)(430.000000000000000 * scale);

	
	public int columns = 8;
	public int rows = 8;
	public int level = 1;
	public int bonusCount = 0;
	public int score = 0;
	
	public int extraTime = 0;
	public int difficulty = 10;
	
	public Bitmap background = null;
	public Bitmap mazeBitmap = null;
	
	int wallColor = Color.GRAY;
	int shadowColor = Color.BLACK;

	Paint wallPaint = new Paint();
	Paint pathPaint = new Paint();

	/**
	 * Wall bits per cell indexed [column][row]; the 50x50 size matches the 50-wide layout read
	 * from the engine, so columns and rows must not exceed 50.
	 */
	public int[][] cells = new int[50][50];
	
	public ArrayList items = new ArrayList();
	public ArrayList pending = new ArrayList();

	/**
	 * Boxed cell indices, numbered row by row over columns, copied from the engine's answer by
	 * showSolution and read by onDraw.
	 */
	public ArrayList solutionPath = new ArrayList();
	public boolean showingSolution = false;
	
	boolean timerRunning = false;


	public CountdownTimerHandler timer = new CountdownTimerHandler(this);
	
	public MazeEngine mazeGenerator = new MazeEngine();

	Canvas canvas;


	public MazeView2(Context context) {
		super(context);

		// Allocated once at the fixed canvas size; every buildMaze call redraws into it through
		// canvas.
		mazeBitmap = Bitmap.createBitmap(canvasWidth, canvasHeight, Bitmap.Config.ARGB_8888);
		canvas = new Canvas(mazeBitmap);
		
		background = BitmapLoader.loadScaledBitmap(getResources(), DrawableRes.BOARD_BACKGROUND);
		
		bitmapPaint = new Paint();
		bitmapPaint.setAntiAlias(true);
		bitmapPaint.setDither(true);
		bitmapPaint.setFilterBitmap(true);
				
		wallPaint.setColor(Color.DKGRAY);
		wallPaint.setStrokeWidth(2);
		wallPaint.setAntiAlias(true);
		
		pathPaint.setColor(Color.MAGENTA);
		pathPaint.setStrokeWidth(2);
		pathPaint.setAntiAlias(true);



		overlay = new MazeController(this);
		
	}

	/**
	 * Sizes and draws the maze for the current level, then places the goal marker and the player.
	 */
	private void buildMaze() {
		
		showingSolution = false;
		invalidate();

		if(level <= 0) {
			level = 1;
		}

		// Levels 1 to 19 add one cell per side and 5 seconds per level: level 1 gives 8x8 and 30
		// s, level 19 gives 26x26 and 120 s. From level 20 on, the grid keeps the previous size
		// and the time is fixed at 300 s.
		if(level < 20) {
			columns = rows = level + 7;
			timeLeft = 25 + level * 5;
		}
		else {
			timeLeft = 300;
		}


		// The display width is the digit count of timeLeft, e.g. 3 for 300 and 2 for 30; a value
		// of 9 or less keeps the current count.
		if(timeLeft > 999) {
			screen.timeDisplay.digitCount = 4;
		}
		else if(timeLeft > 99) {
			screen.timeDisplay.digitCount = 3;
		}
		else if(timeLeft > 9) {
			screen.timeDisplay.digitCount = 2;
		}

		screen.timeDisplay.setValue(timeLeft);
		
		mazeGenerator.generateMaze(columns, rows);


		int [] newCells = mazeGenerator.engine.getMaze();

		// The engine delivers cells row by row; they are stored here as [column][row].
		for(int i=0;i<50;i++) {
			for(int j=0;j<50;j++) {
				cells[i][j] = newCells[j * 50 + i];
			}
		}

		// The engine's reported size replaces the requested one, and drawing and path indexing use
		// it from here on.
		columns = mazeGenerator.getWidth();
		rows = mazeGenerator.getHeight();

		// The cell is the largest square that fits both ways inside the canvas minus margin,
		// capped at maxCellPx. At scale 1, a 10x10 maze gets min(50, 420/10) = 42 px, so the board
		// is 420 px and offsetX is (430-420)/2 = 5.
		int tCellWidth = (canvasWidth - margin) / columns;
		int tCellHeight = (canvasHeight - margin) / rows;
		
		cellSize = Math.min(maxCellPx, Math.min(tCellWidth, tCellHeight));

		boardWidth = cellSize * columns;
		boardHeight = cellSize * rows;

		offsetX = (canvasWidth - boardWidth) / 2;
		offsetY = (canvasHeight - boardWidth) / 2;

		Canvas c = canvas;

		// Without a loaded background, nothing is drawn into the bitmap, walls included.
		if(background != null) {

			c.drawBitmap(background, 0, 0, bitmapPaint);

			// Wall bits per cell: 1 top, 2 right, 4 bottom, 8 left.
			for(int i=0;i<columns;i++) {
				for(int j=0;j<rows;j++) {

					if((cells[i][j] & 1) != 0) {
						c.drawLine(offsetX + cellSize * i, offsetY + cellSize * j, offsetX + (i + 1) * cellSize, offsetY + (cellSize * j), wallPaint);
					}

					if((cells[i][j] & 8) != 0) {
						c.drawLine(offsetX + cellSize * i, offsetY + cellSize * j, offsetX + cellSize * i, offsetY + (1 + j) * cellSize, wallPaint);
					}

					if((cells[i][j] & 4) != 0) {
						c.drawLine(offsetX + cellSize * i, offsetY + cellSize * j + cellSize, offsetX + (i + 1) * cellSize, offsetY + (cellSize * j) + cellSize, wallPaint);
					}

					if((cells[i][j] & 2) != 0) {
						c.drawLine(offsetX + cellSize * i + cellSize, offsetY + cellSize * j, offsetX + cellSize * i + cellSize, 1 + offsetY + (1 + j) * cellSize, wallPaint);
					}

				}
			}
		}
		invalidate();
		
		if(screen.goalMarker != null) {
			// The goal marker sits on the bottom-right cell, shifted by the same Config.tileSize
			// and Config.iconSize as the player.
			screen.goalMarker.setBounds(Config.tileSize + offsetX + cellSize * (columns - 1), Config.iconSize + offsetY + cellSize * (rows - 1), cellSize, cellSize);
			screen.goalMarker.setHighlighted(true);
		}

		
		// The sprite is 20% taller than a cell and raised by that much, so its bottom meets the
		// cell's bottom: at cellSize 42 it is 42 wide, 50 high and starts 8 px above the cell.
		screen.player.setBounds(Config.tileSize + offsetX, Config.iconSize + offsetY - (int)(cellSize * 0.2), cellSize, cellSize + (int)(cellSize * 0.2));
		screen.player.reset();


		state = 2;
		
	}

	private void startTimer() {
		timerRunning = false;
		timer.start();

	}

	/**
	 * Clears won and idle so the win and timeout handlers can fire again, caps level at 99,
	 * refreshes the level display and hint, then rebuilds the maze and restarts the countdown.
	 * Direction 3 and pendingDirection 10 are the same starting values restart() uses.
	 */
	public final void nextLevel() {
		won = false;
		idle = false;
		level += 1;
		if(level > 99) {
			level = 99;
		}

		screen.currentLevel = level;
		screen.levelIndicator.setValue(screen.currentLevel);
		screen.enableHint();

		buildMaze();
	
		screen.player.direction = 3;
		screen.player.pendingDirection = 10;
		
		screen.player.setVisibility(View.VISIBLE);
		startTimer();
	}

	/**
	 * Code 0 is handled as a timeout, 1 resumes play by clearing idle and won and stopping the
	 * player, and 9 hides the solution path; other codes are ignored.
	 */
	public final void onStateChange(int newState) {
		AnimationTicker ticker;

		switch(newState) {
			case 0: {
				onTimeout();
				break;
			}
			case 1: {
				ticker = screen.player.animTimer;
				ticker.noop();
				screen.requestFocus();
				idle = false;
				won = false;
				screen.player.moving = false;
				screen.player.direction = 10;
				state = 2;
				break;
			}
			case 9: {
				showingSolution = false;
				invalidate();
			}
		}
	}

	public final void attach(GameLayout screen) {
		this.screen = screen;
	}

	/**
	 * A new game from level 1 starts only while idle, so a call during play does nothing. It
	 * resets score, grid size, hint count and the displays, rebuilds the maze and starts the
	 * countdown.
	 */
	public final void restart() {
		if(idle) {
			idle = false;
			won = false;
			screen.adDismissHandler.sendEmptyMessageDelayed(0, 10);
			level = 1;
			score = 0;
			columns = 8;
			rows = 8;
			difficulty = 3;
			screen.ready = false;
			screen.currentLevel = level;
			screen.levelIndicator.setValue(screen.currentLevel);
			score = 0;
			screen.hintCount = 0;
			screen.scoreLabel.setText(score + "");
			screen.enableHint();
			showingSolution = false;
			buildMaze();
			
			screen.player.direction = 3;
			screen.player.pendingDirection = 10;
			screen.player.reset();
			screen.player.setVisibility(View.VISIBLE);
			this.startTimer();	
		}
	}

	/**
	 * The won and idle guards make this run once per level and never after a timeout. The score
	 * gains 100 per level number plus 100 per second left: winning level 3 with 12 s left adds 300
	 * + 1200 = 1500.
	 */
	public final void onWin() {
		if(!won) {
			if(!idle) {
				won = true;

				screen.adShowHandler.sendEmptyMessageDelayed(0, 10);

				if(screen.soundEnabled) {
					SoundPlayer.play(SoundPlayer.WIN);
				}
				this.stopTimer();
				state = 5;
				screen.goalMarker.setHighlighted(false);
				screen.player.animTimer.stop();
				screen.player.setVisibility(View.INVISIBLE);
				score += level * 100;
				score += timeLeft * 100;
				screen.scoreLabel.setText(score + "");


				Animation animation = AnimationUtils.loadAnimation(this.getContext(), AnimRes.OVERSHOOT_IN);
				animation.setInterpolator(new OvershootInterpolator());
				// When this animation ends, the listener hides the highlight image and starts the
				// follow-up pulse animation.
				animation.setAnimationListener(new LevelEndAnimationListener(this));
				screen.highlightImage.startAnimation(animation);
				screen.highlightImage.setVisibility(View.VISIBLE);
			}
		}
	}

	/**
	 * Reached from onStateChange(0) and from the countdown hitting zero; setting idle lets the
	 * next restart() through and halts the movement ticks.
	 */
	public final void onTimeout() {
		screen.adShowHandler.sendEmptyMessageDelayed(0, 10);

		this.stopTimer();
		state = 4;
		idle = true;

		if(screen.soundEnabled) {
			SoundPlayer.play(SoundPlayer.LOSE);
		}

	}	

	/**
	 * Copies the engine's answer for the player's cellIndex into solutionPath for onDraw.
	 */
	public final void showSolution() {
		showingSolution = true;	
		// getList() returns the answer for the cell passed to requestAnswer, so the two calls must
		// stay in this order.
		mazeGenerator.requestAnswer(screen.player.cellIndex);
		int [] answerList = mazeGenerator.engine.getList();
		solutionPath.clear();
		for(int k=0;k<answerList.length;k++) {
			solutionPath.add(answerList[k]);
		}
		invalidate();
	}

	public final void stopTimer() {
		timerRunning = false;
		timer.stop();
	}

	@Override
	public final void onDraw(Canvas canvas) {

		if(mazeBitmap != null) {
			
			if(!mazeBitmap.isRecycled()) {
				canvas.drawBitmap(mazeBitmap, 0, 0, null);
				int i;
				
				// Each segment takes four floats (x1, y1, x2, y2), so n path cells give n-1
				// segments and at least two cells are needed. For three cells A, B and C, points
				// has 8 entries: A fills 0-1, B fills 2-5 and C fills 6-7.
				if(showingSolution) {
					int x = offsetX;
					int y = offsetY;
					
					// Line segments joining consecutive cell centres of the path.
					float[] points = new float[solutionPath.size() * 4 - 4];
					
					for(i = 1; i < solutionPath.size() - 1; ++i) {
						int curIndex = (Integer)(solutionPath.get(i));
						// Index to cell: with 10 columns, index 23 is column 3, row 2; at cellSize
						// 42 and offset 5 its centre x is 5 + 126 + 21 = 152.
						int curX = curIndex % columns;
						int curY = curIndex / columns;
						int lx = curX * cellSize + x + cellSize / 2;
						int ly = curY * cellSize + y + cellSize / 2;
						points[i * 4 - 2] = lx;
						points[i * 4 - 1] = ly;
						points[i * 4] = lx;
						points[i * 4 + 1] = ly;
					}
					
					
					int indexFirst = (Integer)(solutionPath.get(0));
					int xFirst = indexFirst % columns;
					int yFirst = indexFirst / columns;
					points[0] = xFirst * cellSize + x + cellSize / 2;
					points[1] = yFirst * cellSize + y + cellSize / 2;
					
					int indexLast = (Integer)(solutionPath.get(solutionPath.size() - 1));
					int xLast = indexLast % columns;
					int yLast = indexLast / columns;
					points[solutionPath.size() * 4 - 6] = xLast * cellSize + x + cellSize / 2;
					points[solutionPath.size() * 4 - 5] = yLast * cellSize + y + cellSize / 2;
					
					canvas.drawLines(points, pathPaint);
				}
				
			}
		}


	}
}
