/*
 * Renders one maze level and drives its play cycle. generateMaze draws the walls once into an
 * offscreen bitmap, then places the goal marker and player on screen. onDraw copies that bitmap
 * and, while showingPath is set, overlays the solution built by showPath. startGame and nextLevel
 * build a maze and start the CountdownHandler; finishLevel and pauseGame stop it. The idle and
 * moving flags gate these calls: startGame runs only while idle, and finishLevel and the time-over
 * branch only while neither is set.
 */
package com.weltedor.mazebd;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.OvershootInterpolator;

import com.weltedor.maze.widget.BitmapLoader;
import com.weltedor.maze.widget.MazeEngine;
import com.weltedor.maze.widget.ScreenConfig;
import com.weltedor.maze.widget.SpriteTickHandler;

import java.util.ArrayList;
import java.util.Random;

public final class MazeView2 extends View {

    /**
     * Read once when the class is initialised, so ScreenConfig.scale must already hold its final
     * value by then; the bitmap size and maxCellSize are scaled by it.
     */
    static double DENSITY_SCALE = ScreenConfig.scale;
    static int padding;
    static int maxCellSize;
    public int cellSize;
    public int offsetX;
    public int offsetY;
    public int timeLeft;
    public MainMenuView screen;
    Resources resources;
    Random random;
    public boolean paused;
    public boolean idle;
    public boolean moving;
    /**
     * Set to 4 on construction and pause, to 2 once a maze is ready or play resumes, and to 5 when
     * a level is cleared.
     */
    public int state;
    int mazePixelWidth;
    int mazePixelHeight;
    int bitmapWidth;
    int bitmapHeight;
    public int cols;
    public int rows;
    public int level;
    public int counter;
    public int score;
    public int pending;
    public int delayFactor;
    public Bitmap background;
    public Bitmap mazeBitmap;
    int wallColor;
    int solidColor;
    Paint wallPaint;
    Paint pathPaint;
    /**
     * Fixed at 50 by 50 and filled whole by generateMaze, so a maze can have at most 50 cells a
     * side.
     */
    public int grid[][] = new int[50][50];
    Paint bgPaint;
    public ArrayList history;
    public ArrayList visited;
    public ArrayList path;
    public boolean showingPath;
    boolean timerRunning;
    public CountdownHandler timer;
    public MazeEngine generator;
    Canvas canvas;
    public MazeInputHandler controller;

