/*
 * Ends the three-frame chain. Frame C plays the exit animation, which keeps its end state,
 * onGameOver moves the engine to its next level, and the ad popup is closed if it is showing.
 */
package com.weltedor.mazewd;

import android.view.animation.Animation;

final class FrameCAnimationListener implements Animation.AnimationListener {
    final MazeGameView gameView;

    FrameCAnimationListener(MazeGameView view) {
        this.gameView = view;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        this.gameView.frameCImage.startAnimation(this.gameView.exitAnimation);
        this.gameView.onGameOver();
        this.gameView.dismissMenuPopup();
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
}
