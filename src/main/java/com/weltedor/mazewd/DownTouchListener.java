package com.weltedor.mazewd;

import android.view.MotionEvent;
import android.view.View;

final class DownTouchListener implements View.OnTouchListener {
   final GameOverlay owner;

   DownTouchListener(GameOverlay overlay) {
      this.owner = overlay;
   }

   /**
    * Attached to rightButton. Press starts move two and release sends 2. Returning false lets the
    * button handle the event too.
    */
   public final boolean onTouch(View view, MotionEvent event) {
      int action = event.getAction();
      if(action == 0) {
         this.owner.startMoveTwo();
      }

      if(action == 1) {
         this.owner.releaseDirection(2);
      }

      return false;
   }
}
