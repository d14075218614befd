/*
 * Routes any message, whatever its what value, to GameControls.dismissAdPopup. The call runs on
 * the thread whose looper built this handler, so the ad popup can be closed after a delay.
 */
package com.weltedor.mazehd;

import android.os.Handler;
import android.os.Message;

/**
 * Any message calls dismissAdPopup. Pending what-0 messages are dropped first, so repeated sends
 * act once.
 */
public final class AdDismissHandler extends Handler {
    final GameControls screen;

    public AdDismissHandler(GameControls screen) {
        this.screen = screen;
    }

	@Override
	public final void handleMessage(Message msg) {
		removeMessages(0);
		screen.dismissAdPopup();
	}
}
