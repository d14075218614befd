/*
 * Drives the right arrow: a press calls moveRight, and a release calls resetDirection(2).
 * Returning false leaves the touch unconsumed for the button itself.
 */
package com.weltedor.mazeld;

import android.view.MotionEvent;
import android.view.View;

final class RightTouchListener implements View.OnTouchListener{
	final ControlPanel panel;

	RightTouchListener(ControlPanel paramControlPanel){
		super();
		this.panel = paramControlPanel;
	}

	public final boolean onTouch(View view, android.view.MotionEvent event){

		int action = event.getAction();
		if (action == MotionEvent.ACTION_DOWN){
			this.panel.moveRight();
		}

		if (action == MotionEvent.ACTION_UP){
			this.panel.resetDirection(2);
		}
		
		return false;
	}
}
