/*
 * Animates the player sprite one maze cell at a time. tryMove checks the current cell's wall bits;
 * if the way is open, it sets a one-cell offset and starts a StepTicker, which calls advanceStep
 * every 30 ms. advanceStep slides the view a fraction of the offset on each call, and on the last
 * call snaps it to the next cell, updates cellIndex, checks for the exit and tries any queued
 * direction. The grid comes from game.mazeView when maze is null and from maze.gameView otherwise,
 * so setGame or setMaze must be called first.
 */
package com.weltedor.mazeview;

import android.content.Context;

import com.weltedor.mazehd.DrawableRes;
import com.weltedor.mazehd.GameControls;
import com.weltedor.mazehd.GameLayout;

// Directions: 1 up, 2 right, 3 down, 4 left, 10 none.
public final class MazePlayerView extends AbsoluteView {
    /**
     * Row-major cell number: the column is cellIndex % columns and the row is cellIndex / columns,
     * with 0 the start cell.
     */
    public int cellIndex;
    public AnimationTicker animTimer;
    /**
     * Alternates between 0 and 1 to pick one of the two walk images.
     */
    int animFrame;
    public int direction;
    GameControls game;
    GameLayout maze;
    /**
     * Layout position at the start of the current move; every intermediate and final position is
     * measured from it.
     */
    public int originX;
    public int originY;
    /**
     * Direction to try once the current move ends, where 10 means none.
     */
    public int pendingDirection;
    /**
     * True from an accepted tryMove until the move's last step. While it is set, tryMove does
     * nothing and returns false.
     */
    public boolean moving;
    private StepTicker stepTimer;
    public int stepCount;
    public int targetX;
    public int targetY;
    /**
     * Full one-cell displacement for the current move, signed by direction: for example -cellSize
     * in x when moving left.
     */
    public int offsetX;
    public int offsetY;
    /**
     * Per-step displacement; tryMove explains how it is rounded.
     */
    public double stepX;
    public double stepY;
    /**
     * Number of intermediate steps before the view snaps to the target cell.
     */
    public int stepsPerMove;

    public MazePlayerView(Context context) {
        super(context);
        this.game = null;
        this.maze = null;
        this.stepsPerMove = 7;
        this.animFrame = 0;
        this.stepCount = 0;
        this.moving = false;
        this.stepTimer = new StepTicker(this, ((byte)0));
        this.animTimer = new AnimationTicker(this);
        this.setFocusable(true);
        this.setBackgroundResource(DrawableRes.playerDown);
        AnimationTicker.noop();
    }

    /**
     * Reads the current layout x and y, which needs the view to be inside an AbsoluteLayout.
     */
    private void captureOrigin() {
        this.ensureLayoutParams();
        this.originX = this.layoutParams.x;
        this.originY = this.layoutParams.y;
    }

    /**
     * Direction 10 makes toggleFrame change only the frame counter, leaving the current image.
     * A move still under way is stopped, so it neither lands off the start cell nor blocks input.
     */
    public final void reset() {
        this.stepTimer.stop();
        this.moving = false;
        this.cellIndex = 0;
        this.captureOrigin();
        this.stepCount = 0;
        this.direction = 10;
        this.pendingDirection = 10;
        this.toggleFrame();
    }

    public final void setGame(GameControls game) {
        this.game = game;
    }

    public final void setMaze(GameLayout maze) {
        this.maze = maze;
    }

