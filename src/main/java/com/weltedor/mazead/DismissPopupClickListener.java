/*
 * Click handler that plays the popup sound when the board has sound on, then closes the board's
 * panel window and does nothing more.
 */
package com.weltedor.mazead;

import android.view.View;

final class DismissPopupClickListener implements View.OnClickListener {

    final GameBoardLayout game;

    DismissPopupClickListener(GameBoardLayout game) {
        this.game = game;
    }

    @Override
    public final void onClick(View v) {
        if(this.game.soundOn)
            MainMenuView.soundHelper.play(SoundEffects.popupSound);
        this.game.panelWindow.dismiss();
    }
}
