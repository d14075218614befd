/*
 * Draws one maze and runs its rounds. generateMaze sizes the grid and time from the level, copies
 * the engine's wall data, paints walls onto an off-screen bitmap and places the goal marker and
 * player through host. onDraw blits that bitmap and, when showingSolution is set, overlays the
 * path built by showSolution. A round runs restartGame or nextLevel, then generateMaze, then
 * startCountdown. gameOver scores a win, while quitGame ends play without scoring, including when
 * countdownHandler reaches zero. setHost must run first, since the round methods read host.
 */
package com.weltedor.mazewd;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.OvershootInterpolator;

import com.weltedor.widget.BitmapLoader;
import com.weltedor.widget.FrameTicker;
import com.weltedor.widget.MazeEngine;
import com.weltedor.widget.ScreenConfig;

import java.util.ArrayList;
import java.util.Random;

public final class MazeView2 extends View {
	/**
	 * The scale is read once when the class loads. maxCellSize caps cells at 50 design pixels.
	 */
	static double scale = ScreenConfig.scale;
	static int margin = 10;
	static int maxCellSize = (int) (50.0 * scale);

	Resources resources = getResources();

	// local variables
	public boolean unusedFlag = false;
	public boolean stopped = true;
	public boolean finished = false;
	public int state = 4;
	/**
	 * The off-screen maze bitmap is a 430-pixel design square, and its size bounds the cell size
	 * in generateMaze.
	 */
	int bitmapWidth = (int) (430.0 * scale);
	int bitmapHeight = (int) (430.0 * scale);
	public int columns = 8;
	public int rows = 8;
	int mazeWidthPx;
	int mazeHeightPx;
	public int level = 1;
	public int unusedCount = 0;		
	public int score = 0;		
	public int unusedIndex = 0;		

	// variables for controls
	public int countdownStart = 10;
	public int countdown;

	/**
	 * Indexed [column][row]. Each entry's bits mark walls as drawn in generateMaze: 1 top, 2
	 * right, 4 bottom, 8 left. Its fixed 50 by 50 size matches the stride used when copying the
	 * engine's maze.
	 */
	public int[][] mazeCells = new int[50][50];
	public ArrayList unusedCells = new ArrayList();
	public ArrayList unusedPath = new ArrayList();
	/**
	 * Holds cell indices from the engine's answer, read row-major as row * columns + column.
	 */
	public ArrayList solutionPath = new ArrayList();
	public boolean showingSolution = false;	

	// values for graphics drawing
	public int offsetX;
	public int offsetY;
	public int cellSize;
	Paint bitmapPaint = new Paint();

	// bitmaps and supporting objects for maze view
	public Bitmap backgroundBitmap = null;
	public Bitmap mazeBitmap = null;
	Canvas bitmapCanvas;

	// random number generator
	Random random = new Random(System.currentTimeMillis());

	int gridColor = 0xff888888;
	int blackColor = 0xff000000;
	Paint gridPaint = new Paint();
	Paint solutionPaint = new Paint();

	boolean countdownActive = false;
	public CountdownHandler countdownHandler;

	// engine and its view
	public MazeEngine mazeEngine = new MazeEngine();
	public MazeRenderer menuShowHandler;

	// reference to top-level object
	public MazeGameView host;

	public MazeView2(Context context) {
		super(context);

		// The handler is bound to this view, and it reads and decrements countdown.
		countdownHandler = new CountdownHandler(this);

		// bitmap for the visible maze plus margin
		mazeBitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);
		bitmapCanvas = new Canvas(mazeBitmap);	
		backgroundBitmap = BitmapLoader.loadScaled(getResources(), DrawableRes.mazeBackground);

		// paint for drawing all the graphics 
		bitmapPaint.setAntiAlias(true);
		bitmapPaint.setDither(true);
		bitmapPaint.setFilterBitmap(true);	

		gridPaint.setColor(0xff444444);
		gridPaint.setStrokeWidth(2);
		gridPaint.setAntiAlias(true);		

