/*
 * Moves a player sprite one maze cell at a time on the board of either a Game or a MainMenuView.
 * tryMove checks the wall bits of the current cell, computes a one-cell pixel offset from the
 * board's cellSize and starts MoveTickHandler, which calls advance every 30 ms. advance slides the
 * view from its starting layout position in speed steps, then snaps to the exact target, updates
 * cell, and checks for the goal or a queued direction. The moving flag blocks new moves until one
 * finishes.
 */
package com.weltedor.maze.widget;

import android.content.Context;

import com.weltedor.mazebd.DrawableResources;
import com.weltedor.mazebd.Game;
import com.weltedor.mazebd.MainMenuView;

/**
 * Player sprite that walks one maze cell per move. It uses the game's board when screen is null,
 * otherwise the screen's board.
 */
public final class PlayerView extends PositionedView
{
    Game game=null;
    MainMenuView screen=null;
    
    /**
     * Cell index in row-major order: the column is cell % cols and the row is cell / cols.
     */
    public  int cell = 0;
    /**
     * Layout position captured when a move starts; every interpolated position is measured from
     * it.
     */
    public int baseX,baseY;
    public int pendingDirection;
    public int drawX,drawY;

    /**
     * 1 up, 2 right, 3 down, 4 left, matching the signs of deltaX and deltaY set in tryMove.
     */
    public int direction;
    public int deltaX,deltaY;

    /**
     * Number of interpolated steps per move. The move ends on the advance where moveTick first
     * exceeds it, which is the eighth advance at 7. With the 30 ms handler delay and the first
     * step taken at once, a move lasts about 210 ms.
     */
    public int speed=7;
    public double stepX,stepY;
    /**
     * Alternates between 0 and 1 to pick one of the two walking images.
     */
    int frame=0;
    public int moveTick=0;

    public boolean moving=false;

    private MoveTickHandler moveHandler=new MoveTickHandler(this);
    
    public SpriteTickHandler spriteHandler=new SpriteTickHandler(this);

    public PlayerView(Context context) {
        super(context);
        this.setFocusable(true);
        this.setBackgroundResource(DrawableResources.player_down);
        this.spriteHandler.prepare();
    }

    /**
     * Reads the current layout position, so it needs the view already placed in an AbsoluteLayout.
     */
    private void syncBase() {
        this.ensureParams();
        this.baseX=this.params.x;
        this.baseY=this.params.y;
    }

    /**
     * Ends a move still under way. direction 10 and pendingDirection 10 mean none. updateSprite
     * only knows 1 to 4, so the current image stays.
     */
    public final void reset() {
        this.moveHandler.stop();
        this.moving=false;
        this.cell=0;
        this.syncBase();
        this.moveTick=0;
        this.direction=10;
        this.pendingDirection=10;
        this.updateSprite();
    }

    public final void setGame(Game game) {
        this.game=game;
    }

    public final void setScreen(MainMenuView screen) {
        this.screen=screen;
    }

    /**
     * Synchronized; refuses any direction while moving is true and returns false. The direction is
     * stored even when a wall then blocks the move.
     */
    public final synchronized boolean tryMove(int direction) {
        boolean success=false;
        boolean okay=true;
        int x=0;
        int y=0;
        if (!this.moving) {
            // wall bits of a cell: 1 up, 2 right, 4 down, 8 left
            if(this.screen==null) {
                // grid is indexed [column][row].
                x = this.cell % this.game.gameBoard.cols;
                // Example with cols 10 and cell 23: x is 3 and y is 2, so a grid[3][2] with bit 2
                // set blocks a move right.
                y = this.cell / this.game.gameBoard.cols;
                this.direction=direction;
                if (this.direction == 1 && (this.game.gameBoard.grid[x][y] & 1) != 0) {
                    okay = false;
                }
                else if (this.direction == 2 && (this.game.gameBoard.grid[x][y] & 2) != 0) {
                    okay = false;
                }
                else if (this.direction == 3 && (this.game.gameBoard.grid[x][y] & 4) != 0) {
                    okay = false;
                }
                else if (this.direction == 4 && (this.game.gameBoard.grid[x][y] & 8) != 0) {
                    okay = false;
                }
            }
            else
            {
                x = this.cell % this.screen.gameBoard.cols;
                y = this.cell / this.screen.gameBoard.cols;
                this.direction=direction;
                if (this.direction == 1 && (this.screen.gameBoard.grid[x][y] & 1) != 0) {
                    okay = false;
                }
                else if (this.direction == 2 && (this.screen.gameBoard.grid[x][y] & 2) != 0) {
                    okay = false;
                }
                else if (this.direction == 3 && (this.screen.gameBoard.grid[x][y] & 4) != 0) {
                    okay = false;
                }
                else if (this.direction == 4 && (this.screen.gameBoard.grid[x][y] & 8) != 0) {
                    okay = false;
                }
            }
            if(okay) {
                this.moving = true;
                this.direction = direction;
                // The base is refreshed here so the new move starts from where the last one ended.
                this.syncBase();
                if(this.screen==null) {
                    if (this.direction == 4) {
                        deltaY = 0;
                        deltaX = -this.game.gameBoard.cellSize;
                    }
                    if (this.direction == 2) {
                        deltaY = 0;
                        deltaX = this.game.gameBoard.cellSize;
                    }
                    if (this.direction == 1) {
                        deltaX = 0;
                        deltaY = -this.game.gameBoard.cellSize;
                    }
                    if (this.direction == 3) {
                        deltaX = 0;
                        deltaY = this.game.gameBoard.cellSize;
                    }
                }
                else
                {
                    if (this.direction == 4) {
                        deltaY = 0;
                        deltaX = -this.screen.gameBoard.cellSize;
                    }
                    if (this.direction == 2) {
                        deltaY = 0;
                        deltaX = this.screen.gameBoard.cellSize;
                    }
                    if (this.direction == 1) {
                        deltaX = 0;
                        deltaY = -this.screen.gameBoard.cellSize;
                    }
                    if (this.direction == 3) {
                        deltaX = 0;
                        deltaY = this.screen.gameBoard.cellSize;
                    }
                }

                // deltaX and speed are ints, so the division truncates before widening. A cellSize
                // of 38 with speed 7 gives a step of 5, which reaches 35 at tick 7 before advance
                // snaps to 38.
                this.stepX = deltaX / speed;
                this.stepY = deltaY / speed;

                this.moveTick = 0;
                // The handler is started first and advance is then called once directly, so the
                // sprite steps at once rather than after the first 30 ms delay.
                this.moveHandler.start();
                this.advance();
                success=true;
            }
        }
        return success;
    }

