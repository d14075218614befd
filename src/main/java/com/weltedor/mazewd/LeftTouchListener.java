package com.weltedor.mazewd;

import android.view.MotionEvent;
import android.view.View;

final class LeftTouchListener implements View.OnTouchListener {
   final GameOverlay owner;

   LeftTouchListener(GameOverlay overlay) {
      this.owner = overlay;
   }

   /**
    * Attached to leftButton. Press starts moving left and release sends 1. Returning false lets the
    * button handle the event too.
    */
   public final boolean onTouch(View view, MotionEvent event) {
      int action = event.getAction();
      if(action == 0) {
         this.owner.moveLeft();
      }

      if(action == 1) {
         this.owner.releaseDirection(1);
      }

      return false;
   }
}
