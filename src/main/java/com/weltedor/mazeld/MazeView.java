/*
 * Builds the maze for the current level into an offscreen bitmap and displays it, optionally
 * drawing the solution path on top. The level methods (nextLevel, previousLevel, restartLevel,
 * resetGame) adjust level and call generateMaze. generateMaze sizes the grid, builds it through
 * MazeEngine, copies the wall bits into cells, draws the walls and places the player and toggle
 * views. setController must run before any of these, since they all dereference controller.
 * handleCommand and playTransition drive the state and busy fields and the level-clear animation.
 * onDraw copies the bitmap and overlays solutionPath.
 */
package com.weltedor.mazeld;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.weltedor.mazeengine.BitmapLoader;
import com.weltedor.mazeengine.MazeEngine;
import com.weltedor.mazeengine.MoveHandler;
import com.weltedor.mazeengine.Settings;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Random;

public final class MazeView extends View {

    /**
     * Read once when the class loads; every dp-based size here scales by it.
     */
    static double density = Settings.scale;
    static int padding = 10;
    /**
     * Upper bound on a cell's side in pixels; at a scale of 2.0 it is 100.
     */
    static int maxCellSize = (int) (50.0 * density);
    int mazeWidth;
    int mazeHeight;
    public int cellSize;
    public int offsetX;
    public int offsetY;
    /**
     * Set by generateMaze from the level: 30 at level 1, 220 at level 12, 600 from level 20.
     */
    public int timeLimit;
    Resources resources;
    Random random;
    public boolean autoSolve;
    /**
     * Numeric code set to 2 by generateMaze, to 4 or 2 by handleCommand and to 5 by
     * playTransition.
     */
    public int state;
    public boolean interactive;
    /**
     * Set by playTransition and cleared by the level methods; TimerHandler moves nothing while it
     * is true.
     */
    public boolean busy;
    int bitmapWidth;
    int bitmapHeight;
    public int cols;
    public int rows;
    public int level;
    public int moves;
    public int pathIndex;
    public int steps;
    public int hintCount;
    int wallColor;
    int backColor;
    Paint wallPaint;
    Paint solutionPaint;
    /**
     * Wall bits per cell, indexed [x][y] over a fixed 50 by 50 grid; bits 1, 8, 4 and 2 draw the
     * top, left, bottom and right edges.
     */
    public int[][] cells;
    Paint cellPaint;
    public int markerSize;
    Rect markerRect;
    public ArrayList history;
    public ArrayList pending;
    /**
     * Boxed cell indices in the form row * cols + col, from the path start to its end.
     */
    public ArrayList solutionPath;
    public boolean showingSolution;
    public MazeEngine model;
    /**
     * Holds the background and walls drawn by generateMaze; onDraw copies it unchanged each frame.
     */
    public Bitmap mazeBitmap;
    Canvas mazeCanvas;
    Bitmap backgroundBitmap;
    public ControlPanel controller;


