/*
 * Handler that drives a player move. start queues one message after 30 ms, and each message calls
 * advanceStep on the owner and then queues the next one while running is still set. stop clears
 * the flag and the queue.
 */
package com.weltedor.mazeview;

import android.os.Handler;
import android.os.Message;

final class StepTicker extends Handler {
    final MazePlayerView owner;
    private boolean running;
    private int delayMs;

    private StepTicker(MazePlayerView owner) {
        super();
        this.running = false;
        this.delayMs = 30;
        this.owner = owner;
    }

    StepTicker(MazePlayerView owner, byte ignored) {
        this(owner);
    }

    public final void stop() {
        this.running = false;
        this.removeMessages(0);
    }

    public final void start() {
        this.running = true;
        // Clearing first keeps at most one step message pending, so a restart does not double the
        // step rate.
        this.removeMessages(0);
        this.sendMessageDelayed(this.obtainMessage(0), ((long)this.delayMs));
    }

    @Override
    public final void handleMessage(Message message) {
        this.owner.advanceStep();
        // advanceStep may call stop on the move's last step, and this check then ends the chain.
        if(this.running) {
            this.removeMessages(0);
            this.sendMessageDelayed(this.obtainMessage(0), ((long)this.delayMs));
        }
    }
}
