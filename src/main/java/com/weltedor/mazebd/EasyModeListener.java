package com.weltedor.mazebd;

import android.view.View;

final class EasyModeListener implements android.view.View.OnClickListener {

    final MainMenuView dialog;

    EasyModeListener(MainMenuView owner) {
        dialog = owner;
    }

    public final void onClick(View view) {
        if (dialog.soundEnabled) {
            SoundEffects player = AppServices.soundPlayer;
            SoundEffects.play(SoundEffects.CLICK);
        }
        if (dialog.vibrationEnabled && AppServices.vibrator != null) {
            AppServices.vibrator.vibrate(30L);
        }
        // Difficulty 1 pairs with speed 9 (medium uses 2 and 7). Exactly one of the three
        // difficulty buttons is left selected before the game starts.
        dialog.difficulty = 1;
        dialog.gameLogic.speed = 9;
        dialog.hardButtonA.setSelected(true);
        dialog.hardButtonB.setSelected(false);
        dialog.hardButtonC.setSelected(false);
        dialog.activity.startGame();
        dialog.controlPopup.dismiss();
    }
}
