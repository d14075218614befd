/*
 * MazeView attaches this listener to the level-clear animation; all three callbacks have empty
 * bodies, so animation start, repeat and end trigger nothing here.
 */
package com.weltedor.mazeld;

import android.view.animation.Animation;

final class MazeAnimationListener implements Animation.AnimationListener {
    final MazeView mazeView;

    MazeAnimationListener(MazeView mazeView) {
        this.mazeView = mazeView;
    }

    @Override
    public final void onAnimationEnd(Animation anim) {
    }

    @Override
    public final void onAnimationRepeat(Animation anim) {
    }

    @Override
    public final void onAnimationStart(Animation anim) {
    }
}
