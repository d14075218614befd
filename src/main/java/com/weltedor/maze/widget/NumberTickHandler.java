/*
 * While running is true, each message cancels any other queued message and schedules the next one
 * a second later; it does no other work with its owner.
 */
package com.weltedor.maze.widget;

import android.os.Handler;
import android.os.Message;

public final class NumberTickHandler extends Handler
{
    final NumberView owner;

    public boolean running=false;

    public NumberTickHandler(NumberView owner) {
        this.owner = owner;
    }

    @Override
    public final void handleMessage(Message msg) {
        this.removeMessages(0);
        if (this.running) {
            this.running = true;
            this.removeMessages(0);
            this.sendEmptyMessageDelayed(0, 1000);
        }
    }
}
