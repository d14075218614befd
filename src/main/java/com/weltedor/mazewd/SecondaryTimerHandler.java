/*
 * Dismisses the host's menu popup when a posted message arrives, first removing any duplicate
 * pending messages.
 */
package com.weltedor.mazewd;

import android.os.Handler;
import android.os.Message;

public final class SecondaryTimerHandler extends Handler {

	final MazeGameView host;

	public SecondaryTimerHandler(final MazeGameView host) {
		this.host = host;
	}

	@Override
	public final void handleMessage(Message msg) {
		removeMessages(0);	

		host.dismissMenuPopup();
	}


}
