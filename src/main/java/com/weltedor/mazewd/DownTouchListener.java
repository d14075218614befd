package com.weltedor.mazewd;

import android.view.MotionEvent;
import android.view.View;

final class DownTouchListener implements View.OnTouchListener {
   final GameOverlay owner;

   DownTouchListener(GameOverlay overlay) {
      this.owner = overlay;
   }

   /**
    * Attached to downButton. Press starts moving down and release sends 4. Returning false leaves
    * the event to the button's own handling.
    */
   public final boolean onTouch(View view, MotionEvent event) {
      int action = event.getAction();
      if(action == 0) {
         this.owner.moveDown();
      }

      if(action == 1) {
         this.owner.releaseDirection(4);
      }

      return false;
   }
}
