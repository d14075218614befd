/*
 * Repeats player moves. Each tick moves the player one step in its current direction unless the
 * maze is busy, and it posts another tick 10 ms later only while running is true.
 */
package com.weltedor.mazeld;

import android.os.Handler;
import android.os.Message;

public final class TimerHandler extends Handler {
    final ControlPanel controller;
    boolean running = false;
    int delay = 100;

    public TimerHandler(ControlPanel controller) {
        this.controller = controller;
    }

    public final void stopLoop() {
        removeMessages(0);
        running = false;
    }

    /**
     * Clearing pending ticks first keeps exactly one tick queued; the first move comes 10 ms
     * later.
     */
    public final void startLoop() {
        removeMessages(0);
        sendEmptyMessageDelayed(0, 10L);
    }

    @Override
    public final void handleMessage(Message msg) {
        removeMessages(0);
        if (!controller.mazeView.busy) {
            controller.playerView.tryMove(controller.playerView.direction);
            // Without running set, a tick moves the player once and the loop ends.
            if (running) {
                sendEmptyMessageDelayed(0, 10L);
            }
        }
    }
}
