package com.weltedor.mazeengine;

import android.content.Context;

import com.weltedor.mazeld.ControlPanel;
import com.weltedor.mazeld.DrawableIds;
import com.weltedor.mazeld.GameControlView;

public final class PlayerView extends PositionedView {

	ControlPanel activity = null;
	GameControlView game = null;
	
	public PlayerView( Context context ) {
		super( context );

		// set request keyboard focus
		setFocusable( true );
	
		setBackgroundResource( DrawableIds.playerDown );
		moveHandler.prepare();
	}

	// 1 = up, 2 = right, 3 = down, 4 = left, 10 = none
	public int direction;
	
	// direction to take after the current step, 10 = none
	public int queuedDirection;
	
	public int cellIndex;
	
	public int baseX, baseY, offsetX, offsetY;
	
	public double stepX, stepY;
	
	public int targetX, targetY;

	public int stepsPerCell = 7;
	
	int frameToggle = 0;
	
	public int stepCounter = 0;
	
	public boolean moving = false;
	
	private StepHandler stepHandler = new StepHandler( this );
	
	public MoveHandler moveHandler = new MoveHandler( this );
	
	private void syncBasePosition() {
		ensureLayoutParams();
		baseX = layoutParams.x;
		baseY = layoutParams.y;
	}
	
	public final void reset() {
		// A move still under way when the level is rebuilt ends here, so it can't land the sprite
		// a cell away from cell 0 or keep refusing input.
		stepHandler.stop();
		moving = false;
		cellIndex = 0;
		// The base position is read from where the view already sits, not computed from cell 0.
		syncBasePosition();
		stepCounter = 0;
		direction = 10;
		queuedDirection = 10;
		updateFrame();
	}
	
	public final void setActivity( ControlPanel activity ) {
		this.activity = activity;
	}
	
	public final void setGame( GameControlView game ) {
		this.game = game;
	}

	/**
	 * Returns false and does nothing while a cell move runs. Otherwise it records the direction
	 * even when a wall blocks the move. Uses activity.mazeView when game is null, so one of the two
	 * must be set.
	 */
	public final synchronized boolean tryMove( int directionTo ) {
		if ( moving == true ) return false;
		boolean chkWall = true;

		// wall bits: 1 = up, 2 = right, 4 = down, 8 = left
		if ( game == null )
		{
			// Cells are numbered row by row: with 10 columns, cell 23 is column 3, row 2. cells is
			// indexed by column, then row.
			int c = cellIndex % activity.mazeView.cols;
			int r = cellIndex / activity.mazeView.cols;

			direction = directionTo;
			
			// check for wall
			if ( directionTo == 1 && ( activity.mazeView.cells[c][r] & 1 ) != 0 ) {
				chkWall = false;
			}
			else if ( directionTo == 3 && ( activity.mazeView.cells[c][r] & 4 ) != 0 ) {
				chkWall = false;
			}
			else if ( directionTo == 4 && ( activity.mazeView.cells[c][r] & 8 ) != 0 ) {
				chkWall = false;
			}
			else if ( directionTo == 2 && ( activity.mazeView.cells[c][r] & 2 ) != 0 ) {
				chkWall = false;
			}		
		}
		else {
			int c = cellIndex % game.boardView.cols;
			int r = cellIndex / game.boardView.cols;

			direction = directionTo;
			
			// check for wall
			if ( directionTo == 1 && ( game.boardView.grid[c][r] & 1 ) != 0 ) {
				chkWall = false;
			}
			else if ( directionTo == 3 && ( game.boardView.grid[c][r] & 4 ) != 0 ) {
				chkWall = false;
			}
			else if ( directionTo == 4 && ( game.boardView.grid[c][r] & 8 ) != 0 ) {
				chkWall = false;
			}
			else if ( directionTo == 2 && ( game.boardView.grid[c][r] & 2 ) != 0 ) {
				chkWall = false;
			}		
		}

		if ( chkWall == true )
		{
			moving = true;
			direction = directionTo;
			// set sync base position
			syncBasePosition();

			// calculate step and base coordinates
			if ( game == null )
			{
				if ( direction == 4 ) {
					offsetY = 0;
					offsetX = -activity.mazeView.cellSize;
				}		
			
				if ( direction == 2 ) {
					offsetY = 0;
					offsetX = activity.mazeView.cellSize;
				}
		
				if ( direction == 1 ) {
					offsetX = 0;
					offsetY = -activity.mazeView.cellSize;
				}		

				if ( direction == 3 ) {
					offsetX = 0;
					offsetY = activity.mazeView.cellSize;
				}
			}
			else {
				if ( direction == 4 ) {
					offsetY = 0;
					offsetX = -game.boardView.cellSize;
				}		
			
				if ( direction == 2 ) {
					offsetY = 0;
					offsetX = game.boardView.cellSize;
				}
		
				if ( direction == 1 ) {
					offsetX = 0;
					offsetY = -game.boardView.cellSize;
				}		

				if ( direction == 3 ) {
					offsetX = 0;
					offsetY = game.boardView.cellSize;
				}
			}
			
			// Integer division truncates; with a cell size of 35, each step is 5. The final step
			// snaps to baseX + offsetX, so truncation never shifts where the player ends up.
			stepX = (offsetX) / stepsPerCell;
			stepY = (offsetY) / stepsPerCell;
		
			stepCounter = 0;
			
			// step() runs once now, then every 30 ms from StepHandler; with 7 steps per cell, the
			// eighth call, about 210 ms later, finishes the move.
			stepHandler.start();
			step();
		}
				
		return chkWall;
	}
	
