/*
 * Handles the middle hint button of GameOverlay; the left and right hint buttons share this guard
 * and lock on the overlay's same hintAvailable flag.
 */
package com.weltedor.mazewd;

import android.view.View;

/**
 * While input is allowed: vibrates and plays the select sound if enabled, blocks input until the resume handler
 * fires, then calls hideMiddleHintButton.
 */
final class MiddleHintClickListener implements View.OnClickListener {
    final GameOverlay host;

    MiddleHintClickListener(GameOverlay overlay) {
        host = overlay;
    }

    @Override
    public final void onClick(View v) {
        // Ignores taps while the maze view is busy or while an earlier tap is still waiting on the
        // resume handler.
        if (host.mazeView.busy || !host.hintAvailable) {
            return;
        }
        if (host.vibrationEnabled && MainView.vibrator != null) {
            MainView.vibrator.vibrate(30L);
        }
        if (host.soundEnabled) {
            // SELECT and START come from one file, so the left hint button plays this same sound.
            SoundEffects.play(SoundEffects.SELECT);
        }
        // Cleared before scheduling, so taps during the five-second wait are dropped until
        // ResumeHandler sets it back.
        host.hintAvailable = false;
        host.hintTimer.scheduleResume();
        // Hiding comes after the lock, so the flag is already false when the button goes.
        host.hideMiddleHintButton();
    }
}
