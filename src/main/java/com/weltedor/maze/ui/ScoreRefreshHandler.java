/*
 * Handler holding a ScoreView; while active is true it re-posts message 0 once a second, and its
 * messages change nothing on the view.
 */
package com.weltedor.maze.ui;

import android.os.Handler;
import android.os.Message;

public final class ScoreRefreshHandler extends Handler
{
    final ScoreView view;
    public boolean active = false;

    public ScoreRefreshHandler(ScoreView view)
    {
        this.view = view;
    }

    @Override
    public final void handleMessage(Message message)
    {
        // Clearing the queue first leaves at most one pending message 0.
        removeMessages(0);
        if (this.active)
        {
            this.active = true;
            removeMessages(0);
            sendEmptyMessageDelayed(0, 1000L);
        }
    }
}
