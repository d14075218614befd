/*
 * Touch handler for an up button that serves either a GameBoardLayout or a MazeOverlayView, chosen
 * by which constructor built it; the board wins whenever it is set.
 */
package com.weltedor.mazead;

import android.view.MotionEvent;
import android.view.View;

final class UpTouchListener implements View.OnTouchListener {

	UpTouchListener(MazeOverlayView maze) {
		overlay = maze;
	}

	UpTouchListener(GameBoardLayout board) {
		// overlay is final, so this constructor must assign it; board being non-null is what
		// routes touches to the board.
		overlay = null;
		this.board = board;
	}

	final MazeOverlayView overlay;
	GameBoardLayout board = null;
	/**
	 * A press starts moving up and a release passes code 3. Returning false lets the button's own
	 * touch handling run as well.
	 */
	public boolean onTouch(View view, MotionEvent motionEvent) {
        int action = motionEvent.getAction();
        int direction;
        if(action == MotionEvent.ACTION_DOWN) {
	        if (board != null) board.moveUp(); else overlay.startUp();        	
        }
        if(action == MotionEvent.ACTION_UP) {
            direction = 3;
            if (board != null) board.onDirectionReleased(direction); else overlay.onDirectionReleased(direction);        	
        }
        return false;
	}
}
