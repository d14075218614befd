package com.weltedor.mazehd;

import android.view.animation.Animation;

// Listener set on the level-end animation; its callbacks do nothing
final class TransitionListener implements Animation.AnimationListener {
    /**
     * The view is kept, but no callback reads it.
     */
    final MazeView view;

    TransitionListener(MazeView view) {
        this.view = view;
    }

	/**
	 * Ending the level-end animation triggers nothing here.
	 */
	@Override
	public final void onAnimationEnd(Animation animation) {
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {
	}

	@Override
	public final void onAnimationStart(Animation animation) {
	}
}
