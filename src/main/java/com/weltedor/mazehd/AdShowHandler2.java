/*
 * The show counterpart of AdDismissHandler2: any message becomes a call to GameLayout.showAdPopup.
 */
package com.weltedor.mazehd;

import android.os.Handler;
import android.os.Message;

public final class AdShowHandler2 extends Handler {
	
	final GameLayout owner;
	
	public AdShowHandler2(GameLayout owner) {
		super();
		this.owner = owner;
	}

	public final void handleMessage(Message msg) {
		// Dropping other queued messages means a burst of them shows the popup only once.
		removeMessages(0);
		owner.showAdPopup();
	}

}
