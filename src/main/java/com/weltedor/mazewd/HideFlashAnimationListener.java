/*
 * Attached to pulseAnimation in MazeGameView. When that animation ends, it makes pulseImage
 * invisible again, so the pulse image disappears once its animation finishes.
 */
package com.weltedor.mazewd;

import android.view.View;
import android.view.animation.Animation;

final class HideFlashAnimationListener implements Animation.AnimationListener {
    final MazeGameView gameView;

    HideFlashAnimationListener(MazeGameView view) {
        gameView = view;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        gameView.pulseImage.setVisibility(View.INVISIBLE);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
}
