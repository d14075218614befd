/*
 * Runs the hint cooldown. scheduleReady restarts a single 5-second countdown, and when it fires
 * hints become usable again and the solution overlay is hidden.
 */
package com.weltedor.mazeld;

import android.os.Handler;
import android.os.Message;

public final class ReadyHandler extends Handler {
    final ControlPanel controller;

    public ReadyHandler(ControlPanel controller) {
        this.controller = controller;
    }

    public final void scheduleReady() {
        removeMessages(0);
        sendEmptyMessageDelayed(0, 5000L);
    }

    @Override
    public final void handleMessage(Message msg) {
        removeMessages(0);
        controller.canUseHint = true;
        controller.mazeView.showingSolution = false;
        controller.mazeView.invalidate();
    }
}
