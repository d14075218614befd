package com.weltedor.mazehd;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.weltedor.mazeview.BitmapLoader;
import com.weltedor.mazeview.Config;
import com.weltedor.mazeview.MazeEngine;

import java.util.ArrayList;
import java.util.Random;

// The view that displays the maze and performs maze logic
public final class MazeView extends View {
    public GameControls screen;
	/**
	 * Read once when the class loads. The static sizes below are scaled by it, e.g. at density 2
	 * maxCellSize is 100 px.
	 */
	static double density = Config.scale;
	// Margin subtracted from the bitmap size when fitting the maze
	static int margin = 10;
	// Upper limit for the cell size
	static int maxCellSize = (int)(50 * density);
	Resources resources = getResources();
	Random random = new Random(System.currentTimeMillis());
	public boolean solved = false;	
	public int state = 4;
	public boolean playable = true;
	public boolean transitioning = false;
	int bitmapWidth = (int)(430 * density);
	int bitmapHeight = (int)(430 * density);
	public int mazeCols = 8;
	public int mazeRows = 8;
	public int level = 0;
	public int lastLevel = 0;
	public int hintCount = 0;
	public int extraHints = 0;		
	public int hintDelay;
	public int hintsLeft = 10;
	int gridColor = 0xFF888888;
	int wallColor = 0xFF000000;
	int mazePixelWidth;
	int mazePixelHeight;		
	public int cellSize;
	// Left (x) and top (y) position of the maze drawn on the screen
	public int offsetX;
	public int offsetY;
	public int wallThickness = (int)(10 * density);
	/**
	 * Fixed at 50 by 50 whatever the maze size, indexed as maze[x][y].
	 */
	public int[][] maze = new int[50][50];
	Rect wallRect = new Rect(0, 0, (int)(10 * density), (int)(60 * density));
	public ArrayList pathCells = new ArrayList();
	public ArrayList pathNodes = new ArrayList();
	public ArrayList solutionCells = new ArrayList();
	public boolean showSolution = false;	
	Paint bitmapPaint = new Paint();
	
	public MazeEngine mazeModel = new MazeEngine();
	
	
	public Bitmap mazeBitmap;
	Canvas mazeCanvas;
	public MazeController controller;
	Paint gridPaint = new Paint();
	Paint pathPaint = new Paint();
	
	Bitmap background;
		
	// Constructor
	public MazeView(Context context) {
		super(context);
		
		// Initialize the maze bitmap and canvas
		mazeBitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);
		mazeCanvas = new Canvas(mazeBitmap);
		
		background = BitmapLoader.loadScaledBitmap(getResources(), DrawableRes.maze_background);
		bitmapPaint.setAntiAlias(true);
		bitmapPaint.setDither(true);
		bitmapPaint.setFilterBitmap(true);
		
		// Initialize grid paint
		gridPaint.setColor(Color.DKGRAY);
		gridPaint.setStrokeWidth(2f);
		gridPaint.setAntiAlias(true);

		// Initialize path paint
		pathPaint.setColor(0xFFFF00FF);
		pathPaint.setStrokeWidth(2f);
		pathPaint.setAntiAlias(true);
		
