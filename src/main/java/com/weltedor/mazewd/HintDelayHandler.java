/*
 * Re-enables the hint five seconds after scheduleHint, hiding any shown solution and redrawing the
 * engine view.
 */
package com.weltedor.mazewd;

import android.os.Handler;
import android.os.Message;

public final class HintDelayHandler extends Handler {

	final MazeGameView host;

	public final void scheduleHint() {
		// Dropping any pending message first means repeated calls restart the five-second wait.
		removeMessages(0);	

		sendEmptyMessageDelayed(0, 5000);
	}

	public HintDelayHandler(final MazeGameView host) {
		this.host = host;
	}

	@Override
	public final void handleMessage(Message msg) {
		removeMessages(0);	

		host.hintAvailable = true;
		host.engine.showingSolution = false;
		host.engine.invalidate();
	}

}
