package com.weltedor.mazeengine;

import android.os.Handler;
import android.os.Message;

final class LargeCounterHandler extends Handler {
	final LargeCounterView view;
	
	LargeCounterHandler( LargeCounterView view ) {
		this.view = view;
	}

	public boolean running = false;
	
    @Override
	public final void handleMessage( Message msg ) {
		// Each message pushes the view's value to the time counter; while running it repeats every
		// second.
		removeMessages( 0 );

		view.game.timeCounter.setValue( view.value );
		
		if ( running == true ) {
			running = true;
			removeMessages( 0 );
			sendEmptyMessageDelayed( 0, 1000 );
		}
	}
}
