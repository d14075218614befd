/*
 * Shows the main menu's ad popup whenever a message arrives, first dropping any queued what-0
 * messages so a burst of posts leads to one more show, not many.
 */
package com.weltedor.mazebd;

import android.os.Handler;
import android.os.Message;

public final class MenuHandler extends Handler
{
    final MainMenuView2 owner;
    public MenuHandler(MainMenuView2 owner)
    {
        this.owner = owner;
    }

    public final void handleMessage(Message message)
    {
        this.removeMessages(0);
        this.owner.showPopup();
    }
}
