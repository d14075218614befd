/*
 * Drives player movement by calling step in the player's current direction every 10 ms while the
 * engine is neither finished nor stopped.
 */
package com.weltedor.mazewd;

import android.os.Handler;
import android.os.Message;

public final class TickHandler extends Handler {

	final MazeGameView host;

	int interval = 100;
	boolean running = false;
	
	
	public TickHandler(MazeGameView host) {
		this.host = host;
	}
	public final void stop() {
		removeMessages(0);
		running = false;
	}
	/**
	 * start leaves running unchanged, so after the first tick the loop continues only if running
	 * is already true.
	 */
	public final void start() {
		// remove messages just for safety
		removeMessages(0);	

		sendEmptyMessageDelayed(0, 10);
	}	

	@Override
	public final void handleMessage(Message msg) {
		removeMessages(0);	

		if (!host.engine.finished && !host.engine.stopped) {
			// update frames as fast as possible
			host.player.step(host.player.direction);		

			if (running) {
				sendEmptyMessageDelayed(0, 10);				
			}
		}

	}
}
