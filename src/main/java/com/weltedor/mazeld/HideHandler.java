package com.weltedor.mazeld;

import android.os.Handler;
import android.os.Message;

public final class HideHandler extends Handler {
    final ControlPanel controller;

    public HideHandler(ControlPanel controller) {
        this.controller = controller;
    }

    /**
     * Any message dismisses the banner popup. Queued what=0 messages are cleared, so only one
     * dismissal runs.
     */
    @Override
    public final void handleMessage(Message msg) {
        removeMessages(0);
        controller.hideAd();
    }
}
