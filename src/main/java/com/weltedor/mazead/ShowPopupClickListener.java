package com.weltedor.mazead;

import android.view.Gravity;
import android.view.View;

final class ShowPopupClickListener implements View.OnClickListener {

    final GameBoardLayout game;

    ShowPopupClickListener(GameBoardLayout game) {
        this.game = game;
    }

    @Override
    public final void onClick(View v) {
        if(this.game.soundOn)
            MainMenuView.soundHelper.play(SoundEffects.popupSound);
        if ((this.game.vibrationOn) && (MainMenuView.vibrator != null)) {
            MainMenuView.vibrator.vibrate(30L);
        }
        // Metrics are refreshed first so showAtLocation uses current offsetX and offsetY.
        // NO_GRAVITY positions the panel by those offsets alone.
        this.game.updateScreenMetrics();
        // pendingShow is set before the window is shown.
        this.game.pendingShow = true;
        this.game.panelWindow.showAtLocation(game, Gravity.NO_GRAVITY, game.offsetX, game.offsetY);
        this.game.panelWindow.update();
    }
}
