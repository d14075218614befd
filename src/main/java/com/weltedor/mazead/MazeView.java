/*
 * Builds each maze level into an offscreen 430 by 430 bitmap and draws it on screen, with an
 * optional solution path. generateMaze sizes the grid from level, copies wall bits from
 * MazeEngine, draws the walls into mazeBitmap once, and places the board's goal and player views
 * on the last and first cells. onDraw only copies that bitmap and, while showingSolution is set,
 * overlays the path that toggleSolution fills. state, ready and animating are shared with the
 * board and its handlers. The game field must be set before generateMaze or startTransition run,
 * since both dereference it.
 */
package com.weltedor.mazead;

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

import com.weltedor.maze.ui.BitmapLoader;
import com.weltedor.maze.ui.MazeEngine;
import com.weltedor.maze.ui.PlayerMoveHandler;

import java.util.ArrayList;
import java.util.Random;

public final class MazeView extends View {
    Resources resources = this.getResources();
    Random random = new Random(System.currentTimeMillis());
    public boolean vibrateEnabled = false;
    /**
     * Phase code: 2 after generateMaze or handleCommand(1), 4 when command 0 arrives, and 5 once
     * startTransition has begun.
     */
    public int state = 4;
    public boolean ready = true;
    /**
     * Set by startTransition and cleared in this class only by handleCommand(1); while it is true,
     * startTransition returns at once and the animation pump skips its moves.
     */
    public boolean animating = false;
    int bitmapWidth = 430;
    int bitmapHeight = 430;
    int mazeWidth, mazeHeight;
    public int cellSize, offsetX, offsetY;
    public int mazeCols = 8;
    public int mazeRows = 8;
    public int level = 0, score = 0, timeLimit, elapsed = 0,
    		moves = 0, stepSize = 10;
    Canvas canvas;
    Paint bitmapPaint;
    Bitmap background;
    public GameBoardLayout game;
    int gridColor = Color.GRAY;
    int backgroundColor = Color.BLACK;
    Paint gridPaint = new Paint();
    Paint pathPaint = new Paint();
    /**
     * Wall bits indexed [column][row], fixed at 50 by 50 to match the engine's row stride of 50;
     * only the top-left mazeCols by mazeRows part is drawn.
     */
    public int[][] mazeCells = new int[50][50];
    public int hintCount = 10;
    Rect bounds = new Rect(0, 0, 10, 60);
    public ArrayList trail = new ArrayList();
    public ArrayList history = new ArrayList();
    /**
     * Cell numbers of the path solved from the player's cell, stored as Integers; onDraw maps cell
     * n to column n % mazeCols and row n / mazeCols.
     */
    public ArrayList solution = new ArrayList();
    public boolean showingSolution = false;
    public MazeEngine mazeGenerator;
    public CallbackHandler commandHandler;
    public Bitmap mazeBitmap;

    public MazeView(Context p_context) {
        super(p_context);
        this.bitmapPaint = new Paint();
        this.mazeGenerator = new MazeEngine();
        this.mazeBitmap = Bitmap.createBitmap(this.bitmapWidth, this.bitmapHeight, Bitmap.Config.ARGB_8888);
        this.canvas = new Canvas(this.mazeBitmap);
        // If this is null, generateMaze draws no walls into the bitmap.
        this.background = BitmapLoader.loadScaledBitmap(getResources(), DrawableIds.mazeBackground);
        this.bitmapPaint.setAntiAlias(true);
        this.bitmapPaint.setDither(true);
        this.bitmapPaint.setFilterBitmap(true);
        this.gridPaint.setColor(Color.DKGRAY);
        this.gridPaint.setStrokeWidth(2F);
        this.gridPaint.setAntiAlias(true);
        this.pathPaint.setColor(Color.MAGENTA);
        this.pathPaint.setStrokeWidth(2F);
        this.pathPaint.setAntiAlias(true);
        this.showingSolution = false;
        this.commandHandler = new CallbackHandler(this);
    }


