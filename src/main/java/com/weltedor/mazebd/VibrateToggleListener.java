package com.weltedor.mazebd;

import android.view.View;

final class VibrateToggleListener implements android.view.View.OnClickListener {

    final MainMenuView dialog;

    VibrateToggleListener(MainMenuView owner) {
        dialog = owner;
    }

    public final void onClick(View view) {
        dialog.vibrationEnabled = !dialog.vibrationEnabled;
        dialog.normalButton.setSelected(dialog.vibrationEnabled);
        // This is checked after the flip, so the 200 ms buzz confirms only that vibration was
        // turned on.
        if (dialog.vibrationEnabled && AppServices.vibrator != null) {
            AppServices.vibrator.vibrate(200L);
        }
        dialog.activity.saveVibrationSetting();
    }
}
