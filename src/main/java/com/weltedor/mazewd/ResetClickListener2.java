package com.weltedor.mazewd;

import android.view.View;

/**
 * While input is allowed: vibrates and plays the select sound if enabled, blocks input until the resume handler
 * fires, then calls hideLeftButton.
 */
final class ResetClickListener2 implements View.OnClickListener {
    final GameOverlay host;

    ResetClickListener2(GameOverlay overlay) {
        host = overlay;
    }

    @Override
    public final void onClick(View v) {
        // Ignores taps while the maze view is busy or while an earlier tap is still waiting on the
        // resume handler.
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
        // Cleared before scheduling, so taps during the five-second wait are dropped until
        // ResumeHandler sets it back.
        host.canStart = false;
        host.startController.scheduleResume();
        host.hideLeftButton();
    }
}
