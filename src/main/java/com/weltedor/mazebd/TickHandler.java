package com.weltedor.mazebd;

import android.os.Handler;
import android.os.Message;

public final class TickHandler extends Handler {

    final MainMenuView owner;

    public TickHandler(MainMenuView screen) {
        owner = screen;
    }

    /**
     * Drops any queued duplicates of message 0, then hides the banner.
     */
    public final void handleMessage(Message message) {
        removeMessages(0);
        owner.hideBanner();
    }
}
