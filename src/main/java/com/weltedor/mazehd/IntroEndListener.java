/*
 * Listener for the intro animation that hides the fade image once the animation ends; start and
 * repeat are ignored.
 */
package com.weltedor.mazehd;

import android.view.View;
import android.view.animation.Animation;

final class IntroEndListener implements Animation.AnimationListener {
  final GameLayout owner;    
  
  IntroEndListener(GameLayout owner) {
    this.owner = owner;
  }
  
  @Override
  public final void onAnimationEnd(Animation animation) {
    // INVISIBLE keeps the image's place in the layout, unlike GONE.
    owner.fadeImage.setVisibility(View.INVISIBLE);
  }
  
  @Override
  public final void onAnimationRepeat(Animation animation) {
  }
  
  @Override
  public final void onAnimationStart(Animation animation) {
  }
}
