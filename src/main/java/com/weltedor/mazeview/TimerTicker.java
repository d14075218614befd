/*
 * Handler that, while running is set, clears its queue and re-posts one message every 1000 ms; it
 * holds its TimerView but does not update it on each message.
 */
package com.weltedor.mazeview;

import android.os.Handler;
import android.os.Message;

public final class TimerTicker extends Handler {
    final TimerView view;
    public boolean running;

    public TimerTicker(TimerView view) {
        super();
        this.running = false;
        this.view = view;
    }

    @Override
    public final void handleMessage(Message message) {
        this.removeMessages(0);
        if(this.running) {
            this.running = true;
            this.removeMessages(0);
            this.sendEmptyMessageDelayed(0, 1000);
        }
    }
}
