/*
 * Moves a player sprite through a maze one cell at a time: it checks wall bits before each move,
 * then slides the view there in small steps. tryMove checks the direction and starts the
 * StepTicker. Each tick calls advanceStep, which offsets the view from the position saved when the
 * move began. On the final step it snaps the view into the next cell, updates the cell index,
 * checks for the exit and tries any queued direction. Maze data comes from the board's engine when
 * a board is set, and otherwise from the overlay's maze view.
 */
package com.weltedor.widget;

import android.content.Context;

import com.weltedor.mazewd.DrawableRes;
import com.weltedor.mazewd.GameOverlay;
import com.weltedor.mazewd.MazeGameView;

// Directions: 1 = up, 2 = right, 3 = down, 4 = left, 10 = none.
// Wall bits 1, 2, 4 and 8 block up, right, down and left.
public final class PlayerView extends PositionedView  {

	/**
	 * Position most recently passed to setPosition during a move.
	 */
	public int targetX;
	public int targetY;
	
	/**
	 * Offset in pixels per step: dx or dy divided by stepsPerCell.
	 */
	public double stepX;
	public double stepY;
	
	/**
	 * Offset of one full cell in pixels for the current move, negative for left or up.
	 */
	public int dx;
	public int dy;
	
    /**
     * Row-major cell index: x = cell % columns and y = cell / columns, so with 10 columns cell 23
     * is column 3, row 2.
     */
    public int cell;
    public boolean moving = false;

    /**
     * Direction to try on arrival at the next cell; 10 means none.
     */
    public int pendingDirection;

	public int direction;
	
    /**
     * View position saved when a move starts. Each step is offset from it, so rounding errors do
     * not add up over the steps.
     */
    public int baseX;
    public int baseY;
    
    GameOverlay overlay = null;
    MazeGameView board = null;

    /**
     * A move passes through stepsPerCell intermediate positions, plus one arrival call.
     */
    public int stepsPerCell = 7;
    
    /**
     * Walk frame, alternating between 0 and 1.
     */
    int frame = 0;
    
    public int stepIndex = 0;

    private StepTicker stepTicker = new StepTicker(this);
    public FrameTicker frameTicker = new FrameTicker(this);

    public PlayerView(Context context) {
        super(context);
        setFocusable(true);
        setBackgroundResource(DrawableRes.playerDown);
        FrameTicker.prepare();
    }


	/**
	 * Reads the view's current layout position. The view must already be in an AbsoluteLayout so
	 * that ensureParams can find its params.
	 */
	private void syncPosition() {
        ensureParams();
        baseX = params.x;
        baseY = params.y;
    }

    /**
     * Returns to cell 0 facing no direction (10), ending any move under way. animateFrame then only
     * flips the frame counter.
     */
    public final void reset() {
        stepTicker.stop();
        moving = false;
        cell = 0;
        syncPosition();
        stepIndex = 0;
        direction = 10;
        pendingDirection = 10;
        animateFrame();
    }
	
	public final void setOverlay(GameOverlay overlay) { this.overlay = overlay; }
	public final void setBoard(MazeGameView board) { this.board = board; }

	/**
	 * Returns false if a move is under way or if the current cell's wall bit for the direction is
	 * set. Because the method is synchronized, two callers of tryMove cannot both start a move.
	 */
	public final synchronized boolean tryMove(int direction) {
		if (moving) return false;

		boolean canMove = true;
		
		if(board == null) {
			
		    int x = cell % overlay.mazeView.cols;
		    int y = cell / overlay.mazeView.cols;
		
		    // The facing is stored before the wall check, so a blocked attempt still changes
		    // direction without moving.
		    this.direction = direction;
		
		    if (direction == 1 && (overlay.mazeView.grid[x][y] & 1) != 0) {
		        canMove = false;
		    }
		
		    if (direction == 2 && (overlay.mazeView.grid[x][y] & 2) != 0) {
		        canMove = false;
		    }
		
		    if (direction == 3 && (overlay.mazeView.grid[x][y] & 4) != 0) {
		        canMove = false;
		    }
		
		    if (direction == 4 && (overlay.mazeView.grid[x][y] & 8) != 0) {
		        canMove = false;
		    }
		
		    if (!canMove) return false;
		
		} else {
			
			int x = cell % board.engine.columns;
		    int y = cell / board.engine.columns;
		
		    this.direction = direction;
		
		    if (direction == 1 && (board.engine.mazeCells[x][y] & 1) != 0) {
		        canMove = false;
		    }
		
		    if (direction == 2 && (board.engine.mazeCells[x][y] & 2) != 0) {
		        canMove = false;
		    }
		
		    if (direction == 3 && (board.engine.mazeCells[x][y] & 4) != 0) {
		        canMove = false;
		    }
		
		    if (direction == 4 && (board.engine.mazeCells[x][y] & 8) != 0) {
		        canMove = false;
		    }
		
		    if (!canMove) return false;
		
		}

		moving = true;
		
		this.direction = direction;
        syncPosition();

		if(board == null) {
		
        	if(this.direction == 4) { dy = 0; dx =-overlay.mazeView.cellSize; }
        	if(this.direction == 2) { dy = 0; dx = overlay.mazeView.cellSize; }
        	if(this.direction == 1) { dx = 0; dy =-overlay.mazeView.cellSize; }
        	if(this.direction == 3) { dx = 0; dy = overlay.mazeView.cellSize; }
		
		} else {
			
	        	if(this.direction == 4) { dy = 0; dx =-board.engine.cellSize; }
	        	if(this.direction == 2) { dy = 0; dx = board.engine.cellSize; }
	        	if(this.direction == 1) { dx = 0; dy =-board.engine.cellSize; }
	        	if(this.direction == 3) { dx = 0; dy = board.engine.cellSize; }
			
		}

        // The division is done on ints before the result widens to double: a cell size of 105
        // gives 15.0 per step, but 100 gives 14.0. The arrival step snaps to the exact cell
        // anyway.
        stepX = dx / stepsPerCell;
        stepY = dy / stepsPerCell;
        
        stepIndex = 0;
        // start schedules the next tick 30 ms ahead, and the direct advanceStep call shows the
        // first step at once.
        stepTicker.start();
        advanceStep();
        return true;
    }


