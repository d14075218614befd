/*
 * Custom view that builds a maze for the current level, paints its walls once into an offscreen
 * bitmap and, in onDraw, copies that bitmap and can draw the solution path over it. The level
 * methods change level and then call regenerate. regenerate sizes the grid, computes cellSize and
 * the offsets, and moves the controller's goal marker and player onto the new maze. setController
 * must run before any of them, because each reads controller fields. onDraw reuses the cellSize,
 * offsets and cols that regenerate computed, so the hint line lines up with the walls already
 * painted.
 */
package com.weltedor.mazewd;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.weltedor.widget.BitmapLoader;
import com.weltedor.widget.FrameTicker;
import com.weltedor.widget.MazeEngine;
import com.weltedor.widget.ScreenConfig;

import java.util.ArrayList;
import java.util.Random;

/**
 * The maze canvas View. Owns the MazeEngine model, renders walls into an offscreen bitmap, and draws the solution hint
 * line on top. Also carries the level and difficulty state.
 */
public final class MazeView extends View {
    Resources resources;
    Random random;
    /**
     * Read from ScreenConfig when the class is initialized, so the static sizes below use the
     * scale at that moment.
     */
    static double scale = ScreenConfig.scale;
    static int margin = 10;
    /**
     * Upper bound on a cell's side in pixels; at scale 2.0 it is 100.
     */
    static int maxCellSize = (int) (50D * scale);
    public GameOverlay controller;
    public boolean locked;
    public int state;
    public boolean ready;
    /**
     * True while the exit transition runs. playExitAnimation sets it, the three level-changing
     * methods clear it, and AnimationTickHandler skips steps while it is set.
     */
    public boolean busy;
    int bitmapWidth;
    int bitmapHeight;
    public int timeLimit;
    public int cols;
    public int rows;
    /**
     * Wall bit masks indexed as grid[column][row]. Every regenerate copies all 50 by 50 entries
     * from the engine.
     */
    public int[][] grid;
    public int cellSize;
    int mazePixelWidth;
    int mazePixelHeight;
    public int level;
    public int moves;
    public int progress;
    public int hintCount;
    public int difficulty;
    public int offsetX;
    public int offsetY;
    public int padding;
    public Bitmap mazeBitmap;
    Canvas bitmapCanvas;
    Paint bitmapPaint;
    int wallColor;
    Paint wallPaint;
    int backgroundColor;
    Paint pathPaint;
    Rect bounds;
    public ArrayList historyCells;
    public ArrayList pendingCells;
    /**
     * Integer cell indices of the hint path, each encoded as row * cols + column, as onDraw
     * decodes them.
     */
    public ArrayList solutionCells;
    public boolean showSolution;
    public MazeEngine mazeModel;
    Bitmap background;
    public MazeRenderer overlay;
    /**
     * Bit flags tested against grid entries in regenerate; a cell can carry any mix, so 5 means
     * north and south walls.
     */
    static final int WALL_NORTH = 1;
    static final int WALL_EAST = 2;
    static final int WALL_SOUTH = 4;
    static final int WALL_WEST = 8;

