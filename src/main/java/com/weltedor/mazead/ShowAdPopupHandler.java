/*
 * Handler that shows the overlay's ad popup whenever a message arrives, on the looper of the
 * thread that created it.
 */
package com.weltedor.mazead;

import android.os.Handler;
import android.os.Message;

public final class ShowAdPopupHandler extends Handler {
	final MazeOverlayView game;

	public ShowAdPopupHandler(MazeOverlayView game) {
		this.game = game;
	}

	@Override
	public final void handleMessage(Message message) {
		// Any message shows the ad popup. Queued duplicates are dropped first.
		this.removeMessages(0);
		this.game.showAdPopup();
	}
}
