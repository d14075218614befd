/*
 * Repeats player steps through the message queue: each message tries one move in the player's
 * current direction and, while running is set, queues another 10 ms later.
 */
package com.weltedor.mazehd;

import android.os.Handler;
import android.os.Message;

public final class AnimationHandler extends Handler {
	final GameControls screen;
    /**
     * start() never sets this flag, so repetition continues only if a caller also sets it.
     */
    boolean running = false;
    int delay = 100;

    public AnimationHandler(GameControls screen) {
        this.screen = screen;
    }

	public final void stop() {
		removeMessages(0);
		running = false;
	}

	public final void start() {
		removeMessages(0);
		sendEmptyMessageDelayed(0, 10);
	}

	@Override
	public final void handleMessage(Message msg) {
		removeMessages(0);

		// During a maze transition the message is dropped and none is queued, which ends the
		// repeat until start is called.
		if (!screen.mazeView.transitioning) {
			// Advance the player in its current direction
			screen.playerView.tryMove(screen.playerView.direction);
			// Keep repeating while running
			if (running) {
				sendEmptyMessageDelayed(0, 10);
			}
		}
	}
}
