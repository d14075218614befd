/*
 * Drives a player move by calling PlayerView.advance every 30 ms between start and stop.
 */
package com.weltedor.maze.widget;

import android.os.Handler;
import android.os.Message;

final class MoveTickHandler extends Handler
{
    final PlayerView owner;

    private boolean running=false;
    
    private int delay=30;

    MoveTickHandler(PlayerView owner) {
        this.owner=owner;
    }

    public final void stop() {
        this.running=false;
        this.removeMessages(0);
    }

    public final void start() {
        this.running=true;
        this.removeMessages(0);
        this.sendMessageDelayed(this.obtainMessage(0),this.delay);
    }

    @Override
    public final void handleMessage(Message message) {
        // advance runs before the running check because a finished move calls stop, which ends the
        // loop, while a queued direction calls start again and keeps it going.
        owner.advance();
        if(this.running) {
            this.removeMessages(0);
            this.sendMessageDelayed(this.obtainMessage(0),this.delay);
        }
    }
}