    /* Builds a maze for the current level and draws its walls into the bitmap */
    public final void generateMaze() {
    	this.showingSolution = false;
        invalidate();
        // A level of 0 or below, including the initial 0, is treated as level 1.
        if (this.level <= 0) {
            this.level = 1;
        }
        // Below level 20 the grid grows by one per level; level 5 gives 12 by 12 with timeLimit 20
        // + 50 = 70, and level 12 gives 19 by 19 with 100 + 120 = 220.
        if (this.level < 20) {
            this.mazeCols = (this.level + 7);
            this.mazeRows = (this.level + 7);
            if (this.level < 10) {
                this.timeLimit = (20 + 10 * this.level);
            } else {
                this.timeLimit = (100 + 10 * this.level);
            }
        }
        else {
			// From level 20 up the time is fixed at 600, and mazeCols and mazeRows keep their
			// previous values.
			this.timeLimit = 600;
		}
        this.mazeGenerator.generateMaze(this.mazeCols, this.mazeRows);
        int[] cells = this.mazeGenerator.engine.getMaze();
        // Copies the engine's flat array, where row j starts at j * 50, into column-major
        // mazeCells; all 2500 entries are copied whatever the maze size.
        for (int i = 0; i < 50; i++) {
            for (int j = 0; j < 50; j++) {
                this.mazeCells[i][j] = cells[j * 50 + i];
            }
        }
        this.mazeCols = this.mazeGenerator.getMazeWidth();
        this.mazeRows = this.mazeGenerator.getMazeHeight();
        this.mazeCols = this.mazeGenerator.getMazeWidth();
        this.mazeRows = this.mazeGenerator.getMazeHeight();
        // Largest square cell that fits both dimensions in the bitmap minus 10 pixels, capped at
        // 50; a 12 by 12 maze gets (430 - 10) / 12 = 35, while 8 by 8 gets 52, capped to 50.
        this.cellSize = Math.min(50, Math.min((this.bitmapWidth - 10) / this.mazeCols, (this.bitmapHeight - 10) / this.mazeRows));
        this.mazeWidth = (this.cellSize * this.mazeCols);
        this.mazeHeight = (this.cellSize * this.mazeRows);
        // Centers the grid; 12 columns of 35 pixels are 420 wide, so offsetX is (430 - 420) / 2 =
        // 5.
        this.offsetX = ((this.bitmapWidth - this.mazeWidth) / 2);
        this.offsetY = ((this.bitmapHeight - this.mazeWidth) / 2);
        Canvas mazeCanvas = this.canvas;
        if (this.background != null) {
            mazeCanvas.drawBitmap(this.background, 0F, 0F, this.bitmapPaint);
            for (int i = 0; i < this.mazeCols; i++) {
                for (int j = 0; j < this.mazeRows; j++) {
                    // Each set bit becomes one edge of the cell: 0x1 the top, 0x8 the left, 0x4
                    // the bottom and 0x2 the right.
                    if ((this.mazeCells[i][j] & 0x1) != 0) {
                        mazeCanvas.drawLine(this.offsetX + i * this.cellSize, this.offsetY + j * this.cellSize, this.offsetX + (i + 1) * this.cellSize, this.offsetY + j * this.cellSize, this.gridPaint);
                    }
                    if ((this.mazeCells[i][j] & 0x8) != 0) {
                        mazeCanvas.drawLine(this.offsetX + i * this.cellSize, this.offsetY + j * this.cellSize, this.offsetX + i * this.cellSize, this.offsetY + (j + 1) * this.cellSize, this.gridPaint);
                    }
                    if ((this.mazeCells[i][j] & 0x4) != 0) {
                        mazeCanvas.drawLine(this.offsetX + i * this.cellSize, this.offsetY + j * this.cellSize + this.cellSize, this.offsetX + (i + 1) * this.cellSize, this.offsetY + j * this.cellSize + this.cellSize, this.gridPaint);
                    }
                    if ((this.mazeCells[i][j] & 0x2) != 0) {
                        mazeCanvas.drawLine(this.offsetX + i * this.cellSize + this.cellSize, this.offsetY + j * this.cellSize, this.offsetX + i * this.cellSize + this.cellSize, this.offsetY + (j + 1) * this.cellSize + 1, this.gridPaint);
                    }
                }
            }
        }
        invalidate();
        if (this.game.goalView != null) {
            // The goal view sits on the last cell, shifted by the same 35 and 25 pixels used for
            // the player below.
            this.game.goalView.setPositionAndSize(this.offsetX + 35 + this.cellSize * (this.mazeCols - 1), this.offsetY + 25 + this.cellSize * (this.mazeRows - 1), this.cellSize, this.cellSize);
            this.game.goalView.setToggled(true);
        }
        // The player covers the first cell, 20% taller and raised by that amount. With
        // 50-pixel cells it is 60 tall and starts 10 pixels higher.
        this.game.player.setPositionAndSize(this.offsetX + 35, this.offsetY + 25 - (int)(0.2D * this.cellSize), this.cellSize, this.cellSize + (int)(0.2D * this.cellSize));
        // A direction still held from the old maze stops repeating, as it does at the goal.
        this.game.moveController.stop();
        this.game.player.reset();
        this.state = 2;
    }

