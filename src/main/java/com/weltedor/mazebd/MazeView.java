/*
 * Owns the maze board: buildMaze asks MazeEngine for a maze sized by level, copies its wall bits
 * into grid and paints the walls once into the offscreen mazeBitmap, which onDraw copies to the
 * screen with an optional solution line on top. The level methods set level, rebuild, and place
 * the player and goal marker. startTransition hides the player and plays an animation, and
 * transitioning blocks repeats until MazeAnimationListener or a level method clears it. setGame
 * must be called before any method that reads game.
 */
package com.weltedor.mazebd;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.weltedor.maze.widget.BitmapLoader;
import com.weltedor.maze.widget.MazeEngine;
import com.weltedor.maze.widget.ScreenConfig;
import com.weltedor.maze.widget.SpriteTickHandler;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Random;

public final class MazeView extends View
{
    /**
     * Density scale read from ScreenConfig once at class load; maxCellSize and the canvas size are
     * multiplied by it.
     */
    static double density = ScreenConfig.scale;
    static int margin = 10;
    /**
     * Largest cell side in pixels: 50 scaled by density, e.g. 75 at a scale of 1.5.
     */
    static int maxCellSize = (int)(50D * density);
    public Game game;
    int mazeWidth;
    int mazeHeight;
    public int cellSize;
    public int offsetX;
    public int offsetY;
    public int timeLimit;
    Resources resources;
    Random random;
    public boolean vibrationOn;
    public int state;
    public boolean active;
    /**
     * While true, startTransition returns at once and the new-game and next-level listeners ignore
     * taps.
     */
    public boolean transitioning;
    int canvasWidth;
    int canvasHeight;
    public int cols;
    public int rows;
    public int level;
    public int score;
    public int pathIndex;
    public int counter;
    public int hintsLeft;
    int gridColor;
    int wallColor;
    Paint gridPaint;
    Paint solutionPaint;
    /**
     * 50 by 50, indexed [column][row]; only the first cols by rows entries are drawn, each holding
     * the wall bits listed in buildMaze.
     */
    public int grid[][];
    Paint bitmapPaint;
    public int strokeSize;
    Rect bounds;
    public ArrayList cellList;
    public ArrayList wallList;
    /**
     * Cell indices from the engine's solver, decoded in onDraw as column = index % cols and row =
     * index / cols.
     */
    public ArrayList solutionPath;
    public boolean showingSolution;
    public MazeEngine generator;
    /**
     * Offscreen image holding the background and walls; buildMaze paints it once per maze so
     * onDraw only copies it.
     */
    public Bitmap mazeBitmap;
    Canvas mazeCanvas;
    Bitmap background;
    public MazeInputHandler controller;

    public MazeView(Context context)
    {
        super(context);
        resources = getResources();
        random = new Random(System.currentTimeMillis());
        vibrationOn = false;
        state = 4;
        active = true;
        transitioning = false;
        canvasWidth = (int)(430D * density);
        canvasHeight = (int)(430D * density);
        cols = 8;
        rows = 8;
        level = 0;
        score = 0;
        pathIndex = 0;
        counter = 0;
        hintsLeft = 10;
        gridColor = -7829368;
        wallColor = 0xff000000;
        gridPaint = new Paint();
        solutionPaint = new Paint();
        grid = (int[][])Array.newInstance(Integer.TYPE, new int[] {
            50, 50
        });
        bitmapPaint = new Paint();
        strokeSize = (int)(10D * density);
        bounds = new Rect(0, 0, (int)(10D * density), (int)(60D * density));
        cellList = new ArrayList();
        wallList = new ArrayList();
        solutionPath = new ArrayList();
        showingSolution = false;
        generator = new MazeEngine();
        mazeBitmap = Bitmap.createBitmap(canvasWidth, canvasHeight, android.graphics.Bitmap.Config.ARGB_8888);
        mazeCanvas = new Canvas(mazeBitmap);
        background = BitmapLoader.loadBitmap(getResources(), R.drawable.maze_background);
        bitmapPaint.setAntiAlias(true);
        bitmapPaint.setDither(true);
        bitmapPaint.setFilterBitmap(true);
        gridPaint.setColor(-12303292);
        gridPaint.setStrokeWidth(2.0F);
        gridPaint.setAntiAlias(true);
        solutionPaint.setColor(-65281);
        solutionPaint.setStrokeWidth(2.0F);
        solutionPaint.setAntiAlias(true);
        controller = new MazeInputHandler(this);
    }

