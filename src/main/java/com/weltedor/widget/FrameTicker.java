/*
 * Handler that advances the player's walk animation by one frame for each message, and re-posts
 * itself every 40 ms while running is set; stop clears the flag and drops any queued ticks.
 */
package com.weltedor.widget;

import android.os.Handler;
import android.os.Message;

public final class FrameTicker extends Handler {

	public static void prepare(){}	

	private boolean running = false;
    private int interval = 40; // ~25 fps

	final PlayerView view;

	public FrameTicker(PlayerView view) {
		this.view = view;
	}
	
	public final void stop() {
        running = false;
        removeMessages(0);
    }

	@Override
	public final void handleMessage(Message m) {
		view.animateFrame();
		if (running) {
			removeMessages(0);
			sendMessageDelayed(obtainMessage(0), interval);
		}
	}
}
