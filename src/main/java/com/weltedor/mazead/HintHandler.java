/*
 * Handler that, five seconds after scheduleReset, marks a hint as available again and hides the
 * solution path. Calling scheduleReset again drops the pending message and restarts the delay.
 */
package com.weltedor.mazead;

import android.os.Handler;
import android.os.Message;

public final class HintHandler extends Handler {

    final GameBoardLayout game;

    public HintHandler(GameBoardLayout game) {
        this.game = game;
    }

    public final void scheduleReset() {
        removeMessages(0);
        sendEmptyMessageDelayed(0, 5000L);
    }

    @Override
    public final void handleMessage(Message msg) {
        removeMessages(0);
        this.game.hintAvailable = true;
        this.game.mazeView.showingSolution = false;
        this.game.mazeView.invalidate();
    }
}
