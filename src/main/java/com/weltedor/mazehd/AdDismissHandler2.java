/*
 * Lets GameLayout close its ad popup through a message, on the looper thread that built this
 * handler.
 */
package com.weltedor.mazehd;

import android.os.Handler;
import android.os.Message;

public final class AdDismissHandler2 extends Handler {
	
	final GameLayout owner;
	
	public AdDismissHandler2(GameLayout owner) {
		super();
		this.owner = owner;
	}

	public final void handleMessage(Message msg) {
		// Other pending messages are cleared so the popup is dismissed only once.
		removeMessages(0);
		owner.dismissAdPopup();
	}

}
