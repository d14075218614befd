/*
 * Drives a PlayerView's walk animation. Each message advances its frame through updateFrame, and
 * another message is posted after delay milliseconds only while running is set. stop clears the
 * flag and the pending message.
 */
package com.weltedor.mazeengine;

import android.os.Handler;
import android.os.Message;

public final class MoveHandler extends Handler {
	final PlayerView player;
	
	public MoveHandler( PlayerView player ) {
		this.player = player;
	}

	private boolean running = false;
	private int delay = 40;
	
	public static void prepare() {
	}
	
	public final void stop() {
		running = false;
		removeMessages( 0 );
	}
	
    @Override
    public final void handleMessage( Message msg ) {
    	player.updateFrame();
    	
		if ( running == true ) {
			removeMessages( 0 );
			sendMessageDelayed( obtainMessage( 0 ), delay );
		}
    }	
}
