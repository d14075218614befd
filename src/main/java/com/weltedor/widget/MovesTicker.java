/*
 * Handler that re-posts an empty message to itself once a second while running is set; a tick does
 * nothing else.
 */
package com.weltedor.widget;

import android.os.Handler;
import android.os.Message;

public final class MovesTicker extends Handler {

	public boolean running = false;
	final MovesView view;

	public MovesTicker(MovesView view) {
		this.view = view;
	}

	@Override
	public final void handleMessage(Message m) {
		removeMessages(0);
		if (running) {
			running = true;
			removeMessages(0);
			sendEmptyMessageDelayed(0, 1000);
		}
	}
}
