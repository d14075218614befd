package com.weltedor.mazewd;

import android.view.animation.Animation;

/**
 * Listener set on the exit animation; it takes no action on its callbacks.
 */
final class MazeAnimationListener implements Animation.AnimationListener {
    final MazeView host;

    MazeAnimationListener(MazeView mazeView) {
        host = mazeView;
    }

    /**
     * Ending the exit animation changes no state here, so busy stays true until a level method
     * clears it.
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
