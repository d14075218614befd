/*
 * Drives the left arrow: a press calls moveLeft, and a release calls resetDirection(1), which
 * clears queued direction 4.
 */
package com.weltedor.mazeld;

import android.view.MotionEvent;
import android.view.View;

final class LeftTouchListener implements View.OnTouchListener {
	final ControlPanel panel;

	LeftTouchListener(ControlPanel paramControlPanel)	{
		super();
		this.panel = paramControlPanel;
	}

	public final boolean onTouch(View view, android.view.MotionEvent event){
		int action = event.getAction();
    	if (action == MotionEvent.ACTION_DOWN) {
    		this.panel.moveLeft();
    	}
    	
        if (action == MotionEvent.ACTION_UP){
        	this.panel.resetDirection(1);
        }
		// Returning false leaves the event unconsumed, so the view still handles the touch itself.
		return false;
	}
}
