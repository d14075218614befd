package com.weltedor.mazead;

import android.view.View;
import android.view.animation.Animation;

final class FlashOutEndListener implements Animation.AnimationListener {

	FlashOutEndListener(MazeOverlayView maze) {
		overlay = maze;
	}

	final MazeOverlayView overlay;
	/**
	 * Hides flashView once the flash-out ends so it stays hidden after the animation's last frame.
	 */
	public void onAnimationEnd(Animation animation)
	{
        overlay.flashView.setVisibility(View.INVISIBLE);
	}
    public void onAnimationRepeat(Animation animation)
    {
    	
    }
    public void onAnimationStart(Animation animation)
    {
    	
    }
}