		solutionPaint.setColor(0xffff00ff);
		solutionPaint.setStrokeWidth(2);
		solutionPaint.setAntiAlias(true);

		menuShowHandler = new MazeRenderer(this);
	}

	/**
	 * Requires host to be set through setHost first, because the countdown display, exit marker and
	 * player are all read through it.
	 */
	private void generateMaze() {
		showingSolution = false;
		invalidate();

		// make sure level isn't zero
		if (level <= 0) {
			level = 1;
		}

		// Below level 20, the square grid and the time both grow. For example, level 1 gives 8 by
		// 8 and 30 seconds, and level 19 gives 26 by 26 and 120 seconds. From level 20, columns
		// and rows are left as they were and the time is 300.
		if (level < 20) {
			columns = level + 7;
			rows = columns;
			countdown = 25 + level * 5;	
		}
		else {
			countdown = 300;	
		}

		// The digit count is only raised here. The countdown is at least 30, so two digits is the
		// smallest case.
		if (countdown > 999) {
			host.countdownDisplay.digitCount = 4;
		}
		else if (countdown > 99) {
			host.countdownDisplay.digitCount = 3;
		}
		else if (countdown > 9) {
			host.countdownDisplay.digitCount = 2;
		}

		host.countdownDisplay.setValue(countdown);

		// generate a maze; the serialized cells are stored row by row
		mazeEngine.setSize(columns, rows);
		// With stride 50, entry j * 50 + i is copied to mazeCells[i][j]. The whole 50 by 50 block
		// is copied whatever the grid size.
		int[] serialCells = mazeEngine.engine.getMaze();
		for (int i = 0; i < 50; i++){
			for (int j = 0; j < 50; j++){
				mazeCells[i][j] = serialCells[j * 50 + i];
			}
		}

		// calculate offsets for drawing mazes
		columns = mazeEngine.getWidth();
		rows = mazeEngine.getHeight();

		columns = mazeEngine.getWidth();
		rows = mazeEngine.getHeight();

		// Example at scale 1: a 430-pixel bitmap minus the 10-pixel margin, over 8 columns, gives
		// 420 / 8 = 52, which is capped to 50. The maze is then 400 pixels wide and offsetX is 15.
		cellSize = Math.min(maxCellSize, Math.min((bitmapWidth - margin)/columns, (bitmapHeight - margin)/rows));

		mazeWidthPx = columns * cellSize;
		mazeHeightPx = rows * cellSize;

		offsetX = (bitmapWidth - mazeWidthPx)/2;
		offsetY = (bitmapHeight - mazeWidthPx)/2;

		// get a convenience reference
		Canvas canvas = bitmapCanvas;

		// Without a background bitmap, neither background nor walls are painted, and the bitmap
		// keeps its earlier content.
		if (backgroundBitmap != null) {
			canvas.drawBitmap(backgroundBitmap, 0, 0, bitmapPaint);		
			int i;
			int j;
			for (i = 0; i < columns; i++) {
				for (j = 0; j < rows; j++) {
					// Each set bit draws one wall edge of cell (i, j) in the off-screen bitmap.
					if ((mazeCells[i][j] & 1) != 0) {
						canvas.drawLine(offsetX + cellSize * i, offsetY + cellSize * j, offsetX + (i + 1) * cellSize, offsetY + cellSize * j, gridPaint);
					}
					if ((mazeCells[i][j] & 8) != 0) {
						canvas.drawLine(offsetX + cellSize * i, offsetY + cellSize * j, offsetX + cellSize * i, offsetY + (j + 1) * cellSize, gridPaint);
					}
					if ((mazeCells[i][j] & 4) != 0) {
						canvas.drawLine(offsetX + cellSize * i, offsetY + cellSize * j + cellSize, offsetX + (i + 1) * cellSize, offsetY + cellSize * j + cellSize, gridPaint);
					}
					if ((mazeCells[i][j] & 2) != 0) {
						canvas.drawLine(offsetX + cellSize * i + cellSize, offsetY + cellSize * j, offsetX + cellSize * i + cellSize, offsetY + (j + 1) * cellSize + 1, gridPaint);
					}
				}
			}
		}

		// This second invalidate shows the bitmap now that the new walls are painted.
		invalidate();

		if (this.host.goalMarker != null) {
			// place the exit marker on the last cell of the maze
			this.host.goalMarker.setBounds(ScreenConfig.tileSize + offsetX +  (columns - 1) * cellSize, ScreenConfig.smallTileSize + offsetY + (rows - 1) * cellSize, cellSize, cellSize);
			this.host.goalMarker.setHighlighted(true);
		}

		// The player is one cell wide but 20% taller, and it is raised by that amount. For
		// example, a 50-pixel cell gives a 60-pixel sprite starting 10 pixels higher.
		this.host.player.setBounds(ScreenConfig.tileSize + offsetX, ScreenConfig.smallTileSize + offsetY - ((int) (cellSize * 0.2)), cellSize, cellSize + ((int) (cellSize * 0.2)));
		this.host.player.reset();

		// game enters play state
		this.state = 2;		
	}

	/**
	 * Ticks begin one second later, so countdown must already be set by generateMaze.
	 */
	private void startCountdown() {
		// start countdown timer by sending initial message
		countdownActive = false;
		countdownHandler.start();
	}

	/**
	 * Advances one level, capped at 99. It updates the host's level display and hint, builds the
	 * new maze and restarts the timer.
	 */
	public final void nextLevel() {
		finished = false;
		stopped = false;

		level += 1;		

		// check level bounds
		if (level > 99) {
			level = 99;				
		}

		host.level = level;
		host.levelView.setValue(host.level);
		host.enableHint();
		generateMaze();

		// The player starts facing direction 3 with pending direction 10, the same values
		// restartGame uses.
		host.player.direction = 3;
		host.player.pendingDirection = 10;
		host.player.setVisibility(View.VISIBLE);
		startCountdown();
	}

	/**
	 * Action 0 quits, 1 resumes play with the player standing still, and 9 hides the solution. Any
	 * other code does nothing.
	 */
	public final void handleAction(int action) {
		switch (action) {
		case 0: 
			quitGame();
			break;

		case 1: 
			FrameTicker.prepare();

			host.requestFocus();

			stopped = false;
			finished = false;

			host.player.moving = false;
			host.player.direction = 10;
			state = 2;
			break;

		case 9: 
			this.showingSolution = false;
			invalidate();
			break;

		default:
			break;
		}

	}

	public final void setHost(MazeGameView host) {
		this.host = host;
	}

	/**
	 * Runs only from the stopped state, so a call during play is ignored. Level and score reset,
	 * so the first maze is 8 by 8 with 30 seconds.
	 */
	public final void restartGame() {
		if (stopped) {
			stopped = false;
			finished = false;
			// The host's menuDismissHandler message arrives 10 ms later.
			host.menuDismissHandler.sendEmptyMessageDelayed(0, 10);

			level = 1;
			score = 0;
			columns = 8;
			rows = 8;
			countdownStart = 3;
			host.unusedFlag = false;
			host.level = level;
			host.levelView.setValue(host.level);
			score = 0;
			host.unusedScore = 0;		
			host.scoreLabel.setText("" + score);		
			host.enableHint();

			this.showingSolution = false;

			generateMaze();				

			host.player.direction = 3;
			host.player.pendingDirection = 10;
			host.player.reset();
			host.player.setVisibility(View.VISIBLE);
			startCountdown();
		}
	}

	/**
	 * Scores a win once. finished blocks repeats, and a stopped game scores nothing. It adds 100
	 * per level plus 100 per second left: level 3 with 12 seconds left adds 300 + 1200 = 1500.
	 */
	public final void gameOver() {

		if (!finished) {
			if (!stopped) {
				finished = true;
				host.menuShowHandler.sendEmptyMessageDelayed(0, 10);

				if (host.soundOn) {
					SoundEffects.play(SoundEffects.SOUND_WIN);						
				}

				// The timer stops before the score reads countdown, so the remaining seconds no
				// longer change.
				stopCountdown();
				state = 5;
				host.goalMarker.setHighlighted(false);

				host.player.frameTicker.stop();
				host.player.setVisibility(View.INVISIBLE);

				score += level * 100;
				score += countdown * 100;

				host.scoreLabel.setText("" + score);

				// delay apperance until animation finishes
				Animation a = AnimationUtils.loadAnimation(this.getContext(), AnimationRes.popIn);

				a.setInterpolator(new OvershootInterpolator());
				// GameOverAnimationListener continues the win sequence when this pop-in ends.
				a.setAnimationListener(new GameOverAnimationListener(this));
				host.glowImage.startAnimation(a);
				host.glowImage.setVisibility(View.VISIBLE);
			}
		}
	}

	/**
	 * Ends play without scoring. It shows the menu after 10 ms, stops the timer and marks the game
	 * stopped so restartGame can run.
	 */
	public final void quitGame() {
		host.menuShowHandler.sendEmptyMessageDelayed(0, 10);

		stopCountdown();
		state = 4;
		stopped = true;

		if (host.soundOn) {
			SoundEffects.play(SoundEffects.SOUND_QUIT);						
		}
	}

	/**
	 * Asks the engine for a path from the player's current cell and copies it into solutionPath
	 * for onDraw.
	 */
	public final void showSolution() {
		this.showingSolution = true;
		mazeEngine.requestAnswer(host.player.cell);
		int[] path = mazeEngine.engine.getList();
		solutionPath.clear();
		for (int i = 0; i < path.length; i++) {
			solutionPath.add(path[i]);
		}
		invalidate();
	}
	public final void stopCountdown() {
		// stop countdown timer
		countdownActive = false;
		countdownHandler.stop();
	}

	@Override 
	public final void onDraw(Canvas canvas) {
		// draw static view to screen
		if (mazeBitmap != null && !mazeBitmap.isRecycled()) {
			canvas.drawBitmap(mazeBitmap, 0, 0, null);	

			if (showingSolution) {
				// draw path
				int x1;
				int y1;

				// draw line segments between cells
				int ox = offsetX;
				int oy = offsetY;

				// Each pair of consecutive path cells becomes one segment of four floats, so n
				// cells need 4(n-1) values. Interior cells are written twice, once as an end and
				// once as a start. With 3 cells: 8 floats, the start at 0-1, the middle at 2-5 and
				// the end at 6-7.
				int n = solutionPath.size()*4 - 4;
				float[] segments = new float[n];
				for (int i = 1; i < solutionPath.size() - 1; i++) {
					int st = (Integer) solutionPath.get(i);
					// Turns a row-major index back into a grid position. For example, 19 with 8
					// columns is column 3, row 2. Each point sits at the centre of its cell.
					x1 = st % columns;
					y1 = st / columns;
					int scx = ox + x1 * cellSize + cellSize/2;
					int scy = oy + y1 * cellSize + cellSize/2;

					segments[4*i - 2] = scx;
					segments[4*i - 1] = scy;
					segments[4*i] = scx;
					segments[4*i + 1] = scy;
				}

				// add beginning
				x1 = (Integer) solutionPath.get(0);
				int cx = ox + x1 % columns * cellSize + cellSize/2;
				int cy = oy + x1 / columns * cellSize + cellSize/2;

				segments[0] = cx;
				segments[1] = cy;

				// add end
				x1 = (Integer) solutionPath.get(solutionPath.size() - 1);
				cx = ox + x1 % columns * cellSize + cellSize/2;
				cy = oy + x1 / columns * cellSize + cellSize/2;

				segments[segments.length - 2] = cx;
				segments[segments.length - 1] = cy;

				canvas.drawLines(segments, solutionPaint);

			}
		}
	}

}
