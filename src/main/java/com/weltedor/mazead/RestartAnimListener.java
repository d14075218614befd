/*
 * Ends the frame animation chain: after frame 3's animation, it runs the restart animation on
 * frame 3, advances a level and hides the ad popup.
 */
package com.weltedor.mazead;

import android.view.animation.Animation;

final class RestartAnimListener implements Animation.AnimationListener {

	RestartAnimListener(MazeOverlayView maze) {
		overlay = maze;
	}

	final MazeOverlayView overlay;
	public void onAnimationEnd(Animation animation)
	{
		overlay.frame3View.startAnimation(overlay.restartAnim);
		overlay.advanceLevel();
		overlay.hideAdPopup();
	}
	 public void onAnimationRepeat(Animation animation)
	 {
	    	
	 }
	 public void onAnimationStart(Animation animation)
	 {

	 }	
}
