package com.weltedor.mazebd;

import android.os.Handler;
import android.os.Message;

public final class UpdateHandler2 extends Handler {

    final MainMenuView owner;

    public UpdateHandler2(MainMenuView screen) {
        owner = screen;
    }

    /**
     * Drops any queued duplicates of message 0, then shows the banner.
     */
    public final void handleMessage(Message message) {
        removeMessages(0);
        owner.showBanner();
    }
}