	public final void updateFrame() {
		// Alternates between 1 and 0, so the first call after resetFrame shows the second walk
		// image. Direction 10 changes only the counter.
		frameToggle++;
		frameToggle %= 2;

		if ( direction == 2 ) {
			if ( frameToggle == 0 ) {
				setBackgroundResource( DrawableIds.playerRightWalk1 );
			}
			else if ( frameToggle == 1 ) {
				setBackgroundResource( DrawableIds.playerRightWalk2 );
			}
		}

		if ( direction == 4 ) {
			if ( frameToggle == 0 ) {
				setBackgroundResource( DrawableIds.playerLeftWalk1 );
			}
			else if ( frameToggle == 1 ) {
				setBackgroundResource( DrawableIds.playerLeftWalk2 );
			}
		}

		if ( direction == 1 ) {
			if ( frameToggle == 0 ) {
				setBackgroundResource( DrawableIds.playerUpWalk1 );
			}
			else if ( frameToggle == 1 ) {
				setBackgroundResource( DrawableIds.playerUpWalk2 );
			}
		}

		if ( direction == 3 ) {
			if ( frameToggle == 0 ) {
				setBackgroundResource( DrawableIds.playerDownWalk1 );
			}
			else if ( frameToggle == 1 ) {
				setBackgroundResource( DrawableIds.playerDownWalk2 );
			}
		}		
	}

	public final void resetFrame() {
		frameToggle = 0;
		
		if ( direction == 2 ) {
			setBackgroundResource( DrawableIds.playerRight );
		}

		if ( direction == 4 ) {
			setBackgroundResource( DrawableIds.playerLeft );
		}

		if ( direction == 1 ) {
			setBackgroundResource( DrawableIds.playerUp );
		}

		if ( direction == 3 ) {
			setBackgroundResource( DrawableIds.playerDown );
		}		
	}	
	
	public final void step() {
		stepCounter++;
		// update animation frame
		updateFrame();
		// final step		
		if ( stepCounter > stepsPerCell ) {
			stepHandler.stop();
			
			resetFrame();
			
			targetX = baseX + offsetX;
			targetY = baseY + offsetY;			
	
			if ( game == null ) {
				// update cell index
				if ( direction == 4 ) {
					cellIndex--;
				}
				else if ( direction == 2 ) {
					cellIndex++;
				}
				else if ( direction == 1 ) {
					cellIndex -= activity.mazeView.cols;
				}			
				else if ( direction == 3 ) {
					cellIndex += activity.mazeView.cols;
				}			
			}
			else {
				if ( direction == 4 ) {
					cellIndex--;
				}
				else if ( direction == 2 ) {
					cellIndex++;
				}
				else if ( direction == 1 ) {
					cellIndex -= game.boardView.cols;
				}			
				else if ( direction == 3 ) {
					cellIndex += game.boardView.cols;
				}			
			}
			
			stepCounter = 0;
			setPosition( targetX, targetY );
			// Cleared only after the position snaps and cellIndex is updated, so tryMove can't
			// start from a half-updated cell.
			moving = false;

			// On level end
			if ( game == null )
			{
				// The goal is the last cell, at the bottom right: with 10 columns and 8 rows, that
				// is index 79.
				if ( cellIndex == activity.mazeView.cols * activity.mazeView.rows - 1 ) {
					activity.timerHandler.stopLoop();
					activity.mazeView.playTransition();
					return;
				}
			}
			else {
				if ( cellIndex == game.boardView.cols * game.boardView.rows - 1 ) {
					game.inputHandler.stop();
					game.boardView.onSolved();
					return;
				}
			}
			
			// A direction queued during the move is tried once on arrival, then consumed.
			if ( queuedDirection != 10 ) {
				tryMove( queuedDirection );
			}
			queuedDirection = 10;
		
			return;
		}
	
		targetX = baseX + (int)(stepX * stepCounter);
		targetY = baseY + (int)(stepY * stepCounter);

		setPosition( targetX, targetY );
	}
}
