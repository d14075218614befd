/*
 * Each message flips the player's walking frame and, while running is true, schedules the next one
 * 40 ms later. stop clears the flag and drops queued messages.
 */
package com.weltedor.maze.widget;

import android.os.Handler;
import android.os.Message;

public final class SpriteTickHandler extends Handler
{
    final PlayerView owner;

    private boolean running=false;
    
    private int delay=40;

    public SpriteTickHandler(PlayerView owner) {
        this.owner=owner;
    }

    public static void prepare() {
    }

    public final void stop() {
        this.running=false;
        this.removeMessages(0);
    }

    @Override
    public final void handleMessage(Message message) {
        owner.updateSprite();
        if(this.running) {
            this.removeMessages(0);
            this.sendMessageDelayed(this.obtainMessage(0),this.delay);
        }
    }
}
