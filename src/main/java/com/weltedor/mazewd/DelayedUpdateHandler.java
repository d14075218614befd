package com.weltedor.mazewd;

import android.os.Handler;
import android.os.Message;

/**
 * Calls showAdBanner on the owner when a message arrives.
 */
public final class DelayedUpdateHandler extends Handler {
    final GameOverlay owner;

    public DelayedUpdateHandler(GameOverlay gameOverlay) {
        owner = gameOverlay;
    }

    @Override
    public final void handleMessage(Message msg) {
        // Drops queued what-0 messages, so several pending sends give one showAdBanner call.
        removeMessages(0);
        owner.showAdBanner();
    }
}
