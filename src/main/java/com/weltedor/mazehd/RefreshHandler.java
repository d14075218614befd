/*
 * Handles any message by dropping queued messages with what 0 and then showing the main menu's ad
 * popup.
 */
package com.weltedor.mazehd;

import android.os.Handler;
import android.os.Message;

public final class RefreshHandler extends Handler {
	
	final MainMenuLayout2 owner;
	
	public RefreshHandler(MainMenuLayout2 owner) {
		super();
		
		this.owner = owner;
	}

	@Override
	public void handleMessage(Message msg) {
		this.removeMessages(0);

		// 팝업창 띄우기.
		owner.showPopup();
	}
}