    /**
     * Below level 20 the maze is a square of level + 7 cells per side, with a time limit of 20 +
     * 10 × level below level 10 and 100 + 10 × level from 10: level 5 gives 12 by 12 and 70, level
     * 12 gives 19 by 19 and 220. From level 20 the current cols and rows are kept and the limit is
     * 600.
     */
    private void buildMaze()
    {
        showingSolution = false;
        invalidate();
        // Level 0 or below is raised to 1, which gives the smallest maze, 8 by 8.
        if(level <= 0)
        {
            level = 1;
        }
        if(level < 20)
        {
            int i = level + 7;
            cols = i;
            rows = i;
            if(level < 10)
            {
                timeLimit = 20 + level * 10;
            } else
            {
                timeLimit = 100 + level * 10;
            }
        } else
        {
            timeLimit = 600;
        }
        generator.generate(cols, rows);
        int ai[] = generator.engine.getMaze();
        // the engine's maze is row-major with a stride of 50; grid is indexed [column][row]
        for(int i1 = 0; i1 < 50; i1++)
        {
            for(int j1 = 0; j1 < 50; j1++)
            {
                grid[i1][j1] = ai[j1 * 50 + i1];
            }

        }

        // The engine's actual size replaces the requested one, so layout and drawing follow what
        // was generated.
        cols = generator.getWidth();
        rows = generator.getHeight();
        // Largest square cell that fits both axes within the margin, capped at maxCellSize: at
        // density 1 the canvas is 430, so 12 columns give min(50, 420 / 12) = 35 and a 420-pixel
        // maze offset by (430 - 420) / 2 = 5.
        cellSize = Math.min(maxCellSize, Math.min((canvasWidth - margin) / cols, (canvasHeight - margin) / rows));
        mazeWidth = cellSize * cols;
        mazeHeight = cellSize * rows;
        offsetX = (canvasWidth - mazeWidth) / 2;
        offsetY = (canvasHeight - mazeWidth) / 2;
        Canvas canvas = mazeCanvas;
        // Without a background bitmap no walls are painted either, and the image keeps whatever it
        // held.
        if(background != null)
        {
            canvas.drawBitmap(background, 0.0F, 0.0F, bitmapPaint);
            // wall bits per cell: 1 top, 8 left, 4 bottom, 2 right
            for(int i4 = 0; i4 < cols; i4++)
            {
                for(int j4 = 0; j4 < rows; j4++)
                {
                    if((grid[i4][j4] & 1) != 0)
                    {
                        canvas.drawLine(offsetX + cellSize * i4, offsetY + cellSize * j4, offsetX + (i4 + 1) * cellSize, offsetY + cellSize * j4, gridPaint);
                    }
                    if((grid[i4][j4] & 8) != 0)
                    {
                        canvas.drawLine(offsetX + cellSize * i4, offsetY + cellSize * j4, offsetX + cellSize * i4, offsetY + (j4 + 1) * cellSize, gridPaint);
                    }
                    if((grid[i4][j4] & 4) != 0)
                    {
                        canvas.drawLine(offsetX + cellSize * i4, offsetY + cellSize * j4 + cellSize, offsetX + (i4 + 1) * cellSize, offsetY + cellSize * j4 + cellSize, gridPaint);
                    }
                    if((grid[i4][j4] & 2) != 0)
                    {
                        canvas.drawLine(offsetX + cellSize * i4 + cellSize, offsetY + cellSize * j4, offsetX + cellSize * i4 + cellSize, 1 + (offsetY + (j4 + 1) * cellSize), gridPaint);
                    }
                }

            }

        }
        invalidate();
        if(game.goalMarker != null)
        {
            // The goal marker covers the last cell, column cols - 1 and row rows - 1, shifted by
            // ScreenConfig's cell offsets like the player.
            game.goalMarker.setBounds(ScreenConfig.CELL_WIDTH + offsetX + cellSize * (cols - 1), ScreenConfig.CELL_HEIGHT + offsetY + cellSize * (rows - 1), cellSize, cellSize);
            game.goalMarker.setOn(true);
        }
        // The player starts on cell (0, 0) and is 20% taller than a cell, rising above it:
        // cellSize 35 lifts it by 7 and makes it 42 high.
        game.player.setBounds(ScreenConfig.CELL_WIDTH + offsetX, ScreenConfig.CELL_HEIGHT + offsetY - (int)(cellSize * 0.2D), cellSize, cellSize + (int)(cellSize * 0.2D));
        // A direction still held from the old maze stops repeating, as it does at the goal.
        game.pathHandler.stop();
        game.player.reset();
        state = 2;
    }

