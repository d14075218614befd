package com.weltedor.mazewd;

import android.view.MotionEvent;
import android.view.View;

final class UpTouchListener implements View.OnTouchListener {
   final GameOverlay owner;

   UpTouchListener(GameOverlay overlay) {
      this.owner = overlay;
   }

   /**
    * Attached to leftButton. Press starts move four and release sends 1. Returning false lets the
    * button handle the event too.
    */
   public final boolean onTouch(View view, MotionEvent event) {
      int action = event.getAction();
      if(action == 0) {
         this.owner.startMoveFour();
      }

      if(action == 1) {
         this.owner.releaseDirection(1);
      }

      return false;
   }
}
