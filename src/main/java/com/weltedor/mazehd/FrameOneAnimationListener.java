/*
 * First step of a three-frame pulse chain: when the first frame's animation ends, it hides that
 * frame, starts the second frame's animation and plays the frame sound if sound is enabled.
 */
package com.weltedor.mazehd;

import android.view.View;
import android.view.animation.Animation;

final class FrameOneAnimationListener implements Animation.AnimationListener {

  final GameLayout owner;
  
  FrameOneAnimationListener(GameLayout owner) {
    this.owner = owner;
  }
  
  @Override
  public final void onAnimationEnd(Animation animation) {
    
    owner.pulseFrame1.setVisibility(View.INVISIBLE);
    // frameAnimation2 is watched by FrameTwoAnimationListener, which starts the third frame, so
    // this call carries the chain on.
    owner.pulseFrame2.startAnimation(owner.frameAnimation2);            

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
