package com.weltedor.mazebd;

import android.view.animation.Animation;

/**
 * Ends the transition when its animation ends; start and repeat trigger nothing here.
 */
final class MazeAnimationListener
    implements android.view.animation.Animation.AnimationListener
{
    final MazeView view;

    MazeAnimationListener(MazeView mazeview)
    {
        view = mazeview;
    }

    public final void onAnimationEnd(Animation animation)
    {
        // The transition is over, so new game and next level take taps again.
        view.transitioning = false;
    }

    public final void onAnimationRepeat(Animation animation)
    {
    }

    public final void onAnimationStart(Animation animation)
    {
    }
}
