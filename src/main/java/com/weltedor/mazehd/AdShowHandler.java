/*
 * Lets GameControls schedule its ad popup with a delayed or posted message. showAdPopup then runs
 * on the thread whose looper built this handler.
 */
package com.weltedor.mazehd;

import android.os.Handler;
import android.os.Message;

/**
 * Any message calls showAdPopup, whatever its what value. Pending what-0 messages are dropped
 * first, so bursts collapse into one call.
 */
public final class AdShowHandler extends Handler {
    final GameControls screen;

    public AdShowHandler(GameControls screen) {
        this.screen = screen;
    }

	@Override
	public final void handleMessage(Message msg) {
		removeMessages(0);
		screen.showAdPopup();
	}
}
