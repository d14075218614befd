package com.weltedor.mazead;

import android.os.Handler;
import android.os.Message;

// Timer callback handler that holds a reference to its owner.
// Each message triggers a call back to the owning view with 'value'.
// Pending messages are cleared before each call.
public final class CallbackHandler extends Handler {
    /**
     * Passed to the owner's handleCommand on every message, so set it before sending.
     */
    public int value;
    private MazeView mazeView = null;
    private MazeView2 mazeView2 = null;

    public CallbackHandler(MazeView owner) {
    	this.mazeView = owner;
    }

    public CallbackHandler(MazeView2 owner) {
    	this.mazeView2 = owner;
    }

    @Override
	public final void handleMessage(Message msg) {

			// clear the message, to avoid it being re-queued
			this.removeMessages(0);

			// Exactly one owner is non-null, fixed by which constructor ran.
			if (mazeView2 == null)
				mazeView.handleCommand(value);      // tell the owner to do something
			else
				mazeView2.handleCommand(value);
		}

}
