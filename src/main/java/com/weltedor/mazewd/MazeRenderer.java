/*
 * Forwards each message's code to whichever maze view it was built with; each constructor sets
 * only one.
 */
package com.weltedor.mazewd;

import android.os.Handler;
import android.os.Message;

/**
 * Hands a message's code to its maze view's handleAction (0 quit, 1 start play, 9 hide path).
 */
public final class MazeRenderer extends Handler {

	MazeView view;
	MazeView2 view2;

	public MazeRenderer(MazeView view) {
		this.view = view;
	}

	public MazeRenderer(MazeView2 view) {
		this.view2 = view;
	}

	@Override
	public final void handleMessage(Message msg) {
		// Queued repeats of the same code are dropped, so a burst runs once.
		removeMessages(msg.what);
		if (view != null) view.handleAction(msg.what);
		else view2.handleAction(msg.what);
	}
}
