package com.weltedor.mazead;

import android.view.View;

/**
 * Plays the option sound when sound is on, then calls stepUp.
 */
final class RightTopClickListener implements View.OnClickListener {

    final GameBoardLayout game;

    RightTopClickListener(GameBoardLayout game) {
        this.game = game;
    }

    @Override
    public final void onClick(View v) {
        if (this.game.soundOn) {
            MainMenuView.soundHelper.play(SoundEffects.optionSound);
        }
        this.game.stepUp();
    }
}