    public final void handleCommand(int command) {
        switch (command) {
            default: break;
        case 0: /* start the level transition */
            // State 4 is set first, but startTransition replaces it with 5 unless a transition is
            // already animating.
            this.state = 4;
            this.ready = true;
            startTransition();
            return;

        case 1: /* reset player movement */
            PlayerMoveHandler.init();
            this.game.requestFocus();
            this.ready = false;
            this.animating = false;
            this.game.player.moving = false;
            this.game.player.direction = 10;
            this.state = 2;
            return;
        // Hides the path without changing hint availability.
        case 9:
            this.showingSolution = false;
            invalidate();
            return;
        }
    }

    public final void startTransition() {
    	if (!this.animating) {
    		this.game.showTopWindowHandler.sendEmptyMessageDelayed(0, 10L);
    		if (this.game.soundOn) {
    			MainMenuView.soundHelper.play(SoundEffects.levelEndSound);
    		}
    		this.state = 5;
	        this.animating = true;
	        this.game.goalView.setToggled(false);
	        this.game.player.frameTimer.stop();
	        // The player hides while the flash image shows.
	        this.game.player.setVisibility(View.INVISIBLE);
	        Animation animation = AnimationUtils.loadAnimation(getContext(), AnimationIds.flashAnimation);
	        this.game.flashImage.startAnimation(animation);
	        this.game.flashImage.setVisibility(View.VISIBLE);
	        // The listener is attached after the animation starts and has empty callbacks, so
	        // nothing in this class reacts when the flash ends.
	        animation.setAnimationListener(new EmptyAnimationListener(this));
    	}
    }

    /**
     * Each call flips showingSolution; turning it on solves from the player's current cellIndex
     * and replaces the old list, so the drawn path does not follow later moves.
     */
    public final void toggleSolution() {
        int i = 0;
        if (!this.showingSolution) {
            this.showingSolution = true;
            this.mazeGenerator.solve(this.game.player.cellIndex);
            int[] path = this.mazeGenerator.engine.getList();
            this.solution.clear();
            for (i = 0; i < path.length; i++) {
            	this.solution.add(Integer.valueOf(path[i]));
            }
            invalidate();
        }
        else {
            this.showingSolution = false;
            invalidate();
        }
    }

    @Override
    public final void onDraw(Canvas drawCanvas) {
        if (this.mazeBitmap != null) {
            drawCanvas.drawBitmap(this.mazeBitmap, 0F, 0F, null);
            if (this.showingSolution) {
                int oX = this.offsetX;
                int oY = this.offsetY;
                // A path of n cells has n - 1 segments of four floats each; for n = 3 the array
                // holds 8 values, with cell 1's center written to indices 2-3 and 4-5 to end the
                // first segment and start the second, and cells 0 and 2 filling 0-1 and 6-7.
                float[] pts = new float[4 * this.solution.size() - 4];
                for (int i = 1; i < this.solution.size() - 1; i++) {
                    int cellnum = ((Integer) this.solution.get(i)).intValue();
                    int cellx = cellnum % this.mazeCols;
                    int celly = cellnum / this.mazeCols;
                    int middleX = oX + cellx * this.cellSize + this.cellSize / 2;
                    int middleY = oY + celly * this.cellSize + this.cellSize / 2;
            		pts[(i * 4 - 2)] = (middleX - 0);
                    pts[(i * 4 - 1)] = (middleY - 0);
            		pts[(i * 4)] = (middleX - 0);
            		pts[(i * 4 + 1)] = (middleY - 0);
                }
                // The first and last cells are written outside the loop because each belongs to
                // only one segment.
                int cellnum = ((Integer) this.solution.get(0)).intValue();
                int cellx = cellnum % this.mazeCols;
                int celly = cellnum / this.mazeCols;
                int middleX = oX + cellx * this.cellSize + this.cellSize / 2;
                int middleY = oY + celly * this.cellSize + this.cellSize / 2;
                pts[0] = middleX;
                pts[1] = middleY;
                cellnum = ((Integer) this.solution.get(this.solution.size() - 1)).intValue();
                cellx = cellnum % this.mazeCols;
                celly = cellnum / this.mazeCols;
                middleX = oX + cellx * this.cellSize + this.cellSize / 2;
                middleY = oY + celly * this.cellSize + this.cellSize / 2;
                pts[(pts.length - 2)] = middleX;
                pts[(pts.length - 1)] = middleY;
                drawCanvas.drawLines(pts, this.pathPaint);
            }
        }
    }
}
