/*
 * Delayed timer that makes the hint usable again: scheduleReset queues a what-0 message, and
 * delivery sets hintAvailable, turns off the maze view's path display and redraws.
 */
package com.weltedor.mazead;

import android.os.Handler;
import android.os.Message;

public final class HintResetHandler extends Handler {
	final MazeOverlayView game;

	public HintResetHandler(MazeOverlayView game) {
		this.game = game;
	}

	/**
	 * Restarts the 5-second wait, so calling again before it fires postpones the hint instead of
	 * queuing two.
	 */
	public final void scheduleReset() {
		this.removeMessages(0);
		this.sendEmptyMessageDelayed(0, 5000L);
	}

	@Override
	public final void handleMessage(Message message) {
		this.removeMessages(0);
		this.game.hintAvailable = true;
		this.game.mazeView.showingPath = false;
		// invalidate makes the maze view redraw, now without the path.
		this.game.mazeView.invalidate();
	}
}
