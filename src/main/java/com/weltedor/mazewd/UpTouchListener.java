/*
 * Touch handler for upButton. ACTION_DOWN starts moving up, direction 1, and ACTION_UP sends
 * release code 3, which clears a pending direction of 1. Returns false.
 */
package com.weltedor.mazewd;

import android.view.MotionEvent;
import android.view.View;

final class UpTouchListener implements View.OnTouchListener {
   final GameOverlay owner;

   UpTouchListener(GameOverlay overlay) {
      this.owner = overlay;
   }

   public final boolean onTouch(View view, MotionEvent event) {
      int action = event.getAction();
      if(action == 0) {
         this.owner.moveUp();
      }

      if(action == 1) {
         this.owner.releaseDirection(3);
      }

      return false;
   }
}
