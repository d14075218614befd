package com.weltedor.mazehd;

import android.view.MotionEvent;
import android.view.View;

final class DownTouchListener implements View.OnTouchListener {
  
  final GameLayout owner;
  
  DownTouchListener(GameLayout owner) {
    this.owner = owner;
  }

  /**
   * A press moves down and a release stops with code 4. Returning false lets the button's own
   * touch handling run too.
   */
  @Override
  public final boolean onTouch(View view, MotionEvent motionEvent) {          
    
    final int eventCode = motionEvent.getAction();
    
    if(eventCode == MotionEvent.ACTION_DOWN) {
      owner.moveDown();
    }    

    // stop moving if button was unpressed
    if(eventCode == MotionEvent.ACTION_UP) {
      owner.stopDirection(4);
    }
    
    return false;
    
  }

}
