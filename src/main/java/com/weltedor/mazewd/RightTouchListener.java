package com.weltedor.mazewd;

import android.view.MotionEvent;
import android.view.View;

final class RightTouchListener implements View.OnTouchListener {
   final GameOverlay owner;

   RightTouchListener(GameOverlay overlay) {
      this.owner = overlay;
   }

   /**
    * Attached to rightButton. Press starts moving right and release sends 2. Returning false lets
    * the button handle the event too.
    */
   public final boolean onTouch(View view, MotionEvent event) {
      int action = event.getAction();
      if(action == 0) {
         this.owner.moveRight();
      }

      if(action == 1) {
         this.owner.releaseDirection(2);
      }

      return false;
   }
}
