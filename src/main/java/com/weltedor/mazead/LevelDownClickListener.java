/*
 * Level down button handler for GameBoardLayout; soundOn is read on each click, so a changed sound
 * setting applies to the next tap.
 */
package com.weltedor.mazead;

import android.view.View;

/**
 * Plays the option sound when sound is on, then calls stepDown.
 */
final class LevelDownClickListener implements View.OnClickListener {

    final GameBoardLayout game;

    LevelDownClickListener(GameBoardLayout game) {
        this.game = game;
    }

    @Override
    public final void onClick(View v) {
        if (this.game.soundOn) {
            MainMenuView.soundHelper.play(SoundEffects.optionSound);
        }
        this.game.stepDown();
    }
}
