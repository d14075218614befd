package com.weltedor.mazewd;

import android.view.View;

/**
 * Same sequence as ResetClickListener2, but ends by calling hideUpButton.
 */
final class NextMazeClickListener implements View.OnClickListener {
    final GameOverlay host;

    NextMazeClickListener(GameOverlay overlay) {
        host = overlay;
    }

    @Override
    public final void onClick(View v) {
        // Same guard as ResetClickListener2: a tap is dropped while busy or while canStart waits
        // on the resume handler.
        if (host.mazeGameView.busy || !host.canStart) {
            return;
        }
        if (host.vibrationEnabled && MainView.vibrator != null) {
            MainView.vibrator.vibrate(30L);
        }
        if (host.soundEnabled) {
            SoundEffects soundEffects = MainView.soundPlayer;
            SoundEffects.play(SoundEffects.SELECT);
        }
        // Stays false until ResumeHandler fires five seconds later.
        host.canStart = false;
        host.startController.scheduleResume();
        host.hideUpButton();
    }
}
