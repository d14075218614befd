/*
 * Applies the medium choice from the control popup. A click plays the click sound and a 30 ms
 * vibration, each only when enabled and, for vibration, when a vibrator exists. It then selects
 * only the medium switch, persists the speed setting and closes the popup.
 */
package com.weltedor.mazebd;

import android.view.View;

final class MediumModeListener implements android.view.View.OnClickListener {

    final MainMenuView dialog;

    MediumModeListener(MainMenuView owner) {
        dialog = owner;
    }

    public final void onClick(View view) {
        if (dialog.soundEnabled) {
            SoundEffects.play(SoundEffects.clickSound);
        }
        if (dialog.vibrationEnabled && MainMenuView2.vibrator != null) {
            MainMenuView2.vibrator.vibrate(30L);
        }
        // Difficulty 2 pairs with speed 7 (easy uses 1 and 9). Settings are applied before
        // activity.saveSpeedSetting runs, then the popup closes.
        dialog.difficulty = 2;
        dialog.player.speed = 7;
        dialog.easySwitch.setSwitchedOn(false);
        dialog.mediumSwitch.setSwitchedOn(true);
        dialog.hardSwitch.setSwitchedOn(false);
        dialog.activity.saveSpeedSetting();
        dialog.controlPopup.dismiss();
    }
}
