/*
 * Closes the control popup and, when the board is idle, starts a new game with click and 30 ms
 * vibration feedback; otherwise it plays the FAIL sound. A visible time-over image first gets
 * introAnimation.
 */
package com.weltedor.mazebd;

import android.view.View;

final class ResultDismissListener implements android.view.View.OnClickListener {

    final MainMenuView dialog;

    ResultDismissListener(MainMenuView owner) {
        dialog = owner;
    }

    public final void onClick(View view) {
        if (dialog.timeOverImage.isShown()) {
            dialog.timeOverImage.startAnimation(dialog.introAnimation);
        }
        dialog.controlPopup.dismiss();
        if (dialog.gameBoard.idle) {
            if (dialog.soundEnabled) {
                SoundEffects.play(SoundEffects.clickSound);
            }
            if (dialog.vibrationEnabled && MainMenuView2.vibrator != null) {
                MainMenuView2.vibrator.vibrate(30L);
            }
            dialog.gameBoard.startGame();
            return;
        }
        if (dialog.soundEnabled) {
            SoundEffects.play(SoundEffects.FAIL);
        }
    }
}
