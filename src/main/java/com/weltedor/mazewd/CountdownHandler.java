/*
 * Counts the maze timer down once per second on the main thread and updates the host's countdown
 * display on each tick. When the count reaches zero during play, it ends the game, saves the score
 * and pops in the pulse image.
 */
package com.weltedor.mazewd;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.OvershootInterpolator;

public final class CountdownHandler extends Handler {

	final MazeView2 view;

	/**
	 * Cleared by stop. handleMessage posts the next tick only while this is true.
	 */
	public boolean running = false;	

	public CountdownHandler(final MazeView2 view) {
		this.view = view;
	}
	public final void stop() {
		removeMessages(0);	
		running = false;
	}
	public final void start() {
		running = true;

		// remove messages just for safety
		removeMessages(0);	

		// The first tick lands one second after start. Each later tick is posted by handleMessage
		// calling start again.
		sendEmptyMessageDelayed(0, 1000);
	}	

	@Override
	public final void handleMessage(Message msg) {
		removeMessages(0);
		view.countdown -= 1;

		if (view.countdown > 0) {
			// Going from 10 to 9, or from 100 to 99, narrows the display by one digit.
			if (view.countdown == 9) {
				// one digit
				view.host.countdownDisplay.setDigitCount(1);
			}
			if (view.countdown == 99) {
				// two digits
				view.host.countdownDisplay.setDigitCount(2);
			}

			view.host.countdownDisplay.setValue(view.countdown);

			if (running) {
				start();
			}
		}
		else {
			// The zero branch acts only if no win or quit has already ended the game, so time
			// running out cannot override either one.
			if (!view.finished && !view.stopped) {
				view.stopCountdown();
				view.host.countdownDisplay.setValue(0);
				view.quitGame();
				if (!view.host.unusedFlag) {
					view.host.activity.saveScore(view.score);
				}	

				Animation a = AnimationUtils.loadAnimation(view.getContext(), AnimationRes.popIn);

				a.setInterpolator(new OvershootInterpolator());

				view.host.pulseImage.startAnimation(a);
				view.host.pulseImage.setVisibility(View.VISIBLE);
			}
		}
	}
}
