/*
 * Listener for the fade animation of GameControls: when the animation ends, it hides the flash
 * overlay and clears the owner's flashing flag, while start and repeat do nothing.
 */
package com.weltedor.mazehd;

import android.view.View;
import android.view.animation.Animation;

final class FlashAnimationListener implements Animation.AnimationListener {

	final GameControls owner;
	
	FlashAnimationListener(GameControls controls) { owner = controls; }	
	
	@Override
	public final void onAnimationStart(Animation animation) {}	
	
	@Override
	public final void onAnimationEnd(Animation animation) {
		
		owner.flashImage.setVisibility(View.INVISIBLE);
		
		owner.flashing = false;
		
	}
	
	@Override
	public final void onAnimationRepeat(Animation animation) { }	

}
