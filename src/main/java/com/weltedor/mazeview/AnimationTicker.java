/*
 * Handler that flips the owning player view's walk frame on each message. It re-posts itself every
 * 40 ms for as long as running is set; stop clears the flag and drops any queued message.
 */
package com.weltedor.mazeview;

import android.os.Handler;
import android.os.Message;

public final class AnimationTicker extends Handler {
    final MazePlayerView owner;
    private boolean running;
    private int delayMs;
    
    public AnimationTicker(MazePlayerView owner) {
        super();
        this.running = false;
        this.delayMs = 40;
        this.owner = owner;
    }
    
    public static void noop() {
    }
    
    public final void stop() {
        this.running = false;
        this.removeMessages(0);
    }
    
    @Override
    public final void handleMessage(Message message) {
        this.owner.toggleFrame();
        if(this.running) {
            this.removeMessages(0);
            this.sendMessageDelayed(this.obtainMessage(0), ((long)this.delayMs));
        }
    }
}
