package com.weltedor.mazewd;

import android.view.View;

/**
 * Dismisses the control popup and then runs onNewMaze.
 */
final class PopupDismissRestartListener implements View.OnClickListener {
    final GameOverlay host;

    PopupDismissRestartListener(GameOverlay overlay) {
        host = overlay;
    }

    @Override
    public final void onClick(View v) {
        if (host.soundEnabled) {
            SoundEffects.play(SoundEffects.CLICK);
        }
        // Dismissed first, so the popup is gone before onNewMaze runs.
        host.settingsPopup.dismiss();
        host.onNewMaze();
    }
}
