/*
 * Animates a sprite one maze cell at a time. tryMove checks the wall bit of the current cell, sets
 * a one-cell pixel delta and starts PlayerStepHandler, which calls step about every 30 ms. Each
 * step moves the sprite part of the way, and the last one snaps to the exact cell, updates
 * cellIndex, and either ends the level at the last cell or tries pendingDirection. The position
 * lives in PositionedView's AbsoluteLayout params, and cellIndex counts cells row by row, so x is
 * index % columns and y is index / columns.
 */
package com.weltedor.maze.ui;

import android.content.Context;

import com.weltedor.mazead.DrawableIds;
import com.weltedor.mazead.GameBoardLayout;
import com.weltedor.mazead.MazeOverlayView;

/**
 * Player sprite that walks one maze cell per move. It reads walls from mazeSource when that is
 * set, and from game.mazeView otherwise.
 */
public final class MazePlayerView extends PositionedView
{
    /**
     * Alternates between 0 and 1 to pick the first or second walking image.
     */
    int animFrame = 0;
    /**
     * Current facing; 10 marks no direction, as set by reset.
     */
    public int direction;
    /**
     * Pixel offset that one whole cell adds for the current move.
     */
    public int deltaX;
    public int deltaY;
    GameBoardLayout game = null;
    MazeOverlayView mazeSource = null;
    /**
     * Ticks per cell; the move finishes on call number stepFrames + 1 of step.
     */
    public int stepFrames = 7;
    /**
     * Layout position where the current move began; every intermediate and final position is
     * computed from it.
     */
    public int originX;
    public int originY;
    public int targetX;
    public int targetY;
    /**
     * Direction to attempt as soon as the current cell is reached; 10 means none.
     */
    public int pendingDirection;
    /**
     * Pixels per tick, taken from an integer division of the delta, so fractions of a pixel are
     * lost.
     */
    public double stepX;
    public double stepY;
    public int stepCount = 0;
    /**
     * Row-major index of the occupied cell, 0 at the start.
     */
    public int cellIndex;
    /**
     * True from an accepted tryMove until step completes the cell; tryMove refuses any move in
     * between.
     */
    public boolean moving = false;
    /**
     * Drives step on a timer while a move runs.
     */
    private PlayerStepHandler stepHandler = new PlayerStepHandler(this, (byte)0);
    /**
     * Calls animateSprite for each message it receives.
     */
    public PlayerMoveHandler frameTimer = new PlayerMoveHandler(this);

    public MazePlayerView(Context context)
    {
        super(context);
        setFocusable(true);
        setBackgroundResource(DrawableIds.playerDown);
        PlayerMoveHandler.init();
    }

    private void saveOrigin()
    {
        // The cast in ensureLayoutParams needs the view to already sit in an AbsoluteLayout.
        ensureLayoutParams();
        this.originX = this.layoutParams.x;
        this.originY = this.layoutParams.y;
    }

    /**
     * Ends a move still under way and returns to cell 0 at the current layout position with no
     * direction. animateSprite then changes only its frame counter.
     */
    public final void reset()
    {
        // Stopping the step timer first keeps a queued tick from moving the sprite after the
        // reset.
        this.stepHandler.stop();
        this.moving = false;
        this.cellIndex = 0;
        saveOrigin();
        this.stepCount = 0;
        // 10 matches none of the four directions, so animateSprite below and showIdleFrame leave
        // the background unchanged.
        this.direction = 10;
        this.pendingDirection = 10;
        animateSprite();
    }

    public final void setMazeSource(MazeOverlayView mazeSource)
    {
        this.mazeSource = mazeSource;
    }

    public final void setGame(GameBoardLayout game)
    {
        this.game = game;
    }

