/*
 * Keeps the player walking one step in its current direction every 10 ms. start posts the first
 * message. Each message tries a step only while owner.gameBoard is neither moving nor idle, and
 * reposts only if running is true. stop cancels the pending message.
 */
package com.weltedor.mazebd;

import android.os.Handler;
import android.os.Message;

public final class AutoStepHandler extends Handler {

    final MainMenuView owner;
    boolean running;
    int interval;

    public AutoStepHandler(MainMenuView screen) {
        super();
        running = false;
        interval = 100;
        owner = screen;
    }

    public final void stop() {
        removeMessages(0);
        running = false;
    }

    public final void start() {
        removeMessages(0);
        sendEmptyMessageDelayed(0, 10L);
    }

    public final void handleMessage(Message message) {
        removeMessages(0);
        if (!owner.gameBoard.moving && !owner.gameBoard.idle) {
            owner.player.tryMove(owner.player.direction);
            if (running) {
                sendEmptyMessageDelayed(0, 10L);
            }
        }
    }
}
