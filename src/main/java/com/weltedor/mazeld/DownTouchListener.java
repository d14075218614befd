/*
 * Drives the down arrow: a press calls moveDown, and a release calls resetDirection(4), which
 * clears queued direction 3.
 */
package com.weltedor.mazeld;

import android.view.MotionEvent;
import android.view.View;

final class DownTouchListener implements View.OnTouchListener {
	final ControlPanel panel;

	DownTouchListener(ControlPanel paramControlPanel){
		super();
		this.panel = paramControlPanel;
	}

	public final boolean onTouch(View view, android.view.MotionEvent event){
		
		int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
        	this.panel.moveDown();
        }

        if (action == MotionEvent.ACTION_UP) {
        	this.panel.resetDirection(4);
        }
        // Returning false leaves the event unconsumed, so the button's own touch handling still
        // receives it.
        return false;
	}
}
