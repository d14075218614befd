/*
 * While running is true, each message clears any pending message 0 and posts another one second
 * later. It reads nothing from the view.
 */
package com.weltedor.mazeengine;

import android.os.Handler;
import android.os.Message;

public final class MediumCounterHandler extends Handler {
	final MediumCounterView view;
	
	public MediumCounterHandler( MediumCounterView view ) {
		this.view = view;
	}

	public boolean running = false;
	
    @Override
	public final void handleMessage( Message msg ) {
		removeMessages( 0 );

		if ( running == true ) {
			running = true;
			removeMessages( 0 );
			sendEmptyMessageDelayed( 0, 1000 );
		}
	}
}
