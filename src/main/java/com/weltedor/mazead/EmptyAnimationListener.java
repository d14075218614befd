/*
 * Animation listener whose start, repeat and end callbacks all do nothing, so attaching it adds no
 * behavior to an animation.
 */
package com.weltedor.mazead;

import android.view.animation.Animation;

final class EmptyAnimationListener implements Animation.AnimationListener {

    final MazeView view;

    EmptyAnimationListener(MazeView view) {
        this.view = view;
    }

	@Override
	public final void onAnimationEnd(Animation animation) {}

	@Override
	public final void onAnimationRepeat(Animation animation) {}

	@Override
	public final void onAnimationStart(Animation animation) {}

}
