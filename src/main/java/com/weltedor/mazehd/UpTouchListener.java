package com.weltedor.mazehd;

import android.view.MotionEvent;
import android.view.View;

final class UpTouchListener implements View.OnTouchListener {

  final GameLayout owner;
  
  UpTouchListener(GameLayout owner) {
    this.owner = owner;
  }
  
  /**
   * A press moves up and a release stops with code 3. Returning false lets the button's own
   * touch handling run too.
   */
  @Override
  public final boolean onTouch(View view, MotionEvent motionEvent) {          
    
    final int eventCode = motionEvent.getAction();
        
    if(eventCode == MotionEvent.ACTION_DOWN) {
      owner.moveUp();
    }
    
    // stop moving if button was unpressed
    if(eventCode == MotionEvent.ACTION_UP) {
      owner.stopDirection(3);
    }
    
    return false;
    
  }
  
}
