package com.weltedor.mazeld;

import android.os.Handler;
import android.os.Message;

public final class ShowHandler extends Handler {
    final ControlPanel controller;

    public ShowHandler(ControlPanel controller) {
        this.controller = controller;
    }

    /**
     * Any message shows the banner popup. Other pending what=0 messages are dropped, so a burst
     * shows it once.
     */
    @Override
    public final void handleMessage(Message msg) {
        removeMessages(0);
        controller.showAd();
    }
}
