/*
 * Counts down the maze's remaining time once per second on the main thread. Each message
 * decrements view.timeLeft, updates the time display and, while running, calls start() to queue
 * the next second. When the count reaches zero with the game neither won nor idle, it stops the
 * timer, runs the view's timeout handling, submits the score if the screen is not ready, and
 * animates the fade image into view.
 */
package com.weltedor.mazehd;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.OvershootInterpolator;

public final class CountdownTimerHandler extends Handler {	
	
	public boolean running = false;
	final MazeView2 view;
	
	public CountdownTimerHandler(MazeView2 view) {
		super();
		this.view = view;
	}

	public final void stop() {
		this.removeMessages(0);
		running = false;
	}

	public final void start() {
		running = true;
		this.removeMessages(0);
		this.sendEmptyMessageDelayed(0, 1000);
	}

	public final void handleMessage(Message msg) {
		// Dropping any other queued message keeps a single pending tick, so repeated start() calls
		// do not speed up the countdown.
		this.removeMessages(0);
		
		view.timeLeft -= 1;
		
		if(view.timeLeft > 0) {
			
			// The digit count drops to 2 when the time reaches 99 and to 1 at 9.
			if(view.timeLeft == 9) {
				view.screen.timeDisplay.setDigitCount(1);
			}
			
			if(view.timeLeft == 99) {
				view.screen.timeDisplay.setDigitCount(2);
			}
			
			view.screen.timeDisplay.setValue(view.timeLeft);
			
			if(running) {
				this.start();
			}
		}
		else if(!view.won) {
			// onTimeout() sets idle, so a later tick reaching zero skips this block and the
			// timeout handling runs once.
			if(!view.idle) {
				view.stopTimer();
				view.screen.timeDisplay.setValue(0);
				view.onTimeout();
				
				if(!view.screen.ready) {
					view.screen.activity.submitScore(view.score);
				}
				
				Animation animation = AnimationUtils.loadAnimation(view.getContext(), AnimRes.OVERSHOOT_IN);
				animation.setInterpolator(new OvershootInterpolator());
				view.screen.fadeImage.startAnimation(animation);
				view.screen.fadeImage.setVisibility(View.VISIBLE);
			}
		}
	}

}
