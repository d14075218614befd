/*
 * Follows the highlight animation that MazeView2.onWin() starts at the end of a level. When that
 * animation ends, it hides the highlight image, starts the first pulse frame's animation, and
 * plays the fail sound if sound is on.
 */
package com.weltedor.mazehd;

import android.view.View;
import android.view.animation.Animation;

final class LevelEndAnimationListener implements Animation.AnimationListener {
	
	final MazeView2 owner;
	
	LevelEndAnimationListener(MazeView2 owner) {
		super();
		this.owner = owner;
	}

	public final void onAnimationEnd(Animation animation) {
		owner.screen.highlightImage.setVisibility(View.INVISIBLE);
		owner.screen.pulseFrame1.startAnimation(owner.screen.frameAnimation1);
		if(owner.screen.soundEnabled) {
			SoundPlayer.play(SoundPlayer.FAIL);
		}
	}

	public final void onAnimationRepeat(Animation animation) {
		//Do nothing
	}

	public final void onAnimationStart(Animation animation) {
		//Do nothing
	}
	

}