    public MazeView2(Context context) {
        super(context);
        paused = false;
        idle = true;
        moving = false;
        state = 4;
        // A square of 430 design units a side; at scale 1.5 this is 645 pixels each way.
        bitmapWidth = (int) (430D * DENSITY_SCALE);
        bitmapHeight = (int) (430D * DENSITY_SCALE);
        cols = 8;
        rows = 8;
        level = 1;
        counter = 0;
        score = 0;
        pending = 0;
        delayFactor = 10;
        background = null;
        mazeBitmap = null;
        wallColor = -7829368;
        solidColor = 0xff000000;
        wallPaint = new Paint();
        pathPaint = new Paint();
        bgPaint = new Paint();
        history = new ArrayList();
        visited = new ArrayList();
        path = new ArrayList();
        showingPath = false;
        timerRunning = false;
        timer = new CountdownHandler(this);
        generator = new MazeEngine();
        resources = getResources();
        random = new Random(System.currentTimeMillis());
        // Walls are drawn into this bitmap once per level, so onDraw only copies it instead of
        // redrawing every line.
        mazeBitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, android.graphics.Bitmap.Config.ARGB_8888);
        canvas = new Canvas(mazeBitmap);
        background = BitmapLoader.loadBitmap(getResources(), DrawableResources.BOARD_BACKGROUND);
        bgPaint.setAntiAlias(true);
        bgPaint.setDither(true);
        bgPaint.setFilterBitmap(true);
        wallPaint.setColor(0xff444444);
        wallPaint.setStrokeWidth(2.0F);
        wallPaint.setAntiAlias(true);
        pathPaint.setColor(0xffff00ff);
        pathPaint.setStrokeWidth(2.0F);
        pathPaint.setAntiAlias(true);
        controller = new MazeInputHandler(this);
    }

    /**
     * Builds the maze for the current level, sizes cells to fit the bitmap, draws the walls once,
     * then positions goalMarker and player.
     */
    private void generateMaze() {
        showingPath = false;
        invalidate();
        // Clamps a zero or negative level to 1 before it enters the size formula.
        if (level <= 0) {
            level = 1;
        }
        // Up to level 19, each level adds one cell a side and 5 s to the clock: level 1 gives 8 by
        // 8 and 30 s, level 19 gives 26 by 26 and 120 s. From level 20 the size stays as it was
        // and the clock is 300.
        if (level < 20) {
            cols = 7 + level;
            rows = cols;
            timeLeft = 25 + level * 5;
        } else {
            timeLeft = 300;
        }
        // Widens the counter to fit the starting value, so 300 needs 3 digits; a value of 9 or
        // less leaves digits unchanged.
        if (timeLeft > 999) {
            screen.timeView.digits = 4;
        } else if (timeLeft > 99) {
            screen.timeView.digits = 3;
        } else if (timeLeft > 9) {
            screen.timeView.digits = 2;
        }
        screen.timeView.setValue(timeLeft);
        generator.generate(cols, rows);
        // the engine stores cells row by row; the grid is indexed [column][row]
        int maze[] = generator.engine.getMaze();
        // Copies the full 50 by 50 block whatever the maze size, so getMaze must return at least
        // 2500 entries.
        for (int i = 0; i < 50; i++) {
            for (int k = 0; k < 50; k++) {
                grid[i][k] = maze[k * 50 + i];
            }

        }

        // The engine's own dimensions replace the requested ones, so sizing and drawing follow the
        // maze that was actually generated.
        cols = generator.getWidth();
        rows = generator.getHeight();
        cols = generator.getWidth();
        rows = generator.getHeight();
        // Takes the largest cell that fits the bitmap less padding, capped at maxCellSize. At
        // scale 1, 8 columns give min(50, 420 / 8 = 52) = 50, and 26 columns give 16.
        cellSize = Math.min(maxCellSize, Math.min((bitmapWidth - padding) / cols, (bitmapHeight - padding) / rows));
        mazePixelWidth = cellSize * cols;
        mazePixelHeight = cellSize * rows;
        // Centres the maze in the bitmap: 8 cells of 50 fill 400 of 430 pixels, so the offset is
        // 15.
        offsetX = (bitmapWidth - mazePixelWidth) / 2;
        offsetY = (bitmapHeight - mazePixelWidth) / 2;
        Canvas mazeCanvas = canvas;
        // Without a background bitmap no walls are drawn, yet the marker and player are still
        // placed.
        if (background != null) {
            mazeCanvas.drawBitmap(background, 0.0F, 0.0F, bgPaint);
            // wall bits: 1 top, 8 left, 4 bottom, 2 right
            for (int j = 0; j < cols; j++) {
                for (int l = 0; l < rows; l++) {
                    if ((grid[j][l] & 1) != 0) {
                        mazeCanvas.drawLine(offsetX + cellSize * j, offsetY + cellSize * l, offsetX + (j + 1) * cellSize, offsetY + cellSize * l, wallPaint);
                    }
                    if ((grid[j][l] & 8) != 0) {
                        mazeCanvas.drawLine(offsetX + cellSize * j, offsetY + cellSize * l, offsetX + cellSize * j, offsetY + (l + 1) * cellSize, wallPaint);
                    }
                    if ((grid[j][l] & 4) != 0) {
                        mazeCanvas.drawLine(offsetX + cellSize * j, (offsetY + cellSize * l) + cellSize, offsetX + (j + 1) * cellSize, (offsetY + cellSize * l) + cellSize, wallPaint);
                    }
                    if ((grid[j][l] & 2) != 0) {
                        mazeCanvas.drawLine((offsetX + cellSize * j) + cellSize, offsetY + cellSize * l, (offsetX + cellSize * j) + cellSize, offsetY + (l + 1) * cellSize + 1, wallPaint);
                    }
                }

            }

        }
        invalidate();
        if (screen.goalMarker != null) {
            // Bitmap coordinates are shifted by ScreenConfig.CELL_WIDTH and CELL_HEIGHT.
            // goalMarker goes on the last cell, (cols - 1, rows - 1).
            screen.goalMarker.setBounds(ScreenConfig.CELL_WIDTH + offsetX + cellSize * (cols - 1), ScreenConfig.CELL_HEIGHT + offsetY + cellSize * (rows - 1),
                    cellSize, cellSize);
            screen.goalMarker.setOn(true);
        }
        // player goes on the first cell, raised by a fifth of a cell and made 20% taller; a 63
        // px cell gives y - 12 and height 75.
        screen.player.setBounds(ScreenConfig.CELL_WIDTH + offsetX, (ScreenConfig.CELL_HEIGHT + offsetY) - (int) (0.2D * cellSize), cellSize,
                cellSize + (int) (cellSize * 0.2));
        screen.player.reset();
        // The maze is marked ready only after the player has been placed and reset.
        state = 2;
    }

    /**
     * timer.start also sets the timer's ticking flag, so after the first tick one second later
     * each tick re-arms itself.
     */
    private void startTimer() {
        timerRunning = false;
        timer.start();
    }

    public final void nextLevel() {
        // Clears moving, which finishLevel set, so the new level can be finished or time out. The
        // level stops rising at 99, and the maze stops growing from level 20.
        moving = false;
        idle = false;
        level++;
        if (level > 99) {
            level = 99;
        }
        screen.currentLevel = level;
        screen.levelLabel.setValue(screen.currentLevel);
        screen.resetState();
        generateMaze();
        // The player starts with direction 3 and nothing queued (10), before it is shown and the
        // clock starts.
        screen.player.direction = 3;
        screen.player.pendingDirection = 10;
        screen.player.setVisibility(View.VISIBLE);
        startTimer();
    }

    /**
     * Action 0 pauses and 9 hides the path. Action 1 clears idle and moving, unlocks player with
     * direction 10 (none) and sets state 2. Other values are ignored.
     */
    public final void handleAction(int i) {
        switch (i) {

            case 0:
                {
                    pauseGame();
                    return;
                }
            case 1:
                {
                    SpriteTickHandler sprites = screen.player.spriteHandler;
                    // Readies the player's sprite ticker and gives the screen focus before play
                    // resumes.
                    sprites.prepare();
                    screen.requestFocus();
                    idle = false;
                    moving = false;
                    screen.player.moving = false;
                    screen.player.direction = 10;
                    state = 2;
                    return;
                }

            case 9:
                {
                    showingPath = false;
                    invalidate();
                    return;
                }
            default:
                {
                    return;
                }
        }
    }

    /**
     * Must run before startGame, nextLevel, finishLevel or pauseGame, since the constructor leaves
     * screen null and each of them reads it.
     */
    public final void setScreen(MainMenuView owner) {
        screen = owner;
    }

    public final void startGame() {
        // Only an idle board starts a new game, so a call during play does nothing. Level, score,
        // moves, size and the hint flag all return to their first-level values.
        if (idle) {
            idle = false;
            moving = false;
            screen.tickHandler.sendEmptyMessageDelayed(0, 10L);
            level = 1;
            score = 0;
            cols = 8;
            rows = 8;
            delayFactor = 3;
            screen.hintShown = false;
            screen.currentLevel = level;
            screen.levelLabel.setValue(screen.currentLevel);
            score = 0;
            screen.moves = 0;
            screen.scoreView.setText((new StringBuilder()).append("").append(score).toString());
            screen.resetState();
            showingPath = false;
            generateMaze();
            screen.player.direction = 3;
            screen.player.pendingDirection = 10;
            screen.player.reset();
            screen.player.setVisibility(View.VISIBLE);
            startTimer();
        }
    }

    public final void finishLevel() {
        // Runs once per level: setting moving blocks a second call, and the countdown's time-over
        // branch, until nextLevel clears it.
        if (!moving && !idle) {
            moving = true;
            screen.updateHandler.sendEmptyMessageDelayed(0, 10L);
            if (screen.soundEnabled) {
                SoundEffects.play(SoundEffects.WIN);
            }
            stopCountdown();
            state = 5;
            screen.goalMarker.setOn(false);
            screen.player.spriteHandler.stop();
            screen.player.setVisibility(View.INVISIBLE);
            // Each level and each second left is worth 100 points: clearing level 3 with 20 s left
            // adds 300 + 2000 = 2300.
            score += level * 100;
            score += timeLeft * 100;
            screen.scoreView.setText((new StringBuilder()).append("").append(score).toString());
            Animation animation = AnimationUtils.loadAnimation(getContext(), AnimationResources.POPUP_IN);
            animation.setInterpolator(new OvershootInterpolator());
            // When this popup animation ends, MazeAnimationListener2 hides clearImage and starts
            // the flash.
            animation.setAnimationListener(new MazeAnimationListener2(this));
            screen.clearImage.startAnimation(animation);
            screen.clearImage.setVisibility(View.VISIBLE);
        }
    }

    public final void pauseGame() {
        screen.updateHandler.sendEmptyMessageDelayed(0, 10L);
        stopCountdown();
        state = 4;
        // Setting idle lets startGame run again and keeps the time-over branch from firing.
        idle = true;
        if (screen.soundEnabled) {
            SoundEffects.play(SoundEffects.PAUSE);
        }
    }

    public final void showPath() {
        showingPath = true;
        // Solves from the player's current cell. The engine's list replaces the previous path, and
        // onDraw draws it as lines through the cell centres.
        generator.solve(screen.player.cell);
        int cells[] = generator.engine.getList();
        path.clear();
        for (int i = 0; i < cells.length; i++) {
            path.add(Integer.valueOf(cells[i]));
        }

        invalidate();
    }

    public final void stopCountdown() {
        timerRunning = false;
        timer.stop();
    }

    public final void onDraw(Canvas screenCanvas) {
        // Draws nothing while the bitmap is missing or recycled.
        if (mazeBitmap != null && !mazeBitmap.isRecycled()) {
            screenCanvas.drawBitmap(mazeBitmap, 0.0F, 0.0F, null);
            if (showingPath) {
                int left = offsetX;
                int top = offsetY;
                // line segments joining the centres of consecutive path cells
                float points[] = new float[-4 + path.size() * 4];
                for (int k = 1; k < -1 + path.size(); k++) {
                    // Path entries are cell numbers counted row by row with width cols: with 8
                    // columns, 19 is column 3, row 2.
                    int column = ((Integer) path.get(k)).intValue() % cols;
                    int row = ((Integer) path.get(k)).intValue() / cols;
                    int x = left + column * cellSize + cellSize / 2;
                    int y = top + row * cellSize + cellSize / 2;
                    points[-2 + k * 4] = x;
                    points[-1 + k * 4] = y;
                    points[k * 4] = x;
                    points[1 + k * 4] = y;
                }

                // The first and last cells fill only the outer ends of the array, since each
                // belongs to a single segment.
                int startColumn = ((Integer) path.get(0)).intValue() % cols;
                int startRow = ((Integer) path.get(0)).intValue() / cols;
                int startX = left + startColumn * cellSize + cellSize / 2;
                int startY = top + startRow * cellSize + cellSize / 2;
                points[0] = startX;
                points[1] = startY;
                int endColumn = ((Integer) path.get(-1 + path.size())).intValue() % cols;
                int endRow = ((Integer) path.get(-1 + path.size())).intValue() / cols;
                int endX = left + endColumn * cellSize + cellSize / 2;
                int endY = top + endRow * cellSize + cellSize / 2;
                points[-2 + points.length] = endX;
                points[-1 + points.length] = endY;
                screenCanvas.drawLines(points, pathPaint);
            }
        }
    }

    static {
        // maxCellSize is 50 design units, which is 100 pixels at scale 2.
        padding = 10;
        maxCellSize = (int) (50D * DENSITY_SCALE);
    }
}
