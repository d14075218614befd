package com.weltedor.maze.ui;

import android.os.Handler;
import android.os.Message;

final class DigitViewHandler extends Handler
{
    final DigitView view;
    public boolean active = false;

    private DigitViewHandler(DigitView view)
    {
        this.view = view;
    }

    DigitViewHandler(DigitView view, byte unused)
    {
        this(view);
    }

    /**
     * Each message copies the view's value into the game's time counter. It repeats every second
     * only while active is true.
     */
    @Override
    public final void handleMessage(Message message)
    {
        removeMessages(0);
        this.view.game.timeCounter.setValue(this.view.value);
        if (this.active)
        {
            this.active = true;
            removeMessages(0);
            sendEmptyMessageDelayed(0, 1000L);
        }
    }
}
