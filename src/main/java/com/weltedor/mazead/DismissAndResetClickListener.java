/*
 * Click handler that plays the popup sound when the board has sound on, closes the board's panel
 * window, and only then calls stepLevel.
 */
package com.weltedor.mazead;

import android.view.View;

final class DismissAndResetClickListener implements View.OnClickListener {

    final GameBoardLayout game;

    DismissAndResetClickListener(GameBoardLayout game) {
        this.game = game;
    }

    @Override
    public final void onClick(View v) {
        if(this.game.soundOn)
            MainMenuView.soundHelper.play(SoundEffects.popupSound);
        this.game.panelWindow.dismiss();
        this.game.stepLevel();
    }
}
