/*
 * Reacts to the end of the level-clear popup animation that finishLevel attaches it to. It hides
 * clearImage, starts flashAnimationA on flashImageF and plays the FAIL sound when sound is on.
 * Start and repeat events are ignored.
 */
package com.weltedor.mazebd;

import android.view.View;
import android.view.animation.Animation;

final class MazeAnimationListener2 implements android.view.animation.Animation.AnimationListener {

    final MazeView2 view;

    MazeAnimationListener2(MazeView2 mazeView) {
        view = mazeView;
    }

    public final void onAnimationEnd(Animation animation) {
        view.screen.clearImage.setVisibility(View.INVISIBLE);
        view.screen.flashImageF.startAnimation(view.screen.flashAnimationA);
        if (view.screen.soundEnabled) {
            SoundEffects.play(SoundEffects.FAIL);
        }
    }

    public final void onAnimationRepeat(Animation animation) {
    }

    public final void onAnimationStart(Animation animation) {
    }
}
