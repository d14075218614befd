/*
 * Handler that shows the menu's ad popup for any message it receives.
 */
package com.weltedor.mazewd;

import android.os.Handler;
import android.os.Message;

public final class RefreshHandler extends Handler {

	final MainView owner;
	
	public RefreshHandler(MainView view) {
		this.owner = view;
	}
	
    @Override public final void handleMessage(Message msg) {
    	// Clears queued what-0 messages first, so several pending requests produce one showing.
    	removeMessages(0);
    	owner.showPopup();
    }
}
