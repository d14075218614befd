/*
 * Handler that calls the player's animateSprite for each message and, while running is true, posts
 * the next message 40 ms later.
 */
package com.weltedor.maze.ui;

import android.os.Handler;
import android.os.Message;

public final class PlayerMoveHandler extends Handler
{
    final MazePlayerView player;
    private boolean running = false;
    private int intervalMs = 40;

    public PlayerMoveHandler(MazePlayerView player)
    {
        this.player = player;
    }

    // Currently a no-op.
    public static void init()
    {
    }

    /**
     * Clearing the flag and any queued message means no further frame changes are scheduled.
     */
    public final void stop()
    {
        this.running = false;
        removeMessages(0);
    }

    @Override
    public final void handleMessage(Message message)
    {
        this.player.animateSprite();
        if (this.running)
        {
            removeMessages(0);
            sendMessageDelayed(obtainMessage(0), this.intervalMs);
        }
    }
}
