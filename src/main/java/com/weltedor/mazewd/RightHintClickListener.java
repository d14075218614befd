/*
 * Handles the right hint button of GameOverlay. It is locked by the same hintAvailable flag as the
 * left and middle buttons, so one tap blocks all three.
 */
package com.weltedor.mazewd;

import android.view.View;

/**
 * Same sequence as MiddleHintClickListener, but ends by calling hideRightHintButton.
 */
final class RightHintClickListener implements View.OnClickListener {
    final GameOverlay host;

    RightHintClickListener(GameOverlay overlay) {
        host = overlay;
    }

    @Override
    public final void onClick(View v) {
        // Same guard as MiddleHintClickListener: a tap is dropped while busy or while hintAvailable
        // waits on the resume handler.
        if (host.mazeView.busy || !host.hintAvailable) {
            return;
        }
        if (host.vibrationEnabled && MainView.vibrator != null) {
            MainView.vibrator.vibrate(30L);
        }
        if (host.soundEnabled) {
            // SELECT shares its file with START, the left hint button's sound.
            SoundEffects.play(SoundEffects.SELECT);
        }
        // Stays false until ResumeHandler fires five seconds later.
        host.hintAvailable = false;
        host.hintTimer.scheduleResume();
        // Runs after scheduleResume, as in the other two hint buttons.
        host.hideRightHintButton();
    }
}