    // Directions: 1 up, 2 right, 3 down, 4 left; the matching wall bits are 1, 2, 4 and 8.
    public final synchronized boolean tryMove(int newDirection)
    {
        // Returns true only when a move starts, and false while a move is running or when a wall
        // blocks that side. direction is updated even when the move is refused.
        boolean moved = false;
        if (!this.moving)
        {
            boolean open;
            if (this.mazeSource == null)
            {
                // Worked example: with 5 columns, cellIndex 7 is x 2, y 1; the grid is indexed
                // [x][y].
                int x = this.cellIndex % this.game.mazeView.mazeCols;
                int y = this.cellIndex / this.game.mazeView.mazeCols;
                this.direction = newDirection;
                // A set bit marks a wall on that side; a direction outside 1 to 4 matches no test
                // and counts as open.
                if (newDirection == 1 && (this.game.mazeView.mazeCells[x][y] & 1) != 0)
                    open = false;
                else if (newDirection == 2 && (this.game.mazeView.mazeCells[x][y] & 2) != 0)
                    open = false;
                else if (newDirection == 3 && (this.game.mazeView.mazeCells[x][y] & 4) != 0)
                    open = false;
                else if (newDirection == 4 && (this.game.mazeView.mazeCells[x][y] & 8) != 0)
                    open = false;
                else
                    open = true;
            }
            else
            {
                // Same test, read from maze rather than mazeCells.
                int x = this.cellIndex % this.mazeSource.mazeView.mazeCols;
                int y = this.cellIndex / this.mazeSource.mazeView.mazeCols;
                this.direction = newDirection;
                if (newDirection == 1 && (this.mazeSource.mazeView.maze[x][y] & 1) != 0)
                    open = false;
                else if (newDirection == 2 && (this.mazeSource.mazeView.maze[x][y] & 2) != 0)
                    open = false;
                else if (newDirection == 3 && (this.mazeSource.mazeView.maze[x][y] & 4) != 0)
                    open = false;
                else if (newDirection == 4 && (this.mazeSource.mazeView.maze[x][y] & 8) != 0)
                    open = false;
                else
                    open = true;
            }
            if (open)
            {
                this.moving = true;
                this.direction = newDirection;
                // The origin is stored before any tick, so each position is the origin plus a
                // multiple of the step rather than a running sum.
                saveOrigin();
                if (this.mazeSource == null)
                {
                    if (this.direction == 4)
                    {
                        this.deltaY = 0;
                        this.deltaX = (-this.game.mazeView.cellSize);
                    }
                    if (this.direction == 2)
                    {
                        this.deltaY = 0;
                        this.deltaX = this.game.mazeView.cellSize;
                    }
                    if (this.direction == 1)
                    {
                        this.deltaX = 0;
                        this.deltaY = (-this.game.mazeView.cellSize);
                    }
                    if (this.direction == 3)
                    {
                        this.deltaX = 0;
                        this.deltaY = this.game.mazeView.cellSize;
                    }
                }
                else
                {
                    if (this.direction == 4)
                    {
                        this.deltaY = 0;
                        this.deltaX = (-this.mazeSource.mazeView.cellSize);
                    }
                    if (this.direction == 2)
                    {
                        this.deltaY = 0;
                        this.deltaX = this.mazeSource.mazeView.cellSize;
                    }
                    if (this.direction == 1)
                    {
                        this.deltaX = 0;
                        this.deltaY = (-this.mazeSource.mazeView.cellSize);
                    }
                    if (this.direction == 3)
                    {
                        this.deltaX = 0;
                        this.deltaY = this.mazeSource.mazeView.cellSize;
                    }
                }
                // Worked example: cellSize 40 and stepFrames 7 give 40 / 7 = 5, so ticks reach 5,
                // 10 up to 35, and the final tick snaps to 40.
                this.stepX = (this.deltaX / this.stepFrames);
                this.stepY = (this.deltaY / this.stepFrames);
                this.stepCount = 0;
                // The timer is started and one step runs at once, so the sprite moves without
                // waiting for the first 30 ms tick.
                this.stepHandler.start();
                step();
                moved = true;
            }
        }
        return moved;
    }

    /**
     * Flips animFrame and shows the matching walking image for the current direction, so
     * successive calls alternate the two images.
     */
    public final void animateSprite()
    {
        this.animFrame = (1 + this.animFrame);
        this.animFrame %= 2;
        if (this.direction == 2)
        {
            if (this.animFrame == 0)
                setBackgroundResource(DrawableIds.playerRightStep1);
            else if (this.animFrame == 1)
                setBackgroundResource(DrawableIds.playerRightStep2);
        }
        if (this.direction == 4)
        {
            if (this.animFrame == 0)
                setBackgroundResource(DrawableIds.playerLeftStep1);
            else if (this.animFrame == 1)
                setBackgroundResource(DrawableIds.playerLeftStep2);
        }
        if (this.direction == 1)
        {
            if (this.animFrame == 0)
                setBackgroundResource(DrawableIds.playerUpStep1);
            else if (this.animFrame == 1)
                setBackgroundResource(DrawableIds.playerUpStep2);
        }
        if (this.direction == 3)
        {
            if (this.animFrame == 0)
                setBackgroundResource(DrawableIds.playerDownStep1);
            else if (this.animFrame == 1)
                setBackgroundResource(DrawableIds.playerDownStep2);
        }
    }

