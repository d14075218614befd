package com.weltedor.mazewd;

import android.view.View;

/**
 * Selects speed 3 with 5 steps per cell, the same mapping the constructor uses. It then persists
 * the choice with saveDifficulty and closes the settings popup.
 */
final class HardSpeedClickListener implements View.OnClickListener {
    final MazeGameView gameView;

    HardSpeedClickListener(MazeGameView view) {
        gameView = view;
    }

    @Override
    public final void onClick(View view) {
        if (gameView.soundOn) {
            SoundEffects.play(MainView.soundPlayer.clickSound);
        }
        if ((gameView.vibrationOn) && (MainView.vibrator != null)) {
            MainView.vibrator.vibrate(30);
        }
        gameView.speedLevel = 3;
        gameView.player.stepsPerCell = 5;
        gameView.easyToggle.setChecked(false);
        gameView.mediumToggle.setChecked(false);
        gameView.hardToggle.setChecked(true);
        gameView.activity.saveDifficulty();
        gameView.settingsPopup.dismiss();
    }
}
