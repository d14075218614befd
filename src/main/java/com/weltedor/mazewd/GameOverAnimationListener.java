package com.weltedor.mazewd;

import android.view.View;
import android.view.animation.Animation;

/**
 * Runs when the win pop-in animation ends. It hides the glow, starts the frame animation and plays
 * the count sound if sound is on.
 */
final class GameOverAnimationListener implements Animation.AnimationListener {

	final MazeView2 view;

	GameOverAnimationListener(final MazeView2 view) {
		this.view = view;
	}

	public final void onAnimationEnd(Animation animation) {
		// hide the glow and start the frame animation
		view.host.glowImage.setVisibility(View.INVISIBLE);
		view.host.frameAImage.startAnimation(view.host.frameAAnimation);
		if (view.host.soundOn) {
			SoundEffects.play(MainView.soundPlayer.countSound);						
		}
	}

	public final void onAnimationRepeat(Animation animation) {
		// does nothing
	}

	public final void onAnimationStart(Animation animation) {
		// does nothing			
	}

}
