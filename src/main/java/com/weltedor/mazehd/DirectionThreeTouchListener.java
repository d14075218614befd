/*
 * Touch listener for direction button three: a press calls pressDirectionThree, and a release
 * calls resetDirection(4), which clears pendingDirection only if it is still 3.
 */
package com.weltedor.mazehd;

import android.view.MotionEvent;
import android.view.View;

final class DirectionThreeTouchListener implements View.OnTouchListener {
	
	final GameControls owner;
	
	DirectionThreeTouchListener(GameControls controls) { owner = controls; }					
	
	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		
        int eventAction = event.getAction();
		
        switch (eventAction) {			
        
        	case MotionEvent.ACTION_DOWN: owner.pressDirectionThree(); break;
        
        	case MotionEvent.ACTION_UP: owner.resetDirection(4); break;
        
        }
		
		// Returning false leaves the event to the view's own touch handling.
		return false;
		
	}

}
