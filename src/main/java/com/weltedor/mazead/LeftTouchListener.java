/*
 * Touch handler for the left arrow, for either a GameBoardLayout or the maze overlay: a press
 * starts a leftward move, and a release reports code 1, which the overlay pairs with the pending
 * direction 4 set by startLeft.
 */
package com.weltedor.mazead;

import android.view.MotionEvent;
import android.view.View;

final class LeftTouchListener implements View.OnTouchListener {

	LeftTouchListener(MazeOverlayView maze) {
		overlay = maze;
	}

	LeftTouchListener(GameBoardLayout board) {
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
	        if (board != null) board.moveLeft(); else overlay.startLeft();        	
        }
        if(action == MotionEvent.ACTION_UP) {
            direction = 1;
            if (board != null) board.onDirectionReleased(direction); else overlay.onDirectionReleased(direction);        	
        }
        return false;
	}
}
