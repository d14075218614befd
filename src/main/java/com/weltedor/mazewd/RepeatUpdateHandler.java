package com.weltedor.mazewd;

import android.os.Handler;
import android.os.Message;

/**
 * Calls dismissAdPopup on the owner when a message arrives.
 */
public final class RepeatUpdateHandler extends Handler {
    final GameOverlay owner;

    public RepeatUpdateHandler(GameOverlay gameOverlay) {
        owner = gameOverlay;
    }

    @Override
    public final void handleMessage(Message msg) {
        // Drops queued what-0 messages, so several pending sends give one dismissAdPopup call.
        removeMessages(0);
        owner.dismissAdPopup();
    }
}
