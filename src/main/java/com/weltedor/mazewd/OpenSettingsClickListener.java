/*
 * Opens the settings popup after the click sound. The screen size is read again first so that
 * popupX and popupY center the design-sized popup on the current display; settingsOpen is then
 * set.
 */
package com.weltedor.mazewd;

import android.view.View;

final class OpenSettingsClickListener implements View.OnClickListener {
    final MazeGameView gameView;

    OpenSettingsClickListener(MazeGameView view) {
        gameView = view;
    }

    @Override
    public final void onClick(View view) {
        if (gameView.soundOn) {
            SoundEffects.play(MainView.soundPlayer.clickSound);
        }
        gameView.updateScreenSize();
        gameView.settingsOpen = true;
        gameView.settingsPopup.showAtLocation(gameView, 0, gameView.popupX, gameView.popupY);
        gameView.settingsPopup.update();
    }
}
