/*
 * Middle link of the frame animation chain: when frame 2's animation ends, it hides frame 2,
 * starts frame 3's animation and plays the cancel sound if sound is enabled.
 */
package com.weltedor.mazead;

import android.view.View;
import android.view.animation.Animation;

final class SecondFrameAnimListener implements Animation.AnimationListener {

	SecondFrameAnimListener(MazeOverlayView maze) {
		overlay = maze;
	}

	final MazeOverlayView overlay;
	public void onAnimationEnd(Animation animation)
	{
		overlay.frame2View.setVisibility(View.INVISIBLE);
		overlay.frame3View.startAnimation(overlay.frame3Anim);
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
