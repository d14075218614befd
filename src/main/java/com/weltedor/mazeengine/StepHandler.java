/*
 * Ticks a PlayerView's move from one cell to the next. start sets running and posts a message
 * after 30 ms, and each message calls player.step and reposts while running is still set.
 */
package com.weltedor.mazeengine;

import android.os.Handler;
import android.os.Message;

final class StepHandler extends Handler {
	final PlayerView player;
	
	StepHandler( PlayerView player ) {
		this.player = player;
	}

	private boolean running = false;
	private int delay = 30;
	
	public final void stop() {
		running = false;
		removeMessages( 0 );
	}
	
	public final void start() {
		running = true;
		removeMessages( 0 );		
		sendMessageDelayed( obtainMessage( 0 ), delay );
	}
	
    @Override
    public final void handleMessage( Message msg ) {
    	// step runs before the running check, so a stop() made inside step ends the loop with no
    	// further post.
    	player.step();
    	
		if ( running == true ) {
			removeMessages( 0 );
			sendMessageDelayed( obtainMessage( 0 ), delay );
		}
    }	
}
