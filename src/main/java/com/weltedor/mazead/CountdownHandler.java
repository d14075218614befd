/*
 * Counts a level's time down once per second on the handler's thread. Each message lowers
 * MazeView2.countdown by one and shows it on the time counter, then schedules the next tick while
 * repeating is set. At zero during live play it stops the timer, ends the game, submits the score
 * unless auto-play is on, and pops the flash view in.
 */
package com.weltedor.mazead;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.OvershootInterpolator;

public final class CountdownHandler extends Handler {
	final MazeView2 view;
	/**
	 * Cleared by stop, so a tick that is already running does not schedule another one.
	 */
	public boolean repeating = false;

	public CountdownHandler(MazeView2 view) {
		this.view = view;
	}

	public final void stop() {
		this.removeMessages(0);
		this.repeating = false;
	}

	/**
	 * Pending ticks are removed first, so calling start twice still leaves only one tick queued.
	 * The first decrement happens one second after the call.
	 */
	public final void start() {
		this.repeating = true;
		this.removeMessages(0);
		this.sendEmptyMessageDelayed(0, 1000L);
	}

	@Override
	public final void handleMessage(Message message) {
		this.removeMessages(0);
		this.view.countdown--;
		if (this.view.countdown > 0) {
			// Narrows the counter when the count crosses into fewer digits, for example from 10 to
			// 9 or from 100 to 99.
			if (this.view.countdown == 9) {
				this.view.game.timeCounter.setDigits(1);
			}

			if (this.view.countdown == 99) {
				this.view.game.timeCounter.setDigits(2);
			}

			this.view.game.timeCounter.setValue(this.view.countdown);
			if (this.repeating) {
				this.start();
			}
		} else if (!this.view.finished && !this.view.ready) {
			this.view.stopTimer();
			this.view.game.timeCounter.setValue(0);
			this.view.endGame();
			if (!this.view.game.autoPlay) {
				this.view.game.activity.submitScore(this.view.score);
			}

			Animation animation = AnimationUtils.loadAnimation(this.view.getContext(), AnimationIds.popIn);
			animation.setInterpolator(new OvershootInterpolator());
			this.view.game.flashView.startAnimation(animation);
			this.view.game.flashView.setVisibility(View.VISIBLE);
		}
	}
}
