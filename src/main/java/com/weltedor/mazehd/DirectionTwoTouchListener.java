/*
 * Touch listener for direction button two: a press calls pressDirectionTwo, and a release calls
 * resetDirection(2), which clears pendingDirection only if it is still 2.
 */
package com.weltedor.mazehd;

import android.view.MotionEvent;
import android.view.View;

final class DirectionTwoTouchListener implements View.OnTouchListener {
	
	final GameControls owner;
	
	DirectionTwoTouchListener(GameControls controls) { owner = controls; }					
	
	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		
        int eventAction = event.getAction();
		
        switch (eventAction) {			
        
        	case MotionEvent.ACTION_DOWN: owner.pressDirectionTwo(); break;
        
        	case MotionEvent.ACTION_UP: owner.resetDirection(2); break;
        
        }
		
		// Returning false leaves the event to the view's own touch handling.
		return false;
		
	}

}
