/*
 * Hides the owner's popup on any message, whatever its code; ZGame2Activity.onPause removes
 * pending code-0 messages so none hides it after pausing.
 */
package com.weltedor.mazeld;

import android.os.Handler;
import android.os.Message;

public final class HidePopupHandler extends Handler
{
	final GameControlView owner;

	public HidePopupHandler(GameControlView owner)
	{
		this.owner = owner;
	}

	@Override
	public final void handleMessage(Message msg)
	{
		// Drops any repeats still queued, so one burst of messages hides the popup once.
		removeMessages(0);

		owner.hidePopup();
	}
}
