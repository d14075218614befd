/*
 * Moves the player one step in its current direction on each tick, with ticks 10 ms apart. start
 * queues a single tick. A tick queues the next one only while running is true, and it does nothing
 * once the level is finished or the game is over (ready).
 */
package com.weltedor.mazead;

import android.os.Handler;
import android.os.Message;

public final class ProgressHandler extends Handler {
	final MazeOverlayView game;
	boolean running = false;
	/**
	 * Not read by the code here; the tick delay is the literal 10 ms.
	 */
	int interval = 100;

	public ProgressHandler(MazeOverlayView game) {
		this.game = game;
	}

	/**
	 * Removing the queued tick and clearing running stops movement even if a tick is already in
	 * progress.
	 */
	public final void stop() {
		this.removeMessages(0);
		this.running = false;
	}

	public final void start() {
		this.removeMessages(0);
		this.sendEmptyMessageDelayed(0, 10L);
	}

	@Override
	public final void handleMessage(Message message) {
		this.removeMessages(0);
		if (!this.game.mazeView.finished && !this.game.mazeView.ready) {
			this.game.player.tryMove(this.game.player.direction);
			if (this.running) {
				this.sendEmptyMessageDelayed(0, 10L);
			}
		}
	}
}