    public final synchronized boolean tryMove(int newDirection) {
        boolean moved = false;
        if(!this.moving) {
            boolean open;
            // Wall bits per cell: 1 up, 2 right, 4 down, 8 left.
            if(this.maze == null) {
                // Example: with 10 columns, cell 23 is column 3, row 2. mazeView.maze is indexed
                // [column][row].
                int column = this.cellIndex % this.game.mazeView.mazeCols;
                int row = this.cellIndex / this.game.mazeView.mazeCols;
                // Direction is stored even when a wall blocks the move, so the sprite's next frame
                // or standing image uses it.
                this.direction = newDirection;
                // No grid-edge check is made here, so a move off the border is refused only when
                // that cell's wall bit is set.
                if(newDirection == 1 && (this.game.mazeView.maze[column][row] & 1) != 0) {
                    open = false;
                }
                else if(newDirection == 2 && (this.game.mazeView.maze[column][row] & 2) != 0) {
                    open = false;
                }
                else if(newDirection == 3 && (this.game.mazeView.maze[column][row] & 4) != 0) {
                    open = false;
                }
                else if(newDirection == 4 && (this.game.mazeView.maze[column][row] & 8) != 0) {
                    open = false;
                }
                else {
                    open = true;
                }
            }
            else {
                // Same wall test against maze.gameView.cells, which is also indexed [column][row].
                int column = this.cellIndex % this.maze.gameView.columns;
                int row = this.cellIndex / this.maze.gameView.columns;
                this.direction = newDirection;
                if(newDirection == 1 && (this.maze.gameView.cells[column][row] & 1) != 0) {
                    open = false;
                }
                else if(newDirection == 2 && (this.maze.gameView.cells[column][row] & 2) != 0) {
                    open = false;
                }
                else if(newDirection == 3 && (this.maze.gameView.cells[column][row] & 4) != 0) {
                    open = false;
                }
                else if(newDirection == 4 && (this.maze.gameView.cells[column][row] & 8) != 0) {
                    open = false;
                }
                else {
                    open = true;
                }
            }

            if(open) {
                // Set before the timer starts, so further tryMove calls are refused until
                // advanceStep ends this move or reset stops it.
                this.moving = true;
                this.direction = newDirection;
                // The origin is taken before any step, so every step is relative to the cell the
                // view sits on now.
                this.captureOrigin();
                if(this.maze == null) {
                    if(this.direction == 4) {
                        this.offsetY = 0;
                        this.offsetX = -this.game.mazeView.cellSize;
                    }

                    if(this.direction == 2) {
                        this.offsetY = 0;
                        this.offsetX = this.game.mazeView.cellSize;
                    }

                    if(this.direction == 1) {
                        this.offsetX = 0;
                        this.offsetY = -this.game.mazeView.cellSize;
                    }

                    if(this.direction == 3) {
                        this.offsetX = 0;
                        this.offsetY = this.game.mazeView.cellSize;
                    }
                }
                else {
                    if(this.direction == 4) {
                        this.offsetY = 0;
                        this.offsetX = -this.maze.gameView.cellSize;
                    }

                    if(this.direction == 2) {
                        this.offsetY = 0;
                        this.offsetX = this.maze.gameView.cellSize;
                    }

                    if(this.direction == 1) {
                        this.offsetX = 0;
                        this.offsetY = -this.maze.gameView.cellSize;
                    }

                    if(this.direction == 3) {
                        this.offsetX = 0;
                        this.offsetY = this.maze.gameView.cellSize;
                    }
                }

                // The division is done on ints before the cast, so the fraction is dropped. With
                // cellSize 52, 52 / 7 gives 7, the steps reach 49, and the final step snaps the
                // view to 52.
                this.stepX = ((double)(this.offsetX / this.stepsPerMove));
                this.stepY = ((double)(this.offsetY / this.stepsPerMove));
                this.stepCount = 0;
                // The ticker's first call comes 30 ms later, while the direct advanceStep call
                // makes the first step at once. A move therefore takes stepsPerMove + 1 calls,
                // ending about 210 ms after it starts.
                this.stepTimer.start();
                this.advanceStep();
                moved = true;
            }
        }

        return moved;
    }

    /**
     * Flips animFrame and shows the matching walk image for the current direction; a first call
     * from frame 0 shows the second image. Any other direction, such as 10, changes only the
     * counter.
     */
    public final void toggleFrame() {
        ++this.animFrame;
        this.animFrame = this.animFrame % 2;
        if(this.direction == 2) {
            if(this.animFrame == 0) {
                this.setBackgroundResource(DrawableRes.playerRightWalk1);
            }
            else if(this.animFrame == 1) {
                this.setBackgroundResource(DrawableRes.playerRightWalk2);
            }
        }

        if(this.direction == 4) {
            if(this.animFrame == 0) {
                this.setBackgroundResource(DrawableRes.playerLeftWalk1);
            }
            else if(this.animFrame == 1) {
                this.setBackgroundResource(DrawableRes.playerLeftWalk2);
            }
        }

        if(this.direction == 1) {
            if(this.animFrame == 0) {
                this.setBackgroundResource(DrawableRes.playerUpWalk1);
            }
            else if(this.animFrame == 1) {
                this.setBackgroundResource(DrawableRes.playerUpWalk2);
            }
        }

        if(this.direction == 3) {
            if(this.animFrame == 0) {
                this.setBackgroundResource(DrawableRes.playerDownWalk1);
            }
            else if(this.animFrame == 1) {
                this.setBackgroundResource(DrawableRes.playerDownWalk2);
            }
        }
    }