    public MazeView(Context context) {
        super(context);
        autoSolve = false;
        state = 4;
        interactive = true;
        busy = false;
        // The maze bitmap is 430 dp square; at a scale of 1.0 that is 430 pixels.
        bitmapWidth = (int)(density * 430.0);
        bitmapHeight = (int)(density * 430.0);
        cols = 8;
        rows = 8;
        level = 0;
        moves = 0;
        pathIndex = 0;
        steps = 0;
        // Starts at 10; resetGame lowers it to 3.
        hintCount = 10;
        wallColor = -7829368;
        backColor = -16777216;
        wallPaint = new Paint();
        solutionPaint = new Paint();
        int[] cellDims = {50, 50};
        // Reflection form of new int[50][50]; all entries start at zero.
        cells = (int[][]) Array.newInstance(Integer.TYPE, cellDims);
        cellPaint = new Paint();
        markerSize = (int)(density * 10.0);
        markerRect = new Rect(0, 0, (int)(density * 10.0), (int)(60.0 * density));
        history = new ArrayList();
        pending = new ArrayList();
        solutionPath = new ArrayList();
        showingSolution = false;
        random = new Random(System.currentTimeMillis());
        model = new MazeEngine();
        resources = getResources();
        mazeBitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);
        mazeCanvas = new Canvas(mazeBitmap);
        // If this loads as null, generateMaze draws neither background nor walls.
        backgroundBitmap = BitmapLoader.loadScaled(getResources(), DrawableIds.backgroundId);
        cellPaint.setAntiAlias(true);
        cellPaint.setDither(true);
        cellPaint.setFilterBitmap(true);
        wallPaint.setColor(-12303292);
        wallPaint.setStrokeWidth(2.0F);
        wallPaint.setAntiAlias(true);
        solutionPaint.setColor(-65281);
        solutionPaint.setStrokeWidth(2.0F);
        solutionPaint.setAntiAlias(true);
    }

    /**
     * Only levels below 20 set the size, cols = level + 7, so level 1 gives 8 by 8 and level 12
     * gives 19 by 19. From level 20 the previous cols and rows are reused.
     */
    private void generateMaze() {
        showingSolution = false;
        invalidate();
        // Level 0 or below is raised to 1 before the size and time are derived.
        if (level <= 0) {
            level = 1;
        }
        if (level < 20) {
            cols = level + 7;
            rows = cols;
            if (level < 10) {
                timeLimit = (level * 10) + 20;
            } else {
                timeLimit = (level * 10) + 100;
            }
        } else {
            timeLimit = 600;
        }
        // The engine's flat array is read with a stride of 50: element y * 50 + x goes to
        // cells[x][y].
        model.createMaze(cols, rows);
        int[] mazeData = model.engine.getMaze();
        for (int x = 0; x < 50; x++) {
            for (int y = 0; y < 50; y++) {
                cells[x][y] = mazeData[(y * 50) + x];
            }
        }
        // Width and height are read back from the model, and all drawing below uses those values.
        cols = model.getWidth();
        rows = model.getHeight();
        cols = model.getWidth();
        rows = model.getHeight();
        // Example with bitmapWidth 430 and padding 10: (430 - 10) / 8 = 52 for 8 columns, capped
        // to 50. mazeWidth is then 400 and offsetX is (430 - 400) / 2 = 15.
        cellSize = Math.min(maxCellSize, Math.min((bitmapWidth - padding) / cols, (bitmapHeight - padding) / rows));
        mazeWidth = cellSize * cols;
        mazeHeight = cellSize * rows;
        offsetX = (bitmapWidth - mazeWidth) / 2;
        offsetY = (bitmapHeight - mazeWidth) / 2;
        Canvas canvas = mazeCanvas;
        if (backgroundBitmap != null) {
            // Drawing the background first erases the previous maze's walls from the shared
            // bitmap.
            canvas.drawBitmap(backgroundBitmap, 0.0F, 0.0F, cellPaint);
            for (int x = 0; x < cols; x++) {
                for (int y = 0; y < rows; y++) {
                    // Bit 1 draws the top edge, from the cell's top-left corner to its top-right
                    // corner.
                    if ((cells[x][y] & 1) != 0) {
                        canvas.drawLine((offsetX + (cellSize * x)), (float) (offsetY + (cellSize * y)), (float) (offsetX + cellSize + (cellSize * x)), (float) (offsetY + (cellSize * y)), wallPaint);
                    }
                    // Bit 8 draws the left edge.
                    if ((cells[x][y] & 8) != 0) {
                        canvas.drawLine((offsetX + (cellSize * x)), (float) (offsetY + (cellSize * y)), (float) (offsetX + (cellSize * x)), (float) (offsetY + cellSize + (cellSize * y)), wallPaint);
                    }
                    // Bit 4 draws the bottom edge.
                    if ((cells[x][y] & 4) != 0) {
                        canvas.drawLine((offsetX + (cellSize * x)), (float) (offsetY + cellSize + (cellSize * y)), (float) (offsetX + cellSize + (cellSize * x)), (float) (offsetY + cellSize + (cellSize * y)), wallPaint);
                    }
                    // Bit 2 draws the right edge, extended one pixel down past the corner.
                    if ((cells[x][y] & 2) != 0) {
                        canvas.drawLine((offsetX + cellSize + (cellSize * x)), (float) (offsetY + (cellSize * y)), (float) (offsetX + cellSize + (cellSize * x)), (float) (offsetY + cellSize + (cellSize * y) + 1), wallPaint);
                    }
                }
            }
        }
        invalidate();
        if (controller.toggleIconView != null) {
            // The toggle icon sits on the bottom-right cell at (cols - 1, rows - 1), shifted by
            // the same Settings tile offsets as the player.
            controller.toggleIconView.setBounds(Settings.tileSize + offsetX + (cellSize * (cols - 1)), Settings.smallTileSize + offsetY + (cellSize * (rows - 1)), cellSize, cellSize);
            controller.toggleIconView.setToggled(true);
        }
        // The player sprite starts 20% of a cell above the maze top. With cellSize 50 it is 10 px
        // higher and 60 px tall.
        controller.playerView.setBounds(Settings.tileSize + offsetX, (Settings.smallTileSize + offsetY) - ((int) (cellSize * 0.2d)), cellSize, cellSize + ((int) (cellSize * 0.2d)));
        // A direction still held from the old maze stops repeating, as it does at the goal.
        controller.timerHandler.stopLoop();
        controller.playerView.reset();
        // Set last, after the views are placed.
        state = 2;
    }

    /**
     * Raises the level by one, capped at 99, then mirrors it into the controller's counter and
     * rebuilds the maze. The HideHandler message hides the banner 10 ms later.
     */
    public final void nextLevel() {
        controller.hideHandler.sendEmptyMessageDelayed(0, 10L);
        busy = false;
        level++;
        if (level > 99) {
            level = 99;
        }
        controller.level = level;
        controller.counterView.setValue(controller.level);
        controller.showHelpers();
        generateMaze();
        // Player settings are applied after generateMaze, which has just shown and placed the
        // player.
        controller.playerView.direction = 3;
        controller.playerView.queuedDirection = 10;
        controller.playerView.reset();
        controller.playerView.setVisibility(0);
    }

    /**
     * Command 0 marks state 4 and starts the level-clear transition. Command 1 halts the player
     * and makes it non-interactive, and command 9 hides the solution overlay. Any other value is
     * ignored.
     */
    public final void handleCommand(int command) {
        switch (command) {
            case 0:
                state = 4;
                interactive = true;
                playTransition();
                return;
            case 1:
                MoveHandler moveHandler = controller.playerView.moveHandler;
                // prepare is static and is called on the class.
                MoveHandler.prepare();
                controller.requestFocus();
                interactive = false;
                busy = false;
                controller.playerView.moving = false;
                // Setting direction to 10 together with moving = false stops further steps from
                // the player view.
                controller.playerView.direction = 10;
                state = 2;
                return;
            case 9:
                showingSolution = false;
                invalidate();
                return;
            default:
                return;
        }
    }

    /**
     * Must be called before any level method, generateMaze or playTransition.
     */
    public final void setController(ControlPanel controlPanel) {
        controller = controlPanel;
    }

    /**
     * Rebuilds a fresh maze at the same level; only the upper bound of 99 is enforced here.
     */
    public final void restartLevel() {
        controller.hideHandler.sendEmptyMessageDelayed(0, 10L);
        busy = false;
        if (level > 99) {
            level = 99;
        }
        controller.level = level;
        controller.counterView.setValue(controller.level);
        controller.showHelpers();
        generateMaze();
        controller.playerView.direction = 3;
        controller.playerView.queuedDirection = 10;
        controller.playerView.reset();
        controller.playerView.setVisibility(0);
    }

    /**
     * Lowers the level by one, with a floor of 1, then rebuilds the maze as nextLevel does.
     */
    public final void previousLevel() {
        controller.hideHandler.sendEmptyMessageDelayed(0, 10L);
        busy = false;
        level--;
        if (level <= 0) {
            level = 1;
        }
        controller.level = level;
        controller.counterView.setValue(controller.level);
        controller.showHelpers();
        generateMaze();
        controller.playerView.direction = 3;
        controller.playerView.queuedDirection = 10;
        controller.playerView.reset();
        controller.playerView.setVisibility(0);
    }

    /**
     * Restarts from level 1 at 8 by 8 with 3 hints. Unlike the other level methods, it posts no
     * HideHandler message and does not update the counter or helpers.
     */
    public final void resetGame() {
        level = 1;
        pathIndex = 0;
        cols = 8;
        rows = 8;
        hintCount = 3;
        showingSolution = false;
        generateMaze();
        controller.playerView.direction = 3;
        controller.playerView.queuedDirection = 10;
        controller.playerView.reset();
        controller.playerView.setVisibility(0);
    }

    public final void playTransition() {
        // The busy guard makes repeated calls during one transition do nothing until a level
        // method clears it.
        if (!busy) {
            // ShowHandler shows the banner popup 10 ms later.
            controller.showHandler.sendEmptyMessageDelayed(0, 10L);
            if (controller.soundEnabled) {
                MenuView.soundPlayer.play(SoundEffects.WIN);
            }
            state = 5;
            busy = true;
            controller.toggleIconView.setToggled(false);
            controller.playerView.moveHandler.stop();
            // Visibility 4 is View.INVISIBLE; the level methods later set 0, View.VISIBLE.
            controller.playerView.setVisibility(4);
            Animation anim = AnimationUtils.loadAnimation(getContext(), AnimationResources.transition);
            controller.levelClearImage.startAnimation(anim);
            controller.levelClearImage.setVisibility(0);
            anim.setAnimationListener(new MazeAnimationListener(this));
        }
    }

    /**
     * The path is fetched from the engine each time it is shown, using the player's cell.
     */
    public final void toggleSolution() {
        // The path is computed from the player's current cellIndex. A later toggle hides it, and
        // the next toggle recomputes it from the new position.
        if (!showingSolution) {
            showingSolution = true;
            model.requestAnswer(controller.playerView.cellIndex);
            int[] solution = model.engine.getList();
            solutionPath.clear();
            for (int i = 0; i < solution.length; i++) {
                solutionPath.add(Integer.valueOf(solution[i]));
            }
            invalidate();
            return;
        }
        showingSolution = false;
        invalidate();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // Drawing stops if mazeBitmap has been recycled, since drawing a recycled bitmap throws.
        if (!mazeBitmap.isRecycled()) {
            canvas.drawBitmap(mazeBitmap, 0.0F, 0.0F, null);
            if (showingSolution) {
                int ox = offsetX;
                int oy = offsetY;
                // Each pair of n path points becomes one segment of 4 floats, giving 4n - 4
                // entries; 3 cells give 8 floats for the segments (p0,p1) and (p1,p2).
                // solutionPath needs at least two entries.
                float[] pts = new float[(solutionPath.size() * 4) - 4];
                // Each interior point is written twice: as the end of segment i - 1 at 4i - 2 and
                // as the start of segment i at 4i.
                for (int i = 1; i < solutionPath.size() - 1; i++) {
                    int pos = ((Integer) solutionPath.get(i)).intValue();
                    // Example: pos 10 with cols 8 is column 2, row 1; with cellSize 50 that is
                    // (100, 50), and the centre adds 25 to each.
                    int px = (pos % cols) * cellSize;
                    int py = (pos / cols) * cellSize;
                    int cx = (px + ox) + (cellSize / 2);
                    int cy = (py + oy) + (cellSize / 2);
                    pts[(i * 4) - 2] = cx;
                    pts[(i * 4) - 1] = cy;
                    pts[i * 4] = cx;
                    pts[(i * 4) + 1] = cy;
                }
                // The first point fills only the start of the first segment.
                int pos0 = ((Integer) solutionPath.get(0)).intValue();
                int px0 = (pos0 % cols) * cellSize;
                int py0 = (pos0 / cols) * cellSize;
                int cx0 = (px0 + ox) + (cellSize / 2);
                int cy0 = (py0 + oy) + (cellSize / 2);
                pts[0] = cx0;
                pts[1] = cy0;
                // The last point fills only the end of the final segment.
                int posLast = ((Integer) solutionPath.get(solutionPath.size() - 1)).intValue();
                int pxLast = (posLast % cols) * cellSize;
                int pyLast = (posLast / cols) * cellSize;
                int cxLast = (pxLast + ox) + (cellSize / 2);
                int cyLast = (pyLast + oy) + (cellSize / 2);
                pts[pts.length - 2] = cxLast;
                pts[pts.length - 1] = cyLast;
                canvas.drawLines(pts, solutionPaint);
            }
        }
    }
}
