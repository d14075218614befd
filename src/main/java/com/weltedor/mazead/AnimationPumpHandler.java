package com.weltedor.mazead;

import android.os.Handler;
import android.os.Message;

public final class AnimationPumpHandler extends Handler {
    final GameBoardLayout game;
    boolean running = false;
    int delay = 100;

    public AnimationPumpHandler(GameBoardLayout game) {
        this.game = game;
    }

    public final void stop() {
        removeMessages(0);
        this.running = false;
    }

    /**
     * start leaves running unchanged. The pump only reschedules itself while running is true.
     */
    public final void start() {
        removeMessages(0);
        sendEmptyMessageDelayed(0, 10L);
    }

    @Override
    public final void handleMessage(Message msg) {
        removeMessages(0);
        // While the maze animates, the message is consumed without being rescheduled. The pump
        // then stays stopped until start is called again.
        if (!this.game.mazeView.animating) {
            this.game.player.tryMove(this.game.player.direction);
            if (this.running) {
                sendEmptyMessageDelayed(0, 10L);
            }
        }
    }
}
