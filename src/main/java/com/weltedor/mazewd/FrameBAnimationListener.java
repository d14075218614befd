/*
 * Second link of the frame chain. It is attached to frameBAnimation and passes control from frame
 * B to frame C, whose listener then ends the chain with onGameOver.
 */
package com.weltedor.mazewd;

import android.view.View;
import android.view.animation.Animation;

final class FrameBAnimationListener implements Animation.AnimationListener {
    final MazeGameView gameView;

    FrameBAnimationListener(MazeGameView view) {
        this.gameView = view;
    }

    /**
     * Hides frame B, then starts frame C's animation with a count sound,
     * continuing the chain.
     */
    @Override
    public final void onAnimationEnd(Animation animation) {
        // Frame C covers the same rectangle, so B is hidden before C starts.
        this.gameView.frameBImage.setVisibility(View.INVISIBLE);
        this.gameView.frameCImage.startAnimation(this.gameView.frameCAnimation);
        if (this.gameView.soundOn) {
            SoundEffects.play(MainView.soundPlayer.countSound);
        }

    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
}
