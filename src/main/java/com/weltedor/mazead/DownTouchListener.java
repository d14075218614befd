/*
 * Touch handler for the down arrow, for either a GameBoardLayout or the maze overlay: a press
 * starts a downward move, and a release reports code 4, which the overlay pairs with the pending
 * direction 3 that startDown sets.
 */
package com.weltedor.mazead;

import android.view.MotionEvent;
import android.view.View;

final class DownTouchListener implements View.OnTouchListener {

	DownTouchListener(MazeOverlayView maze) {
		overlay = maze;
	}

	DownTouchListener(GameBoardLayout board) {
		overlay = null;
		this.board = board;
	}

	final MazeOverlayView overlay;
	GameBoardLayout board = null;
	public boolean onTouch(View view, MotionEvent motionEvent) {
        int action;
        action = motionEvent.getAction();
        int direction;
        if(action == MotionEvent.ACTION_DOWN) {
	        if (board != null) board.moveDown(); else overlay.startDown();
        }
        if(action == MotionEvent.ACTION_UP) {
            direction = 4;
            if (board != null) board.onDirectionReleased(direction); else overlay.onDirectionReleased(direction);        	
        }
        return false;
	}
}
