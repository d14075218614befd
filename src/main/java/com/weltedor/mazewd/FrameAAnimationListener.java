/*
 * First link of the three-frame chain set up in MazeGameView. When frame A's enter animation ends,
 * frame B's starts, and B's own listener later hands over to frame C and then to onGameOver.
 */
package com.weltedor.mazewd;

import android.view.View;
import android.view.animation.Animation;

final class FrameAAnimationListener implements Animation.AnimationListener {
    final MazeGameView gameView;

    FrameAAnimationListener(MazeGameView view) {
        this.gameView = view;
    }

    /**
     * Hides frame A, then starts frame B's animation with a count sound,
     * continuing the chain.
     */
    @Override
    public final void onAnimationEnd(Animation animation) {
        // Frames A, B and C share one rectangle, so A is hidden first to keep it from sitting
        // under B.
        this.gameView.frameAImage.setVisibility(View.INVISIBLE);
        this.gameView.frameBImage.startAnimation(this.gameView.frameBAnimation);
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
