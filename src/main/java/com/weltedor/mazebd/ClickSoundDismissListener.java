/*
 * Closes screen's controlPopup on click, first playing the click sound when sound is enabled.
 */
package com.weltedor.mazebd;

import android.view.View;

final class ClickSoundDismissListener implements android.view.View.OnClickListener {

    final MainMenuView dialog;

    ClickSoundDismissListener(MainMenuView owner) {
        dialog = owner;
    }

    public final void onClick(View view) {
        if (dialog.soundEnabled) {
            SoundEffects.play(SoundEffects.clickSound);
        }
        dialog.controlPopup.dismiss();
    }
}
