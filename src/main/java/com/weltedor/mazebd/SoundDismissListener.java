/*
 * Plays the click sound when sound is enabled, then dismisses screen's controlPopup.
 */
package com.weltedor.mazebd;

import android.view.View;

final class SoundDismissListener implements android.view.View.OnClickListener {

    final MainMenuView dialog;

    SoundDismissListener(MainMenuView owner) {
        dialog = owner;
    }

    public final void onClick(View view) {
        if (dialog.soundEnabled) {
            SoundEffects.play(SoundEffects.clickSound);
        }
        dialog.controlPopup.dismiss();
    }
}