    public final void updateSprite() {
        // After resetSprite sets frame to 0, the first call here shows walking image 2, then image
        // 1, alternating from there.
        frame++;
        frame=frame%2;
        if(this.direction == 2) {
            if(frame==0) {
                this.setBackgroundResource(DrawableResources.player_right_walk_1);
            }
            else if(frame==1) {
                this.setBackgroundResource(DrawableResources.player_right_walk_2);
            }
        }
        if(this.direction == 4) {
            if(frame==0) {
                this.setBackgroundResource(DrawableResources.player_left_walk_1);
            }
            else if(frame==1) {
                this.setBackgroundResource(DrawableResources.player_left_walk_2);
            }
        }
        if(this.direction == 1) {
            if(frame==0) {
                this.setBackgroundResource(DrawableResources.player_up_walk_1);
            }
            else if(frame==1) {
                this.setBackgroundResource(DrawableResources.player_up_walk_2);
            }
        }
        if(this.direction == 3) {
            if(frame==0) {
                this.setBackgroundResource(DrawableResources.player_down_walk_1);
            }
            else if(frame==1) {
                this.setBackgroundResource(DrawableResources.player_down_walk_2);
            }
        }
    }

    /**
     * Shows the standing image for the current direction and restarts the frame cycle.
     */
    public final void resetSprite() {
        frame=0;
        if(this.direction == 2) {
            this.setBackgroundResource(DrawableResources.player_right);
        }
        if(this.direction == 4) {
            this.setBackgroundResource(DrawableResources.player_left);
        }
        if(this.direction == 1) {
            this.setBackgroundResource(DrawableResources.player_up);
        }
        if(this.direction == 3) {
            this.setBackgroundResource(DrawableResources.player_down);
        }
    }

    public final void advance() {
        this.moveTick++;
        this.updateSprite();
        if(this.moveTick>speed)
        {
            this.moveHandler.stop();

            this.resetSprite();
            
            // The final position is base plus the full offset, so truncation in stepX never leaves
            // the sprite short of the cell.
            this.drawX=this.baseX+this.deltaX;
            this.drawY=this.baseY+this.deltaY;

            if(this.screen==null) {
                // Horizontal moves change cell by 1 and vertical moves change it by cols; with
                // cols 10, moving down from cell 23 gives 33.
                if (this.direction == 4) {
                    cell -= 1;
                }
                else if (this.direction == 2) {
                    cell += 1;
                }
                else if (this.direction == 1) {
                    cell -= this.game.gameBoard.cols;
                }
                else if (this.direction == 3) {
                    cell += this.game.gameBoard.cols;
                }
            }
            else
            {
                if (this.direction == 4) {
                    cell -= 1;
                }
                else if (this.direction == 2) {
                    cell += 1;
                }
                else if (this.direction == 1) {
                    cell -= this.screen.gameBoard.cols;
                }
                else if (this.direction == 3) {
                    cell += this.screen.gameBoard.cols;
                }
            }

            this.moveTick=0;

            this.setPosition(this.drawX,this.drawY);
            // moving is cleared before the goal and queued-direction checks so that tryMove can
            // start the next move from this call.
            this.moving=false;

            // the last cell of the maze is the goal
            if(this.screen==null) {
                // On a 10 by 8 board the goal is cell 79. Reaching it stops the path handler and
                // returns before any queued direction is tried.
                if(cell==this.game.gameBoard.cols*this.game.gameBoard.rows-1) {
                    this.game.pathHandler.stop();
                    this.game.gameBoard.startTransition();
                    return;
                }
            }
            else
            {
                if(cell==this.screen.gameBoard.cols*this.screen.gameBoard.rows-1) {
                    this.screen.pathHandler.stop();
                    this.screen.gameBoard.finishLevel();
                    return;
                }
            }

            // A direction queued while moving is tried on this cell, then cleared.
            if(pendingDirection!=10) {
                // tryMove may in turn call advance for the first step of the new move; it returns
                // false if a wall blocks the way, leaving the sprite at rest.
                this.tryMove(pendingDirection);
            }
            this.pendingDirection=10;
        }
        else
        {
            // Example: stepX 5.0 at moveTick 3 puts the sprite 15 pixels from baseX.
            this.drawX=this.baseX+(int)(stepX*moveTick);
            this.drawY=this.baseY+(int)(stepY*moveTick);
            this.setPosition(this.drawX, this.drawY);
        }
    }
}
