package com.weltedor.mazehd;

import android.view.MotionEvent;
import android.view.View;

final class RightTouchListener implements View.OnTouchListener {

  final GameLayout owner;
  
  RightTouchListener(GameLayout owner) {
    this.owner = owner;
  }

  /**
   * A press moves right and a release stops with code 2. Returning false lets the button's own
   * touch handling run too.
   */
  @Override
  public final boolean onTouch(View view, MotionEvent motionEvent) {          
    
    final int eventCode = motionEvent.getAction();
        
    if(eventCode == MotionEvent.ACTION_DOWN) {
      owner.moveRight();
    }
    
    // stop moving if button was unpressed
    if(eventCode == MotionEvent.ACTION_UP) {
      owner.stopDirection(2);
    }
 
    return false;
    
  }

}
