/*
 * First link of a three-frame animation chain: when frame 1's animation ends, it hides frame 1,
 * starts frame 2's animation and plays the cancel sound if sound is enabled.
 */
package com.weltedor.mazead;

import android.view.View;
import android.view.animation.Animation;

final class FirstFrameAnimListener implements Animation.AnimationListener {

	FirstFrameAnimListener(MazeOverlayView maze) {
		overlay = maze;
	}

	final MazeOverlayView overlay;
	public void onAnimationEnd(Animation animation)
	{
		overlay.frame1View.setVisibility(View.INVISIBLE);
		overlay.frame2View.startAnimation(overlay.frame2Anim);
		if(overlay.soundOn) {
			MainMenuView.soundHelper.play(SoundEffects.CANCEL);
		}
	}
    public void onAnimationRepeat(Animation animation)
    {
    	
    }
    public void onAnimationStart(Animation animation)
    {
    	
    }	
}
