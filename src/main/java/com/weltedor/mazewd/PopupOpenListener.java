package com.weltedor.mazewd;

import android.view.Gravity;
import android.view.View;

/**
 * Opens the control popup at the position computed by updateScreenPosition.
 */
final class PopupOpenListener implements View.OnClickListener {
    final GameOverlay host;

    PopupOpenListener(GameOverlay overlay) {
        host = overlay;
    }

    @Override
    public final void onClick(View v) {
        // Unlike the hint buttons, this listener never checks busy or hintAvailable, so it opens the
        // popup mid-game.
        if (host.soundEnabled) {
            SoundEffects.play(SoundEffects.CLICK);
        }
        if (host.vibrationEnabled && MainView.vibrator != null) {
            MainView.vibrator.vibrate(30L);
        }
        // Must run before showAtLocation, which reads the popupX and popupY set here.
        host.updateAdPosition();
        host.closed = true;
        host.settingsPopup.showAtLocation(host, Gravity.NO_GRAVITY, host.adX, host.adY);
        host.settingsPopup.update();
    }
}
