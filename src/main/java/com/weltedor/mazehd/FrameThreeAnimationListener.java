/*
 * Last step of the pulse chain: when the third frame's animation ends, it fades that frame out,
 * runs the game over step and closes the ad popup.
 */
package com.weltedor.mazehd;

import android.view.animation.Animation;

final class FrameThreeAnimationListener implements Animation.AnimationListener {

  final GameLayout owner;
  
  FrameThreeAnimationListener(GameLayout owner) {
    this.owner = owner;
  }
  
  @Override
  public final void onAnimationEnd(Animation animation) {
    // fadeOutAnimation was set to keep its end state, so this frame stays faded instead of being
    // hidden.
    owner.pulseFrame3.startAnimation(owner.fadeOutAnimation);            

    // trigger game over
    owner.triggerGameOver();

    owner.dismissAdPopup();

  }

  @Override
  public final void onAnimationRepeat(Animation animation) {
  }

  @Override
  public final void onAnimationStart(Animation animation) {
  }

}
