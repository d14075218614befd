/*
 * Middle step of the pulse chain: when the second frame's animation ends, it hides that frame,
 * starts the third frame and plays the frame sound if enabled.
 */
package com.weltedor.mazehd;

import android.view.View;
import android.view.animation.Animation;

final class FrameTwoAnimationListener implements Animation.AnimationListener {

  final GameLayout owner;
  
  FrameTwoAnimationListener(GameLayout owner) {
    this.owner = owner;
  }
  
  @Override
  public final void onAnimationEnd(Animation animation) {

    owner.pulseFrame2.setVisibility(View.INVISIBLE);
    // frameAnimation3 is watched by FrameThreeAnimationListener, which fades this frame and
    // triggers game over.
    owner.pulseFrame3.startAnimation(owner.frameAnimation3);            

    if(owner.soundEnabled) {
      MainMenuLayout2.sharedSoundPlayer.play(SoundPlayer.FRAME);
    }


  }

  @Override
  public final void onAnimationRepeat(Animation animation) {
  }

  @Override
  public final void onAnimationStart(Animation animation) {
  }

}
