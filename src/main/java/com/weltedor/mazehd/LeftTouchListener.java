package com.weltedor.mazehd;

import android.view.MotionEvent;
import android.view.View;

final class LeftTouchListener implements View.OnTouchListener {

  final GameLayout owner;
  
  LeftTouchListener(GameLayout owner) {
    this.owner = owner;
  }

  /**
   * A press moves left and a release stops with code 1. Returning false lets the button's own touch
   * handling run too.
   */
  @Override
  public final boolean onTouch(View view, MotionEvent motionEvent) {          
    
    final int eventCode = motionEvent.getAction();
    
    if(eventCode == MotionEvent.ACTION_DOWN) {
      owner.moveLeft();
    }
    
    // stop moving if button was unpressed
    if(eventCode == MotionEvent.ACTION_UP) {
      owner.stopDirection(1);
    }

    return false;
    
  }

}