		// Initialize the controller
		controller = new MazeController(this);
	}

	// Generates a new maze for the current level and draws it into the maze bitmap
	private void layoutMaze() {
		int[] mazeData;
		
		showSolution = false;
		invalidate();
		// The lowest level is 1
		if (level <= 0) {
			level = 1;
		}
				
		// Set the maze size and hint delay based on the current level
		if (level < 20) {
			mazeCols = 7 + level;
			mazeRows = mazeCols;
			if (level < 10) {
				hintDelay = 20 + level * 10;
			} else {
				hintDelay = 100 + level * 10;
			}
		} else {
			hintDelay = 600;
		}
		// Generate new maze and store
		mazeModel.generateMaze(mazeCols, mazeRows);
		mazeData = mazeModel.engine.getMaze();
		// The engine data is row-major, 50 cells per row, and is transposed into maze[x][y].
		for (int y = 0; y < 50; y++) {
			for (int x = 0; x < 50; x++) {
				maze[x][y] = mazeData[y * 50 + x];	
			}
		}
		
		// The engine's reported size replaces the level-based size for all drawing below.
		mazeCols = mazeModel.getWidth();
		mazeRows = mazeModel.getHeight();
		
		// Recalculate the drawing metrics
		cellSize = Math.min(maxCellSize, Math.min((bitmapWidth - margin) / mazeCols, (bitmapHeight - margin) / mazeRows));
		mazePixelWidth = cellSize * mazeCols;
		mazePixelHeight = cellSize * mazeRows;
		offsetX = (bitmapWidth - mazePixelWidth) / 2;
		offsetY = (bitmapHeight - mazePixelWidth) / 2;
		
		// Draw the maze bitmap
		
        Canvas canvas = mazeCanvas;
        // Walls are drawn only if the background bitmap loaded.
        if (background != null) {
            canvas.drawBitmap(background, 0, 0, bitmapPaint);
    		// Draw the grid
    		for (int x = 0; x < mazeCols; x++) {
    		    for (int y = 0; y < mazeRows; y++) {
        			if ((maze[x][y] & 1) != 0) {
        	  			// North
        				canvas.drawLine(offsetX + cellSize * x, offsetY + cellSize * y, offsetX + cellSize * (x + 1), offsetY + cellSize * y, gridPaint);
        			}
        			if ((maze[x][y] & 8) != 0) {
        				// West
        				canvas.drawLine(offsetX + cellSize * x, offsetY + cellSize * y, offsetX + cellSize * x, offsetY + cellSize * (y + 1), gridPaint);
        			}
        			if ((maze[x][y] & 4) != 0) {
        				// South
        				canvas.drawLine(offsetX + cellSize * x, offsetY + cellSize * y + cellSize, offsetX + cellSize * (x + 1), offsetY + cellSize * y + cellSize, gridPaint);
        			}
        			if ((maze[x][y] & 2) != 0) {
        				// East
        				canvas.drawLine(offsetX + cellSize * x + cellSize, offsetY + cellSize * y, offsetX + cellSize * x + cellSize, offsetY + cellSize * (y + 1) + 1, gridPaint);
        			}
    		    }
    		}
        }

		invalidate();
		if (screen.goalMarker != null) {
			// Move the goal marker to the last cell
			screen.goalMarker.setBounds(Config.tileSize + offsetX + cellSize * (mazeCols - 1), Config.iconSize + offsetY + cellSize * (mazeRows - 1), cellSize, cellSize);
			screen.goalMarker.setHighlighted(true);
		}
		
		// Move the player to the start position
		screen.playerView.setBounds(Config.tileSize + offsetX, Config.iconSize + offsetY - (int)(cellSize * 0.2), cellSize, cellSize + (int)(cellSize*0.2));
		// A direction still held from the old maze stops repeating, as it does at the goal.
		screen.moveController.stop();
		screen.playerView.reset();
		state = 2;
	}

	// Advances to the next level
	public final void nextLevel() {
		// Posted with a 10 ms delay, so it runs no sooner than after this layout work has been
		// queued.
		screen.adDismissHandler.sendEmptyMessageDelayed(0, 10);
		
		transitioning = false;
		// Increment and clamp the level
		level++;
		// Level 99 is the ceiling, so "next" at 99 just generates a new level-99 maze.
		if (level > 99) {
			level = 99;
		}
		screen.currentLevel = level;
		screen.levelDisplay.setValue(screen.currentLevel);
		screen.showButtons();
		layoutMaze();
		
		screen.playerView.direction = 3;
		screen.playerView.pendingDirection = 10;
		screen.playerView.resetFrame();
		screen.playerView.setVisibility(View.VISIBLE);
	}
	
	// Handles a numbered command
	public final void handleCommand(int command) {
		// Command 0 ends the level, 1 freezes the player, 9 hides the solution, and anything else
		// is ignored.
		switch (command) {
		case 0:
			state = 4;
			playable = true;
			onWin();
			
			break;
		case 1:
    		screen.playerView.animTimer.noop();
    		screen.requestFocus();
    		// Disable player movement
			playable = false;
			transitioning = false;
			screen.playerView.moving = false;
			screen.playerView.direction = 10;
			state = 2;
			break;
		case 9:
			// Hide the solution
			showSolution = false;
			invalidate();
			break;
		default:
			break;
		}
	}

	// Setter for the game context
	public final void setScreen(GameControls screen) {
		this.screen = screen;
	}

	/**
	 * Rebuilds the current level with a new random maze. The level number is only clamped, never
	 * advanced.
	 */
	public final void repeatLevel() {
		screen.adDismissHandler.sendEmptyMessageDelayed(0, 10);

		transitioning = false;
		
		if (level > 99) {
			level = 99;
		}
		screen.currentLevel = level;
		screen.levelDisplay.setValue(screen.currentLevel);
		screen.showButtons();
		layoutMaze();
		
		screen.playerView.direction = 3;
		screen.playerView.pendingDirection = 10;
		screen.playerView.resetFrame();
		screen.playerView.setVisibility(View.VISIBLE);
	}

	public final void previousLevel() {
		screen.adDismissHandler.sendEmptyMessageDelayed(0, 10);

		transitioning = false;
		level--;
		// At level 1, going back regenerates level 1.
		if (level <= 0) {
			level = 1;
		}
		screen.currentLevel = level;
		screen.levelDisplay.setValue(screen.currentLevel);
		screen.showButtons();
		layoutMaze();
		
		screen.playerView.direction = 3;
		screen.playerView.pendingDirection = 10;
		screen.playerView.resetFrame();
		screen.playerView.setVisibility(View.VISIBLE);
	}

	/**
	 * Starts over at level 1 with three hints. Unlike the other level methods, it posts no
	 * level-start message.
	 */
	public final void resetGame() {

		level = 1;
		hintCount = 0;
		mazeCols = 8;
		mazeRows = 8;
		hintsLeft = 3;
		showSolution = false;
		layoutMaze();
		
		screen.playerView.direction = 3;
		screen.playerView.pendingDirection = 10;
		screen.playerView.resetFrame();
		screen.playerView.setVisibility(View.VISIBLE);
	}

	public final void onWin() {
		// transitioning blocks a second exit while the level-end animation runs. In this class it
		// is cleared only by the level-start methods and command 1.
		if (!transitioning) {
			screen.adShowHandler.sendEmptyMessageDelayed(0, 10);
			
			if (screen.soundEnabled) {
				MainMenuLayout2.sharedSoundPlayer.play(SoundPlayer.levelEnd);
			}		
			
			state = 5;
			transitioning = true;
			// Switch the goal marker off
			screen.goalMarker.setHighlighted(false);
			// Hide the player
			screen.playerView.animTimer.stop();
			screen.playerView.setVisibility(View.INVISIBLE);
	  		
			Animation menuZoom = AnimationUtils.loadAnimation(getContext(), AnimRes.level_end);
			screen.flashImage.startAnimation(menuZoom);
			screen.flashImage.setVisibility(View.VISIBLE);
			menuZoom.setAnimationListener(new TransitionListener(this));
		}		
		
	}

	// Shows and hides the solution
	public final void toggleSolution() {
		// A second call only hides the path. A new path is requested each time the solution is
		// turned on.
		if (!showSolution) {
			showSolution = true;
		} else {
			showSolution = false;
			invalidate();
			return;
		}
		
		// Request the solution path from the player's cell
 		mazeModel.requestAnswer(screen.playerView.cellIndex);
 		int[] answerByteList = mazeModel.engine.getList();
 		solutionCells.clear();
 		for (int i = 0; i < answerByteList.length; i++) {
 			solutionCells.add(answerByteList[i]);
 		}
 		invalidate();
	}

	// Draws the maze
	@Override
    public final void onDraw(Canvas canvas) {

		if (mazeBitmap != null && !mazeBitmap.isRecycled()) {
    		canvas.drawBitmap(mazeBitmap, 0, 0, null);
    		
    		// Show the solution
    		if (showSolution) {
    			int x0;
    			int y0;
    			int x1;
    			int y1;
    			
    			// Four coordinates per segment between consecutive cells
    			float[] lines = new float[4 * solutionCells.size() - 4];
    			// Each inner cell ends one segment and starts the next
    			for (int j = 1; j < solutionCells.size() - 1; j++) {
    				int cell = (Integer) solutionCells.get(j);
    				// With 12 columns, cell 27 is column 3, row 2.
    				int column = cell % mazeCols;
    				int row = cell / mazeCols;
    				x0 = offsetX + cellSize * column + cellSize / 2;
    				y0 = offsetY + cellSize * row + cellSize / 2;
    				lines[4 * j - 2] = (float) x0;
    				lines[4 * j - 1] = (float) y0;
    				lines[4 * j] = (float) x0;
    				lines[4 * j + 1] = (float) y0;
    			}
    			// Start and end points of the path
    			int cell = (Integer) solutionCells.get(0);
				int column = cell % mazeCols;
				int row = cell / mazeCols;
				x0 = offsetX + cellSize * column + cellSize / 2;
				y0 = offsetY + cellSize * row + cellSize / 2;
				lines[0] = (float) x0;
    			lines[1] = (float) y0;
    			
				cell = (Integer) solutionCells.get(solutionCells.size() - 1);
				column = cell % mazeCols;
				row = cell / mazeCols;
				x1 = offsetX + cellSize * column + cellSize / 2;
				y1 = offsetY + cellSize * row + cellSize / 2;
    			// The last cell closes segment n - 2, which ends at index 4n - 5.
    			lines[4 * solutionCells.size() - 6] = (float) x1;
    			lines[4 * solutionCells.size() - 5] = (float) y1;
    			canvas.drawLines(lines, pathPaint);
    		}
    	}
    }
}
