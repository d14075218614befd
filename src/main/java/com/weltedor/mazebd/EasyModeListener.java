package com.weltedor.mazebd;

import android.view.View;

final class EasyModeListener implements android.view.View.OnClickListener {

    final MainMenuView dialog;

    EasyModeListener(MainMenuView owner) {
        dialog = owner;
    }

    public final void onClick(View view) {
        if (dialog.soundEnabled) {
            SoundEffects.play(SoundEffects.clickSound);
        }
        if (dialog.vibrationEnabled && MainMenuView2.vibrator != null) {
            MainMenuView2.vibrator.vibrate(30L);
        }
        // Difficulty 1 pairs with speed 9 (medium uses 2 and 7). Exactly one of the three
        // difficulty buttons is left selected before the setting is saved.
        dialog.difficulty = 1;
        dialog.player.speed = 9;
        dialog.easySwitch.setSwitchedOn(true);
        dialog.mediumSwitch.setSwitchedOn(false);
        dialog.hardSwitch.setSwitchedOn(false);
        dialog.activity.saveSpeedSetting();
        dialog.controlPopup.dismiss();
    }
}