    /**
     * Called every 10 ms while a direction is held: starts the next cell once this one is done.
     */
    public final void step(int direction) {
        if (!moving && direction >= 1 && direction <= 4) tryMove(direction);
    }

    /**
     * Toggles the frame and shows the matching image of the two-image walk cycle for the facing;
     * any other direction value changes only the counter.
     */
    public final void animateFrame() {
		frame++;
		frame %= 2;
		
        if(direction == 2) {
	        if (frame == 0) {
	        	setBackgroundResource(DrawableRes.playerRight1);
	        } else if (frame == 1) {
	        	setBackgroundResource(DrawableRes.playerRight2);
	        }
        }
        
        if(direction == 4) {
	        if (frame == 0) {
	        	setBackgroundResource(DrawableRes.playerLeft1);
	        } else if (frame == 1) {
	        	setBackgroundResource(DrawableRes.playerLeft2);
	        }
        }
        
        if(direction == 1) {
	        if (frame == 0) {
	        	setBackgroundResource(DrawableRes.playerUp1);
	        } else if (frame == 1) {
	        	setBackgroundResource(DrawableRes.playerUp2);
	        }
        }
        
        if(direction == 3) {
	        if (frame == 0) {
	        	setBackgroundResource(DrawableRes.playerDown1);
	        } else if (frame == 1) {
	        	setBackgroundResource(DrawableRes.playerDown2);
	        }
        }
    }
    
    /**
     * Shows the standing image for the facing and restarts the walk cycle at frame 0.
     */
    public final void showIdleFrame() {
    	frame = 0;
    	
        if(direction == 2) setBackgroundResource(DrawableRes.playerRight);
        if(direction == 4) setBackgroundResource(DrawableRes.playerLeft);
        if(direction == 1) setBackgroundResource(DrawableRes.playerUp);
        if(direction == 3) setBackgroundResource(DrawableRes.playerDown);
    }

    /**
     * Runs once for each StepTicker tick, and once directly from tryMove.
     */
    public final void advanceStep() { 
        stepIndex++;
        animateFrame();
        
        // With stepsPerCell 7, calls 1 to 7 place the view at base + stepX * 1 through 7, and the
        // 8th call takes this branch.
        if (stepIndex > stepsPerCell) {
            stepTicker.stop();
            showIdleFrame();

        	// On arrival the view snaps to the exact one-cell offset from the base position.
        	targetX = baseX + dx;
        	targetY = baseY + dy;
        	
        	if(board == null) {
        		
	        	if(direction == 4) cell --;
		        else if(direction == 2) cell ++;
		        else if(direction == 1) cell -= overlay.mazeView.cols;
		        else if(direction == 3) cell += overlay.mazeView.cols;
        	} else {

        		if(direction == 4) cell --;
		        else if(direction == 2) cell ++;
		        else if(direction == 1) cell -= board.engine.columns;
		        else if(direction == 3) cell += board.engine.columns;
        		
        	}
	
	        stepIndex = 0;
	        setPosition(targetX, targetY);
	        // moving is cleared before the goal check and the queued move, so that tryMove below
	        // can start the next cell.
	        moving = false;
            
	        // If we reached the goal, finish
	        if(board == null) {
		        // The last index, cols * rows - 1, is the bottom-right cell. Reaching it stops
		        // move tracking and starts the exit, and returns before any queued direction is
		        // used.
		        if (cell == overlay.mazeView.cols * overlay.mazeView.rows - 1) {
		        	overlay.moveTracker.stop();
		            overlay.mazeView.playExitAnimation();
		            return;
		        }
	        } else {
	        	if (cell == board.engine.columns * board.engine.rows - 1) {
		        	board.moveTracker.stop();
		            board.engine.gameOver();
		            return;
		        }
	        }
	        
	        // A direction queued during the move is tried once on arrival, then consumed.
	        if (pendingDirection != 10) {
	            tryMove(pendingDirection);
	        }
	        pendingDirection = 10;
	        
        } else {	
            // The offset is cast to int at each step: with stepX 15.0, the view sits 45 px from
            // the base at stepIndex 3.
            targetX = baseX + (int) (stepX * stepIndex);
            targetY = baseY + (int) (stepY * stepIndex);
            setPosition(targetX, targetY);
        }    
    }        

}
