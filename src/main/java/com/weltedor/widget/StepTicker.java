/*
 * Handler that drives a player move by calling advanceStep every 30 ms from start until stop.
 */
package com.weltedor.widget;

import android.os.Handler;
import android.os.Message;

final class StepTicker extends Handler {

	private boolean running = false;
    private int interval = 30; // ~33 fps

	final PlayerView view;

	StepTicker(PlayerView view) {
		this.view = view;
	}

    public final void stop() {
        running = false;
        removeMessages(0);
    }

    public final void start() {
        running = true;
        removeMessages(0);
        sendMessageDelayed(obtainMessage(0), interval);
    }

	@Override
	public final void handleMessage(Message m) {
		view.advanceStep();
		if (running) {
			// advanceStep may have stopped and then restarted this ticker for a queued move, so
			// pending ticks are cleared before re-posting, leaving one tick queued.
			removeMessages(0);
			sendMessageDelayed(obtainMessage(0), interval);
		}
	}
}
