/*
 * Re-enables the game's buttons and hides the solution overlay 5 seconds after the latest
 * scheduleReset call; each call cancels the pending message, restarting the wait.
 */
package com.weltedor.mazebd;

import android.os.Handler;
import android.os.Message;

public final class InputReenableHandler extends Handler
{
    final Game game;

    public InputReenableHandler(Game game1)
    {
        game = game1;
    }

    public final void scheduleReset()
    {
        removeMessages(0);
        sendEmptyMessageDelayed(0, 5000L);
    }

    public final void handleMessage(Message message)
    {
        removeMessages(0);
        game.buttonsEnabled = true;
        game.gameBoard.showingSolution = false;
        game.gameBoard.invalidate();
    }
}
