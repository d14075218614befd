/*
 * Shows the menu's ad popup when a message arrives, first dropping any pending messages with what
 * 0.
 */
package com.weltedor.mazeld;

import android.os.Handler;
import android.os.Message;

public final class PopupHandler extends Handler {
	final MenuView owner;

	public PopupHandler(MenuView view) {
		super();
		owner = view;
	}

	@Override
	public final void handleMessage(Message msg) {
		removeMessages(0);
		owner.showPopup();
	}
}
