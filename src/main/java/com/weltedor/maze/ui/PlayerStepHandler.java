/*
 * Ticks the player's movement. start posts a message after 30 ms, and each message calls step and,
 * while running, posts the next one, until stop is called.
 */
package com.weltedor.maze.ui;

import android.os.Handler;
import android.os.Message;

final class PlayerStepHandler extends Handler
{
    final MazePlayerView player;
    private boolean running = false;
    private int intervalMs = 30;

    private PlayerStepHandler(MazePlayerView player)
    {
        this.player = player;
    }

    PlayerStepHandler(MazePlayerView player, byte unused)
    {
        this(player);
    }

    public final void stop()
    {
        this.running = false;
        removeMessages(0);
    }

    public final void start()
    {
        this.running = true;
        // Clearing first keeps a single pending tick when start is called in the middle of a
        // chain.
        removeMessages(0);
        sendMessageDelayed(obtainMessage(0), this.intervalMs);
    }

    @Override
    public final void handleMessage(Message message)
    {
        this.player.step();
        // running is read after step, which may have stopped the chain at the end of a cell or
        // restarted it through tryMove for a pending direction.
        if (this.running)
        {
            removeMessages(0);
            sendMessageDelayed(obtainMessage(0), this.intervalMs);
        }
    }
}