    /**
     * Advances one level, capped at 99, so level 99 stays 99. The game's level and label are set
     * before buildMaze, and the player's direction fields after it, so they hold after the
     * player.reset() call made inside buildMaze.
     */
    public final void nextLevel()
    {
        game.levelStartHandler.sendEmptyMessageDelayed(0, 10L);
        transitioning = false;
        if(++level > 99)
        {
            level = 99;
        }
        game.currentLevel = level;
        game.levelLabel.setValue(game.currentLevel);
        game.onLevelChanged();
        buildMaze();
        game.player.direction = 3;
        game.player.pendingDirection = 10;
        game.player.resetSprite();
        game.player.setVisibility(0);
    }

    /**
     * Action 0 starts a transition, 1 stops the board and clears player motion without a redraw, 9
     * hides the solution; only 9 reaches the invalidate below, and other codes do nothing.
     */
    public final void handleAction(int i)
    {
        switch(i)
        {
        default:
            return;

        case 0:
            state = 4;
            active = true;
            startTransition();
            return;

        case 1:
            SpriteTickHandler.prepare();
            game.requestFocus();
            active = false;
            transitioning = false;
            game.player.moving = false;
            game.player.direction = 10;
            state = 2;
            return;

        case 9:
            showingSolution = false;
            break;
        }
        invalidate();
    }

    public final void setGame(Game game1)
    {
        game = game1;
    }

    /**
     * Runs the same steps as nextLevel on the current level, only capping it at 99.
     */
    public final void restartLevel()
    {
        game.levelStartHandler.sendEmptyMessageDelayed(0, 10L);
        transitioning = false;
        if(level > 99)
        {
            level = 99;
        }
        game.currentLevel = level;
        game.levelLabel.setValue(game.currentLevel);
        game.onLevelChanged();
        buildMaze();
        game.player.direction = 3;
        game.player.pendingDirection = 10;
        game.player.resetSprite();
        game.player.setVisibility(0);
    }

    /**
     * Steps back one level with a floor of 1: from level 1 it goes to 0 and back to 1, so that
     * level is rebuilt.
     */
    public final void previousLevel()
    {
        game.levelStartHandler.sendEmptyMessageDelayed(0, 10L);
        transitioning = false;
        if(--level <= 0)
        {
            level = 1;
        }
        game.currentLevel = level;
        game.levelLabel.setValue(game.currentLevel);
        game.onLevelChanged();
        buildMaze();
        game.player.direction = 3;
        game.player.pendingDirection = 10;
        game.player.resetSprite();
        game.player.setVisibility(0);
    }

    /**
     * Starts over at level 1 with an 8 by 8 maze and 3 hints; unlike the other level methods it
     * neither posts the level-start message nor updates the game's level and label.
     */
    public final void resetGame()
    {
        level = 1;
        pathIndex = 0;
        cols = 8;
        rows = 8;
        hintsLeft = 3;
        showingSolution = false;
        buildMaze();
        game.player.direction = 3;
        game.player.pendingDirection = 10;
        game.player.resetSprite();
        game.player.setVisibility(0);
    }

