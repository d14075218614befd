/*
 * Message handler for GameBoardLayout: each delivered message calls showTopWindow; only what-0
 * messages are dropped from the queue beforehand.
 */
package com.weltedor.mazead;

import android.os.Handler;
import android.os.Message;

public final class ShowTopWindowHandler extends Handler {
    final GameBoardLayout game;

    public ShowTopWindowHandler(GameBoardLayout game) {
        this.game = game;
    }

    @Override
    public final void handleMessage(Message msg) {
        // Drops any other queued ticks, so a burst of messages shows the top window once.
        removeMessages(0);
        this.game.showTopWindow();
    }
}
