/*
 * Message handler for GameBoardLayout: each delivered message ends in hideTopWindow, on the looper
 * of the thread that built the handler.
 */
package com.weltedor.mazead;

import android.os.Handler;
import android.os.Message;

public final class HideTopWindowHandler extends Handler {
    final GameBoardLayout game;

    public HideTopWindowHandler(GameBoardLayout game) {
        this.game = game;
    }

    @Override
    public final void handleMessage(Message msg) {
        // Drops any other queued updates, so a burst of messages hides the top window once.
        removeMessages(0);
        this.game.hideTopWindow();
    }
}
