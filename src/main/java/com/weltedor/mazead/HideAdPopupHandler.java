/*
 * Handler that hides the overlay's ad popup whenever it receives a message; it runs on the looper
 * of the thread that created it.
 */
package com.weltedor.mazead;

import android.os.Handler;
import android.os.Message;

public final class HideAdPopupHandler extends Handler {
	final MazeOverlayView game;

	public HideAdPopupHandler(MazeOverlayView game) {
		this.game = game;
	}

	@Override
	public final void handleMessage(Message message) {
		// Any message hides the ad popup. Queued duplicates are dropped first.
		this.removeMessages(0);
		this.game.hideAdPopup();
	}
}
