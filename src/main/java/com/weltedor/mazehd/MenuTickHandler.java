package com.weltedor.mazehd;

import android.os.Handler;
import android.os.Message;

public final class MenuTickHandler extends Handler {
	
	final GameLayout owner;
	
	public MenuTickHandler(GameLayout owner) {
		super();
		this.owner = owner;
	}

	public final void handleMessage(Message msg) {
		// Other pending messages are cleared so the popup is dismissed only once.
		removeMessages(0);
		owner.dismissAdPopup();
	}

}
