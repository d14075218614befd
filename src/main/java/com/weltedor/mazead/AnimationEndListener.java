/*
 * Hides the glow view, starts the first frame animation on the overlay, and plays the next-level
 * sound when sound is on, once the level-clear pop-in animation ends.
 */
package com.weltedor.mazead;

import android.view.View;
import android.view.animation.Animation;

final class AnimationEndListener implements Animation.AnimationListener {
	final MazeView2 view;

	AnimationEndListener(MazeView2 view) {
		this.view = view;
	}

	@Override
	public final void onAnimationStart(Animation animation) {
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {
	}

	@Override
	public final void onAnimationEnd(Animation animation) {
		// finishLevel attaches this listener to the glow view's pop-in, so these steps run only
		// after that animation has finished.
		this.view.game.glowView.setVisibility(View.INVISIBLE);
		this.view.game.frame1View.startAnimation(this.view.game.frame1Anim);
		if (this.view.game.soundOn) {
			SoundEffects.play(SoundEffects.nextLevelSound);
		}
	}
}
