/*
 * Drives the player's repeated movement on the main thread: start() queues a message 10 ms out,
 * and each handled message moves owner.player one step in its current direction. While running is
 * true it queues the next tick 10 ms later; nothing moves once the game view is won or idle.
 */
package com.weltedor.mazehd;

import android.os.Handler;
import android.os.Message;

public final class AnimationTickHandler extends Handler {
	
	final GameLayout owner;
	
	boolean running = false;
	int delay = 100;
	
	public AnimationTickHandler(GameLayout owner) {
		super();
		this.owner = owner;
	}

	public final void stop() {
		this.removeMessages(0);
		running = false;
	}

	public final void start() {
		this.removeMessages(0);
		this.sendEmptyMessageDelayed(0, 10);
	}

	public final void handleMessage(Message msg) {
		this.removeMessages(0);
		if(!owner.gameView.won) {
			if(!owner.gameView.idle) {
				owner.player.tryMove(owner.player.direction);
				if(running) {
					this.sendEmptyMessageDelayed(0, 10);
				}
			}
		}
	}

}
