package com.weltedor.widget;

import android.os.Handler;
import android.os.Message;

final class ScoreTicker extends Handler {

	public boolean running = false;
	final ScoreView view;

	ScoreTicker(ScoreView view) {
		this.view = view;
	}

	@Override
	public final void handleMessage(Message m) {
		removeMessages(0);
		// Each tick copies this view's value into the game's countdown display, then repeats once a
		// second while running.
		view.game.countdownDisplay.setValue(view.value);
		if (running) {
			running = true;
			removeMessages(0);
			sendEmptyMessageDelayed(0, 1000);
		}
	}
}
