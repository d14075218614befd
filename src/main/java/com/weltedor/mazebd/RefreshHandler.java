/*
 * Each delivered message drops other queued what-0 messages, then runs one game.onRefreshTick.
 */
package com.weltedor.mazebd;

import android.os.Handler;
import android.os.Message;

public final class RefreshHandler extends Handler
{
    final Game game;

    public RefreshHandler(Game game1)
    {
        game = game1;
    }

    public final void handleMessage(Message message)
    {
        removeMessages(0);
        game.onRefreshTick();
    }
}
