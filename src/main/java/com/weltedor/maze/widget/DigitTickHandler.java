package com.weltedor.maze.widget;

import android.os.Handler;
import android.os.Message;

/**
 * Each message copies the owner's value into board.levelLabel, so setBoard must be called first.
 * While running, it reposts itself every second.
 */
final class DigitTickHandler extends Handler
{
    final DigitView owner;

    public boolean running=false;

    DigitTickHandler(DigitView owner) {
        this.owner=owner;
    }

    @Override
    public final void handleMessage(Message msg) {
        this.removeMessages(0);
        owner.board.levelLabel.setValue(owner.value);
        if(running) {
            running=true;
            this.removeMessages(0);
            this.sendEmptyMessageDelayed(0,1000);
        }
    }
}
