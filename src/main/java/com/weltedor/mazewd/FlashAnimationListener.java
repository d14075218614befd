/*
 * Listener for the overlay's flash animation. When the animation ends it hides flashImage again
 * and clears animating. Start and repeat events do nothing.
 */
package com.weltedor.mazewd;

import android.view.View;
import android.view.animation.Animation;

final class FlashAnimationListener implements Animation.AnimationListener {
   final GameOverlay owner;

   FlashAnimationListener(GameOverlay overlay) {
      this.owner = overlay;
   }

   public final void onAnimationEnd(Animation animation) {
      this.owner.flashImage.setVisibility(View.INVISIBLE);
      this.owner.animating = false;
   }

   public final void onAnimationRepeat(Animation animation) {
   }

   public final void onAnimationStart(Animation animation) {
   }
}
