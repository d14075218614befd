/*
 * Touch handler for the right arrow, for either a GameBoardLayout or the maze overlay: a press
 * starts a rightward move and a release reports code 2.
 */
package com.weltedor.mazead;

import android.view.MotionEvent;
import android.view.View;

final class RightTouchListener implements View.OnTouchListener {

	RightTouchListener(MazeOverlayView maze) {
		overlay = maze;
	}

	RightTouchListener(GameBoardLayout board) {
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
	        if (board != null) board.moveRight(); else overlay.startRight();
        }
        if(action == MotionEvent.ACTION_UP) {
            direction = 2;
            if (board != null) board.onDirectionReleased(direction); else overlay.onDirectionReleased(direction);
        }
        // Returning false leaves the event unconsumed, so the button's own touch handling still
        // runs.
        return false;
	}
}
