package com.weltedor.mazewd;

import android.os.Handler;
import android.os.Message;

/**
 * Five seconds after scheduleResume, re-enables the hint buttons and hides the solution path.
 */
public final class ResumeHandler extends Handler {
    final GameOverlay owner;

    public ResumeHandler(GameOverlay gameOverlay) {
        owner = gameOverlay;
    }

    public final void scheduleResume() {
        // Clearing first restarts the five-second countdown rather than queueing a second resume.
        removeMessages(0);
        sendEmptyMessageDelayed(0, 5000L);
    }

    @Override
    public final void handleMessage(Message msg) {
        removeMessages(0);
        // Re-enables the hint buttons that the three hint click listeners disabled.
        owner.hintAvailable = true;
        owner.mazeView.showSolution = false;
        owner.mazeView.invalidate();
    }
}
