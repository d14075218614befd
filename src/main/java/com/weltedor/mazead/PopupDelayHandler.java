package com.weltedor.mazead;

import android.os.Handler;
import android.os.Message;

/**
 * Handler that shows the menu's ad popup for any message it receives.
 */
public final class PopupDelayHandler extends Handler 
{
	final MainMenuView menuView;
	
	public PopupDelayHandler(MainMenuView menuViewParameter) 
	{
		super();
		
		menuView = menuViewParameter;
	}

	@Override
    public final void handleMessage (Message msg)
	{
		// Drops other queued messages with what 0, so a burst of them shows the popup once.
		this.removeMessages(0);
		
		this.menuView.showAdPopup();
	}
}
