/*
 * Hides the solution path five seconds after postDelayedRedraw; a second call drops the pending
 * message and restarts the wait. When it fires, hints are allowed again and the board redraws.
 */
package com.weltedor.mazebd;

import android.os.Handler;
import android.os.Message;

public final class DelayedRedrawHandler extends Handler {

    final MainMenuView owner;

    public DelayedRedrawHandler(MainMenuView screen) {
        owner = screen;
    }

    public final void postDelayedRedraw() {
        removeMessages(0);
        sendEmptyMessageDelayed(0, 5000L);
    }

    public final void handleMessage(Message message) {
        removeMessages(0);
        owner.hintAllowed = true;
        owner.gameBoard.showingPath = false;
        owner.gameBoard.invalidate();
    }
}
