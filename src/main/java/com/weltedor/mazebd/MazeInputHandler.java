/*
 * Delivers a board action on the UI thread: the sender sets value, then sends a message, and
 * handleMessage forwards value to whichever board the constructor was given.
 */
package com.weltedor.mazebd;

import android.os.Handler;
import android.os.Message;

/**
 * Passes value to the owning board's handleAction: 0 pause or transition, 1 ready for play, 9
 * hide the path.
 */
public final class MazeInputHandler extends Handler
{
    final MazeView view;
    final MazeView2 view2;
    /**
     * This is read when the message is handled, not when it is sent, so a later write before
     * delivery replaces the action.
     */
    public int value;

    public MazeInputHandler(MazeView owner)
    {
        view = owner;
        view2 = null;
    }

    public MazeInputHandler(MazeView2 owner)
    {
        view = null;
        view2 = owner;
    }

    public final void handleMessage(Message message)
    {
        // Other pending what-0 messages are dropped, so a burst of them ends in one handleAction
        // call.
        removeMessages(0);
        if(view != null)
        {
            view.handleAction(value);
        }
        if(view2 != null)
        {
            view2.handleAction(value);
        }
    }
}
