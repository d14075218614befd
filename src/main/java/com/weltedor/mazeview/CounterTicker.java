/*
 * Handler that, on each message, copies the step counter view's value into the time display of the
 * view's GameLayout and re-posts itself once a second while running is set.
 */
package com.weltedor.mazeview;

import android.os.Handler;
import android.os.Message;

final class CounterTicker extends Handler {
    final StepCounterView view;
    public boolean running;

    private CounterTicker(StepCounterView view) {
        super();
        this.running = false;
        this.view = view;
    }

    CounterTicker(StepCounterView view, byte ignored) {
        this(view);
    }

    @Override
    public final void handleMessage(Message message) {
        this.removeMessages(0);
        // The view's maze must be set with setMaze before the first message arrives, since it is
        // dereferenced here.
        this.view.maze.timeDisplay.setValue(this.view.value);
        if(this.running) {
            this.running = true;
            this.removeMessages(0);
            this.sendEmptyMessageDelayed(0, 1000);
        }
    }
}
