/*
 * Runs one delayed message that marks a hint as available again and turns off the maze's solution
 * overlay, then redraws it.
 */
package com.weltedor.mazehd;

import android.os.Handler;
import android.os.Message;

// Re-enables the level buttons and hides the solution after a delay
public final class InputEnableHandler extends Handler {
    final GameControls screen;

    public InputEnableHandler(GameControls screen) {
        this.screen = screen;
    }

	public final void scheduleInputEnable() {
		// Clearing any queued message first restarts the 5000 ms countdown instead of stacking a
		// second one.
		removeMessages(0);
		sendEmptyMessageDelayed(0, 5000);
	}

	@Override
	public final void handleMessage(Message msg) {
		removeMessages(0);
		screen.hintAvailable = true;
		screen.mazeView.showSolution = false;
		screen.mazeView.invalidate();
	}
}
