/*
 * Flips the vibration setting, mirrors it on vibrationSwitch and saves it. A 200 ms buzz confirms
 * only a switch to on, and only when MainMenuView2.vibrator exists.
 */
package com.weltedor.mazebd;

import android.view.View;

final class VibrateToggleListener implements android.view.View.OnClickListener {

    final MainMenuView dialog;

    VibrateToggleListener(MainMenuView owner) {
        dialog = owner;
    }

    public final void onClick(View view) {
        dialog.vibrationEnabled = !dialog.vibrationEnabled;
        dialog.vibrationSwitch.setSwitchedOn(dialog.vibrationEnabled);
        if (dialog.vibrationEnabled && MainMenuView2.vibrator != null) {
            MainMenuView2.vibrator.vibrate(200L);
        }
        dialog.activity.saveVibrationSetting();
    }
}
