/*
 * Flips the sound setting, mirrors it on soundSwitch and saves it through the activity. The check
 * comes after the flip, so the click plays only when sound has just been turned on.
 */
package com.weltedor.mazebd;

import android.view.View;

final class SoundToggleListener implements android.view.View.OnClickListener {

    final MainMenuView dialog;

    SoundToggleListener(MainMenuView owner) {
        dialog = owner;
    }

    public final void onClick(View view) {
        dialog.soundEnabled = !dialog.soundEnabled;
        dialog.soundSwitch.setSwitchedOn(dialog.soundEnabled);
        if (dialog.soundEnabled) {
            SoundEffects.play(SoundEffects.clickSound);
        }
        dialog.activity.saveSoundSetting();
    }
}
