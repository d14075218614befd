/*
 * Runs the game's one-second countdown through main-thread messages. Each tick decrements the
 * board view's timeLeft and shows it on the time counter. start() queues the first tick, each tick
 * requeues itself while ticking is true, and stop() cancels it. When time reaches zero in a live
 * round, the view ends the round, the score is submitted unless the game is paused, and the
 * failure image pops up.
 */
package com.weltedor.mazeld;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.OvershootInterpolator;

public final class CountdownHandler extends Handler
{
	public boolean ticking = false;
	final MazeView2 view;

	public CountdownHandler(MazeView2 view)
	{
		super();

		this.view = view;
	}

	public final void stop()
	{
		removeMessages(0);
		ticking = false;
	}

	public final void start()
	{
		ticking = true;

		removeMessages(0);
		sendEmptyMessageDelayed(0, 1000);
	}

	@Override
	public final void handleMessage(Message msg)
	{
		// Dropping any queued tick before handling this one keeps at most one tick pending.
		removeMessages(0);

		view.timeLeft--;

		if (view.timeLeft > 0)
		{
			// The counter narrows as the value crosses a digit boundary: from 10 to 9 it shows one
			// digit, from 100 to 99 it shows two.
			if (view.timeLeft == 9)
			{
				view.game.timeCounter.setDigitCount(1);
			}

			if (view.timeLeft == 99)
			{
				view.game.timeCounter.setDigitCount(2);
			}

			view.game.timeCounter.setValue(view.timeLeft);

			if (ticking)
			{
				start();
			}
		}
		else
		{
			// A round that is already won or abandoned ends here without fail handling.
			if (view.won || view.idle)
			{
				return;
			}

			view.stopTimer();
			view.game.timeCounter.setValue(0);
			view.onFail();

			if (!view.game.paused)
			{
				view.game.activity.submitScore(view.score);
			}

			Animation animation = AnimationUtils.loadAnimation(view.getContext(), AnimationResources.resultPopup);
			animation.setInterpolator(new OvershootInterpolator());

			view.game.flashImageE.startAnimation(animation);
			view.game.flashImageE.setVisibility(View.VISIBLE);
		}
	}
}
