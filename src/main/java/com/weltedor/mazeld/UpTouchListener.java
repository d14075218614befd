/*
 * Drives the up arrow: a press calls moveUp, and a release calls resetDirection(3), which clears
 * queued direction 1. Returning false leaves the event unconsumed.
 */
package com.weltedor.mazeld;

import android.view.MotionEvent;
import android.view.View;

final class UpTouchListener implements View.OnTouchListener {
	final ControlPanel panel;

	UpTouchListener(ControlPanel paramControlPanel){
		super();
		this.panel = paramControlPanel;
	}
	public final boolean onTouch(View view, android.view.MotionEvent event){
		
		int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
        	this.panel.moveUp();
        }

        if (action == MotionEvent.ACTION_UP) {
        	this.panel.resetDirection(3);
        }
        return false;
	}
}
