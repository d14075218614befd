package com.weltedor.mazewd;

import android.view.View;

/**
 * Plays the click sound if enabled, then dismisses the control popup.
 */
final class PopupDismissListener implements View.OnClickListener {
    final GameOverlay host;

    PopupDismissListener(GameOverlay overlay) {
        host = overlay;
    }

    @Override
    public final void onClick(View v) {
        if (host.soundEnabled) {
            SoundEffects.play(SoundEffects.CLICK);
        }
        // Only dismisses; no game state changes, unlike PopupDismissRestartListener.
        host.settingsPopup.dismiss();
    }
}