    /**
     * Only one transition runs at a time: the flag set here is cleared by MazeAnimationListener
     * when the animation ends, or by a level method.
     */
    public final void startTransition()
    {
        if(transitioning)
        {
            return;
        }
        game.transitionHandler.sendEmptyMessageDelayed(0, 10L);
        if(game.soundEnabled)
        {
            SoundEffects.play(SoundEffects.transitionSound);
        }
        state = 5;
        transitioning = true;
        game.goalMarker.setOn(false);
        game.player.spriteHandler.stop();
        // 4 is View.INVISIBLE; the level methods show the player again with 0, View.VISIBLE.
        game.player.setVisibility(4);
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.maze_transition);
        game.transitionView.startAnimation(animation);
        game.transitionView.setVisibility(0);
        animation.setAnimationListener(new MazeAnimationListener(this));
    }

    /**
     * Each show solves afresh from the player's current cell, since the player may have moved;
     * hiding only clears the flag.
     */
    public final void toggleSolution()
    {
        if(!showingSolution)
        {
            showingSolution = true;
            generator.solve(game.player.cell);
            int ai[] = generator.engine.getList();
            solutionPath.clear();
            for(int i = 0; i < ai.length; i++)
            {
                solutionPath.add(Integer.valueOf(ai[i]));
            }

            invalidate();
            return;
        } else
        {
            showingSolution = false;
            invalidate();
            return;
        }
    }

    public final void onDraw(Canvas canvas)
    {
        // Drawing a null or recycled bitmap throws, so the frame is skipped.
        if(mazeBitmap == null || mazeBitmap.isRecycled())
        {
            return;
        }
        canvas.drawBitmap(mazeBitmap, 0.0F, 0.0F, null);
        if(showingSolution)
        {
            int i = offsetX;
            int j = offsetY;
            // line segments joining the centres of consecutive cells on the path
            float af[] = new float[-4 + solutionPath.size() * 4];
            // n cells give n - 1 segments of 4 floats, so the array holds 4n - 4 and needs at
            // least two cells. Each inner cell k ends segment k - 1 at 4k - 2 and starts segment k
            // at 4k; with 3 cells the floats run p0, p1, p1, p2.
            for(int k = 1; k < -1 + solutionPath.size(); k++)
            {
                int l = ((Integer)solutionPath.get(k)).intValue();
                int i1 = l % cols;
                int j1 = l / cols;
                int k1 = cellSize;
                // Cell centre: column 1 with cellSize 35 and offsetX 5 gives 35 + 5 + 17 = 57.
                int l1 = i1 * cellSize + i + k1 / 2;
                int i2 = cellSize;
                int j2 = j1 * cellSize + j + i2 / 2;
                af[k * 4 - 2] = l1;
                af[k * 4 - 1] = j2;
                af[k * 4] = l1;
                af[1 + k * 4] = j2;
            }

            int k2 = ((Integer)solutionPath.get(0)).intValue();
            int l2 = k2 % cols;
            int i3 = k2 / cols;
            int j3 = cellSize;
            int k3 = l2 * cellSize + i + j3 / 2;
            int l3 = cellSize;
            int i4 = i3 * cellSize + j + l3 / 2;
            af[0] = k3;
            af[1] = i4;
            int j4 = ((Integer)solutionPath.get(-1 + solutionPath.size())).intValue();
            int k4 = j4 % cols;
            int l4 = j4 / cols;
            int i5 = cellSize;
            int j5 = k4 * cellSize + i + i5 / 2;
            int k5 = cellSize;
            int l5 = l4 * cellSize + j + k5 / 2;
            af[-2 + af.length] = j5;
            af[-1 + af.length] = l5;
            canvas.drawLines(af, solutionPaint);
        }
    }

}
