/*
 * Steps the player in its current direction on the main-thread message queue. start clears any
 * pending tick and posts one after 10 ms. Each tick reposts only while running is set, and stop
 * cancels pending ticks and clears running.
 */
package com.weltedor.mazewd;

import android.os.Handler;
import android.os.Message;

/**
 * Delayed handler that advances the maze step animation (calls player.step once per tick while running).
 */
public final class AnimationTickHandler extends Handler {
    boolean running;
    int interval;
    final GameOverlay owner;

    public AnimationTickHandler(GameOverlay gameOverlay) {
        running = false;
        interval = 100;
        owner = gameOverlay;
    }

    public final void stop() {
        removeMessages(0);
        running = false;
    }

    public final void start() {
        removeMessages(0);
        sendEmptyMessageDelayed(0, 10L);
    }

    @Override
    public final void handleMessage(Message msg) {
        removeMessages(0);
        // While the maze view is busy a tick neither steps nor reposts, so the loop ends there.
        if (!owner.mazeView.busy) {
            owner.player.step(owner.player.direction);
            if (running) {
                sendEmptyMessageDelayed(0, 10L);
            }
        }
    }
}