    /**
     * Shows the standing image for the direction and zeroes the frame, so the next toggle shows
     * the second walk image.
     */
    public final void resetFrame() {
        animFrame = 0;
        if (direction == 2) setBackgroundResource(DrawableRes.playerRight);
        if (direction == 4) setBackgroundResource(DrawableRes.playerLeft);
        if (direction == 1) setBackgroundResource(DrawableRes.playerUp);
        if (direction == 3) setBackgroundResource(DrawableRes.playerDown);
    }

    public final void advanceStep() {
        ++this.stepCount;
        this.toggleFrame();
        // Call number stepsPerMove + 1 ends the move: with 7, calls 1 to 7 place intermediate
        // positions and call 8 lands the view on the target cell.
        if(this.stepCount > this.stepsPerMove) {
            // Stopping first means the ticker's handleMessage does not re-post after this call,
            // unless the queued direction below starts a new move and restarts it.
            this.stepTimer.stop();
            this.resetFrame();
            // The end position comes from the full offset rather than stepX, so truncated steps
            // never leave the view off the cell.
            this.targetX = this.originX + this.offsetX;
            this.targetY = this.originY + this.offsetY;
            if(this.maze == null) {
                if(this.direction == 4) {
                    // Left and right change the index by one, and up and down by a row of columns:
                    // with 10 columns, moving down from cell 23 gives 33.
                    --this.cellIndex;
                }
                else if(this.direction == 2) {
                    this.cellIndex += 1;
                }
                else if(this.direction == 1) {
                    this.cellIndex -= this.game.mazeView.mazeCols;
                }
                else if(this.direction == 3) {
                    this.cellIndex += this.game.mazeView.mazeCols;
                }
            }
            else if(this.direction == 4) {
                --this.cellIndex;
            }
            else if(this.direction == 2) {
                this.cellIndex += 1;
            }
            else if(this.direction == 1) {
                this.cellIndex -= this.maze.gameView.columns;
            }
            else if(this.direction == 3) {
                this.cellIndex += this.maze.gameView.columns;
            }

            this.stepCount = 0;
            this.setPosition(this.targetX, this.targetY);
            this.moving = false;
            // The last cell is the exit.
            if(this.maze == null) {
                // For example, 10 columns by 8 rows gives exit cell 79. Returning here skips the
                // queued direction and leaves pendingDirection unchanged.
                if(this.cellIndex == this.game.mazeView.mazeCols * this.game.mazeView.mazeRows - 1) {
                    this.game.moveController.stop();
                    this.game.mazeView.onWin();
                    return;
                }
            }
            else if(this.cellIndex == this.maze.gameView.columns * this.maze.gameView.rows - 1) {
                this.maze.moveController.stop();
                this.maze.gameView.onWin();
                return;
            }

            // A direction queued during the move is tried once on arrival, then consumed.
            if(this.pendingDirection != 10) {
                // The new move's first advanceStep runs inside this call with stepCount 1, so it
                // does not reach this branch again.
                this.tryMove(this.pendingDirection);
            }

            this.pendingDirection = 10;
            return;
        }

        // Each intermediate step is measured from the origin, not added to the last position: step
        // 3 with stepX 7 puts the view 21 px from where it started.
        this.targetX = this.originX + (((int)(this.stepX * (((double)this.stepCount)))));
        this.targetY = this.originY + (((int)(this.stepY * (((double)this.stepCount)))));
        this.setPosition(this.targetX, this.targetY);
    }
}
