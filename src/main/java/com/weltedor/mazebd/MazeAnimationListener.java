package com.weltedor.mazebd;

import android.view.animation.Animation;

/**
 * Every callback is empty, so the transition animation's start, repeat and end trigger nothing
 * here.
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
    }

    public final void onAnimationRepeat(Animation animation)
    {
    }

    public final void onAnimationStart(Animation animation)
    {
    }
}