    public MazeView(Context context) {
        super(context);
        locked = false;
        state = 4;
        ready = true;
        busy = false;
        bitmapWidth = (int) (scale * 430D);
        bitmapHeight = (int) (scale * 430D);
        timeLimit = 0;
        cols = 8;
        rows = 8;
        grid = new int[50][50];
        level = 0;
        moves = 0;
        progress = 0;
        hintCount = 0;
        difficulty = 10;
        wallColor = 0xff888888;
        backgroundColor = 0xff000000;
        wallPaint = new Paint();
        pathPaint = new Paint();
        bitmapPaint = new Paint();
        padding = (int) (scale * 10D);
        bounds = new Rect(0, 0, (int) (scale * 10D), (int) (scale * 60D));
        historyCells = new ArrayList();
        pendingCells = new ArrayList();
        solutionCells = new ArrayList();
        showSolution = false;
        resources = getResources();
        mazeModel = new MazeEngine();
        // Offscreen surface that regenerate paints and onDraw copies; bitmapCanvas wraps it, so
        // drawing on that canvas changes this bitmap.
        mazeBitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, android.graphics.Bitmap.Config.ARGB_8888);
        bitmapCanvas = new Canvas(mazeBitmap);
        background = BitmapLoader.loadScaled(getResources(), DrawableRes.mazeBackground);
        bitmapPaint.setAntiAlias(true);
        bitmapPaint.setDither(true);
        bitmapPaint.setFilterBitmap(true);
        wallPaint.setColor(0xff444444);
        wallPaint.setStrokeWidth(2.0F);
        wallPaint.setAntiAlias(true);
        pathPaint.setColor(0xffff00ff);
        pathPaint.setStrokeWidth(2.0F);
        pathPaint.setAntiAlias(true);
        random = new Random(System.currentTimeMillis());
        overlay = new MazeRenderer(this);
    }

    /** Builds a new maze for the current level and draws its walls into the offscreen bitmap. */
    private void regenerate() {
        int size;
        showSolution = false;
        invalidate();
        // A level of zero or below becomes 1, so the size formula below starts at 8 by 8.
        if (level <= 0) {
            level = 1;
        }
        // Levels 1 to 19 use a side of level + 7 cells. Level 5 gives 12 by 12 with a limit of 70,
        // and level 12 gives 19 by 19 with a limit of 220. Level 20 and up keeps the previous cols
        // and rows and a limit of 600.
        if (level < 20) {
            size = level + 7;
            cols = size;
            rows = size;
            if (level < 10) {
                timeLimit = (level * 10) + 20;
            } else {
                timeLimit = (level * 10) + 100;
            }
        } else {
            timeLimit = 600;
        }
        mazeModel.setSize(cols, rows);
        int[] maze = mazeModel.engine.getMaze();
        // The engine's flat array keeps column i, row j at j * 50 + i; this loop moves that entry
        // into grid[i][j].
        for (int i = 0; i < 50; i++) {
            for (int j = 0; j < 50; j++) {
                grid[i][j] = maze[(j * 50) + i];
            }

        }

        // The sizes the engine reports replace the requested ones, so the cell size and drawing
        // loops use the maze that was actually built.
        cols = mazeModel.getWidth();
        rows = mazeModel.getHeight();
        cols = mazeModel.getWidth();
        rows = mazeModel.getHeight();
        // Largest cell that fits both dimensions inside the bitmap less the margin, capped at
        // maxCellSize. At scale 1 a 12 by 12 maze gets (430 - 10) / 12 = 35, which is under the
        // cap of 50. That makes the maze 420 pixels wide, so offsetX is (430 - 420) / 2 = 5.
        cellSize = Math.min(maxCellSize, Math.min((bitmapWidth - margin) / cols, (bitmapHeight - margin) / rows));
        mazePixelWidth = cellSize * cols;
        mazePixelHeight = cellSize * rows;
        offsetX = (bitmapWidth - mazePixelWidth) / 2;
        offsetY = (bitmapHeight - mazePixelWidth) / 2;
        Canvas canvas = bitmapCanvas;
        // Walls are painted only when the background loaded; without it the bitmap keeps its
        // earlier contents.
        if (background != null) {
            canvas.drawBitmap(background, 0.0F, 0.0F, bitmapPaint);
            // oy walks columns and ox walks rows, matching grid[column][row], and each set bit
            // draws one side of that cell's square. With cellSize 35 and offsets of 5, cell
            // (2,1)'s north wall runs from (75,40) to (110,40).
            for (int oy = 0; oy < cols; oy++) {
                for (int ox = 0; ox < rows; ox++) {
                    if ((grid[oy][ox] & WALL_NORTH) != 0) {
                        canvas.drawLine(offsetX + (cellSize * oy),
                                offsetY + (cellSize * ox),
                                offsetX + cellSize * (oy + 1),
                                offsetY + (cellSize * ox),
                                wallPaint);
                    }
                    if ((grid[oy][ox] & WALL_WEST) != 0) {
                        canvas.drawLine(offsetX + (cellSize * oy),
                                offsetY + (cellSize * ox),
                                offsetX + (cellSize * oy),
                                offsetY + cellSize * (ox + 1),
                                wallPaint);
                    }
                    if ((grid[oy][ox] & WALL_SOUTH) != 0) {
                        canvas.drawLine(offsetX + (cellSize * oy),
                                offsetY + (cellSize * ox) + cellSize,
                                offsetX + cellSize * (oy + 1),
                                offsetY + (cellSize * ox) + cellSize,
                                wallPaint);
                    }
                    if ((grid[oy][ox] & WALL_EAST) != 0) {
                        canvas.drawLine(offsetX + (cellSize * oy) + cellSize,
                                offsetY + (cellSize * ox),
                                offsetX + (cellSize * oy) + cellSize,
                                offsetY + cellSize * (ox + 1) + 1,
                                wallPaint);
                    }
                }

            }

        }
        // Requests onDraw so the freshly painted bitmap is shown.
        invalidate();
        // Places the goal marker on the bottom-right cell, shifted by the view's screen origin.
        if (controller.goalMarker != null) {
            controller.goalMarker.setBounds(ScreenConfig.tileSize + offsetX + (cellSize * (cols - 1)),
                    ScreenConfig.smallTileSize + offsetY + (cellSize * (rows - 1)),
                    cellSize,
                    cellSize);
            controller.goalMarker.setHighlighted(true);
        }
        // The player box starts on the top-left cell and is 20% taller than a cell, raised by that
        // same amount. It uses the same screen origin as the goal marker. With cellSize 35 that is
        // a 35 by 42 box lifted 7 pixels.
        controller.player.setBounds(ScreenConfig.tileSize + offsetX,
                (ScreenConfig.smallTileSize + offsetY) - (int) ((double) cellSize * 0.20000000000000001D),
                cellSize,
                cellSize + (int) ((double) cellSize * 0.20000000000000001D));
        // A direction still held from the old maze stops repeating, as it does at the goal.
        controller.moveTracker.stop();
        controller.player.reset();
        state = 2;
    }

    /**
     * Schedules the ad timer after 10 ms and moves up one level, capped at 99. It then passes the
     * level to the controller and timer view, rebuilds the maze and shows the player facing
     * direction 3. setVisibility(0) is View.VISIBLE.
     */
    public final void nextLevel() {
        controller.adTimer.sendEmptyMessageDelayed(0, 10L);
        busy = false;
        // The increment happens before the test, so at 99 the level stays 99 and a maze of the
        // same size is rebuilt.
        if (++level > 99) {
            level = 99;
        }
        controller.level = level;
        controller.timerView.setValue(controller.level);
        controller.showHintButtons();
        regenerate();
        // Assigned after regenerate, so these values hold whatever player.reset set during the
        // rebuild.
        controller.player.direction = 3;
        controller.player.pendingDirection = 10;
        controller.player.showIdleFrame();
        controller.player.setVisibility(0);
    }

    /**
     * Dispatches on a code: 9 hides the hint path, and 1 starts play with state 2, ready cleared
     * and the player stopped with direction 10. 0 sets state 4 and runs the exit transition; any
     * other code is ignored.
     */
    public final void handleAction(int what) {
        switch (what) {
            default:
                break;

            case 9:
                showSolution = false;
                invalidate();
                break;

            case 1:
                FrameTicker.prepare();
                controller.requestFocus();
                ready = false;
                busy = false;
                controller.player.moving = false;
                controller.player.direction = 10;
                state = 2;
                break;

            case 0:
                state = 4;
                ready = true;
                playExitAnimation();
                break;
        }
    }

    /**
     * Must be called before any level method or regenerate, since they read controller fields.
     */
    public final void setController(GameOverlay gameOverlay) {
        controller = gameOverlay;
    }

    /**
     * Keeps the current level and clamps only above 99; a level at or below 0 is raised to 1
     * inside regenerate.
     */
    public final void restartLevel() {
        controller.adTimer.sendEmptyMessageDelayed(0, 10L);
        busy = false;
        if (level > 99) {
            level = 99;
        }
        controller.level = level;
        controller.timerView.setValue(controller.level);
        controller.showHintButtons();
        regenerate();
        controller.player.direction = 3;
        controller.player.pendingDirection = 10;
        controller.player.showIdleFrame();
        controller.player.setVisibility(0);
    }

    public final void previousLevel() {
        controller.adTimer.sendEmptyMessageDelayed(0, 10L);
        busy = false;
        // The decrement happens first, so level 1 drops to 0 and is set back to 1, rebuilding the
        // first maze.
        if (--level <= 0) {
            level = 1;
        }
        controller.level = level;
        controller.timerView.setValue(controller.level);
        controller.showHintButtons();
        regenerate();
        controller.player.direction = 3;
        controller.player.pendingDirection = 10;
        controller.player.showIdleFrame();
        controller.player.setVisibility(0);
    }

    /**
     * Unlike the three level-changing methods, it neither schedules the ad timer, passes the level
     * to the controller nor clears busy. difficulty becomes 3 rather than the constructor's 10,
     * and regenerate recomputes cols and rows as 8.
     */
    public final void resetGame() {
        level = 1;
        progress = 0;
        cols = 8;
        rows = 8;
        difficulty = 3;
        showSolution = false;
        regenerate();
        controller.player.direction = 3;
        controller.player.pendingDirection = 10;
        controller.player.showIdleFrame();
        controller.player.setVisibility(0);
    }

    public final void playExitAnimation() {
        // busy blocks a second run while a transition is already under way.
        if (busy) {
            return;
        }
        controller.delayedHandler.sendEmptyMessageDelayed(0, 10L);
        if (controller.soundEnabled) {
            SoundEffects.play(SoundEffects.TRANSITION);
        }
        state = 5;
        busy = true;
        controller.goalMarker.setHighlighted(false);
        controller.player.frameTicker.stop();
        // setVisibility(4) is View.INVISIBLE, hiding the player while the exit arrow plays.
        controller.player.setVisibility(4);
        Animation showArrow = AnimationUtils.loadAnimation(getContext(), AnimationRes.EXIT);
        controller.flashImage.startAnimation(showArrow);
        controller.flashImage.setVisibility(0);
        showArrow.setAnimationListener(new MazeAnimationListener(this));
    }

    /**
     * Showing asks the engine for a path from the player's current cell and copies its indices
     * into solutionCells. Hiding only clears the flag, so the list keeps the last path until the
     * next request.
     */
    public final void toggleSolution() {
        if (!showSolution) {
            showSolution = true;
            mazeModel.requestAnswer(controller.player.cell);
            int[] list = mazeModel.engine.getList();
            solutionCells.clear();
            for (int i = 0; i < list.length; i++) {
                solutionCells.add(list[i]);
            }

            invalidate();
        } else {
            showSolution = false;
            invalidate();
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // A missing or recycled bitmap draws nothing at all, including the hint path.
        if (mazeBitmap != null && !mazeBitmap.isRecycled()) {
            canvas.drawBitmap(mazeBitmap, 0.0F, 0.0F, null);
            if (showSolution) {
                int left = offsetX;
                int top = offsetY;
                // drawLines takes four floats per segment, and n cells form n - 1 segments, which
                // makes 4n - 4 floats. Each inner cell is written twice, as the end of one segment
                // and the start of the next. For cells a, b, c the 8 floats hold the pairs a, b,
                // b, c.
                int pointCount = solutionCells.size() * 4 - 4;
                float points[] = new float[pointCount];
                for (int i = 1; i < solutionCells.size() - 1; i++) {
                    int cell = ((Integer) solutionCells.get(i)).intValue();
                    int column = cell % cols;
                    int row = cell / cols;
                    // Centers use integer halving of cellSize. With cols 12, cellSize 35 and
                    // offset 5, cell 26 is column 2, row 2, so x = 5 + 70 + 17 = 92.
                    float x = left + (column * cellSize) + cellSize / 2;
                    float y = top + (row * cellSize) + cellSize / 2;
                    points[(i * 4) - 2] = x;
                    points[(i * 4) - 1] = y;
                    points[(i * 4) + 0] = x;
                    points[(i * 4) + 1] = y;
                }

                // The first and last cells fill only the opening and closing pairs, which the loop
                // above skips.
                int firstCell = ((Integer) solutionCells.get(0)).intValue();
                int firstColumn = firstCell % cols;
                int firstRow = firstCell / cols;
                float firstX = left + (firstColumn * cellSize) + cellSize / 2;
                float firstY = top + (firstRow * cellSize) + cellSize / 2;
                points[0] = firstX;
                points[1] = firstY;
                int lastCell = ((Integer) solutionCells.get(solutionCells.size() - 1)).intValue();
                int lastColumn = lastCell % cols;
                int lastRow = lastCell / cols;
                float lastX = left + (lastColumn * cellSize) + cellSize / 2;
                float lastY = top + (lastRow * cellSize) + cellSize / 2;
                points[pointCount - 2] = lastX;
                points[pointCount - 1] = lastY;
                canvas.drawLines(points, pathPaint);
            }
        }
    }
}