    /**
     * Shows the standing image for direction and resets animFrame, so the next animateSprite call
     * shows the second walking image.
     */
    public final void showIdleFrame()
    {
        this.animFrame = 0;
        if (this.direction == 2)
            setBackgroundResource(DrawableIds.playerRight);
        if (this.direction == 4)
            setBackgroundResource(DrawableIds.playerLeft);
        if (this.direction == 1)
            setBackgroundResource(DrawableIds.playerUp);
        if (this.direction == 3)
            setBackgroundResource(DrawableIds.playerDown);
    }

    public final void step()
    {
        // stepCount counts calls since the move began; the call from tryMove is number 1.
        this.stepCount = (1 + this.stepCount);
        animateSprite();
        // With stepFrames 7, calls 1 to 7 place the sprite partway along the cell and call 8
        // completes it.
        if (this.stepCount > this.stepFrames)
        {
            // Stopping the timer ends the tick chain for this move; the tryMove below may start it
            // again.
            this.stepHandler.stop();
            showIdleFrame();
            // The target uses the full delta, not the rounded step, so the sprite lands exactly
            // one cell away.
            this.targetX = (this.originX + this.deltaX);
            this.targetY = (this.originY + this.deltaY);
            if (this.mazeSource == null)
            {
                // A horizontal move changes the index by 1 and a vertical move by the column
                // count.
                if (this.direction == 4)
                    this.cellIndex = (-1 + this.cellIndex);
                else if (this.direction == 2)
                    this.cellIndex = (1 + this.cellIndex);
                else if (this.direction == 1)
                    this.cellIndex -= this.game.mazeView.mazeCols;
                else if (this.direction == 3)
                    this.cellIndex += this.game.mazeView.mazeCols;
            }
            else if (this.direction == 4)
                this.cellIndex = (-1 + this.cellIndex);
            else if (this.direction == 2)
                this.cellIndex = (1 + this.cellIndex);
            else if (this.direction == 1)
                this.cellIndex -= this.mazeSource.mazeView.mazeCols;
            else if (this.direction == 3)
                this.cellIndex += this.mazeSource.mazeView.mazeCols;
            this.stepCount = 0;
            setPosition(this.targetX, this.targetY);
            // moving is cleared before the goal check and the pending move, so the tryMove below
            // is not refused.
            this.moving = false;
            // The last cell of the maze is the goal.
            if (this.mazeSource == null)
            {
                // Worked example: in a maze of 5 columns and 4 rows the goal is index 19. Reaching
                // it stops the moveController and starts the transition, and the return skips any
                // pending direction.
                if (this.cellIndex == this.game.mazeView.mazeCols * this.game.mazeView.mazeRows - 1)
                {
                    this.game.moveController.stop();
                    this.game.mazeView.startTransition();
                    return;
                }
            }
            else if (this.cellIndex == this.mazeSource.mazeView.mazeCols * this.mazeSource.mazeView.mazeRows - 1)
            {
                // Same goal handling through mazeSource, ending with finishLevel.
                this.mazeSource.moveController.stop();
                this.mazeSource.mazeView.finishLevel();
                return;
            }
            // A direction stored while moving is attempted as soon as this cell is reached, then
            // cleared.
            if (this.pendingDirection != 10)
                tryMove(this.pendingDirection);
            // A pending move that a wall blocks is dropped rather than kept for the next cell.
            this.pendingDirection = 10;
        }
        else
        {
            // Worked example: with a step of 5.0 and stepCount 3, the sprite sits 15 pixels from
            // the origin.
            this.targetX = (this.originX + (int)(this.stepX * this.stepCount));
            this.targetY = (this.originY + (int)(this.stepY * this.stepCount));
            setPosition(this.targetX, this.targetY);
        }
    }
}
