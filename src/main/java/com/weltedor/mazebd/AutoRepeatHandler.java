/*
 * Each message moves the player one step in its current direction and, while running is set, posts
 * the next one 10 ms later.
 */
package com.weltedor.mazebd;

import android.os.Handler;
import android.os.Message;

public final class AutoRepeatHandler extends Handler
{
    final Game game;
    boolean running = false;
    int delay = 100;

    public AutoRepeatHandler(Game game1)
    {
        game = game1;
    }

    public final void stop()
    {
        removeMessages(0);
        running = false;
    }

    /**
     * Schedules a single move; it repeats only if running is true, which this method leaves to the
     * caller.
     */
    public final void start()
    {
        removeMessages(0);
        sendEmptyMessageDelayed(0, 10L);
    }

    public final void handleMessage(Message message)
    {
        removeMessages(0);
        // During a transition the chain ends here, since no further message is posted.
        if(game.gameBoard.transitioning)
        {
            return;
        }
        game.player.tryMove(game.player.direction);
        if(running)
        {
            sendEmptyMessageDelayed(0, 10L);
        }
    }
}
